/*
 * Supplies the load-more footer for a BaseQuickAdapter list, mapping the layout and its loading,
 * failed and ended child views to resources of one custom layout.
 */
package app.zalletix.a15998.view.bargain;

import app.zalletix.a15998.R;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class BargainDetailLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_bargain_detail_load_more;
    }


    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_view_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_view_load_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_view_load_end;
    }
}
