package com.sylarix.androidframe.common.prefs;

/**
 * SharedPreferences读写工具，方法见 {@link PreferencesUtils}
 */
public class PreferencesUtil extends PreferencesUtils {
}
