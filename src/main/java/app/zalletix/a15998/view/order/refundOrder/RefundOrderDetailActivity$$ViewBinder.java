/*
 * Looks up each view that RefundOrderDetailActivity needs by resource id, stores it in the
 * matching activity field, and attaches one shared click handler to the four clickable views. bind
 * must run before the activity touches any of these fields. unbind sets all fourteen fields back
 * to null.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundOrderDetailActivity$$ViewBinder<T extends RefundOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each findRequiredView throws if the id is missing from the inflated layout, and its
	 * description string becomes part of that error message. castView then converts the view to
	 * the field's declared type, so a layout whose view type differs from the field fails here
	 * rather than later.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
		target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
		view = finder.findRequiredView(source, R.id.tv_refund_status, "field 'tvRefundStatus'");
		target.tvRefundStatus = finder.castView(view, R.id.tv_refund_status, "field 'tvRefundStatus'");
		view = finder.findRequiredView(source, R.id.tv_refund_remark, "field 'tvRefundRemark'");
		target.tvRefundRemark = finder.castView(view, R.id.tv_refund_remark, "field 'tvRefundRemark'");
		view = finder.findRequiredView(source, R.id.refund_info_v, "field 'refundInfoView'");
		target.refundInfoView = finder.castView(view, R.id.refund_info_v, "field 'refundInfoView'");
		view = finder.findRequiredView(source, R.id.refund_type_v, "field 'refundTypeView'");
		target.refundTypeView = finder.castView(view, R.id.refund_type_v, "field 'refundTypeView'");
		// The description names both the field and the handler, because this one lookup serves
		// both.
		view = finder.findRequiredView(source, R.id.tv_refund_record, "field 'tvRefundRecord' and method 'onViewClicked'");
		target.tvRefundRecord = finder.castView(view, R.id.tv_refund_record, "field 'tvRefundRecord'");
		// DebouncingOnClickListener ignores a second click that arrives before its posted reset
		// has run. Each clickable view forwards to the same onViewClicked, which tells the views
		// apart by view.getId().
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.refund_record_border_view, "field 'refundRecordBorderView'");
		// There is no castView here because the field is a plain View, so any view type with this
		// id is accepted.
		target.refundRecordBorderView = view;
		view = finder.findRequiredView(source, R.id.acitivty_refund_order_detail_order_tv, "field 'orderTv' and method 'onViewClicked'");
		target.orderTv = finder.castView(view, R.id.acitivty_refund_order_detail_order_tv, "field 'orderTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.order_border_view, "field 'orderBorderView'");
		target.orderBorderView = view;
		view = finder.findRequiredView(source, R.id.refund_action_border_view, "field 'refundActionBorderView'");
		target.refundActionBorderView = view;
		view = finder.findRequiredView(source, R.id.activity_refund_order_detail_modify_tv, "field 'modifyTv' and method 'onViewClicked'");
		target.modifyTv = finder.castView(view, R.id.activity_refund_order_detail_modify_tv, "field 'modifyTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.activity_refund_order_detail_cancel_tv, "field 'cancelApplyTv' and method 'onViewClicked'");
		target.cancelApplyTv = finder.castView(view, R.id.activity_refund_order_detail_cancel_tv, "field 'cancelApplyTv'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = finder.findRequiredView(source, R.id.activity_refund_order_detail_action_ll, "field 'actionLl'");
		target.actionLl = finder.castView(view, R.id.activity_refund_order_detail_action_ll, "field 'actionLl'");
	}

	/**
	 * Only the fields are cleared. The click listeners stay on the views. After this call, any
	 * code that reads these fields sees null.
	 */
	@Override public void unbind(T target) {
		target.toolbar = null;
		target.toolbarTitle = null;
		target.tvRefundStatus = null;
		target.tvRefundRemark = null;
		target.refundInfoView = null;
		target.refundTypeView = null;
		target.tvRefundRecord = null;
		target.refundRecordBorderView = null;
		target.orderTv = null;
		target.orderBorderView = null;
		target.refundActionBorderView = null;
		target.modifyTv = null;
		target.cancelApplyTv = null;
		target.actionLl = null;
	}
}
