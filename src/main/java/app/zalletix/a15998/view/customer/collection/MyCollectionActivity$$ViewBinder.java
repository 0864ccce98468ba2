/*
 * Connects MyCollectionActivity's toolbar, tab layout and view pager fields to their views and
 * clears them on unbind.
 */
package app.zalletix.a15998.view.customer.collection;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required and cast to the field's type, and the description string names
        // the field in the failure message.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // All three references are dropped, so the views can be released when the activity
        // unbinds.
        target.toolbar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
