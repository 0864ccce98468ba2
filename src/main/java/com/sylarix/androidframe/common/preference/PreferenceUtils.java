package com.sylarix.androidframe.common.preference;

import android.content.Context;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * SharedPreferences读写工具，方法见 {@link PreferencesUtils}
 */
public class PreferenceUtils extends PreferencesUtils {

    public static void save(Context context, String key, Object value) {
        put(context, key, value);
    }
}
