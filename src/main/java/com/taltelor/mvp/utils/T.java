/*
 * Shows msg as a toast on the calling thread, which needs a Looper, such as the main thread.
 */
package com.taltelor.mvp.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helpers.
 */
public class T {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
