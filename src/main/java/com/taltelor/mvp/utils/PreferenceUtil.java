/*
 * Every call reopens the private "mvp_record" file by name. Writes use commit, so they are on disk
 * before the method returns, and its boolean result is ignored.
 */
package com.taltelor.mvp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String records in the app's own preferences file.
 */
public class PreferenceUtil {

    private static final String NAME = "mvp_record";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveRecord(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    public static String readRecord(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void clearData(Context context) {
        // Removes every key in this file only; other preference files stay untouched.
        preferences(context).edit().clear().commit();
    }
}
