/*
 * Declares abstract hooks that take and return a T for the head, the foot and a list item at a
 * position, plus expandMore, which returns a list of T. TYPE_HEAD, TYPE_LIST and TYPE_FOOT are 1,
 * 2 and 3.
 */
package com.sylarix.androidframe.customView.topListEndView;

import java.util.List;

public abstract class ListCloner<T> {

    static public final int TYPE_HEAD = 1;
    static public final int TYPE_LIST = 2;
    static public final int TYPE_FOOT = 3;

    public abstract T cloneHead(T t);


    public abstract T cloneFoot(T t);

    /**
     * 循环加载时 可以生成一个List元素集合
     */
    public abstract List<T> expandMore();

    public abstract T cloneListItem(T t,int position);
}
