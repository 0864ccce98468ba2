package com.sylarix.androidframe.common.collection;

import com.sylarix.androidframe.common.util.CollectionUtils;

/**
 * 集合工具类，方法见 {@link CollectionUtils}
 */
public class ArrayUtils extends CollectionUtils {
}
