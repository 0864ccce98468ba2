/*
 * Binds the refund-cancel detail screen's views into its fields, wires its clicks, and later
 * clears those fields. bind stores seven views in fields and puts debounced click listeners on
 * three views. All three listeners forward to the target's onViewClicked, which tells them apart
 * by view id. unbind nulls the same seven fields, so the two click-only views have no field to
 * clear.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundCancelDetatilActivity$$ViewBinder<T extends RefundCancelDetatilActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails with the quoted description when an id is absent from the layout, so
   * every view listed here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refund_status_tv, "field 'refundStatusTv'");
    target.refundStatusTv = finder.castView(view, R.id.refund_status_tv, "field 'refundStatusTv'");
    view = finder.findRequiredView(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'");
    target.cancelReasonTv = finder.castView(view, R.id.cancel_reason_tv, "field 'cancelReasonTv'");
    view = finder.findRequiredView(source, R.id.cancel_remark_tv, "field 'cancelRemarkTv'");
    target.cancelRemarkTv = finder.castView(view, R.id.cancel_remark_tv, "field 'cancelRemarkTv'");
    view = finder.findRequiredView(source, R.id.cancel_apply_time_tv, "field 'cancelApplyTimeTv'");
    target.cancelApplyTimeTv = finder.castView(view, R.id.cancel_apply_time_tv, "field 'cancelApplyTimeTv'");
    // cancel_tv is the only view that is both stored and clickable; the listener goes on the same
    // View instance that was cast into cancelTv.
    view = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = finder.castView(view, R.id.cancel_tv, "field 'cancelTv'");
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a double tap does not open the cancel dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_or_cancel_ll, "field 'modifyOrCancelLl'");
    target.modifyOrCancelLl = finder.castView(view, R.id.modify_or_cancel_ll, "field 'modifyOrCancelLl'");
    view = finder.findRequiredView(source, R.id.go_to_relativi_order_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the seven stored fields are nulled; the listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.refundStatusTv = null;
    target.cancelReasonTv = null;
    target.cancelRemarkTv = null;
    target.cancelApplyTimeTv = null;
    target.cancelTv = null;
    target.modifyOrCancelLl = null;
  }
}
