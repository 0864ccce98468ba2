/*
 * Connects the change-refund-method screen's layout to its activity. bind finds the toolbar, the
 * account view and the confirm button by id, casts each to its field's type and stores it on the
 * target. Confirm taps are routed to the target's no-argument onViewClicked(). unbind clears the
 * three fields that bind set.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.order.refundAction.apply.RefundAccountView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundModifyTypeActivity$$ViewBinder<T extends RefundModifyTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

        target.accountView = (RefundAccountView) finder.castView((View) finder.findRequiredView(source, R.id.account_view, "field 'accountView'"), R.id.account_view, "field 'accountView'");

        // One lookup of the confirm button serves both the field and the listener.
        View confirmView = (View) finder.findRequiredView(source, R.id.confirm_change_mode_btn, "field 'confirmChangeModeBtn' and method 'onViewClicked'");
        target.confirmChangeModeBtn = (Button) finder.castView(confirmView, R.id.confirm_change_mode_btn, "field 'confirmChangeModeBtn'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // No view is passed here, which matches the target's onViewClicked() that takes no
                // argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the confirm listener stays on its view.
        target.toolbar = null;
        target.accountView = null;
        target.confirmChangeModeBtn = null;
    }
}
