/*
 * Binds the two toolbar views of the paradise activity, the right-hand text view and the toolbar,
 * and nulls both in unbind. Both must exist in the layout, since findRequiredView fails otherwise,
 * and the activity configures both right after binding.
 */
package app.zalletix.a15998.view.integral;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class IntegralParadiseActivity$$ViewBinder<T extends IntegralParadiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbarRightTv = null;
    target.mToolbar = null;
  }
}
