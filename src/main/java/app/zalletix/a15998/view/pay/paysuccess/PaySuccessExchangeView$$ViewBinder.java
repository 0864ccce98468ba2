/*
 * Hooks the two buttons of the exchange success layout to PaySuccessExchangeView.onViewClicked
 * through debouncing listeners that drop rapid repeat clicks.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessExchangeView$$ViewBinder<T extends app.zalletix.a15998.view.pay.paysuccess.PaySuccessExchangeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_OrderDetail, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ShowOtherProduct, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Left empty because bind stores no views in the target, so there are no fields to clear.
   */
  @Override
  public void unbind(T target) {
  }
}
