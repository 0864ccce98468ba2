package com.sylarix.androidframe.common.util;

/**
 * 集合工具类，方法见 {@link CollectionUtils}
 */
public class ArrayUtil extends CollectionUtils {
}
