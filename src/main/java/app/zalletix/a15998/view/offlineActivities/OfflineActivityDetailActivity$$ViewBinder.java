/*
 * Binds the offline-activity detail screen's views into the activity's fields and wires up their
 * click handling, then clears those fields again. bind looks up each required view by id from the
 * source and casts it into the matching field of the target. For the enrol button, the toolbar's
 * right icon and the guide alias text, it also installs a debouncing listener that sends clicks to
 * the target's onViewClicked. unbind nulls every field that bind assigned, so it should run only
 * after bind, once the views are no longer used.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OfflineActivityDetailActivity$$ViewBinder<T extends OfflineActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout. The description string names the
    // field, and the method where there is one, for that error message.
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.enrol_btn, "field 'mEnrol_btn' and method 'onViewClicked'");
    target.mEnrol_btn = finder.castView(view, R.id.enrol_btn, "field 'mEnrol_btn'");
    // The debouncing listener drops a click that comes right after another. All three clickable
    // views share onViewClicked, which picks its action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'mToolbarIvLeft'");
    target.mToolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'mToolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'mToolbarRightIv' and method 'onViewClicked'");
    target.mToolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'mToolbarRightIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.guider_alias_tv, "field 'guiderAliasTv' and method 'onViewClicked'");
    target.guiderAliasTv = finder.castView(view, R.id.guider_alias_tv, "field 'guiderAliasTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_buttom, "field 'layoutButtom'");
    target.layoutButtom = finder.castView(view, R.id.layout_buttom, "field 'layoutButtom'");
  }

  @Override
  public void unbind(T target) {
    target.slidingTabs = null;
    target.viewpager = null;
    target.mEnrol_btn = null;
    target.mToolbarIvLeft = null;
    target.mToolbarTitle = null;
    target.mToolbarRightIv = null;
    target.mToolbar = null;
    target.guiderAliasTv = null;
    target.layoutButtom = null;
  }
}
