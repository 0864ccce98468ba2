/*
 * Checks an 18-character ID number in three steps: the regex shape, a strict parse of the birth
 * date, then the weighted check character. Any failing step returns false.
 */
package com.sylarix.androidframe.common.validate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 居民身份证号码校验（18位）：格式、出生日期与末位校验码
 */
public class IdCardValidator {

    private static final Pattern FORMAT = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}\\d{2}\\d{2}\\d{3}[0-9Xx]$");

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValid(String idNumber) {
        if (idNumber == null || !FORMAT.matcher(idNumber).matches()) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects a month 13 or a February 30 instead of rolling it over into the
        // next month or year.
        format.setLenient(false);
        try {
            format.parse(idNumber.substring(6, 14));
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // The regex has already guaranteed that the first 17 characters are digits, so this
            // subtraction gives 0 to 9.
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        // sum % 11 falls in 0..10 and picks one of the eleven check codes; for example, a
        // remainder of 2 expects X. toUpperCase lets a lowercase x match.
        return Character.toUpperCase(idNumber.charAt(17)) == CHECK_CODES[sum % 11];
    }
}
