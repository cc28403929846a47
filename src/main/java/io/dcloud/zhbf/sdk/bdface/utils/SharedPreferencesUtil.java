package io.dcloud.zhbf.sdk.bdface.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The face capture's saved settings (such as the chosen quality level under "quality_save").
 */
public class SharedPreferencesUtil {

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("bdface_setting", Context.MODE_PRIVATE);
    }

    /**
     * The value saved under the key, or the default when nothing is saved there.
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value;
    }
}
