package app.zalletix.a15998.contract;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Base of the list adapters whose items can be dragged into another order.
 */
public abstract class ItemDragAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public ItemDragAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }
}
