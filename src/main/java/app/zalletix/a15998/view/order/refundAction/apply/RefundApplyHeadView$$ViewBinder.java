/*
 * Binds each view field of RefundApplyHeadView to the child with the matching id and clears those
 * fields again. bind looks up every id with the finder, casts the view to the field's type and
 * stores it on the target. For the reason row and the return-money title row it also installs a
 * click listener that forwards to target.onViewClicked. bind has to run before any field is read,
 * and unbind nulls the same fields that bind set.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundApplyHeadView$$ViewBinder<T extends app.zalletix.a15998.view.order.refundAction.apply.RefundApplyHeadView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, so each castView call works on the view found just
    // before it.
    View view;
    view = finder.findRequiredView(source, R.id.head_notice_ll, "field 'headNoticeLl'");
    target.headNoticeLl = finder.castView(view, R.id.head_notice_ll, "field 'headNoticeLl'");
    view = finder.findRequiredView(source, R.id.refund_reason_des_tv, "field 'refundReasonDesTv'");
    target.refundReasonDesTv = finder.castView(view, R.id.refund_reason_des_tv, "field 'refundReasonDesTv'");
    view = finder.findRequiredView(source, R.id.refund_reason_tv, "field 'refundReasonTv'");
    target.refundReasonTv = finder.castView(view, R.id.refund_reason_tv, "field 'refundReasonTv'");
    view = finder.findRequiredView(source, R.id.ic_choose_refund, "field 'icChooseRefund'");
    target.icChooseRefund = finder.castView(view, R.id.ic_choose_refund, "field 'icChooseRefund'");
    // The description mentions both the field and onViewClicked because this row is stored on the
    // target and also given a click handler.
    view = finder.findRequiredView(source, R.id.refund_reason_ll, "field 'refundReasonLl' and method 'onViewClicked'");
    target.refundReasonLl = finder.castView(view, R.id.refund_reason_ll, "field 'refundReasonLl'");
    // The debouncing listener drops clicks that arrive right after one that is still being
    // handled, so a double tap opens the reason picker only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // Both rows forward to the same method, which tells them apart by v.getId().
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.return_money_des_tv, "field 'returnMoneyDesTv'");
    target.returnMoneyDesTv = finder.castView(view, R.id.return_money_des_tv, "field 'returnMoneyDesTv'");
    view = finder.findRequiredView(source, R.id.return_money_detail_tv, "field 'returnMoneyDetailTv'");
    target.returnMoneyDetailTv = finder.castView(view, R.id.return_money_detail_tv, "field 'returnMoneyDetailTv'");
    view = finder.findRequiredView(source, R.id.return_money_title_ll, "field 'returnMoneyTitleLl' and method 'onViewClicked'");
    target.returnMoneyTitleLl = finder.castView(view, R.id.return_money_title_ll, "field 'returnMoneyTitleLl'");
    // Same forwarding as the reason row; here a tap toggles the goods list open or closed.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The field's type is plain View, so no cast is needed and the found view is stored directly.
    view = finder.findRequiredView(source, R.id.retutn_money_border_view, "field 'retutnMoneyBorderView'");
    target.retutnMoneyBorderView = view;
    view = finder.findRequiredView(source, R.id.return_goods_rv, "field 'returnGoodsRv'");
    target.returnGoodsRv = finder.castView(view, R.id.return_goods_rv, "field 'returnGoodsRv'");
    view = finder.findRequiredView(source, R.id.return_money_ll, "field 'returnMoneyLl'");
    target.returnMoneyLl = finder.castView(view, R.id.return_money_ll, "field 'returnMoneyLl'");
    view = finder.findRequiredView(source, R.id.refund_money_des_tv, "field 'refundMoneyDesTv'");
    target.refundMoneyDesTv = finder.castView(view, R.id.refund_money_des_tv, "field 'refundMoneyDesTv'");
    view = finder.findRequiredView(source, R.id.refund_money_tv, "field 'refundMoneyTv'");
    target.refundMoneyTv = finder.castView(view, R.id.refund_money_tv, "field 'refundMoneyTv'");
    view = finder.findRequiredView(source, R.id.refund_money_ll, "field 'refundMoneyLl'");
    target.refundMoneyLl = finder.castView(view, R.id.refund_money_ll, "field 'refundMoneyLl'");
    view = finder.findRequiredView(source, R.id.refund_integral_tv, "field 'refundIntegralTv'");
    target.refundIntegralTv = finder.castView(view, R.id.refund_integral_tv, "field 'refundIntegralTv'");
  }

  @Override
  public void unbind(T target) {
    target.headNoticeLl = null;
    target.refundReasonDesTv = null;
    target.refundReasonTv = null;
    target.icChooseRefund = null;
    target.refundReasonLl = null;
    target.returnMoneyDesTv = null;
    target.returnMoneyDetailTv = null;
    target.returnMoneyTitleLl = null;
    target.retutnMoneyBorderView = null;
    target.returnGoodsRv = null;
    target.returnMoneyLl = null;
    target.refundMoneyDesTv = null;
    target.refundMoneyTv = null;
    target.refundMoneyLl = null;
    target.refundIntegralTv = null;
  }
}
