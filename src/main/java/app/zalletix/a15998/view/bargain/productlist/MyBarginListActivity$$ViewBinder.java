/*
 * Connects the bargain list activity to its layout. bind looks up five views in the given source
 * by id and stores them in the activity's toolbar title, right icon, toolbar, tab layout and view
 * pager fields. unbind sets the same five fields back to null.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyBarginListActivity$$ViewBinder<T extends MyBarginListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          // Each lookup uses findRequiredView, so a missing id is a binding error rather than a
          // silent null. The quoted field name is used in that error message and in the cast
          // check.
          target.mToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
          target.toolbarRightIv = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'"), R.id.toolbar_right_iv, "field 'toolbarRightIv'");
          target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
          target.slidingTabs = finder.castView((View) finder.findRequiredView(source, R.id.my_bargin_list_tl, "field 'slidingTabs'"), R.id.my_bargin_list_tl, "field 'slidingTabs'");
          target.viewpager = finder.castView((View) finder.findRequiredView(source, R.id.my_bargin_list_vp, "field 'viewpager'"), R.id.my_bargin_list_vp, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
          // Clearing the fields after unbind stops the activity from holding on to views from a
          // layout that is gone.
          target.mToolbarTitle = null;
          target.toolbarRightIv = null;
          target.toolbar = null;
          target.slidingTabs = null;
          target.viewpager = null;
    }

}
