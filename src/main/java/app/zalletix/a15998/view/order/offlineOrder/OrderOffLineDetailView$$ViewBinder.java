/*
 * Connects each widget field of OrderOffLineDetailView to the view with the matching id in its
 * inflated layout, and later releases those references. bind looks up every id through the Finder,
 * casts it into the target's field, and for the logistics and refund rows also installs a click
 * listener that forwards to target.onViewClicked. unbind clears the same fields to null. bind
 * needs the layout already inflated into the source so every id can be found, and after unbind the
 * target must not touch those fields.
 */
package app.zalletix.a15998.view.order.offlineOrder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded to OrderOffLineDetailView so the binder can assign its package-private widget
 * fields directly, which works because both classes share this package.
 */
public class OrderOffLineDetailView$$ViewBinder<T extends app.zalletix.a15998.view.order.offlineOrder.OrderOffLineDetailView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is only needed until it is cast and
    // stored.
    View view;
    // The quoted description is what ButterKnife puts in its error if no view with this id exists,
    // so a missing id fails here with the field's name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    // castView converts the found View to the declared field type. A layout element of a different
    // type makes binding fail at this point rather than at first use.
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.head_rl, "field 'headRl'");
    target.headRl = finder.castView(view, R.id.head_rl, "field 'headRl'");
    view = finder.findRequiredView(source, R.id.store_name_tv, "field 'storeNameTv'");
    target.storeNameTv = finder.castView(view, R.id.store_name_tv, "field 'storeNameTv'");
    view = finder.findRequiredView(source, R.id.refund_tv, "field 'refundTv'");
    target.refundTv = finder.castView(view, R.id.refund_tv, "field 'refundTv'");
    // The description names both the field and the handler because this one view backs both.
    view = finder.findRequiredView(source, R.id.refund_ll, "field 'refundLl' and method 'onViewClicked'");
    target.refundLl = finder.castView(view, R.id.refund_ll, "field 'refundLl'");
    ((android.view.View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // Passing the clicked view lets onViewClicked tell the two rows apart by id and read the
          // tag set on it.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.logistics_arrow_iv, "field 'logisticsArrowIv'");
    target.logisticsArrowIv = finder.castView(view, R.id.logistics_arrow_iv, "field 'logisticsArrowIv'");
    view = finder.findRequiredView(source, R.id.express_from_tv, "field 'expressFromTv'");
    target.expressFromTv = finder.castView(view, R.id.express_from_tv, "field 'expressFromTv'");
    view = finder.findRequiredView(source, R.id.express_num_tv, "field 'expressNumTv'");
    target.expressNumTv = finder.castView(view, R.id.express_num_tv, "field 'expressNumTv'");
    // The logistics row shares the same handler as the refund row; onViewClicked's switch decides
    // which page opens.
    view = finder.findRequiredView(source, R.id.logistics_rl, "field 'logisticsRl' and method 'onViewClicked'");
    target.logisticsRl = finder.castView(view, R.id.logistics_rl, "field 'logisticsRl'");
    ((android.view.View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.goods_num_tv, "field 'goodsNumTv'");
    target.goodsNumTv = finder.castView(view, R.id.goods_num_tv, "field 'goodsNumTv'");
    view = finder.findRequiredView(source, R.id.goods_message_rv, "field 'goodsMessageRv'");
    target.goodsMessageRv = finder.castView(view, R.id.goods_message_rv, "field 'goodsMessageRv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.coupon_reduce_description_tv, "field 'couponReduceDescriptionTv'");
    target.couponReduceDescriptionTv = finder.castView(view, R.id.coupon_reduce_description_tv, "field 'couponReduceDescriptionTv'");
    view = finder.findRequiredView(source, R.id.coupon_reduce_tv, "field 'couponReduceTv'");
    target.couponReduceTv = finder.castView(view, R.id.coupon_reduce_tv, "field 'couponReduceTv'");
    view = finder.findRequiredView(source, R.id.carriage_description_tv, "field 'carriageDescriptionTv'");
    target.carriageDescriptionTv = finder.castView(view, R.id.carriage_description_tv, "field 'carriageDescriptionTv'");
    view = finder.findRequiredView(source, R.id.carriage_tv, "field 'carriageTv'");
    target.carriageTv = finder.castView(view, R.id.carriage_tv, "field 'carriageTv'");
    view = finder.findRequiredView(source, R.id.tariff_description_tv, "field 'tariffDescriptionTv'");
    target.tariffDescriptionTv = finder.castView(view, R.id.tariff_description_tv, "field 'tariffDescriptionTv'");
    view = finder.findRequiredView(source, R.id.tariff_tv, "field 'tariffTv'");
    target.tariffTv = finder.castView(view, R.id.tariff_tv, "field 'tariffTv'");
    view = finder.findRequiredView(source, R.id.payment_tv, "field 'paymentTv'");
    target.paymentTv = finder.castView(view, R.id.payment_tv, "field 'paymentTv'");
    view = finder.findRequiredView(source, R.id.wallet_tv, "field 'walletTv'");
    target.walletTv = finder.castView(view, R.id.wallet_tv, "field 'walletTv'");
    view = finder.findRequiredView(source, R.id.integration_tv, "field 'integrationTv'");
    target.integrationTv = finder.castView(view, R.id.integration_tv, "field 'integrationTv'");
    view = finder.findRequiredView(source, R.id.integration_rl, "field 'integrationRl'");
    target.integrationRl = finder.castView(view, R.id.integration_rl, "field 'integrationRl'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.main_ll, "field 'mainLl'");
    view = finder.findRequiredView(source, R.id.main_nsv, "field 'mainNsv'");
    target.mainNsv = finder.castView(view, R.id.main_nsv, "field 'mainNsv'");
  }

  @Override
  public void unbind(T target) {
    target.statusTv = null;
    target.headRl = null;
    target.storeNameTv = null;
    target.refundTv = null;
    target.refundLl = null;
    target.logisticsArrowIv = null;
    target.expressFromTv = null;
    target.expressNumTv = null;
    target.logisticsRl = null;
    target.goodsNumTv = null;
    target.goodsMessageRv = null;
    target.totalTv = null;
    target.couponReduceDescriptionTv = null;
    target.couponReduceTv = null;
    target.carriageDescriptionTv = null;
    target.carriageTv = null;
    target.tariffDescriptionTv = null;
    target.tariffTv = null;
    target.paymentTv = null;
    target.walletTv = null;
    target.integrationTv = null;
    target.integrationRl = null;
    target.numTv = null;
    target.timeTv = null;
    target.mainLl = null;
    target.mainNsv = null;
  }
}
