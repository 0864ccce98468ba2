/*
 * Butter Knife binder for SwitchStorePop: bind finds store_rv in the source view, fails if the
 * view is absent, and assigns it to storeRv; unbind clears that field again.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class SwitchStorePop$$ViewBinder<T extends SwitchStorePop> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.storeRv = finder.castView((View) finder.findRequiredView(source, R.id.store_rv, "field 'storeRv'"), R.id.store_rv, "field 'storeRv'");
    }

    @Override
    public void unbind(T target) {
        target.storeRv = null;
    }
}
