package com.sylarix.module.util;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * SharedPreferences读写工具，方法见 {@link PreferencesUtils}
 */
public class SharedPrefs extends PreferencesUtils {
}
