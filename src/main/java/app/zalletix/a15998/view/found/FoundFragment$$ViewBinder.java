/*
 * Fills FoundFragment's two view fields from the inflated layout. bind looks up each id with
 * findRequiredView, which reports the quoted field name when the view is absent, then casts it to
 * the field's type. unbind sets both fields back to null.
 */
package app.zalletix.a15998.view.found;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class FoundFragment$$ViewBinder<T extends FoundFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_ex, "field 'mainEx'");
        target.mainEx = finder.castView(view, R.id.main_ex, "field 'mainEx'");
        view = finder.findRequiredView(source, R.id.fragment_found_update_customer_ll, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.fragment_found_update_customer_ll, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mainEx = null;
        target.refreshLayout = null;
    }
}
