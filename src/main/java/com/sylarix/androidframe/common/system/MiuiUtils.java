/*
 * Recognises MIUI by reading its vendor keys from build.prop through BuildProperties and parses
 * the version name into a number.
 */
package com.sylarix.androidframe.common.system;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 小米系统工具类
 */

public final class MiuiUtils {

	private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
	private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
	private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";

	/**
	 * Gets-if this device runs MIUI system.
	 * @return true or false
	 */
	public static boolean isMiui() {
		BuildProperties properties = BuildProperties.getInstance();
		// True if any one of the three keys is present, and false when build.prop could not be
		// loaded.
		return properties != null && (properties.getPropertyOrDefault
				(MIUI_VERSION_CODE_PROP, null) != null ||
				properties.getPropertyOrDefault
						(MIUI_VERSION_NAME_PROP, null) != null ||
				properties.getPropertyOrDefault
						(MIUI_STORAGE_PROP, null) != null);
	}

	/**
	 * Gets MIUI version integer.
	 * @return MIUI version integer.
	 */
	public static long getMiuiVersion() {
		BuildProperties properties = BuildProperties.getInstance();
		// The version name has V or v removed before NumberUtils.toLong parses it, e.g. "V12"
		// becomes 12.
		return properties != null ? NumberUtils.toLong(properties
				.getPropertyOrDefault(MIUI_VERSION_NAME_PROP, null).replace
						("V", "").replace("v", "")) : 0;
	}

	/**
	 * 获取小米版本是否高于9
	 * @return
	 */
	public static boolean isMiuiVersionAboveNine() {
		// isMiui is checked first, so the version name is only read on devices showing a MIUI key;
		// "V10" passes and "V9" does not.
		return isMiui() && getMiuiVersion() > 9;
	}
}
