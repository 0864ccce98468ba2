/*
 * Binds a PaySuccessGroupView to its inflated layout for ButterKnife. bind looks up each required
 * child view in the source, casts it into the matching field on the target, and attaches a
 * debouncing click listener to four views, all of which call the target's single onViewClicked
 * handler. unbind clears the same ten fields. bind has to run before the target reads any of these
 * fields.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessGroupView$$ViewBinder<T extends PaySuccessGroupView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the shared local is reused. If the id
    // is missing from the layout, findRequiredView fails and uses the description string in its
    // error, naming the field and method involved.
    view = finder.findRequiredView(source, R.id.tv_excessPaymentText, "field 'tvExcessPaymentText' and method 'onViewClicked'");
    target.tvExcessPaymentText = finder.castView(view, R.id.tv_excessPaymentText, "field 'tvExcessPaymentText'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.grouponTimeTipTv = finder.castView(finder.findRequiredView(source, R.id.pay_succeed_grouponTimeTip_tv, "field 'grouponTimeTipTv'"), R.id.pay_succeed_grouponTimeTip_tv, "field 'grouponTimeTipTv'");
    target.tvPaySucceed = finder.castView(finder.findRequiredView(source, R.id.tv_pay_succeed, "field 'tvPaySucceed'"), R.id.tv_pay_succeed, "field 'tvPaySucceed'");
    target.groupStatusTipsTv = finder.castView(finder.findRequiredView(source, R.id.pay_succeed_need_peopleNum_tv, "field 'groupStatusTipsTv'"), R.id.pay_succeed_need_peopleNum_tv, "field 'groupStatusTipsTv'");
    target.orderIdTv = finder.castView(finder.findRequiredView(source, R.id.tv_orderid_pay_succeed, "field 'orderIdTv'"), R.id.tv_orderid_pay_succeed, "field 'orderIdTv'");
    target.paymentTv = finder.castView(finder.findRequiredView(source, R.id.tv_money_pay_succeed, "field 'paymentTv'"), R.id.tv_money_pay_succeed, "field 'paymentTv'");
    target.exchangePoint = finder.castView(finder.findRequiredView(source, R.id.tv_points_pay_succeed, "field 'exchangePoint'"), R.id.tv_points_pay_succeed, "field 'exchangePoint'");
    target.tvPaySucceedHint = finder.castView(finder.findRequiredView(source, R.id.tv_mind2_pay_succeed, "field 'tvPaySucceedHint'"), R.id.tv_mind2_pay_succeed, "field 'tvPaySucceedHint'");
    view = finder.findRequiredView(source, R.id.btn_invite_pay_succeed, "field 'inviteBtn' and method 'onViewClicked'");
    target.inviteBtn = finder.castView(view, R.id.btn_invite_pay_succeed, "field 'inviteBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_go_shopping_pay_succeed, "field 'shoppingBtn' and method 'onViewClicked'");
    target.shoppingBtn = finder.castView(view, R.id.btn_go_shopping_pay_succeed, "field 'shoppingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The detail link has a click handler but no field, so it is wired here and has no matching
    // line in unbind.
    view = finder.findRequiredView(source, R.id.pay_succeed_go_detail_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the ten fields that bind set, so the view tree can be released. The click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvExcessPaymentText = null;
    target.grouponTimeTipTv = null;
    target.tvPaySucceed = null;
    target.groupStatusTipsTv = null;
    target.orderIdTv = null;
    target.paymentTv = null;
    target.exchangePoint = null;
    target.tvPaySucceedHint = null;
    target.inviteBtn = null;
    target.shoppingBtn = null;
  }
}
