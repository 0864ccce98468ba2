/*
 * Binds a PaySuccessScanPurchaseView to its layout. bind casts the summary text, the two code
 * images and the code text into the target's fields, and it wires the order button to
 * onViewClicked with a debouncing listener. unbind nulls the four fields.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PaySuccessScanPurchaseView$$ViewBinder<T extends PaySuccessScanPurchaseView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.scanSummaryTv = finder.castView(finder.findRequiredView(source, R.id.tv_scan_summary, "field 'scanSummaryTv'"), R.id.tv_scan_summary, "field 'scanSummaryTv'");
    target.barCodeIv = finder.castView(finder.findRequiredView(source, R.id.iv_bar_code, "field 'barCodeIv'"), R.id.iv_bar_code, "field 'barCodeIv'");
    target.qrCodeIv = finder.castView(finder.findRequiredView(source, R.id.iv_qr_code, "field 'qrCodeIv'"), R.id.iv_qr_code, "field 'qrCodeIv'");
    target.scanCodeTv = finder.castView(finder.findRequiredView(source, R.id.tv_scan_code, "field 'scanCodeTv'"), R.id.tv_scan_code, "field 'scanCodeTv'");
    // The order button has only a listener, no field.
    view = finder.findRequiredView(source, R.id.scan_order_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's handler takes no view because it serves a single id.
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.scanSummaryTv = null;
    target.barCodeIv = null;
    target.qrCodeIv = null;
    target.scanCodeTv = null;
  }
}
