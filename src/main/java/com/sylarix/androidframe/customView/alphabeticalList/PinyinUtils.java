/*
 * Converts Chinese text to Hanyu Pinyin through pinyin4j, giving the first letter of a string, the
 * full toneless lowercase spelling, or the uppercase initial of every character. Each method
 * builds its own output format on each call and shares no state, so they can be called in any
 * order. Where a character has several readings, only the first reading the library returns is
 * used.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import com.sylarix.androidframe.common.text.StringUtils2;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 */

public class PinyinUtils {
    /**
     * 获取拼音首字母，无法转换时返回 "#"
     */
    public static String getFirstLetter(String str) {
        // Only the first char is examined. An empty string makes this index throw, and a null
        // string throws on toCharArray.
        char word = str.toCharArray()[0];
        String py = "";

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Chars up to 128, such as 'a' or '3', are returned as they are, so a lowercase ASCII
        // letter stays lowercase. Any exception during the lookup, such as indexing an empty or
        // missing result, yields "#".
        if (word > 128) {
            try {
                String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word, format);
                py += pinyinArray[0].charAt(0);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                py += "#";
            } catch (Exception e){
                py += "#";
            }
        } else {
            py += word;
        }
        return py;
    }

    /**
     * 获取汉字字符串的全拼，非汉字字符原样保留
     */
    public static String toPinyin(String chinese) {
        if (StringUtils2.isEmpty(chinese)) {
            return "";
        }
        String pinyinStr = "";
        // Leading and trailing whitespace is trimmed before conversion, so " 中a " gives "zhonga".
        char[] newChar = chinese.trim().toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // ü is written as v, so 女 becomes "nv".
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        try {
            for (int i = 0; i < newChar.length; i++) {
                // Only chars in the CJK range U+4E00 to U+9FA5 are converted. Everything else,
                // including inner spaces and digits, is appended unchanged.
                if (String.valueOf(newChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat);
                    pinyinStr += pinyinArray[0];
                } else {
                    pinyinStr += String.valueOf(newChar[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // On a format error, the pinyin built up to that point is returned.
            e.printStackTrace();
        }
        return pinyinStr;
    }


    /**
     * 获取一个汉字字符串的拼音首字母
     */
    public static String getPinyinInitials(String chinese) {
        if (null != chinese) {
            char[] newChar = chinese.toCharArray();
            HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
            defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
            defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
            String pinyinStr = "";
            for (int i = 0; i < newChar.length; i++) {
                // Chars up to 128 are kept as they are. Above that, only CJK chars add their first
                // letter, so "北京A" gives "BJA".
                if (newChar[i] > 128) {
                    try {
                        // 非汉字的非 ASCII 字符被忽略
                        if (String.valueOf(newChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
                            pinyinStr += PinyinHelper.toHanyuPinyinStringArray(newChar[i], defaultFormat)[0].charAt(0);
                        }
                    } catch (BadHanyuPinyinOutputFormatCombination e) {
                        e.printStackTrace();
                    }
                } else {
                    pinyinStr += newChar[i];
                }
            }
            return pinyinStr;
        } else {
            // A null input gives an empty string.
            return "";
        }
    }
}
