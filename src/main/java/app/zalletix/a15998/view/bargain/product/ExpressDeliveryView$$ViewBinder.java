/*
 * Binds ExpressDeliveryView's address list and routes clicks on the add-address button to its
 * onViewClick method through a debounced listener. Unbinding clears only the list field.
 */
package app.zalletix.a15998.view.bargain.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExpressDeliveryView$$ViewBinder<T extends app.zalletix.a15998.view.bargain.product.ExpressDeliveryView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_address, "field 'rcyAddress'");
    target.rcyAddress = finder.castView(view, R.id.rcy_address, "field 'rcyAddress'");
    view = finder.findRequiredView(source, R.id.btn_address_add, "method 'onViewClick'");
    // The debouncing listener suppresses rapid repeated clicks on the add button before they reach
    // onViewClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onViewClick(clicked
          );
        }
      });
  }

  @Override public void unbind(T target) {
    // The click listener set in bind stays attached to the button; only the field reference is
    // released.
    target.rcyAddress = null;
  }
}
