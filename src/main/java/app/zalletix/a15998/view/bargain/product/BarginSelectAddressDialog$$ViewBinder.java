/*
 * Binds the views of BarginSelectAddressDialog to its fields and click handler. In bind, each
 * lookup goes through findRequiredView, so a layout that lacks any listed id fails during binding
 * rather than leaving a null field. The express tab, store tab and close icon all send clicks to
 * the same viewClick method, which tells them apart by view id. unbind clears only the fields this
 * class sets.
 */
package app.zalletix.a15998.view.bargain.product;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BarginSelectAddressDialog$$ViewBinder<T extends BarginSelectAddressDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view by id in the source, casts it to the type of its field and stores it on the
   * target; the description strings only name the field or method in the error raised when a view
   * is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expressDeliveryView, "field 'expressDeliveryView'");
    target.expressDeliveryView = finder.castView(view, R.id.expressDeliveryView, "field 'expressDeliveryView'");
    view = finder.findRequiredView(source, R.id.tv_bargin_dialog_title, "field 'tvBarginDialogTitle'");
    target.tvBarginDialogTitle = finder.castView(view, R.id.tv_bargin_dialog_title, "field 'tvBarginDialogTitle'");
    // The express tab is both stored in a field and given a click listener, so the same view
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.express_view, "field 'expressView' and method 'viewClick'");
    target.expressView = finder.castView(view, R.id.express_view, "field 'expressView'");
    // DebouncingOnClickListener drops a click that comes too soon after another one, so a quick
    // double tap runs viewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.store_view, "field 'storeView' and method 'viewClick'");
    target.storeView = finder.castView(view, R.id.store_view, "field 'storeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bargin_store_hint, "field 'tvBarginStoreHint'");
    target.tvBarginStoreHint = finder.castView(view, R.id.tv_bargin_store_hint, "field 'tvBarginStoreHint'");
    view = finder.findRequiredView(source, R.id.ll_bargin_dialog_delivery, "field 'llBarginDialogDelivery'");
    target.llBarginDialogDelivery = finder.castView(view, R.id.ll_bargin_dialog_delivery, "field 'llBarginDialogDelivery'");
    view = finder.findRequiredView(source, R.id.storeDeliveryView, "field 'storeDeliveryView'");
    target.storeDeliveryView = finder.castView(view, R.id.storeDeliveryView, "field 'storeDeliveryView'");
    // The close icon gets no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_address_close, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the dialog no longer holds those views; the click
   * listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.expressDeliveryView = null;
    target.tvBarginDialogTitle = null;
    target.expressView = null;
    target.storeView = null;
    target.tvBarginStoreHint = null;
    target.llBarginDialogDelivery = null;
    target.storeDeliveryView = null;
  }
}
