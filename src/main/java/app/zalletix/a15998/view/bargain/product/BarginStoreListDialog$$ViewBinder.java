/*
 * Binds the list, the refresh layout and the close button of BarginStoreListDialog. Each lookup is
 * required, so a missing id fails during binding. The close icon calls onViewClick through a
 * debounced listener, and unbind nulls the two fields it set.
 */
package app.zalletix.a15998.view.bargain.product;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BarginStoreListDialog$$ViewBinder<T extends BarginStoreListDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The close icon is given a listener but not a field, which is why unbind clears only rcyStore
   * and srlStore.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_store, "field 'rcyStore'");
    target.rcyStore = finder.castView(view, R.id.rcy_store, "field 'rcyStore'");
    view = finder.findRequiredView(source, R.id.srl_store, "field 'srlStore'");
    target.srlStore = finder.castView(view, R.id.srl_store, "field 'srlStore'");
    view = finder.findRequiredView(source, R.id.iv_address_close, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rcyStore = null;
    target.srlStore = null;
  }
}
