package com.sylarix.androidframe.common.text;

/**
 * 字符串工具类，方法见 {@link StringUtils2}
 */
public class StringUtil extends StringUtils2 {
}
