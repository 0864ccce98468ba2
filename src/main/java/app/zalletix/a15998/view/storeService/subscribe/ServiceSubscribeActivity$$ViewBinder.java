/*
 * Binds the subscribe screen's twelve layout views into the activity's fields and routes taps on
 * the subscribe button to its click handler. bind runs once the layout is in place. Each lookup
 * uses findRequiredView, so a missing id fails with an error that names the field. unbind clears
 * those same fields when the screen is torn down.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.widgets.NumAddSubtractView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceSubscribeActivity$$ViewBinder<T extends ServiceSubscribeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is found by id, then cast to the field's declared type. The text such as
        // "field 'toolbar'" only names the field in the error raised when the view is missing or
        // has the wrong type.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.picIv = finder.castView(finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'"), R.id.pic_iv, "field 'picIv'");
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        target.explainTv = finder.castView(finder.findRequiredView(source, R.id.explain_tv, "field 'explainTv'"), R.id.explain_tv, "field 'explainTv'");
        target.skuView = finder.castView(finder.findRequiredView(source, R.id.sku_view, "field 'skuView'"), R.id.sku_view, "field 'skuView'");
        target.numView = finder.castView(finder.findRequiredView(source, R.id.num_view, "field 'numView'"), R.id.num_view, "field 'numView'");
        target.validityTimeTv = finder.castView(finder.findRequiredView(source, R.id.validity_time_tv, "field 'validityTimeTv'"), R.id.validity_time_tv, "field 'validityTimeTv'");
        target.serviceTimeTv = finder.castView(finder.findRequiredView(source, R.id.service_time_tv, "field 'serviceTimeTv'"), R.id.service_time_tv, "field 'serviceTimeTv'");
        target.freeSubscribeLlyt = finder.castView(finder.findRequiredView(source, R.id.free_subscribe_llyt, "field 'freeSubscribeLlyt'"), R.id.free_subscribe_llyt, "field 'freeSubscribeLlyt'");
        target.timeView = finder.castView(finder.findRequiredView(source, R.id.time_view, "field 'timeView'"), R.id.time_view, "field 'timeView'");
        target.serverView = finder.castView(finder.findRequiredView(source, R.id.server_view, "field 'serverView'"), R.id.server_view, "field 'serverView'");
        target.totalMoneyTv = finder.castView(finder.findRequiredView(source, R.id.total_money_tv, "field 'totalMoneyTv'"), R.id.total_money_tv, "field 'totalMoneyTv'");
        View view;
        // The subscribe button has no field of its own; it is only looked up to attach the click
        // handler.
        view = finder.findRequiredView(source, R.id.subscribe_tv, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls exactly the twelve fields that bind set, so the activity no longer holds its views.
     * The click listener stays on the button view.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.picIv = null;
        target.titleTv = null;
        target.explainTv = null;
        target.skuView = null;
        target.numView = null;
        target.validityTimeTv = null;
        target.serviceTimeTv = null;
        target.freeSubscribeLlyt = null;
        target.timeView = null;
        target.serverView = null;
        target.totalMoneyTv = null;
    }
}
