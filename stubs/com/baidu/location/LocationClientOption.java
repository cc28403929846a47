/*
 * Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location): only the scan
 * span matters to the stand-in client; the other options tune a real locator.
 */
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setNeedNewVersionRgc(boolean need) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }
}
