/*
 * Copies eight views from an inflated refund-info layout into the matching fields of a
 * RefundGoodsBasicInfoView, and clears them again. bind looks up each view by resource id in
 * source and casts it to the field's type. unbind sets the same eight fields to null, so any use
 * of them after unbind fails with a null pointer.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RefundGoodsBasicInfoView$$ViewBinder<T extends RefundGoodsBasicInfoView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so bind fails at once if the layout lacks
        // this id rather than leaving the field null. The quoted text names the field in that
        // failure message.
        target.backMoneyTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_back_money_tv, "field 'backMoneyTv'"), R.id.activity_refund_goods_detail_back_money_tv, "field 'backMoneyTv'");
        target.backIntegralTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_back_integral_tv, "field 'backIntegralTv'"), R.id.activity_refund_goods_detail_back_integral_tv, "field 'backIntegralTv'");
        target.backReasonTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_back_reason_tv, "field 'backReasonTv'"), R.id.activity_refund_goods_detail_back_reason_tv, "field 'backReasonTv'");
        target.certificateRv = finder.castView((View) finder.findRequiredView(source, R.id.refund_goods_detail_certificate_rv, "field 'certificateRv'"), R.id.refund_goods_detail_certificate_rv, "field 'certificateRv'");
        target.certificateLl = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_certificate_ll, "field 'certificateLl'"), R.id.activity_refund_goods_detail_certificate_ll, "field 'certificateLl'");
        target.remarkDesTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_remark_des_tv, "field 'remarkDesTv'"), R.id.activity_refund_goods_detail_remark_des_tv, "field 'remarkDesTv'");
        target.remarkTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_remark_tv, "field 'remarkTv'"), R.id.activity_refund_goods_detail_remark_tv, "field 'remarkTv'");
        target.applyTimeTv = finder.castView((View) finder.findRequiredView(source, R.id.activity_refund_goods_detail_apply_time_tv, "field 'applyTimeTv'"), R.id.activity_refund_goods_detail_apply_time_tv, "field 'applyTimeTv'");
    }

    @Override
    public void unbind(T target) {
        // Only the target's references are dropped, so it no longer holds these views. The views
        // themselves are not touched.
        target.backMoneyTv = null;
        target.backIntegralTv = null;
        target.backReasonTv = null;
        target.certificateRv = null;
        target.certificateLl = null;
        target.remarkDesTv = null;
        target.remarkTv = null;
        target.applyTimeTv = null;
    }
}
