package com.sylarix.androidframe.common.convert;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 数字转换，方法见 {@link NumberUtils}
 */
public class NumberConverter extends NumberUtils {
}
