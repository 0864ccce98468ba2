/*
 * Binds three views of the BarCodeActivity layout into the activity's fields and attaches a
 * debounced click listener that calls its back method. Unbinding later clears only those three
 * fields.
 */
package app.zalletix.a15998.view.pay.scanPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BarCodeActivity$$ViewBinder<T extends BarCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain every one of these ids. The description
    // string names the target member in the error raised when a view is missing.
    view = finder.findRequiredView(source, R.id.iv_barcode, "field 'barCodeIv'");
    target.barCodeIv = finder.castView(view, R.id.iv_barcode, "field 'barCodeIv'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'codeTv'");
    target.codeTv = finder.castView(view, R.id.tv_code, "field 'codeTv'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tipsTv'");
    target.tipsTv = finder.castView(view, R.id.tv_tips, "field 'tipsTv'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View clickedView) {
        target.back();
      }
    });
  }

  /**
   * Only the field references are cleared. The click listener stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.barCodeIv = null;
    target.codeTv = null;
    target.tipsTv = null;
  }
}
