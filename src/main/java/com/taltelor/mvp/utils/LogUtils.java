/*
 * Logs errors under the caller's tag and debug text under TAG; null prints as "null".
 */
package com.taltelor.mvp.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "zhbf";

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
