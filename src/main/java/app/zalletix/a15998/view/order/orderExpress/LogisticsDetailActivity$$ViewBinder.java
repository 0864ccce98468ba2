/*
 * Finds the toolbar in the source and assigns it to a LogisticsDetailActivity's toolbar field when
 * binding; unbind sets that field back to null.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class LogisticsDetailActivity$$ViewBinder<T extends LogisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
    }
}
