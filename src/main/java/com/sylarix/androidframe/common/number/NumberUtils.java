package com.sylarix.androidframe.common.number;

/**
 * 数字解析工具：解析失败时返回默认值（默认值在前）
 */
public class NumberUtils {

    public static int toInt(String str) {
        return toInt(0, str);
    }

    /**
     * 数字取整，其它对象按字符串解析
     */
    public static int toInt(Object value) {
        // Numbers are truncated, so 3.9 becomes 3; anything else goes through String.valueOf, so a
        // null Object becomes "null" and parses to 0.
        return value instanceof Number ? ((Number) value).intValue() : toInt(String.valueOf(value));
    }

    public static int toInt(int defaultValue, String str) {
        // commons-lang returns defaultValue for null, empty or unparsable text, including "3.5"
        // and values beyond the int range such as "3000000000".
        return org.apache.commons.lang.math.NumberUtils.toInt(str, defaultValue);
    }

    public static int toIntOrDefault(int defaultValue, String str) {
        return toInt(defaultValue, str);
    }

    public static int toIntWithDefault(int defaultValue, String str) {
        return toInt(defaultValue, str);
    }

    public static int parseInt(String str) {
        return toInt(0, str);
    }

    public static int parseInt(Object value) {
        return toInt(value);
    }

    public static int parseInt(int defaultValue, String str) {
        return toInt(defaultValue, str);
    }

    public static int parseIntOrDefault(int defaultValue, String str) {
        return toInt(defaultValue, str);
    }

    public static int parseIntWithDefault(int defaultValue, String str) {
        return toInt(defaultValue, str);
    }

    public static int parse(String str) {
        return toInt(0, str);
    }

    public static int parseNum(String str) {
        return toInt(0, str);
    }

    public static long toLong(String str) {
        return toLong(0L, str);
    }

    public static long toLong(long defaultValue, String str) {
        return org.apache.commons.lang.math.NumberUtils.toLong(str, defaultValue);
    }

    public static long parseLong(String str) {
        return toLong(0L, str);
    }

    public static float toFloat(String str) {
        // Unlike the other parsers, this one has no overload taking a default, so the fallback is
        // always 0.
        return org.apache.commons.lang.math.NumberUtils.toFloat(str, 0f);
    }

    public static double toDouble(String str) {
        return toDouble(0d, str);
    }

    public static double toDouble(double defaultValue, String str) {
        return org.apache.commons.lang.math.NumberUtils.toDouble(str, defaultValue);
    }

    public static double toDoubleOrDefault(double defaultValue, String str) {
        return toDouble(defaultValue, str);
    }

    public static double parseDouble(String str) {
        return toDouble(0d, str);
    }

    public static double parseDouble(double defaultValue, String str) {
        return toDouble(defaultValue, str);
    }

    public static double parseNumber(String str) {
        return toDouble(0d, str);
    }

    /**
     * 按整数解析后转回字符串，如 "012" -> "12"，无法解析时为 "0"
     */
    public static String toString(String str) {
        // Because parsing is done as an int, "12.7" is not an int string and becomes "0", not
        // "12".
        return String.valueOf(toInt(str));
    }

    /**
     * 四舍五入到整数显示，如 "12.6" -> "13"
     */
    public static String formatNumber(String number) {
        // DecimalFormat rounds half-even by default, so "2.5" gives "2" and "3.5" gives "4";
        // unparsable text is formatted as 0.
        return new java.text.DecimalFormat("0").format(toDouble(number));
    }
}
