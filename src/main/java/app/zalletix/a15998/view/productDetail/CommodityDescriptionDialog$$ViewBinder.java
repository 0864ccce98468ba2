/*
 * Generated view binder for CommodityDescriptionDialog. bind finds the required description
 * RecyclerView and stores it in the dialog's field, then gives the close image a debounced click
 * listener that calls the dialog's no-argument onClick. unbind clears only the RecyclerView field.
 */
package app.zalletix.a15998.view.productDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.shop.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CommodityDescriptionDialog$$ViewBinder<T extends CommodityDescriptionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_content_desc_rv, "field 'dialogContentDescRv'");
    target.dialogContentDescRv = finder.castView(view, R.id.dialog_content_desc_rv, "field 'dialogContentDescRv'");
    // The close image is looked up only to attach the listener, so unbind has no field of its own
    // to clear for it.
    view = finder.findRequiredView(source, R.id.dialog_close_iv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.dialogContentDescRv = null;
  }
}
