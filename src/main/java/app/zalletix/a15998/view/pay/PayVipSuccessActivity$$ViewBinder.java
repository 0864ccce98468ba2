/*
 * Binds PayVipSuccessActivity's fields to its layout. bind finds each view by id, casts it to the
 * field's type and stores it on the activity, and gives the two clickable views listeners that
 * forward to onViewClicked. unbind drops those references again.
 */
package app.zalletix.a15998.view.pay;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PayVipSuccessActivity$$ViewBinder<T extends PayVipSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required. findRequiredView throws when the id is missing from source,
        // and castView throws when the view's type does not match the field. The quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.base_ll, "field 'baseLl'");
        target.baseLl = finder.castView(view, R.id.base_ll, "field 'baseLl'");
        view = finder.findRequiredView(source, R.id.validity_date_tv, "field 'validityDateTv'");
        target.validityDateTv = finder.castView(view, R.id.validity_date_tv, "field 'validityDateTv'");
        view = finder.findRequiredView(source, R.id.tips_tv, "field 'tipsTv'");
        target.tipsTv = finder.castView(view, R.id.tips_tv, "field 'tipsTv'");
        view = finder.findRequiredView(source, R.id.gift_rv, "field 'giftRv'");
        target.giftRv = finder.castView(view, R.id.gift_rv, "field 'giftRv'");
        view = finder.findRequiredView(source, R.id.gift_ll, "field 'giftLl'");
        target.giftLl = finder.castView(view, R.id.gift_ll, "field 'giftLl'");
        view = finder.findRequiredView(source, R.id.btn_text_tv, "field 'btnTextTv'");
        target.btnTextTv = finder.castView(view, R.id.btn_text_tv, "field 'btnTextTv'");
        // The bottom button both fills a field and receives a click handler, so its description
        // names both.
        view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLl' and method 'onViewClicked'");
        target.bottomBtnLl = finder.castView(view, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
        // The debouncing listener drops taps that arrive before clicks are enabled again on the
        // main thread. The clicked view is passed through so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.to_viparea_tv, "field 'toVipareaTv' and method 'onViewClicked'");
        target.toVipareaTv = finder.castView(view, R.id.to_viparea_tv, "field 'toVipareaTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind, so the activity no longer holds the views after
        // unbinding.
        target.toolbar = null;
        target.baseLl = null;
        target.validityDateTv = null;
        target.tipsTv = null;
        target.giftRv = null;
        target.giftLl = null;
        target.btnTextTv = null;
        target.bottomBtnLl = null;
        target.toVipareaTv = null;
    }
}
