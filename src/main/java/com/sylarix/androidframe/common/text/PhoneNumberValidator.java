/*
 * Static checks on user-entered strings: regular-expression format checks, a password length
 * check, an inclusive numeric range check for eleven-digit numbers, and a display-length count.
 * Many public methods are thin aliases that forward to isInNumberRange, isValidInput or
 * isValidEntry. Changing one of those three therefore changes every alias that uses it.
 */
package com.sylarix.androidframe.common.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberValidator {

    /**
     * 字符串是否匹配格式。
     *
     * @param mobiles 字符串
     * @return
     */
    public static boolean isValidFormat(String mobiles) {
        // Null, blank and the literal text "null" are rejected before matching, so this method
        // does not throw on null.
        if (StringUtils2.isBlankOrNull(mobiles)) {
            return false;
        }

        return mobiles.matches("");
    }

    /**
     * 密码长度是否合法
     *
     * @param password 密码
     * @return
     */
    public static boolean isValidPasswordLength(String password) {

        // Both bounds are inclusive, so passwords of exactly 6 and 20 characters pass. A null
        // password throws NullPointerException.
        return password.length() >= 6 && password.length() <= 20;
    }

    /**
     * 电话号码是否在12000000000至20000000000之间
     *
     * @param number 电话号码
     * @return
     */
    public static boolean isInNumberRange(String number) {
        boolean result = false;
        if (!StringUtils2.isBlankOrNull(number)) {
            // Spaces are removed first, so "150 0000 0000" becomes 15000000000, which lies inside
            // the range and returns true.
            String numberStr = number.replace(" ", "");
            try {
                // Text that is not a plain decimal long, such as one containing a dash or letters,
                // throws NumberFormatException. That exception is swallowed, so the result stays
                // false. Negative numbers parse but fail the range test.
                Long num = Long.valueOf(numberStr);
                if (num >= 12000000000L && num <= 20000000000L) {
                    result = true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return result;
    }

    /**
     * 判断输入的文本是否匹配正则表达式
     *
     * @return false:不匹配  true:匹配
     */
    public static boolean matchesPattern(String mobile) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(mobile);
        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when any of the three patterns matches the whole input. The last pattern
     * accepts a string made only of ASCII digits, including an empty one.
     */
    public static boolean isValidInput(CharSequence editable) {
        return Pattern.compile("")
                .matcher(editable).matches()
                || Pattern.compile("").matcher(editable)
                .matches()
                || Pattern.compile("[0-9]*").matcher(editable)
                .matches();
    }

    /**
     * @return true 符合任一正则
     */
    public static boolean isValidEntry(CharSequence editable) {
        return Pattern.compile("")
                .matcher(editable).matches()
                || Pattern.compile("").matcher(editable)
                .matches();
    }

    /**
     * 获取字符串显示长度，匹配正则的字符计为2，其余字符计为1
     *
     * @param s
     * @return
     */
    public static int getDisplayLength(String s) {
        int valueLength = 0;
        // Each UTF-16 char is tested on its own, so a supplementary character is examined as its
        // two surrogate halves and adds to the length twice.
        for (int i = 0; i < s.length(); i++) {
            // 获取一个字符
            String temp = s.substring(i, i + 1);
            if (temp.matches("")) {
                // 匹配的字符长度为2
                valueLength += 2;
            } else {
                // 其余字符长度为1
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 判断字符串是否匹配正则
     *
     * @param src
     * @return
     */
    public static boolean matchesFormat(String src) {

        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(src);
        return matcher.matches();
    }

    /**
     * 国内手机号：见 {@link #isInNumberRange(String)}
     */
    public static boolean isMobileNumber(String number) {
        return isInNumberRange(number);
    }

    /**
     * Same result as isMobileNumber; all five of these domestic names forward to isInNumberRange.
     */
    public static boolean isValidChinaMobile(String number) {
        return isInNumberRange(number);
    }

    public static boolean isValidPhone(String number) {
        return isInNumberRange(number);
    }

    public static boolean isValid(String number) {
        return isInNumberRange(number);
    }

    public static boolean isPhoneNumber(String number) {
        return isInNumberRange(number);
    }

    /**
     * 国际号码：见 {@link #isValidInput(CharSequence)}
     */
    public static boolean isInternationalNumber(String number) {
        return isValidInput(number);
    }

    /**
     * Same result as isInternationalNumber; all four international names forward to isValidInput.
     */
    public static boolean isInternationalMobileNumber(String number) {
        return isValidInput(number);
    }

    public static boolean isValidInternationalMobile(String number) {
        return isValidInput(number);
    }

    public static boolean isValidInternationalPhone(String number) {
        return isValidInput(number);
    }

    /**
     * 中文或字母数字：见 {@link #isValidEntry(CharSequence)}
     */
    public static boolean isChineseOrAlphanumeric(String text) {
        return isValidEntry(text);
    }
}
