/*
 * Binds the order-list screen's two tab labels and toolbar into the activity's fields, and sends
 * clicks on either tab through a debouncing listener to the activity's one onViewClicked handler.
 * unbind clears the same three fields.
 */
package app.zalletix.a15998.view.order.orderList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrdersListActivity$$ViewBinder<T extends app.zalletix.a15998.view.order.orderList.OrdersListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is only used to name the field and method in the error raised when no
    // view with this id exists in the layout.
    view = finder.findRequiredView(source, R.id.left_tab_tv, "field 'leftTabTv' and method 'onViewClicked'");
    target.leftTabTv = finder.castView(view, R.id.left_tab_tv, "field 'leftTabTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both tabs share this handler, which tells them apart by the clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tab_tv, "field 'rightTabTv' and method 'onViewClicked'");
    target.rightTabTv = finder.castView(view, R.id.right_tab_tv, "field 'rightTabTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.leftTabTv = null;
    target.rightTabTv = null;
    target.toolbar = null;
  }
}
