/*
 * Binds PayFailActivity's views and click handlers from a layout source through ButterKnife. bind
 * looks up five views by id into the target's fields and attaches a debouncing listener to each of
 * the back and go-to-refund buttons, both forwarding to onViewClicked; unbind clears the five
 * fields.
 */
package app.zalletix.a15998.view.pay;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class PayFailActivity$$ViewBinder<T extends PayFailActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field so that failure points at it; castView then converts the view to the field's type.
    target.toolbarTitle = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rechargeFailLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recharge_fail_ll, "field 'rechargeFailLl'"), R.id.recharge_fail_ll, "field 'rechargeFailLl'");
    target.remindTv = finder.castView((android.view.View) finder.findRequiredView(source, R.id.remind_tv, "field 'remindTv'"), R.id.remind_tv, "field 'remindTv'");
    target.balancePayFailLl = finder.castView((android.view.View) finder.findRequiredView(source, R.id.balance_pay_fail_ll, "field 'balancePayFailLl'"), R.id.balance_pay_fail_ll, "field 'balancePayFailLl'");
    android.view.View view;
    // The button views themselves are not stored; only their listeners keep a route back to the
    // target.
    view = (android.view.View) finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = (android.view.View) finder.findRequiredView(source, R.id.goto_refund_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rechargeFailLl = null;
    target.remindTv = null;
    target.balancePayFailLl = null;
  }
}
