/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: AbstractExpandableItem, a row that holds sub rows
 * which BaseQuickAdapter.expand/collapse insert after it or take out again. Level 0 is the top level.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {

    /**
     * Abstract here; the library's class stores this flag itself.
     */
    public abstract boolean isExpanded();

    public abstract void setExpanded(boolean expanded);

    protected List<T> mSubItems;

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    public abstract int getLevel();
}
