/*
 * Butter Knife binder for NewDiscountPackageFragment. bind finds the empty-view text, the
 * empty-view container and the recycler view in the source and assigns them to the fragment's
 * fields, and unbind sets the same three fields back to null.
 */
package app.zalletix.a15998.view.discountpackage;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class NewDiscountPackageFragment$$ViewBinder<T extends app.zalletix.a15998.view.discountpackage.NewDiscountPackageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'");
    target.mEmptyViewTextTv = finder.castView(view, R.id.empty_view_text_tv, "field 'mEmptyViewTextTv'");
    view = finder.findRequiredView(source, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'");
    target.mDiscountPackageEmptyView = finder.castView(view, R.id.discount_package_empty_view, "field 'mDiscountPackageEmptyView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Clearing the fields lets the fragment drop its view references once the view is gone.
   */
  @Override public void unbind(T target) {
    target.mEmptyViewTextTv = null;
    target.mDiscountPackageEmptyView = null;
    target.mRecyclerView = null;
  }
}
