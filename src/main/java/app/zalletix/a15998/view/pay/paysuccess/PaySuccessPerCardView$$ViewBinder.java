/*
 * Binds a PaySuccessPerCardView to its layout. bind casts three text views and the continue button
 * into the target's fields, and it wires the continue and check buttons to onViewClicked through
 * debouncing listeners. unbind nulls the four fields.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessPerCardView$$ViewBinder<T extends PaySuccessPerCardView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvCardPaySucceed = finder.castView(finder.findRequiredView(source, R.id.tv_card_pay_succeed, "field 'tvCardPaySucceed'"), R.id.tv_card_pay_succeed, "field 'tvCardPaySucceed'");
    target.validityDateTv = finder.castView(finder.findRequiredView(source, R.id.validity_date_tv, "field 'validityDateTv'"), R.id.validity_date_tv, "field 'validityDateTv'");
    target.promptTv = finder.castView(finder.findRequiredView(source, R.id.prompt_tv, "field 'promptTv'"), R.id.prompt_tv, "field 'promptTv'");
    // This lookup feeds both the field and the listener. A missing id makes findRequiredView fail
    // with this description in the error.
    view = finder.findRequiredView(source, R.id.continue_shopping_btn, "field 'continueShoppingBtn' and method 'onViewClicked'");
    target.continueShoppingBtn = finder.castView(view, R.id.continue_shopping_btn, "field 'continueShoppingBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The check button has a listener but no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.card_check_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the four bound fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvCardPaySucceed = null;
    target.validityDateTv = null;
    target.promptTv = null;
    target.continueShoppingBtn = null;
  }
}
