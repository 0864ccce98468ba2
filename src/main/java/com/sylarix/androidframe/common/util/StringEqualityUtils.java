/*
 * Compares two strings by content, where null equals only null.
 */
package com.sylarix.androidframe.common.util;

/**
 * 字符串相等判断
 */
public class StringEqualityUtils {

    /**
     * 两字符串是否相等，均为null时相等
     */
    public static boolean isEqual(String str1, String str2) {
        return str1 == null ? str2 == null : str1.equals(str2);
    }
}
