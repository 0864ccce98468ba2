/*
 * Takes the head, foot and list-item views, all sharing the type T.
 */
package com.sylarix.androidframe.customView.topListEndView;

public interface HeadListFootViewHolder<T> {
    public void setHeadView(T headView);
    public void setFootView(T footView);
    public void setListItemView(T listItemView);
}
