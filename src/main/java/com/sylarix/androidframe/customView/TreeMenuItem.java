/*
 * Linked tree node in which each item keeps a parent reference and a child list that are set
 * separately, so whoever builds the tree must keep both links in step. The level is never stored;
 * it is counted by walking the parent chain on every call.
 */
package com.sylarix.androidframe.customView;

import java.util.List;

/**
 * One row of a tree menu: its data, its parent, its children, and its index among its siblings.
 * The level is its depth (0 for a top row); the view type is the level.
 */
public class TreeMenuItem {
    private Object data;
    private TreeMenuItem parent;
    private List<TreeMenuItem> children;
    private int index;
    private boolean expandable;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public TreeMenuItem getParent() {
        return parent;
    }

    public void setParent(TreeMenuItem parent) {
        this.parent = parent;
    }

    public List<TreeMenuItem> getChildren() {
        return children;
    }

    public void setChildren(List<TreeMenuItem> children) {
        this.children = children;
    }

    /**
     * A null list and an empty list both count as a leaf.
     */
    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    public int getLevel() {
        // Counts the parents up to the root, so the cost grows with depth. For example, a child of
        // a child of a top item walks two parents and returns 2.
        int level = 0;
        for (TreeMenuItem p = parent; p != null; p = p.parent) {
            level++;
        }
        return level;
    }

    public int getViewType() {
        return getLevel();
    }

    /** The index among the parent's children. */
    public int getPosition() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
