/*
 * Wires a RefundApplyCouponView's fields to the views in its inflated layout and sends clicks on
 * the coupon summary text to onViewClicked, while unbind clears those fields again. bind looks
 * each id up in source, so the layout must already be inflated, and a missing required id makes
 * the lookup fail.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundApplyCouponView$$ViewBinder<T extends app.zalletix.a15998.view.order.refundAction.apply.RefundApplyCouponView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = finder.findRequiredView(source, R.id.selected_return_coupon_tv, "field 'selectedReturnCouponTv' and method 'onViewClicked'");
        target.selectedReturnCouponTv = finder.castView(view, R.id.selected_return_coupon_tv, "field 'selectedReturnCouponTv'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a rapid
        // double tap toggles the list only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The border is held as a plain View, so no cast step is needed.
        target.selectedReturnCouponBorderView = finder.findRequiredView(source, R.id.selected_return_coupon_border_view, "field 'selectedReturnCouponBorderView'");
        view = finder.findRequiredView(source, R.id.selected_return_coupon_rv, "field 'selectedReturnCouponRv'");
        target.selectedReturnCouponRv = finder.castView(view, R.id.selected_return_coupon_rv, "field 'selectedReturnCouponRv'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, setCouponData and onViewClicked must not be called on the target
        // again.
        target.selectedReturnCouponTv = null;
        target.selectedReturnCouponBorderView = null;
        target.selectedReturnCouponRv = null;
    }
}
