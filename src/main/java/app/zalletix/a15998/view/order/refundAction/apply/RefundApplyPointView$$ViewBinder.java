/*
 * Binds the single point-count text view of RefundApplyPointView by id on bind and nulls it on
 * unbind; a missing id, or a view at that id that is not a TextView, fails binding.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class RefundApplyPointView$$ViewBinder<T extends app.zalletix.a15998.view.order.refundAction.apply.RefundApplyPointView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.point_num_tv, "field 'pointNumTv'");
    target.pointNumTv = finder.castView(view, R.id.point_num_tv, "field 'pointNumTv'");
  }

  @Override
  public void unbind(T target) {
    target.pointNumTv = null;
  }
}
