/*
 * Binds the four view fields of FoundCustomPageFragment from its inflated layout by resource id,
 * casting each view to the field's declared type, and clears them again on unbind. A layout
 * lacking any required id makes binding fail with an error naming that field.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class FoundCustomPageFragment$$ViewBinder<T extends FoundCustomPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'mSlidingTabs'");
    target.mSlidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'mSlidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields keeps the fragment from holding views of a destroyed hierarchy.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSlidingTabs = null;
    target.mViewpager = null;
  }
}
