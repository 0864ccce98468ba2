/*
 * Binds OrderActionView's one view: bind looks up the required main_ll view in the source and
 * casts it into mainLl, and unbind clears that field so the view is no longer referenced.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class OrderActionView$$ViewBinder<T extends OrderActionView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_ll, "field 'mainLl'");
    target.mainLl = finder.castView(view, R.id.main_ll, "field 'mainLl'");
  }

  @Override public void unbind(T target) {
    target.mainLl = null;
  }
}
