/*
 * Finds the toolbar, tab layout and view pager in the source and casts each into the matching
 * field of a MultiLogisticsDetailActivity; if a required view is missing, findRequiredView fails
 * and reports the quoted field name. unbind nulls all three fields.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MultiLogisticsDetailActivity$$ViewBinder<T extends MultiLogisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
