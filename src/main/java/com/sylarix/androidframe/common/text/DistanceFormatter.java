/*
 * Formats a distance given in meters: whole meters below 1000, otherwise kilometers with one
 * decimal. The String overload parses its input and then reuses the double version.
 */
package com.sylarix.androidframe.common.text;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.DecimalFormat;

/**
 * 距离显示：不足1000米显示米，否则显示千米（保留一位小数）
 */
public class DistanceFormatter {

    public static String format(double meters) {
        if (meters < 1000) {
            // The cast truncates rather than rounds, so 999.9 gives "999m".
            return (int) meters + "m";
        }
        // Kilometers keep one decimal, so 1234 gives "1.2km".
        return new DecimalFormat("0.0").format(meters / 1000) + "km";
    }

    public static String format(String meters) {
        return format(NumberUtils.toDouble(meters));
    }
}
