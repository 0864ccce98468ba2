/*
 * Runs a single vibration of the given duration in milliseconds through the system Vibrator
 * service.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.os.Vibrator;

/**
 * 震动类
 */
public class VibratorUtils {

	/**
	 * 震动(需要权限 -- android.permission.VIBRATE)
	 *
	 * @param context
	 * @param milliseconds
	 */
	public static void vibrate(Context context, long milliseconds) {
		Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}
}
