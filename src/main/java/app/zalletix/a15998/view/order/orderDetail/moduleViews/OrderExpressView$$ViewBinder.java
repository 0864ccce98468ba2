/*
 * Wires each view field of an OrderExpressView to its view in the inflated layout, and routes taps
 * on five of those views to the target's onViewClicked. bind looks up each id in the source, casts
 * the view to the field's declared type and assigns it. For the clickable ids it also attaches a
 * DebouncingOnClickListener that forwards the tapped view. unbind sets the same 25 fields back to
 * null, but it leaves the click listeners on the views.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets one binder serve OrderExpressView or any subclass of it, with fields and the
 * click method resolved on T.
 */
public class OrderExpressView$$ViewBinder<T extends OrderExpressView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // castView converts the found View to the field's type, so a layout element of a different
        // widget class than the field fails here rather than later.
        target.offLineStoreNameTv = finder.castView((View) finder.findRequiredView(source, R.id.off_line_store_name_tv, "field 'offLineStoreNameTv'"), R.id.off_line_store_name_tv, "field 'offLineStoreNameTv'");
        target.offLineAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.off_line_address_tv, "field 'offLineAddressTv'"), R.id.off_line_address_tv, "field 'offLineAddressTv'");

        // This local is reused for each id that needs both a field and a click listener, so the
        // listener is set on the exact view that was just assigned.
        View view;
        view = (View) finder.findRequiredView(source, R.id.off_line_store_phone_tv, "field 'offLineStorePhoneTv' and method 'onViewClicked'");
        target.offLineStorePhoneTv = finder.castView(view, R.id.off_line_store_phone_tv, "field 'offLineStorePhoneTv'");
        // The debouncing listener ignores repeat taps that arrive before the previous tap has been
        // handled, so a fast double tap does not open the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the single onViewClicked tell the five clickable views apart by
                // their id.
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.off_line_address_location_iv, "field 'offLineAddressLocationIv' and method 'onViewClicked'");
        target.offLineAddressLocationIv = finder.castView(view, R.id.off_line_address_location_iv, "field 'offLineAddressLocationIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field is a plain View, so it is assigned straight from findRequiredView with no
        // castView step.
        target.offLineBorderView = (View) finder.findRequiredView(source, R.id.off_line_border_view, "field 'offLineBorderView'");
        target.offLineAddressLl = finder.castView((View) finder.findRequiredView(source, R.id.off_line_address_ll, "field 'offLineAddressLl'"), R.id.off_line_address_ll, "field 'offLineAddressLl'");
        target.cancelTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.cancel_title_tv, "field 'cancelTitleTv'"), R.id.cancel_title_tv, "field 'cancelTitleTv'");
        target.cancelScheduleTv = finder.castView((View) finder.findRequiredView(source, R.id.cancel_schedule_tv, "field 'cancelScheduleTv'"), R.id.cancel_schedule_tv, "field 'cancelScheduleTv'");

        // The cancel row is both stored and made clickable, so it goes through the same two-step
        // pattern as the phone text and location icon.
        view = (View) finder.findRequiredView(source, R.id.cancel_ll, "field 'cancelLl' and method 'onViewClicked'");
        target.cancelLl = finder.castView(view, R.id.cancel_ll, "field 'cancelLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.afterSaleTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.after_sale_title_tv, "field 'afterSaleTitleTv'"), R.id.after_sale_title_tv, "field 'afterSaleTitleTv'");

        // The after-sale row is clickable; which screen it opens is decided in onViewClicked from
        // the bound order.
        view = (View) finder.findRequiredView(source, R.id.after_sale_rl, "field 'afterSaleRl' and method 'onViewClicked'");
        target.afterSaleRl = finder.castView(view, R.id.after_sale_rl, "field 'afterSaleRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mixPayFailedTv = finder.castView((View) finder.findRequiredView(source, R.id.mix_pay_failed_tv, "field 'mixPayFailedTv'"), R.id.mix_pay_failed_tv, "field 'mixPayFailedTv'");
        target.mixPayFailedLl = finder.castView((View) finder.findRequiredView(source, R.id.mix_pay_failed_ll, "field 'mixPayFailedLl'"), R.id.mix_pay_failed_ll, "field 'mixPayFailedLl'");
        target.logisticsArrowIv = finder.castView((View) finder.findRequiredView(source, R.id.logistics_arrow_iv, "field 'logisticsArrowIv'"), R.id.logistics_arrow_iv, "field 'logisticsArrowIv'");
        target.logisticsIv = finder.castView((View) finder.findRequiredView(source, R.id.logistics_iv, "field 'logisticsIv'"), R.id.logistics_iv, "field 'logisticsIv'");
        target.expressFromTv = finder.castView((View) finder.findRequiredView(source, R.id.express_from_tv, "field 'expressFromTv'"), R.id.express_from_tv, "field 'expressFromTv'");
        target.expressNumTv = finder.castView((View) finder.findRequiredView(source, R.id.express_num_tv, "field 'expressNumTv'"), R.id.express_num_tv, "field 'expressNumTv'");
        target.multiLogicTv = finder.castView((View) finder.findRequiredView(source, R.id.multi_logic_tv, "field 'multiLogicTv'"), R.id.multi_logic_tv, "field 'multiLogicTv'");

        // The logistics row gets a listener here, but the target can still turn clicks off with
        // setClickable(false).
        view = (View) finder.findRequiredView(source, R.id.logistics_rl, "field 'logisticsRl' and method 'onViewClicked'");
        target.logisticsRl = finder.castView(view, R.id.logistics_rl, "field 'logisticsRl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.receiverIv = finder.castView((View) finder.findRequiredView(source, R.id.receiver_iv, "field 'receiverIv'"), R.id.receiver_iv, "field 'receiverIv'");
        target.receiverTv = finder.castView((View) finder.findRequiredView(source, R.id.receiver_tv, "field 'receiverTv'"), R.id.receiver_tv, "field 'receiverTv'");
        target.receiverPhoneTv = finder.castView((View) finder.findRequiredView(source, R.id.receiver_phone_tv, "field 'receiverPhoneTv'"), R.id.receiver_phone_tv, "field 'receiverPhoneTv'");
        target.receiverLl = finder.castView((View) finder.findRequiredView(source, R.id.receiver_ll, "field 'receiverLl'"), R.id.receiver_ll, "field 'receiverLl'");
        target.receiverAddressTv = finder.castView((View) finder.findRequiredView(source, R.id.receiver_address_tv, "field 'receiverAddressTv'"), R.id.receiver_address_tv, "field 'receiverAddressTv'");
        target.receiverRl = finder.castView((View) finder.findRequiredView(source, R.id.receiver_rl, "field 'receiverRl'"), R.id.receiver_rl, "field 'receiverRl'");
    }

    @Override
    public void unbind(T target) {
        target.offLineStoreNameTv = null;
        target.offLineAddressTv = null;
        target.offLineStorePhoneTv = null;
        target.offLineAddressLocationIv = null;
        target.offLineBorderView = null;
        target.offLineAddressLl = null;
        target.cancelTitleTv = null;
        target.cancelScheduleTv = null;
        target.cancelLl = null;
        target.afterSaleTitleTv = null;
        target.afterSaleRl = null;
        target.mixPayFailedTv = null;
        target.mixPayFailedLl = null;
        target.logisticsArrowIv = null;
        target.logisticsIv = null;
        target.expressFromTv = null;
        target.expressNumTv = null;
        target.multiLogicTv = null;
        target.logisticsRl = null;
        target.receiverIv = null;
        target.receiverTv = null;
        target.receiverPhoneTv = null;
        target.receiverLl = null;
        target.receiverAddressTv = null;
        target.receiverRl = null;
    }
}
