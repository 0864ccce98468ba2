package com.sylarix.androidframe.common.preference;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * SharedPreferences读写工具，方法见 {@link PreferencesUtils}
 */
public class PreferenceUtil extends PreferencesUtils {
}
