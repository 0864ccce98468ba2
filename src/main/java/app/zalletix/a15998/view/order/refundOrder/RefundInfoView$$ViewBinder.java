/*
 * Attaches the six RefundInfoView text fields to views inside that view's inflated layout. bind
 * finds each id in source, fails with the description if the view is absent, and casts it to the
 * field type. unbind sets the same six fields back to null. No click listeners are attached.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RefundInfoView$$ViewBinder<T extends RefundInfoView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'");
        target.tvRefundMoney = finder.castView(view, R.id.tv_refund_money, "field 'tvRefundMoney'");
        view = finder.findRequiredView(source, R.id.tv_refund_integral, "field 'tvRefundIntegral'");
        target.tvRefundIntegral = finder.castView(view, R.id.tv_refund_integral, "field 'tvRefundIntegral'");
        view = finder.findRequiredView(source, R.id.tv_refund_reason, "field 'tvRefundReason'");
        target.tvRefundReason = finder.castView(view, R.id.tv_refund_reason, "field 'tvRefundReason'");
        // The remark label and remark body are separate fields, so RefundInfoView can show or hide
        // them together.
        view = finder.findRequiredView(source, R.id.activity_refund_order_detail_remark_des_tv, "field 'backRemarkDesTv'");
        target.backRemarkDesTv = finder.castView(view, R.id.activity_refund_order_detail_remark_des_tv, "field 'backRemarkDesTv'");
        view = finder.findRequiredView(source, R.id.activity_refund_order_detail_remark_tv, "field 'backRemarkTv'");
        target.backRemarkTv = finder.castView(view, R.id.activity_refund_order_detail_remark_tv, "field 'backRemarkTv'");
        view = finder.findRequiredView(source, R.id.tv_refund_apply_time, "field 'tvRefundApplyTime'");
        target.tvRefundApplyTime = finder.castView(view, R.id.tv_refund_apply_time, "field 'tvRefundApplyTime'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind from RefundInfoView.destroy.
        target.tvRefundMoney = null;
        target.tvRefundIntegral = null;
        target.tvRefundReason = null;
        target.backRemarkDesTv = null;
        target.backRemarkTv = null;
        target.tvRefundApplyTime = null;
    }
}
