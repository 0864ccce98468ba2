/*
 * Binds the toolbar, list and refresh layout of the receive-detail activity from their ids, and
 * clears those fields again on unbind.
 */
package app.zalletix.a15998.view.coupon;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuVoucherReceiveDetailActivity$$ViewBinder<T extends FuVoucherReceiveDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is not in the layout; the field name string is used in
        // that failure message.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the bound views go once the target is unbound.
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
