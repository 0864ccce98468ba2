/*
 * Static pass-through to XmlCharUtils.removeInvalidChars, which holds the filtering rules.
 */
package com.sylarix.androidframe.utils.text;

import com.sylarix.androidframe.common.text.XmlCharUtils;

/**
 * 文本过滤
 */
public class TextFilter {

    /**
     * 去除不支持的字符
     */
    public static String filter(String text) {
        return XmlCharUtils.removeInvalidChars(text);
    }
}
