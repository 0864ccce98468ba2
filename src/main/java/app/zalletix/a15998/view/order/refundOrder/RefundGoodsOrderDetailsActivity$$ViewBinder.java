/*
 * Connects the activity's annotated view fields to the views in its layout, and sends clicks on
 * five of those views to its onViewClicked method. bind looks up each id in source through the
 * finder. It casts the view to the field's type and stores it on the target. unbind later clears
 * the same fifteen fields. The ids are searched in source, so bind only works once the layout is
 * in place. The activity's onDestroy reaches unbind through ButterKnife.unbind.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The binder is typed to the activity or a subclass, so the field assignments and onViewClicked
 * calls below compile against the activity's package-visible members.
 */
public class RefundGoodsOrderDetailsActivity$$ViewBinder<T extends RefundGoodsOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup searches source and fails, with the given description as its message, if the
        // id is absent. castView then casts the view to the field's declared type, so a layout
        // view of a different type fails here rather than later.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.refund_goods_parent_ll, "field 'parentLl'");
        target.parentLl = finder.castView(view, R.id.refund_goods_parent_ll, "field 'parentLl'");
        view = finder.findRequiredView(source, R.id.express_info_v, "field 'expressInfoView'");
        target.expressInfoView = finder.castView(view, R.id.express_info_v, "field 'expressInfoView'");
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_status_tv, "field 'returnGoodsStatusTv'");
        target.returnGoodsStatusTv = finder.castView(view, R.id.activity_refund_goods_detail_status_tv, "field 'returnGoodsStatusTv'");
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_back_remark_tv, "field 'backRemarkTv'");
        target.backRemarkTv = finder.castView(view, R.id.activity_refund_goods_detail_back_remark_tv, "field 'backRemarkTv'");
        // This description names both the field and onViewClicked because this view also gets a
        // click listener. The same pattern repeats for the other four clickable views.
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_refund_record_tv, "field 'refundRecordTv' and method 'onViewClicked'");
        target.refundRecordTv = finder.castView(view, R.id.activity_refund_goods_detail_refund_record_tv, "field 'refundRecordTv'");
        // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
        // onViewClicked tells the five views apart by id, so one method serves all of them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.refund_record_border_view, "field 'refundBorderView'");
        // Border views are stored as plain View, so no cast is needed; the activity only toggles
        // their visibility.
        target.refundBorderView = view;
        view = finder.findRequiredView(source, R.id.tv_refund_record, "field 'refunderOrderTv' and method 'onViewClicked'");
        target.refunderOrderTv = finder.castView(view, R.id.tv_refund_record, "field 'refunderOrderTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_back_info_tv, "field 'backInfoTv' and method 'onViewClicked'");
        target.backInfoTv = finder.castView(view, R.id.activity_refund_goods_detail_back_info_tv, "field 'backInfoTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.back_info_border_view, "field 'backInfoBorderView'");
        target.backInfoBorderView = view;
        view = finder.findRequiredView(source, R.id.refund_basic_info_v, "field 'refundBasicInfoView'");
        target.refundBasicInfoView = finder.castView(view, R.id.refund_basic_info_v, "field 'refundBasicInfoView'");
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_payment_rl, "field 'actionRl'");
        target.actionRl = finder.castView(view, R.id.activity_refund_goods_detail_payment_rl, "field 'actionRl'");
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_cancel_tv, "field 'cancelApplyTv' and method 'onViewClicked'");
        target.cancelApplyTv = finder.castView(view, R.id.activity_refund_goods_detail_cancel_tv, "field 'cancelApplyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_refund_goods_detail_modify_tv, "field 'modifyApplyTv' and method 'onViewClicked'");
        target.modifyApplyTv = finder.castView(view, R.id.activity_refund_goods_detail_modify_tv, "field 'modifyApplyTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.return_goods_action_border_view, "field 'actionBorderView'");
        target.actionBorderView = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing these references lets the views be released with the activity. The click
        // listeners attached in bind stay on the views and are not removed here.
        target.toolbar = null;
        target.parentLl = null;
        target.expressInfoView = null;
        target.returnGoodsStatusTv = null;
        target.backRemarkTv = null;
        target.refundRecordTv = null;
        target.refundBorderView = null;
        target.refunderOrderTv = null;
        target.backInfoTv = null;
        target.backInfoBorderView = null;
        target.refundBasicInfoView = null;
        target.actionRl = null;
        target.cancelApplyTv = null;
        target.modifyApplyTv = null;
        target.actionBorderView = null;
    }
}
