/*
 * Finds the tab layout, recycler view and toolbar of a ChooseCityActivity by resource id and
 * writes each into the matching package-visible field of that activity. bind must run before the
 * activity touches those fields, and unbind sets the same three fields back to null.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is missing from the
        // inflated layout, so activity_choose_city must contain all three ids.
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mChooseCityRv'");
        target.mChooseCityRv = finder.castView(view, R.id.recycler_view, "field 'mChooseCityRv'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mChooseCityRv = null;
        target.mToolbar = null;
    }
}
