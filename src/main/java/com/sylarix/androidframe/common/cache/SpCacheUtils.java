package com.sylarix.androidframe.common.cache;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * SharedPreferences读写工具，方法见 {@link PreferencesUtils}
 */
public class SpCacheUtils extends PreferencesUtils {
}
