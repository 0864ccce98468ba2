/*
 * Checks that getFirstLetter gives the upper-case pinyin initial of Chinese text, keeps a Latin
 * first letter as it is (lower case included), and gives # for any other symbol.
 */
package com.sylarix.androidframe.customView.alphabeticalList;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PinyinUtilsTest {

    @Test
    public void firstLetterSortsChineseByPinyinAndKeepsOthers() {
        assertEquals("L", PinyinUtils.getFirstLetter("李宁"));
        assertEquals("Z", PinyinUtils.getFirstLetter("中国"));
        assertEquals("a", PinyinUtils.getFirstLetter("adidas"));
        assertEquals("#", PinyinUtils.getFirstLetter("\u2460"));
    }
}
