/*
 * Static string helpers used across the text package. They include blank and "null" checks that
 * most other helpers run first, width and case conversions, and XML-character filtering. There is
 * also date parsing and reformatting with SimpleDateFormat, number formatting with DecimalFormat,
 * and small TextView setters that choose text based on those checks. The class keeps no fields, so
 * every call is independent and each date or number helper builds a new formatter per call. Many
 * public methods near the end are aliases that only forward to an earlier method.
 */
package com.sylarix.androidframe.common.text;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.util.StringEqualityUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils2 {

    /**
     * 字符串是否为null字符串或空字符串
     *
     * @param str 字符串
     * @return
     */
    public static boolean isBlank(String str) {

        // Only null, or text made entirely of characters that trim() removes, counts as blank.
        // Unlike isBlankOrNull, the literal text "null" is not blank here.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 字符串是否不为null字符串或空字符串
     *
     * @param str 字符串
     * @return
     */
    public static boolean isNotBlankOrNull(String str) {

        return !isBlankOrNull(str);
    }

    /**
     * 字符串是否为null字符串,空字符串或者"null"字符
     *
     * @param str 字符串
     * @return
     */
    public static boolean isBlankOrNull(String str) {

        // Example: null, "", "  " and "null" all return true. "NULL" and " null " return false,
        // because equals is case-sensitive and the text is not trimmed for that test.
        return str == null || str.trim().length() == 0 || str.equals("null");
    }

    /**
     * 两字符串是否相同
     *
     * @param str1
     * @param str2
     * @return
     */
    public static boolean isSameText(String str1, String str2) {

        return StringEqualityUtils.isEqual(str1, str2);
    }

    /**
     * 如果字符串为null返回空字符串""，否则返回字符串本身
     *
     * @param str 字符串
     * @return
     */
    public static String nullToEmpty(String str) {

        return str == null ? "" : str;
    }

    /**
     * 如果字符串为null或者"null"返回""
     *
     * @param str 字符串
     * @return
     */
    public static String nullStringToEmpty(String str) {

        // Only the exact lowercase "null" is mapped to ""; blank strings such as "  " are returned
        // as they are.
        return str == null ? "" : str.equals("null") ? "" : str;
    }

    /**
     * 首位字符大写
     *
     * @param string
     * @return
     */
    public static String capitalizeFirst(String string) {

        // Null, blank and "null" input come back unchanged. Otherwise only the first char is
        // examined, so "élan" becomes "Élan" and "1abc" stays as is.
        String str = string;
        if (!isBlankOrNull(str)) {
            char[] array = str.toCharArray();
            char c = array[0];
            if (Character.isLetter(c) && !Character.isUpperCase(c)) {
                StringBuilder s = new StringBuilder(str.length());
                s.append(Character.toUpperCase(c));
                s.append(str.substring(1));
                str = s.toString();
            }
        }
        return str;
    }

    /**
     * 电话号码打***处理
     *
     * @param phone  电话号码
     * @return
     */
    public static String maskPhoneNumber(String phone) {

        // Only 11-character input is masked: "12345678901" becomes "123****8901". Any other length
        // is returned unchanged, and null throws NullPointerException.
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7, 11) : phone;
    }

    /**
     * 提取字符串中第一组满足正则表达式的子字符串
     *
     * @param str 需要提取子字符串的源字符串
     * @return 第一组符合要求的子字符串
     */
    public static String extractFirstGroup(String str) {

        // Blank input gives an empty string. Otherwise the result is capture group 1 of a
        // whole-string match, or the input unchanged when there is no match.
        if (isBlankOrNull(str)) {
            return "";
        } else {
            String targetStr;
            Pattern p = Pattern.compile("", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(str);
            if (m.matches()) {
                targetStr = m.group(1);
            } else {
                targetStr = str;
            }
            return targetStr;
        }
    }

    /**
     * 将转义字符替换为 <、>、&、"
     *
     * @param str        需要替换的源字符串
     * @return 替换后的字符串
     */
    public static String unescapeHtml(String str) {

        // Null and blank input are returned as given, so callers can get null back.
        if (isBlankOrNull(str)) {
            return str;
        } else {
            str = str.replaceAll("", "<");
            str = str.replaceAll("", ">");
            str = str.replaceAll("", "&");
            str = str.replaceAll("&quot;", "\"");

            return str;
        }
    }

    /**
     * 全角转半角
     *
     * @param
     * @return
     */
    public static String toHalfWidth(String keyword) {

        if (!isBlankOrNull(keyword)) {
            char c[] = keyword.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // 12288 (U+3000, the ideographic space) maps to an ASCII space. Chars 65281 to
                // 65374 are the full-width forms of ASCII 33 to 126 and are shifted down by 65248,
                // so 65313 becomes 65 ('A').
                if (c[i] == 12288) {
                    c[i] = (char) 32;
                } else if (c[i] > 65280 && c[i] < 65375) {
                    c[i] = (char) (c[i] - 65248);
                } else {
                    c[i] = c[i];
                }
            }
            return new String(c);
        } else {
            return keyword;
        }
    }

    /**
     * 半角转全角
     *
     * @param
     * @return
     */
    public static String toFullWidth(String keyword) {

        if (!isBlankOrNull(keyword)) {
            char c[] = keyword.toCharArray();
            for (int i = 0; i < c.length; i++) {
                // This is the reverse mapping. A space becomes 12288, and printable ASCII 33 to
                // 126 gains 65248, so 'A' (65) becomes 65313. Control characters and 127 are left
                // alone.
                if (c[i] == 32) {
                    c[i] = (char) 12288;
                } else if (c[i] < 127 && c[i] > 32) {
                    c[i] = (char) (c[i] + 65248);
                } else {
                    c[i] = c[i];
                }
            }
            return new String(c);
        } else {
            return keyword;
        }
    }

    /**
     * 判断字符串是否全是数字
     *
     * @param str
     * @return
     */
    public static boolean isDigits(String str) {

        // The star allows zero digits, so an empty string returns true. Only ASCII 0 to 9 count,
        // and null throws NullPointerException.
        return str.matches("[0-9]*");
    }

    /**
     * 空格转分号
     *
     * @param str
     * @return
     */
    public static String replaceSpacesWithSemicolon(String str) {

        // Each single space becomes one semicolon, so "a  b" gives "a;;b". Null throws
        // NullPointerException.
        if (str.contains(" ")) {
            return str.replace(" ", ";");
        } else {
            return str;
        }
    }


    /**
     * 返回字符串是否包含有效字符，null以及空字符串/只有空白字符都返回false
     *
     * @param s
     * @return
     */
    public static boolean hasValidChars(String s) {
        // Returns true as soon as one char passes isValidXmlChar, so a single allowed char among
        // invalid ones is enough.
        if (isBlank(s)) {
            return false;
        } else {
            int len = s.length();

            for (int i = 0; i < len; ++i) {
                char ch = s.charAt(i);
                if (isValidXmlChar(ch)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * 是否是Xml支持的字符
     *
     * @param ch
     * @return
     */
    private static boolean isValidXmlChar(char ch) {
        // Tab (9), line feed (10), carriage return (13) and the ranges 32 to 55295 and 57344 to
        // 65533 pass these tests.
        return (ch == 9) || (ch == 10) || (ch == 13)
                || ((ch >= 32) && (ch <= 55295))
                || ((ch >= 57344) && (ch <= 65533))
                || ((ch >= 65536) && (ch <= 1114111));
    }

    /**
     * 去除Xml不支持的字符
     *
     * @param s 原有的字符串
     * @return 返回去除不支持的字符后的字符串
     */
    public static String StripInvalidCharsOrSpace(String s) {
        // 空白字符串返回空格
        if (s.trim().length() == 0) {
            // An all-blank input becomes a single space rather than an empty string. Null throws
            // NullPointerException here, before any other check.
            return " ";
        }

        // 长度为2时前面补一个空格
        if (s.length() == 2) {
            // Two-character input gets a leading space, so "ab" becomes " ab" and the length used
            // below is 3.
            s = " " + s;
        }

        if (hasValidChars(s)) {
            int len = s.length();
            StringBuilder sb = null;
            for (int i = 0; i < len; ++i) {
                char ch = s.charAt(i);
                if (isValidXmlChar(ch)) {
                    if (sb == null) {
                        sb = new StringBuilder(s.length());
                    }
                    sb.append(ch);
                }
            }
            // A new string is returned only when some char was dropped. Otherwise, including when
            // no char was allowed at all, the possibly padded s is returned.
            if ((sb != null) && (sb.length() != len)) {
                return sb.toString();
            }
        }
        return s;
    }

    /**
     * 计算输入时间距今的时长数值，解析失败时返回原字符串
     *
     * @param inputTime
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTimeAgo(String inputTime) {
        long days = 0;
        long hours = 0;
        long minutes = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting and reparsing the current time drops its milliseconds, so both dates are
            // compared at whole-second precision.
            Date curDate = formatter.parse(formatter.format(new Date()));
            Date inputDate = formatter.parse(inputTime);
            long diff = curDate.getTime() - inputDate.getTime();// 返回相差毫秒数
            // Each unit is the whole elapsed time truncated to that unit, not a remainder: 90
            // minutes gives hours 1 and minutes 90.
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff / (60 * 60 * 1000));
            minutes = (diff / (60 * 1000));
            // Years and months are approximated as 365 and 30 days, so 45 days returns "1"
            // (months) and 400 days returns "1" (years). The caller receives only the number, not
            // its unit.
            long years = days / 365;
            long month = days / 30;
            if (years > 0) {
                return years + "";// 大于1年，显示年
            } else if (month > 0 && month < 12) {
                return month + "";// 1个月至12个月
            } else if (days > 0 && days < 30) {
                return days + "";// 1天至1个月
            } else if (hours > 0 && hours < 24) {
                return hours + "";// 1小时至24小时
            } else if (minutes > 0 && minutes < 60) {
                return minutes + "";// 1分钟至60分钟
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return inputTime;
        }
        // Reached when less than a minute has passed or the input lies in the future, since every
        // difference is then zero or negative.
        return "";// 1分钟内
    }

    /**
     * 拆分字符串
     *
     * @param inputStr
     * @return
     */
    public static String[] splitToArray(String inputStr) {
        // Blank input returns null rather than an empty array, so callers must check for null.
        if (StringUtils2.isBlankOrNull(inputStr)) {
            return null;
        }
        return inputStr.split("");
    }

    /**
     * 拆分字符串
     *
     * @param inputStr
     * @return
     */
    public static String[] splitToParts(String inputStr) {
        // Uses the same null-on-blank rule as splitToArray.
        if (StringUtils2.isBlankOrNull(inputStr)) {
            return null;
        }
        return inputStr.split("");
    }

    /**
     * 带时分的时间格式统一
     *
     * @param strDate
     * @return
     */
    public static String normalizeMinuteDate(String strDate) {
        // parse reads only a leading match, so text after the minutes is ignored. Formatting the
        // result pads single-digit fields with zeros. Unparsable input is returned unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return strDate;
        }
        return formatter.format(date);
    }

    public static String formatMinuteDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    /**
     * 按指定格式统一日期字符串
     *
     * @param strDate    日期字符串
     * @param formatType 日期格式
     * @return
     */
    public static String reformatDate(String strDate, String formatType) {
        // Unlike normalizeMinuteDate, a parse failure returns null here. An invalid formatType
        // throws IllegalArgumentException from the constructor.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        String normalDate = null;
        try {
            date = formatter.parse(strDate);
            normalDate = formatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return normalDate;
    }

    /**
     * url编码
     * UTF-8
     *
     * @param inputUrl 需要编码的url
     * @return
     */
    public static String urlEncode(String inputUrl) {
        // URLEncoder writes spaces as '+' and other non-safe characters as percent-encoded UTF-8
        // bytes. If encoding fails, the original string is returned.
        String url = inputUrl;
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 转换时间格式
     *
     * @param createTime 需要转换的字符串
     * @return 转换后的字符串
     */
    public static String convertDateFormat(String createTime, String inputDateFormat, String outputDateFormat) {
        // Both formatters are built before the blank check, so an invalid pattern throws even for
        // blank input. Blank input and parse failures both return "".
        final SimpleDateFormat formatter = new SimpleDateFormat(inputDateFormat);
        final SimpleDateFormat outputFormatter = new SimpleDateFormat(outputDateFormat);
        String createTimeStr = "";
        if (isBlankOrNull(createTime)) {
            return createTimeStr;
        }
        try {
            final Date parse = formatter.parse(createTime);
            createTimeStr = outputFormatter.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createTimeStr;
    }

    /**
     * “yyyy-MM-dd HH:mm”时间格式字符串转换为时间格式
     *
     * @param createTime 需要转换的字符串
     * @return 转换后的时间
     */
    public static Date parseMinuteDate(String createTime) {
        // Blank input and parse failures both return null, so callers must check the result before
        // use.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        if (isBlankOrNull(createTime)) {
            return date;
        }
        try {
            date = formatter.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 为文本控件设置文本，如果文本为空，则设置为空字符串，如果不为空，则正常设置文本
     */
    public static void setTextOrEmpty(TextView textView, String text) {
        // Null, blank and "null" text clear the view instead of showing the literal word null.
        if (!isBlankOrNull(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    /**
     * 展示阅读人数、浏览人数等数据个数，小于1000时正常显示，大于等于1000时除以1000并保留两位小数显示
     */
    public static String formatCount(String prefix, double count) {
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df2 = new DecimalFormat("0");
        String Count;
        // Example: with prefix "x", 1234 gives "x1.23" and 999 gives "x999". Unlike
        // DisplayTextFormatter.formatCompactCount, there is no upper cutoff.
        if (count >= 1000) {
            Count = prefix + df.format(count / 1000) + "";
        } else {
            Count = prefix + df2.format(count) + "";
        }
        return Count;
    }

    /**
     * 设置textView文本以及前缀or后缀
     */
    public static void setTextWithAffix(TextView textView, String text, String affixText, boolean isAffixFirst) {
        // Null, blank or "null" text is treated as empty. A null affix is still concatenated and
        // appears as the word "null".
        text = isBlankOrNull(text) ? "" : text;
        textView.setText(isAffixFirst ? affixText + text : text + affixText);
    }

    /**
     * 设置textView文本以及前缀
     */
    public static void setTextWithPrefix(TextView textView, String text, String prefixText) {
        setTextWithAffix(textView, text, prefixText, true);
    }

    /**
     * 高亮关键字
     *
     * @param activity
     * @param tvTitle
     * @param title
     * @param keyword
     */
    public static void setHighlightedText(Activity activity, TextView tvTitle, String title, String keyword) {
        if (isBlankOrNull(title) || isBlankOrNull(keyword)) {
            return;
        }
        boolean matched = matchesHighlightPattern(title);
        if (matched) {
            // 从第一个数字开始高亮
            int index = 0;
            // The span starts at the first ASCII digit, or at 0 when there is none, and covers as
            // many chars as the keyword has. For title "ab12c" and keyword "12", indices 2 to 4
            // get the color read from R.color.main_color.
            for (int i = 0; i < title.length(); i++) {
                if (title.charAt(i) >= '0' && title.charAt(i) <= '9') {
                    index = i;
                    break;
                }
            }
            int endIndex = index + keyword.length();
            tvTitle.setText(SpannableTextUtil.colorStringRangeInt(title, activity.getResources().getColor(R.color.main_color), index, endIndex));
        } else {
            tvTitle.setText(title);
        }
    }

    /**
     * 判断字符串是否匹配高亮所需的正则
     *
     * @param name
     * @return
     */
    public static boolean matchesHighlightPattern(String name) {
        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }

    /**
     * 拼接list
     *
     * @param dataList
     * @param splitWord 拼接的分隔符
     * @return 拼接的字符串
     */
    public static String joinList(List<String> dataList, String splitWord) {
        if (CollectionUtils.isEmpty(dataList)) {
            return "";
        }

        StringBuffer buffer = new StringBuffer();

        for (String data : dataList) {
            buffer.append(data);
            buffer.append(splitWord);
        }

        // Every item is followed by the separator, and then one final character is cut off. With a
        // one-character separator, the list a, b gives "a,b". Null items are written as "null".
        return buffer.toString().substring(0, buffer.toString().length() - 1);
    }

    public static String blankToEmpty(String string) {
        String stringTrimed = "";
        if (isBlankOrNull(string)) {
            return stringTrimed;
        } else {
            stringTrimed = string;
        }
        return stringTrimed;
    }

    /**
     * 保留两位小数
     */
    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(price);
    }

    public static String formatPrice(String price) {
        return formatParsedPrice(price);
    }

    /**
     * 保留两位小数
     */
    public static String formatParsedPrice(String price) {
        return formatPrice(Double.parseDouble(price));
    }

    /**
     * 小数部分全为0时返回整数，否则保留两位小数，如1.0 -> 1; 1.5 -> 1.50
     */
    public static String formatDoubleTrimmed(double price) {
        String strPrice = String.valueOf(price);
        // The fraction digits are read from String.valueOf(price), so 1.0 yields "0" and falls
        // through to "1", while 1.5 yields "5" and returns "1.50".
        String decimal = strPrice.substring(strPrice.indexOf(".") + 1, strPrice.length());
        char[] nums = decimal.toCharArray();
        DecimalFormat df = new DecimalFormat("0.00");
        for (int i = 0; i < nums.length; i++) {
            // Any fractional digit whose parsed value is above zero switches to two-decimal
            // formatting.
            if (NumberUtils.parseNum("" + nums[i]) > 0) {
                return df.format(price);
            }
        }
        // The int cast truncates toward zero, so -2.0 gives "-2".
        return (int) price + "";
    }

    /**
     * 让TextView可以滚动
     */
    public static void enableMarquee(TextView textView) {
        if (textView != null) {
            // The marquee scrolls only for a single-line view that is selected or focused, which
            // is why all of these flags are set together.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setMarqueeRepeatLimit(Integer.MAX_VALUE);
            textView.setSingleLine(true);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }

    /**
     * 返回输入字符串中，prefix和postfix中间的字符串，有多个匹配时返回最后一个
     */
    public static String extractBetween(String prefix, String postfix, String input) {
        String result = null;
        // prefix and postfix are used as regex text, so characters such as '.' or '(' in them act
        // as regex syntax. The lazy group takes the shortest text between them, and the loop keeps
        // the last match, or null when there is none. Example: prefix "a", postfix "b" and input
        // "a1ba2b" return "2".
        String regex = prefix + "(.*?)" + postfix;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            result = matcher.group(1);
        }
        return result;
    }

    /**
     * 去除小数点后末尾的零，如将“1.00”去除小数点后末尾的两个零后变为“1.”，无法被正确的解析；应去除为“1”
     */
    public static String trimTrailingZeros(String numString) {
        // Example: "1.270" splits into "1." and "270", and dropping the trailing zero gives
        // "1.27". "1.00" trims to "", so the dot is removed as well, giving "1". Strings without a
        // dot are returned unchanged.
        if (numString.contains(".")) {
            int numerLength = numString.indexOf(".");
            String decimals = numString.substring(numerLength + 1, numString.length());
            String numerators = numString.substring(0, numerLength + 1);
            String finalDecimals = trimTrailingZeroChars(decimals);
            if (isBlankOrNull(finalDecimals)) {
                return numerators.substring(0, numerators.length() - 1);
            } else {
                return numerators + finalDecimals;
            }
        }
        return numString;
    }

    /**
     * 递归去除末尾字符为0的零的算法，用在需要把小数点后尾部为0的数字显示为规范格式，如1.270变为1.27，或把1.00变为1
     */
    private static String trimTrailingZeroChars(String decimals) {
        // Each recursive call removes one trailing char while that char does not parse to a value
        // above zero, so recursion depth equals the number of trailing zeros.
        String finalDecimals = "";
        int length = decimals.length();
        if (length > 0) {
            if (NumberUtils.parseNum("" + decimals.charAt(length - 1)) > 0) {
                return decimals;
            } else {
                if (length > 1) {
                    return trimTrailingZeroChars(decimals.substring(0, length - 1));
                } else {
                    return "";
                }
            }
        }
        return finalDecimals;
    }

    /**
     * 字符串是否为null或空白
     */
    public static boolean isEmpty(String str) {
        return isBlank(str);
    }

    /**
     * These aliases only forward to the helpers above. Note that isEmpty("null") is false, because
     * it uses isBlank, while isNull("null") is true.
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isEqual(String str1, String str2) {
        return isSameText(str1, str2);
    }

    /**
     * 字符串为null、空白或"null"
     */
    public static boolean isNull(String str) {
        return isBlankOrNull(str);
    }

    /**
     * toSafeString and safeText map only null to "". toDisplayString, toDisplayText and normalize
     * also map "null" to "".
     */
    public static String toSafeString(String str) {
        return nullToEmpty(str);
    }

    public static String safeText(String str) {
        return nullToEmpty(str);
    }

    public static String toDisplayString(String str) {
        return nullStringToEmpty(str);
    }

    public static String toDisplayText(String str) {
        return nullStringToEmpty(str);
    }

    public static String normalize(String str) {
        return nullStringToEmpty(str);
    }

    /**
     * 作为url参数值时编码
     */
    public static String toParamValue(String value) {
        return urlEncode(value);
    }

    public static String join(List<String> dataList, String splitWord) {
        return joinList(dataList, splitWord);
    }

    public static String getBetween(String prefix, String postfix, String input) {
        return extractBetween(prefix, postfix, input);
    }

    public static String formatAmount(String price) {
        return formatParsedPrice(price);
    }

    public static String formatNumber(double price) {
        return formatDoubleTrimmed(price);
    }

    /**
     * Uses the count formatter, so 1500 gives prefix + "1.50" with no unit added.
     */
    public static String formatDistance(String prefix, double distance) {
        return formatCount(prefix, distance);
    }

    /**
     * formatDate(String) and formatDateTime both normalize to "yyyy-MM-dd HH:mm" and return the
     * input on failure. The two-argument formatDate returns null on failure instead.
     */
    public static String formatDate(String strDate) {
        return normalizeMinuteDate(strDate);
    }

    public static String formatDateTime(String strDate) {
        return normalizeMinuteDate(strDate);
    }

    public static String formatDate(String strDate, String formatType) {
        return reformatDate(strDate, formatType);
    }

    public static void setText(TextView textView, String text) {
        setTextOrEmpty(textView, text);
    }

    public static void setTextSafely(TextView textView, String text) {
        setTextOrEmpty(textView, text);
    }

    public static void setText(Activity activity, TextView textView, String title, String keyword) {
        setHighlightedText(activity, textView, title, keyword);
    }

    /**
     * 文本为空时隐藏控件，否则显示文本
     */
    public static void setTextOrHide(TextView textView, String text) {
        // Uses the same null, blank or "null" test. A hidden view keeps whatever text it had
        // before.
        if (isBlankOrNull(text)) {
            textView.setVisibility(android.view.View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * The argument order differs between these two. setLabelText takes text then label and puts
     * the label first. setTextWithLabel takes label then text and puts the label last.
     */
    public static void setLabelText(TextView textView, String text, String label) {
        setTextWithPrefix(textView, text, label);
    }

    public static void setTextWithLabel(TextView textView, String label, String text) {
        setTextWithAffix(textView, text, label, false);
    }

    public static void setTextWithPrefix(TextView textView, String text, String affixText, boolean isAffixFirst) {
        setTextWithAffix(textView, text, affixText, isAffixFirst);
    }

    public static void setTimeText(TextView textView, String text, String affixText, boolean isAffixFirst) {
        setTextWithAffix(textView, text, affixText, isAffixFirst);
    }

    public static void styleTextView(TextView textView) {
        enableMarquee(textView);
    }

    public static int toInt(String str) {
        return NumberUtils.toInt(str);
    }

}
