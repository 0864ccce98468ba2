/*
 * Fills and clears the three view fields of GroupOnListActivity. bind looks up each required view
 * by id in the source and casts it into the matching field, and unbind sets the same fields back
 * to null.
 */
package app.zalletix.a15998.view.groupOn;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

public class GroupOnListActivity$$ViewBinder<T extends GroupOnListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // Each string names the field for the error raised when the view is missing. For every
        // field the id lookup comes before the cast.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");

        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");

        view = (View) finder.findRequiredView(source, R.id.vp_group_on, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.vp_group_on, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }

}
