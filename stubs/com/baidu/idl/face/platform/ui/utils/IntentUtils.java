/*
 * Stand-in for the Baidu face liveness SDK's IntentUtils (com.baidu.idl.face.platform.ui.utils):
 * holds the captured face (base64) from the capture screen for the next one.
 */
package com.baidu.idl.face.platform.ui.utils;

public class IntentUtils {
    private static final IntentUtils INSTANCE = new IntentUtils();
    private String bitmap;

    public static IntentUtils getInstance() {
        return INSTANCE;
    }

    public void setBitmap(String base64) {
        bitmap = base64;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void release() {
        bitmap = null;
    }
}
