/*
 * Connects OrderOffLineDetailActivity's toolbar and base_ll container to their views in bind and
 * clears both references in unbind. findRequiredView fails when either id is missing from the
 * activity layout.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OrderOffLineDetailActivity$$ViewBinder<T extends OrderOffLineDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.base_ll, "field 'baseLl'");
        target.baseLl = finder.castView(view, R.id.base_ll, "field 'baseLl'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, toolbar and baseLl are null, so any code still using them must run before
        // unbinding.
        target.toolbar = null;
        target.baseLl = null;
    }
}
