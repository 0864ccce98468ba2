/*
 * Checks strings against the character ranges XML 1.0 permits. hasValidChars reports whether any
 * allowed char exists. removeInvalidChars copies only allowed chars and returns the original
 * string when nothing was dropped. This mirrors the matching StringUtils2 methods, except that
 * blank input here gives "" instead of a single space.
 */
package com.sylarix.androidframe.common.text;

public class XmlCharUtils {
    public XmlCharUtils() {
    }

    /**
     * 字符串中是否包含至少一个有效字符
     */
    public static boolean hasValidChars(String s) {
        if (StringUtils2.isBlank(s)) {
            return false;
        } else {
            int len = s.length();

            for(int i = 0; i < len; ++i) {
                char ch = s.charAt(i);
                if (isValidXmlChar(ch)) {
                    return true;
                }
            }

            return false;
        }
    }

    // Xml 1.0 允许的字符范围
    private static boolean isValidXmlChar(char ch) {
        return ch == '\t' || ch == '\n' || ch == '\r' || ch >= ' ' && ch <= '\ud7ff' || ch >= '\ue000' && ch <= '\ufffd' || ch >= 65536 && ch <= 1114111;
    }

    /**
     * 去除Xml不支持的字符
     */
    public static String removeInvalidChars(String s) {
        // Null input throws NullPointerException here, before the null check inside hasValidChars
        // is reached.
        if (s.trim().length() == 0) {
            return "";
        } else {
            if (s.length() == 2) {
                s = "" + s;
            }

            if (hasValidChars(s)) {
                int len = s.length();
                StringBuilder sb = null;

                for(int i = 0; i < len; ++i) {
                    char ch = s.charAt(i);
                    if (isValidXmlChar(ch)) {
                        if (sb == null) {
                            sb = new StringBuilder(s.length());
                        }

                        sb.append(ch);
                    }
                }

                // The StringBuilder is created only when the first allowed char is found, and a
                // copy is returned only when its length differs from the input's.
                if (sb != null && sb.length() != len) {
                    return sb.toString();
                }
            }

            return s;
        }
    }
}
