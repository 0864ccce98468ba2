package com.sylarix.androidframe.common.sharedpreference;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * SharedPreferences读写工具，方法见 {@link PreferencesUtils}
 */
public class SharedPreferenceUtil extends PreferencesUtils {
}
