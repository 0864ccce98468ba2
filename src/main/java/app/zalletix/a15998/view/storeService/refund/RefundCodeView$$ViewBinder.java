/*
 * Wires RefundCodeView to its layout through ButterKnife. bind looks up each required view in
 * source, casts it into the target's field, and hooks a debounced click on the code title row to
 * target.onViewClicked. unbind clears the three view fields again.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RefundCodeView$$ViewBinder<T extends app.zalletix.a15998.view.storeService.refund.RefundCodeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refund_total_amount_tv, "field 'refundTotalAmountTv'");
    target.refundTotalAmountTv = finder.castView(view, R.id.refund_total_amount_tv, "field 'refundTotalAmountTv'");
    view = finder.findRequiredView(source, R.id.arrow_iv, "field 'arrowIv'");
    target.arrowIv = finder.castView(view, R.id.arrow_iv, "field 'arrowIv'");
    view = finder.findRequiredView(source, R.id.code_rv, "field 'codeRv'");
    target.codeRv = finder.castView(view, R.id.code_rv, "field 'codeRv'");
    // The title row is looked up only to attach the click listener and is never stored in a field,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.code_title_llyt, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.refundTotalAmountTv = null;
    target.arrowIv = null;
    target.codeRv = null;
  }
}
