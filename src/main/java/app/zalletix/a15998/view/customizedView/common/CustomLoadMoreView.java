/*
 * Gives BaseQuickAdapter's load-more footer its layout and the ids of its loading, failed and end
 * views, which must all exist in that layout.
 */
package app.zalletix.a15998.view.customizedView.common;

import app.zalletix.a15998.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The common load-more footer of the paged lists: loading, failed (tap to retry) or no more data.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.custom_load_more_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.custom_load_more_load_end;
    }
}
