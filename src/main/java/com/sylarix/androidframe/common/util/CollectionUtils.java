/*
 * Collection helpers that accept null: a null collection or array counts as empty, and a null
 * array becomes an empty list.
 */
package com.sylarix.androidframe.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 移除集合中所有与item相等的元素
     */
    public static <T> void remove(Collection<T> collection, T item) {
        if (collection != null) {
            // Removing a singleton collection drops every element equal to item, while
            // Collection.remove would drop only the first one.
            collection.removeAll(java.util.Collections.singleton(item));
        }
    }

    /**
     * 数组转为可修改的列表，数组为null时返回空列表
     */
    public static <T> List<T> toList(T[] array) {
        // A fresh ArrayList is returned, so unlike Arrays.asList the result can grow and shrink
        // and is not backed by the array.
        List<T> list = new ArrayList<>();
        if (array != null) {
            list.addAll(Arrays.asList(array));
        }
        return list;
    }
}
