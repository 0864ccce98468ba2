package com.sylarix.androidframe.customView.alphabeticalList;

/**
 * The pinyin helpers of {@link PinyinUtils} under the name the brand list uses.
 */
public class PinyinConverter extends PinyinUtils {
}
