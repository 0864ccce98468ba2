package com.sylarix.androidframe.common.number;

/**
 * 数字解析工具，方法见 {@link NumberUtils}
 */
public class NumberUtil extends NumberUtils {
}
