/*
 * Connects the coupon strip view to its target. It looks up the coupon flow layout by id and
 * stores it in the target's field. Taps on the coupon entry row go through a debouncing listener
 * to the target's onClick.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productList.FlowLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailCouponUI$$ViewBinder<T extends ProDetailCouponUI> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl_coupon, "field 'flCoupon'");
        target.flCoupon = finder.castView(view, R.id.fl_coupon, "field 'flCoupon'");
        view = finder.findRequiredView(source, R.id.get_pro_coupon_rl, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears only the field; the click listener set in bind stays attached to the row view.
     */
    @Override
    public void unbind(T target) {
        target.flCoupon = null;
    }
}
