/*
 * Copies each view the order head panel needs out of a layout into the matching fields of an
 * OrderHeadView, and clears them again later. bind looks every view up by resource id, casts it to
 * the field's type and stores it. The header container also gets a click listener that forwards to
 * the target's onViewClicked. unbind sets the same fields back to null, so the target holds no
 * view references once it has run.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OrderHeadView$$ViewBinder<T extends OrderHeadView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail at
   * once, with a message built from the quoted field description, instead of leaving a null field
   * to fail later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.explain_notice_tv, "field 'explainNoticeTv'");
    target.explainNoticeTv = finder.castView(view, R.id.explain_notice_tv, "field 'explainNoticeTv'");
    view = finder.findRequiredView(source, R.id.excess_notice_tv, "field 'excessNoticeTv'");
    target.excessNoticeTv = finder.castView(view, R.id.excess_notice_tv, "field 'excessNoticeTv'");
    view = finder.findRequiredView(source, R.id.clearance_notice_tv, "field 'clearanceNoticeTv'");
    target.clearanceNoticeTv = finder.castView(view, R.id.clearance_notice_tv, "field 'clearanceNoticeTv'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'statusTv'");
    target.statusTv = finder.castView(view, R.id.status_tv, "field 'statusTv'");
    view = finder.findRequiredView(source, R.id.group_count_down_tv, "field 'groupCountDownTv'");
    target.groupCountDownTv = finder.castView(view, R.id.group_count_down_tv, "field 'groupCountDownTv'");
    view = finder.findRequiredView(source, R.id.count_down_tv, "field 'countDownTv'");
    target.countDownTv = finder.castView(view, R.id.count_down_tv, "field 'countDownTv'");
    view = finder.findRequiredView(source, R.id.cancel_remark_tv, "field 'cancelRemarkTv'");
    target.cancelRemarkTv = finder.castView(view, R.id.cancel_remark_tv, "field 'cancelRemarkTv'");
    view = finder.findRequiredView(source, R.id.pickup_time_tv, "field 'pickupTimeTv'");
    target.pickupTimeTv = finder.castView(view, R.id.pickup_time_tv, "field 'pickupTimeTv'");
    view = finder.findRequiredView(source, R.id.expect_deliver_time_tv, "field 'expectDeliverTimeTv'");
    target.expectDeliverTimeTv = finder.castView(view, R.id.expect_deliver_time_tv, "field 'expectDeliverTimeTv'");
    view = finder.findRequiredView(source, R.id.deliver_tip_tv, "field 'deliverTipTv'");
    target.deliverTipTv = finder.castView(view, R.id.deliver_tip_tv, "field 'deliverTipTv'");
    view = finder.findRequiredView(source, R.id.arrive_time_tips_tv, "field 'arriveTimeTipsTv'");
    target.arriveTimeTipsTv = finder.castView(view, R.id.arrive_time_tips_tv, "field 'arriveTimeTipsTv'");
    view = finder.findRequiredView(source, R.id.scan_summary_tv, "field 'scanSummaryTv'");
    target.scanSummaryTv = finder.castView(view, R.id.scan_summary_tv, "field 'scanSummaryTv'");
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv'");
    target.arrowIv = finder.castView(view, R.id.arrow_iv, "field 'arrowIv'");
    view = finder.findRequiredView(source, R.id.table_tv, "field 'tableTv'");
    target.tableTv = finder.castView(view, R.id.table_tv, "field 'tableTv'");
    // The description names both the field and the click method because this one view serves both.
    // The listener is attached to the found view itself, so it stays on the view even after unbind
    // clears the field.
    view = finder.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onViewClicked'");
    target.headRl = finder.castView(view, R.id.head_rl, "field 'headRl'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable step runs,
    // so a quick double tap calls the target only once. It calls the target with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls exactly the fifteen fields that bind set. Any later call into the target that touches
   * these views will meet null.
   */
  @Override
  public void unbind(T target) {
    target.explainNoticeTv = null;
    target.excessNoticeTv = null;
    target.clearanceNoticeTv = null;
    target.statusTv = null;
    target.groupCountDownTv = null;
    target.countDownTv = null;
    target.cancelRemarkTv = null;
    target.pickupTimeTv = null;
    target.expectDeliverTimeTv = null;
    target.deliverTipTv = null;
    target.arriveTimeTipsTv = null;
    target.scanSummaryTv = null;
    target.arrowIv = null;
    target.tableTv = null;
    target.headRl = null;
  }
}
