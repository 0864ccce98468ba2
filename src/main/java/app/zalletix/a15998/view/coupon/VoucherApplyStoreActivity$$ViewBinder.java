/*
 * Binds the three view fields of VoucherApplyStoreActivity to views in its layout by id, and
 * clears them again. findRequiredView fails with the quoted field name when the layout lacks that
 * id. castView converts the view to the field's declared type. unbind sets the same three fields
 * to null so the activity drops its view references.
 */
package app.zalletix.a15998.view.coupon;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class VoucherApplyStoreActivity$$ViewBinder<T extends VoucherApplyStoreActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'"), R.id.refreshLayout, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
