package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Tools for manage brightness.
 */

public class ScreenBrightnessUtils {

	/**
	 * Get whether the screen brightness mode is automatic mode
	 *
	 * @param context
	 * @return true if automatic mode
	 */
	public static boolean isAutoBrightnessEnabled(Context context) {
		boolean isAutoBrightness = false;
		ContentResolver contentResolver = context.getContentResolver();
		try {
			// Mode 1 is automatic; an absent setting is treated as manual.
			isAutoBrightness = Settings.System.getInt(contentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE) == 1;
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}

		return isAutoBrightness;
	}

	/**
	 * Get the screen brightness
	 *
	 * @param context
	 * @return brightness (0~255)
	 */
	public static int getScreenBrightness(Context context) {
		int nowBrightnessValue = 0;
		ContentResolver contentResolver = context.getContentResolver();
		try {
			nowBrightnessValue = android.provider.Settings.System.getInt(
					contentResolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	/**
	 * Get the screen brightness by auto adjust brightness
	 *
	 * @param context
	 * @return Range 0-->225
	 */
	public static int getAutoBrightnessLevel(Context context) {
		int brightnessLevel = 0;
		ContentResolver contentResolver = context.getContentResolver();
		float mScreenAdjustLevel = 0;
		try {
			// Any failure leaves 0, which maps to the middle of the range.
			mScreenAdjustLevel = Settings.System.getFloat(contentResolver, "screen_auto_brightness_adj");
		} catch (Exception e) {
			e.printStackTrace();
		}

		float mapMax = 225.0f, mapMin = 0.0f;
		float adjustMax = 1.0f, adjustMin = -1.0f;

		// Maps the adjustment from -1..1 onto 0..225, e.g. 0.5 gives (1.5 × 225) / 2 = 168.
		brightnessLevel = (int)(((mScreenAdjustLevel - adjustMin) * (mapMax - mapMin) / (adjustMax - adjustMin) + mapMin));
		return brightnessLevel;
	}

	/**
	 * Get the current screen brightness
	 *
	 * @param context
	 * @return current brightness
	 */
	public static int getCurrentBrightness(Context context) {
		int currentBrightness;

		if (isAutoBrightnessEnabled(context)) {
			currentBrightness = getAutoBrightnessLevel(context);
		} else {
			currentBrightness = getScreenBrightness(context);
		}

		return currentBrightness;
	}

	/**
	 * Set the window's brightness
	 *
	 * @param context
	 * @param value   Range 0-->255
	 */
	public static void setWindowBrightness(final Context context, int value) {
		// The context must be an Activity, otherwise the cast fails.
		Window window = ((Activity) context).getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		if (value == -1) {
			// -1 removes the window override so the system brightness applies again.
			lp.screenBrightness = -1;
		} else {
			if (value <= 0) {
				// Clamped to 1 so a value of 0 still gives a minimal nonzero brightness.
				value = 1;
			}
			// Converts 0-255 to the 0-1 window scale, e.g. 128 gives about 0.50.
			lp.screenBrightness = (float) value / 255;
		}

		window.setAttributes(lp);
	}

	public static void setScreenBrightness(Context context, int value) {
		setWindowBrightness(context, value);
	}

	/**
	 * Enable auto adjust brightness
	 *
	 * @param context
	 */
	public static void enableAutoBrightness(Context context) {
		// Writing system settings requires the WRITE_SETTINGS permission.
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
		// Notifies brightness observers so they pick up the mode change.
		context.getContentResolver().notifyChange(uri, null);
	}

	/**
	 * Disable auto adjust brightness
	 *
	 * @param context
	 */
	public static void disableAutoBrightness(Context context) {
		Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
		context.getContentResolver().notifyChange(uri, null);
	}

}
