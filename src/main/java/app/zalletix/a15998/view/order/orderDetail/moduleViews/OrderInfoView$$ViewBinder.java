/*
 * Copies the order-info views out of a layout into an OrderInfoView's fields and clears them on
 * unbind. Every id is required, so a layout missing one fails at bind time with a message naming
 * the field. The copy button and the invoice detail view both get a click listener that passes the
 * clicked view to the same onViewClicked, which tells them apart by id.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderInfoView$$ViewBinder<T extends OrderInfoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.send_time_tv, "field 'sendTimeTv'");
    target.sendTimeTv = finder.castView(view, R.id.send_time_tv, "field 'sendTimeTv'");
    view = finder.findRequiredView(source, R.id.store_tv, "field 'storeTv'");
    target.storeTv = finder.castView(view, R.id.store_tv, "field 'storeTv'");
    view = finder.findRequiredView(source, R.id.from_tv, "field 'fromTv'");
    target.fromTv = finder.castView(view, R.id.from_tv, "field 'fromTv'");
    view = finder.findRequiredView(source, R.id.copy_orderno_tv, "field 'copyOrdernoTv' and method 'onViewClicked'");
    target.copyOrdernoTv = finder.castView(view, R.id.copy_orderno_tv, "field 'copyOrdernoTv'");
    // The debouncing listener ignores a click that lands before its posted re-enable step runs, so
    // a quick double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_info_tv, "field 'invoiceInfoTv'");
    target.invoiceInfoTv = finder.castView(view, R.id.invoice_info_tv, "field 'invoiceInfoTv'");
    view = finder.findRequiredView(source, R.id.invoice_info_detail_tv, "field 'invoiceInfoDetailTv' and method 'onViewClicked'");
    target.invoiceInfoDetailTv = finder.castView(view, R.id.invoice_info_detail_tv, "field 'invoiceInfoDetailTv'");
    // Uses the same handler as the copy button; the view argument lets the target branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the eight bound fields, while the two click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.numTv = null;
    target.timeTv = null;
    target.sendTimeTv = null;
    target.storeTv = null;
    target.fromTv = null;
    target.copyOrdernoTv = null;
    target.invoiceInfoTv = null;
    target.invoiceInfoDetailTv = null;
  }
}
