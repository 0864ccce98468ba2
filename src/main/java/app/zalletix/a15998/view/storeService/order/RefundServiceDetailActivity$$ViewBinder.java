/*
 * Binds each annotated view field of the refund detail screen to its layout view, wires three
 * clickable views to the screen's single click handler, and clears those fields again on unbind.
 * bind looks every view up by resource id through the finder, which requires the view to exist and
 * casts it to the field's type, using the quoted field description in its error. unbind nulls the
 * same eighteen fields, so the activity can tell from a null field that its views are gone.
 */
package app.zalletix.a15998.view.storeService.order;

import android.view.View;

import app.zalletix.a15998.R;

/**
 * The type parameter lets one binder fill the activity or any subclass of it, since every field is
 * assigned through the target reference.
 */
public class RefundServiceDetailActivity$$ViewBinder<T extends app.zalletix.a15998.view.storeService.order.RefundServiceDetailActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.tvRefundStatus =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_status, "field 'tvRefundStatus'"), R.id.tv_refund_status, "field 'tvRefundStatus'");
        target.tvRefundRemark =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_remark, "field 'tvRefundRemark'"), R.id.tv_refund_remark, "field 'tvRefundRemark'");
        target.mTvRefundMoney =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_money, "field 'mTvRefundMoney'"), R.id.tv_refund_money, "field 'mTvRefundMoney'");
        target.mTvRefundReason =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_reason, "field 'mTvRefundReason'"), R.id.tv_refund_reason, "field 'mTvRefundReason'");
        target.mBackRemarkDesTv =
                finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_order_detail_remark_des_tv, "field 'mBackRemarkDesTv'"), R.id.activity_refund_order_detail_remark_des_tv, "field 'mBackRemarkDesTv'");
        target.mBackRemarkTv =
                finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_order_detail_remark_tv, "field 'mBackRemarkTv'"), R.id.activity_refund_order_detail_remark_tv, "field 'mBackRemarkTv'");
        target.mTvRefundApplyTime =
                finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_apply_time, "field 'mTvRefundApplyTime'"), R.id.tv_refund_apply_time, "field 'mTvRefundApplyTime'");
        View view;
        // One local is reused for the three clickable views because each needs the found view
        // twice: once for its listener and once for the cast field.
        view = (View) finder.findRequiredView(source, R.id.acitivty_refund_order_detail_order_tv, "field 'mOrderTv' and method 'onViewClicked'");
        target.mOrderTv = finder.castView(view, R.id.acitivty_refund_order_detail_order_tv, "field 'mOrderTv'");
        // The debounced listener suppresses rapid repeated taps; each of the three listeners
        // forwards the clicked view to onViewClicked, which tells them apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Border and underline fields are declared as plain View, so they are assigned without the
        // cast step.
        target.mOrderBorderView =
                (View) finder.findRequiredView(source, R.id.order_border_view, "field 'mOrderBorderView'");
        target.mRefundActionBorderView =
                (View) finder.findRequiredView(source, R.id.refund_action_border_view, "field 'mRefundActionBorderView'");
        // The modify view follows the same find, cast and listen pattern as the order link.
        view = (View) finder.findRequiredView(source, R.id.activity_refund_order_detail_modify_tv, "field 'activityRefundOrderDetailModifyTv' and method 'onViewClicked'");
        target.activityRefundOrderDetailModifyTv = finder.castView(view, R.id.activity_refund_order_detail_modify_tv, "field 'activityRefundOrderDetailModifyTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.activity_refund_order_detail_cancel_tv, "field 'activityRefundOrderDetailCancelTv' and method 'onViewClicked'");
        target.activityRefundOrderDetailCancelTv = finder.castView(view, R.id.activity_refund_order_detail_cancel_tv, "field 'activityRefundOrderDetailCancelTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mActivityRefundOrderDetailActionLl =
                finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_order_detail_action_ll, "field 'mActivityRefundOrderDetailActionLl'"), R.id.activity_refund_order_detail_action_ll, "field 'mActivityRefundOrderDetailActionLl'");
        target.mServiceAfterSaleRy =
                finder.castView((View) finder.findRequiredView(source, R.id.service_after_sale_ry, "field 'mServiceAfterSaleRy'"), R.id.service_after_sale_ry, "field 'mServiceAfterSaleRy'");
        target.mActivityRefundType =
                finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_type, "field 'mActivityRefundType'"), R.id.activity_refund_type, "field 'mActivityRefundType'");
        target.mActivityRefundTypeUnderline =
                (View) finder.findRequiredView(source, R.id.activity_refund_type_underline, "field 'mActivityRefundTypeUnderline'");
        target.mServiceAfterSaleRyUnderline =
                (View) finder.findRequiredView(source, R.id.service_after_sale_ry_underline, "field 'mServiceAfterSaleRyUnderline'");
        target.mToolbar =
                finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.tvRefundStatus = null;
        target.tvRefundRemark = null;
        target.mTvRefundMoney = null;
        target.mTvRefundReason = null;
        target.mBackRemarkDesTv = null;
        target.mBackRemarkTv = null;
        target.mTvRefundApplyTime = null;
        target.mOrderTv = null;
        target.mOrderBorderView = null;
        target.mRefundActionBorderView = null;
        target.activityRefundOrderDetailModifyTv = null;
        target.activityRefundOrderDetailCancelTv = null;
        target.mActivityRefundOrderDetailActionLl = null;
        target.mServiceAfterSaleRy = null;
        target.mActivityRefundType = null;
        target.mActivityRefundTypeUnderline = null;
        target.mServiceAfterSaleRyUnderline = null;
        target.mToolbar = null;
    }
}
