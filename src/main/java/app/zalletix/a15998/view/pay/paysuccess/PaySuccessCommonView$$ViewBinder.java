/*
 * Wires the common pay-success layout into a PaySuccessCommonView. bind looks up each required
 * view in the source by id and casts it into the matching field of the target. It also hooks four
 * clickable ids to the target's single onViewClicked, which tells them apart by view id. unbind
 * clears the nine view fields afterward. bind must run after the layout is inflated, because every
 * lookup is required and a missing id fails during bind.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessCommonView$$ViewBinder<T extends app.zalletix.a15998.view.pay.paysuccess.PaySuccessCommonView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when this id is absent from the
    // layout, naming the field and method that needed it.
    view = finder.findRequiredView(source, R.id.tv_excessPaymentText, "field 'tvExcessPaymentText' and method 'onViewClicked'");
    target.tvExcessPaymentText = finder.castView(view, R.id.tv_excessPaymentText, "field 'tvExcessPaymentText'");
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap routes to
    // onViewClicked once rather than opening a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_succeed, "field 'tvPaySucceed'");
    target.tvPaySucceed = finder.castView(view, R.id.tv_pay_succeed, "field 'tvPaySucceed'");
    view = finder.findRequiredView(source, R.id.tv_orderid_pay_succeed, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.tv_orderid_pay_succeed, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.tv_money_pay_succeed, "field 'paymentTv'");
    target.paymentTv = finder.castView(view, R.id.tv_money_pay_succeed, "field 'paymentTv'");
    view = finder.findRequiredView(source, R.id.tv_points_pay_succeed, "field 'exchangePoint'");
    target.exchangePoint = finder.castView(view, R.id.tv_points_pay_succeed, "field 'exchangePoint'");
    view = finder.findRequiredView(source, R.id.tv_mind2_pay_succeed, "field 'tvPaySucceedHint'");
    target.tvPaySucceedHint = finder.castView(view, R.id.tv_mind2_pay_succeed, "field 'tvPaySucceedHint'");
    view = finder.findRequiredView(source, R.id.tv_mind_pay_succeed, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.tv_mind_pay_succeed, "field 'tipsTv'");
    view = finder.findRequiredView(source, R.id.pay_succeed_store_code_tv, "field 'storeCodeTv'");
    target.storeCodeTv = finder.castView(view, R.id.pay_succeed_store_code_tv, "field 'storeCodeTv'");
    view = finder.findRequiredView(source, R.id.pay_succeed_store_code_check_tv, "field 'checkStoreCodeTv' and method 'onViewClicked'");
    target.checkStoreCodeTv = finder.castView(view, R.id.pay_succeed_store_code_check_tv, "field 'checkStoreCodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two buttons are bound for clicks only, and the target keeps no field for them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_order_pay_succeed, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shopping_pay_succeed, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on their views and still call
    // target.onViewClicked when clicked.
    target.tvExcessPaymentText = null;
    target.tvPaySucceed = null;
    target.orderIdTv = null;
    target.paymentTv = null;
    target.exchangePoint = null;
    target.tvPaySucceedHint = null;
    target.tipsTv = null;
    target.storeCodeTv = null;
    target.checkStoreCodeTv = null;
  }
}
