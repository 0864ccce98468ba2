/*
 * Connects RefundMethodView's fields to views found in source. Each required view is looked up by
 * id and cast to its field's type, and the text naming the field goes into the error if the view
 * is absent. The bank and Alipay choice rows also get debounced click listeners that pass the
 * tapped view to target.onViewClicked, which tells them apart by id. unbind sets every field back
 * to null.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundMethodView$$ViewBinder<T extends app.zalletix.a15998.view.storeService.refund.RefundMethodView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The main container field is a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.method_main_view, "field 'methodMainView'");
    target.methodMainView = view;
    view = finder.findRequiredView(source, R.id.method_summary_tv, "field 'methodSummaryTv'");
    target.methodSummaryTv = finder.castView(view, R.id.method_summary_tv, "field 'methodSummaryTv'");
    view = finder.findRequiredView(source, R.id.refund_return_money_tv, "field 'refundReturnMoneyTv'");
    target.refundReturnMoneyTv = finder.castView(view, R.id.refund_return_money_tv, "field 'refundReturnMoneyTv'");
    // This row is both a field and a click source, so one lookup serves both and the description
    // names each use.
    view = finder.findRequiredView(source, R.id.bank_method_llyt, "field 'bankMethodLlyt' and method 'onViewClicked'");
    target.bankMethodLlyt = finder.castView(view, R.id.bank_method_llyt, "field 'bankMethodLlyt'");
    // DebouncingOnClickListener ignores further clicks until the one in progress has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        // clickedView is the row that was tapped; the target switches on its id to choose bank or
        // Alipay.
        target.onViewClicked(clickedView);
      }
    });
    // Shares the same handler as the bank row; only the id passed along differs.
    view = finder.findRequiredView(source, R.id.alipay_method_llyt, "field 'alipayMethodLlyt' and method 'onViewClicked'");
    target.alipayMethodLlyt = finder.castView(view, R.id.alipay_method_llyt, "field 'alipayMethodLlyt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are field-only: check marks, info panels, entry fields and amount rows
    // that setData and the click handler change.
    view = finder.findRequiredView(source, R.id.bank_check_iv, "field 'bankCheckIv'");
    target.bankCheckIv = finder.castView(view, R.id.bank_check_iv, "field 'bankCheckIv'");
    view = finder.findRequiredView(source, R.id.alipay_check_iv, "field 'alipayCheckIv'");
    target.alipayCheckIv = finder.castView(view, R.id.alipay_check_iv, "field 'alipayCheckIv'");
    view = finder.findRequiredView(source, R.id.bank_info_llyt, "field 'bankInfoLlyt'");
    target.bankInfoLlyt = finder.castView(view, R.id.bank_info_llyt, "field 'bankInfoLlyt'");
    view = finder.findRequiredView(source, R.id.alipay_info_llyt, "field 'alipayInfoLlyt'");
    target.alipayInfoLlyt = finder.castView(view, R.id.alipay_info_llyt, "field 'alipayInfoLlyt'");
    view = finder.findRequiredView(source, R.id.bank_name_et, "field 'bankNameEt'");
    target.bankNameEt = finder.castView(view, R.id.bank_name_et, "field 'bankNameEt'");
    view = finder.findRequiredView(source, R.id.bank_num_et, "field 'bankNumEt'");
    target.bankNumEt = finder.castView(view, R.id.bank_num_et, "field 'bankNumEt'");
    view = finder.findRequiredView(source, R.id.mine_name_et, "field 'mineNameEt'");
    target.mineNameEt = finder.castView(view, R.id.mine_name_et, "field 'mineNameEt'");
    view = finder.findRequiredView(source, R.id.alipay_account_et, "field 'alipayAccountEt'");
    target.alipayAccountEt = finder.castView(view, R.id.alipay_account_et, "field 'alipayAccountEt'");
    view = finder.findRequiredView(source, R.id.alipay_bind_name_et, "field 'alipayBindNameEt'");
    target.alipayBindNameEt = finder.castView(view, R.id.alipay_bind_name_et, "field 'alipayBindNameEt'");
    view = finder.findRequiredView(source, R.id.refund_original_money_tv, "field 'refundOriginalMoneyTv'");
    target.refundOriginalMoneyTv = finder.castView(view, R.id.refund_original_money_tv, "field 'refundOriginalMoneyTv'");
    view = finder.findRequiredView(source, R.id.original_prompt_tv, "field 'originalPromptTv'");
    target.originalPromptTv = finder.castView(view, R.id.original_prompt_tv, "field 'originalPromptTv'");
    view = finder.findRequiredView(source, R.id.original_hint_tv, "field 'originalHintTv'");
    target.originalHintTv = finder.castView(view, R.id.original_hint_tv, "field 'originalHintTv'");
    view = finder.findRequiredView(source, R.id.refund_balance_money_tv, "field 'refundBalanceMoneyTv'");
    target.refundBalanceMoneyTv = finder.castView(view, R.id.refund_balance_money_tv, "field 'refundBalanceMoneyTv'");
    view = finder.findRequiredView(source, R.id.balance_hint_tv, "field 'balanceHintTv'");
    target.balanceHintTv = finder.castView(view, R.id.balance_hint_tv, "field 'balanceHintTv'");
    view = finder.findRequiredView(source, R.id.balance_rlyt, "field 'balanceRlyt'");
    target.balanceRlyt = finder.castView(view, R.id.balance_rlyt, "field 'balanceRlyt'");
    view = finder.findRequiredView(source, R.id.original_rlyt, "field 'originalRlyt'");
    target.originalRlyt = finder.castView(view, R.id.original_rlyt, "field 'originalRlyt'");
    view = finder.findRequiredView(source, R.id.return_llyt, "field 'returnLlyt'");
    target.returnLlyt = finder.castView(view, R.id.return_llyt, "field 'returnLlyt'");
  }

  /**
   * Nulls all 22 fields; the listeners set on the two choice rows stay attached to those views.
   */
  @Override
  public void unbind(T target) {
    target.methodMainView = null;
    target.methodSummaryTv = null;
    target.refundReturnMoneyTv = null;
    target.bankMethodLlyt = null;
    target.alipayMethodLlyt = null;
    target.bankCheckIv = null;
    target.alipayCheckIv = null;
    target.bankInfoLlyt = null;
    target.alipayInfoLlyt = null;
    target.bankNameEt = null;
    target.bankNumEt = null;
    target.mineNameEt = null;
    target.alipayAccountEt = null;
    target.alipayBindNameEt = null;
    target.refundOriginalMoneyTv = null;
    target.originalPromptTv = null;
    target.originalHintTv = null;
    target.refundBalanceMoneyTv = null;
    target.balanceHintTv = null;
    target.balanceRlyt = null;
    target.originalRlyt = null;
    target.returnLlyt = null;
  }
}
