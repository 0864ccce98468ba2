/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x: BaseMultiItemQuickAdapter, a BaseQuickAdapter
 * whose rows name their view type (MultiItemEntity.getItemType); each type gets the layout given
 * by addItemType. A type without a layout can't be inflated.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // With no addItemType call this stub inflates TYPE_NOT_FOUND; the library reads the unset
        // map and fails with a NullPointerException instead.
        return createBaseViewHolder(parent, layouts == null ? TYPE_NOT_FOUND : layouts.get(viewType, TYPE_NOT_FOUND));
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }
}
