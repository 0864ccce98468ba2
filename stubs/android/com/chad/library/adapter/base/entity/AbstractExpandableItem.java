/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: AbstractExpandableItem, a row that holds sub rows
 * which BaseQuickAdapter.expand/collapse insert after it or take out again. Level 0 is the top level.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> {

    public abstract boolean isExpanded();

    public abstract void setExpanded(boolean expanded);

    public abstract List<T> getSubItems();

    public abstract int getLevel();
}
