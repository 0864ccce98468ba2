/*
 * Connects a ServiceDescriptionDialog to its inflated views: bind fills the promotion list field
 * and wires the done button, and unbind clears the field again.
 */
package app.zalletix.a15998.view.productDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceDescriptionDialog$$ViewBinder<T extends ServiceDescriptionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // member in that error.
    view = finder.findRequiredView(source, R.id.rcv_dialog_promotion, "field 'rcvDialogPromotion'");
    target.rcvDialogPromotion = finder.castView(view, R.id.rcv_dialog_promotion, "field 'rcvDialogPromotion'");
    view = finder.findRequiredView(source, R.id.dialog_done_tv, "method 'onViewClick'");
    // The debouncing listener drops repeated rapid clicks before forwarding to onViewClick; unbind
    // leaves this listener in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rcvDialogPromotion = null;
  }
}
