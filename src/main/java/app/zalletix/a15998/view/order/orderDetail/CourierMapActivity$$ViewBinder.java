/*
 * Binds the courier map activity's toolbar from the layout into its mToolbar field. Binding fails
 * if the toolbar id is missing, and unbind clears the field so the view can be released.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class CourierMapActivity$$ViewBinder<T extends app.zalletix.a15998.view.order.orderDetail.CourierMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
  }
}
