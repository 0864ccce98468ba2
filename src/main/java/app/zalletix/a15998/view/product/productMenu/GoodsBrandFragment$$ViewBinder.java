/*
 * Binds the fragment's refresh layout and recycler view from the inflated view by id;
 * findRequiredView reports the named field when a view is missing, and unbind clears both
 * references so the views can be released.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class GoodsBrandFragment$$ViewBinder<T extends app.zalletix.a15998.view.product.productMenu.GoodsBrandFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each view is looked up and then cast to the field's type.
        target.refreshLayout = finder.castView((View) finder.findRequiredView(
                source, R.id.swipe_refresh, "field 'refreshLayout'")
                , R.id.swipe_refresh, "field 'refreshLayout'");
        target.recyclerView = finder.castView((View) finder.findRequiredView(
                source, R.id.base_recycle_view, "field 'recyclerView'")
                , R.id.base_recycle_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
