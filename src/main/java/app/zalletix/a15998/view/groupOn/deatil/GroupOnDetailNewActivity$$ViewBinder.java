/*
 * Binds GroupOnDetailNewActivity's toolbar, list and right-hand toolbar icon by id through
 * ButterKnife, and fails if any of them is absent. The icon is wired to the activity's no-argument
 * onViewClicked behind a debouncing listener, and unbind drops the three view references.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class GroupOnDetailNewActivity$$ViewBinder<T extends GroupOnDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_rv, "field 'mainRv'");
    target.mainRv = finder.castView(view, R.id.main_rv, "field 'mainRv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv' and method 'onViewClicked'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The clicked view is not forwarded, because the activity has one handler for this one
          // view.
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mainRv = null;
    target.toolbarRightIv = null;
  }
}
