/*
 * Connects each annotated view field of an OrderGoodsView to the matching view in its inflated
 * layout, and later clears those fields. bind makes one pass over the field list, looks each view
 * up by resource id inside source and casts it to the field's type. unbind sets the same 29 fields
 * back to null. The two methods cover exactly the same fields, so a field added to or removed from
 * one must also be changed in the other and in the @Bind annotations of the view class.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

/**
 * Generic on T, so the same binder accepts OrderGoodsView or a subclass; the Finder passed to bind
 * decides how ids are resolved inside source.
 */
public class OrderGoodsView$$ViewBinder<T extends OrderGoodsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is missing from
    // source, and castView fails when the widget is not of the field's type; either failure ends
    // binding at that field and leaves the later fields unset.
    target.goodsMessageNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_message_name_tv, "field 'goodsMessageNameTv'"), R.id.goods_message_name_tv, "field 'goodsMessageNameTv'");
    target.goodsNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goods_num_tv, "field 'goodsNumTv'"), R.id.goods_num_tv, "field 'goodsNumTv'");
    target.goodsMessageRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.goods_message_rl, "field 'goodsMessageRl'"), R.id.goods_message_rl, "field 'goodsMessageRl'");
    target.goodsMessageRv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.goods_message_rv, "field 'goodsMessageRv'"), R.id.goods_message_rv, "field 'goodsMessageRv'");
    target.totalDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_description_tv, "field 'totalDescriptionTv'"), R.id.total_description_tv, "field 'totalDescriptionTv'");
    target.totalTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'"), R.id.total_tv, "field 'totalTv'");
    target.fullReduceDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.full_reduce_description_tv, "field 'fullReduceDescriptionTv'"), R.id.full_reduce_description_tv, "field 'fullReduceDescriptionTv'");
    target.fullReduceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.full_reduce_tv, "field 'fullReduceTv'"), R.id.full_reduce_tv, "field 'fullReduceTv'");
    target.packageReduceDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.package_reduce_description_tv, "field 'packageReduceDescriptionTv'"), R.id.package_reduce_description_tv, "field 'packageReduceDescriptionTv'");
    target.packageReduceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.package_reduce_tv, "field 'packageReduceTv'"), R.id.package_reduce_tv, "field 'packageReduceTv'");
    target.couponReduceDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_reduce_description_tv, "field 'couponReduceDescriptionTv'"), R.id.coupon_reduce_description_tv, "field 'couponReduceDescriptionTv'");
    target.couponReduceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_reduce_tv, "field 'couponReduceTv'"), R.id.coupon_reduce_tv, "field 'couponReduceTv'");
    target.carriageDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carriage_description_tv, "field 'carriageDescriptionTv'"), R.id.carriage_description_tv, "field 'carriageDescriptionTv'");
    target.carriageTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.carriage_tv, "field 'carriageTv'"), R.id.carriage_tv, "field 'carriageTv'");
    target.tariffDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tariff_description_tv, "field 'tariffDescriptionTv'"), R.id.tariff_description_tv, "field 'tariffDescriptionTv'");
    target.tariffTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tariff_tv, "field 'tariffTv'"), R.id.tariff_tv, "field 'tariffTv'");
    // The two border fields are declared as plain View, so they skip castView and accept whatever
    // widget the layout has at that id.
    target.paymentBorderView = (View) finder.findRequiredView(source, R.id.payment_border_view, "field 'paymentBorderView'");
    target.paymentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.payment_tv, "field 'paymentTv'"), R.id.payment_tv, "field 'paymentTv'");
    target.integralTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.integral_tv, "field 'integralTv'"), R.id.integral_tv, "field 'integralTv'");
    target.amountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.amount_tv, "field 'amountTv'"), R.id.amount_tv, "field 'amountTv'");
    target.extraAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.extra_amount_tv, "field 'extraAmountTv'"), R.id.extra_amount_tv, "field 'extraAmountTv'");
    target.cashOnDeliverTipTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cash_on_deliver_tip_tv, "field 'cashOnDeliverTipTv'"), R.id.cash_on_deliver_tip_tv, "field 'cashOnDeliverTipTv'");
    // Like paymentBorderView, this is bound without a cast; initBuyerMessage switches it between
    // VISIBLE and INVISIBLE.
    target.buyerMessageBorderView = (View) finder.findRequiredView(source, R.id.buyer_message_border_view, "field 'buyerMessageBorderView'");
    target.buyerMessageTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.buyer_message_tv, "field 'buyerMessageTv'"), R.id.buyer_message_tv, "field 'buyerMessageTv'");
    target.gainNoticeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gain_notice_tv, "field 'gainNoticeTv'"), R.id.gain_notice_tv, "field 'gainNoticeTv'");
    target.processDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.process_description_tv, "field 'processDescriptionTv'"), R.id.process_description_tv, "field 'processDescriptionTv'");
    target.processTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.process_tv, "field 'processTv'"), R.id.process_tv, "field 'processTv'");
    target.optionalReduceDescriptionTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.optional_reduce_description_tv, "field 'optionalReduceDescriptionTv'"), R.id.optional_reduce_description_tv, "field 'optionalReduceDescriptionTv'");
    target.optionalReduceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.optional_reduce_tv, "field 'optionalReduceTv'"), R.id.optional_reduce_tv, "field 'optionalReduceTv'");
  }

  /**
   * Uses only the target and never the Finder, so it does no view lookups.
   */
  @Override
  public void unbind(T target) {
    // Only the host's references are cleared and the views stay in the layout; any access through
    // these fields before another bind throws NullPointerException.
    target.goodsMessageNameTv = null;
    target.goodsNumTv = null;
    target.goodsMessageRl = null;
    target.goodsMessageRv = null;
    target.totalDescriptionTv = null;
    target.totalTv = null;
    target.fullReduceDescriptionTv = null;
    target.fullReduceTv = null;
    target.packageReduceDescriptionTv = null;
    target.packageReduceTv = null;
    target.couponReduceDescriptionTv = null;
    target.couponReduceTv = null;
    target.carriageDescriptionTv = null;
    target.carriageTv = null;
    target.tariffDescriptionTv = null;
    target.tariffTv = null;
    target.paymentBorderView = null;
    target.paymentTv = null;
    target.integralTv = null;
    target.amountTv = null;
    target.extraAmountTv = null;
    target.cashOnDeliverTipTv = null;
    target.buyerMessageBorderView = null;
    target.buyerMessageTv = null;
    target.gainNoticeTv = null;
    target.processDescriptionTv = null;
    target.processTv = null;
    target.optionalReduceDescriptionTv = null;
    target.optionalReduceTv = null;
  }
}
