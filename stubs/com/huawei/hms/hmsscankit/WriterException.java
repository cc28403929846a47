/*
 * Stand-in for Huawei ScanKit's WriterException (com.huawei.hms.hmsscankit): a code couldn't be
 * drawn.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
