/*
 * Stand-in for the Baidu face liveness SDK's FileUtils (com.baidu.idl.face.platform.utils).
 */
package com.baidu.idl.face.platform.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils {
    /** The external storage root, or null when it isn't mounted. */
    public static File getSDRootFile() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? Environment.getExternalStorageDirectory() : null;
    }
}
