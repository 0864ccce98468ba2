/*
 * Flattens the tree returned by onCreateExpandableMenu into one list, in which position i is row
 * i. View types, holders and binding are all handed to the subclass with the menu at that
 * position. The list is rebuilt only by notifyUpdateMenu, which must be called at least once
 * before any row shows.
 */
package com.sylarix.androidframe.customView;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a tree of {@link TreeMenuItem}: the rows shown are the menus the
 * subclass creates, each followed by its children, depth first.
 */
public abstract class ExpandableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TreeMenuItem> mShowExpandableMenus = new ArrayList<>();

    /** The top menus; null or empty shows no rows. */
    public abstract List<TreeMenuItem> onCreateExpandableMenu();

    public abstract int getMenuViewType(TreeMenuItem menu);

    public abstract RecyclerView.ViewHolder onCreateMenuView(ViewGroup parent, int viewType);

    public abstract void onBindMenuData(RecyclerView.ViewHolder holder, TreeMenuItem menu);

    /**
     * Returns the live list, so changing it changes the rows without notifying the RecyclerView.
     */
    public List<TreeMenuItem> getmShowExpandableMenus() {
        return mShowExpandableMenus;
    }

    /** Builds the menus again and redraws the rows. */
    public void notifyUpdateMenu() {
        // The new list is filled completely before it replaces the old one, so the adapter never
        // exposes a half-built list.
        List<TreeMenuItem> shown = new ArrayList<>();
        addAll(shown, onCreateExpandableMenu());
        mShowExpandableMenus = shown;
        notifyDataSetChanged();
    }

    /**
     * A pre-order walk: A with children A1 and A2, followed by B, gives A, A1, A2, B. Null child
     * lists are skipped, and every node is shown.
     */
    private void addAll(List<TreeMenuItem> shown, List<TreeMenuItem> menus) {
        if (menus == null) {
            return;
        }
        for (TreeMenuItem menu : menus) {
            shown.add(menu);
            addAll(shown, menu.getChildren());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getMenuViewType(mShowExpandableMenus.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateMenuView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindMenuData(holder, mShowExpandableMenus.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowExpandableMenus.size();
    }
}
