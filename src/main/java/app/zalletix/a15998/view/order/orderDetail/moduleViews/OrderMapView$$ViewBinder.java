/*
 * Looks up the info text and phone icon in the source, stores them in the matching OrderMapView
 * fields, and sends phone icon clicks to its onViewClicked; unbind nulls both fields.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderMapView$$ViewBinder<T extends OrderMapView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.infoTv = finder.castView((TextView) finder.findRequiredView(source, R.id.info_tv, "field 'infoTv'"), R.id.info_tv, "field 'infoTv'");
        View view = finder.findRequiredView(source, R.id.phone_iv, "field 'phoneIv' and method 'onViewClicked'");
        target.phoneIv = finder.castView(view, R.id.phone_iv, "field 'phoneIv'");
        // The debouncing wrapper calls doClick, which passes the tapped view on to the target's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.infoTv = null;
        target.phoneIv = null;
    }
}
