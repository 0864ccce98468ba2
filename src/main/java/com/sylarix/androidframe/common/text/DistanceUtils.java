package com.sylarix.androidframe.common.text;

/**
 * 距离显示，见 {@link DistanceFormatter}
 */
public class DistanceUtils extends DistanceFormatter {

    public static String formatDistance(double meters) {
        return format(meters);
    }

    public static String formatDistance(String meters) {
        return format(meters);
    }
}
