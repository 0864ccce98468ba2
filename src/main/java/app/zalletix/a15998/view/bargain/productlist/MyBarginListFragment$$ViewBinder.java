/*
 * Connects a bargain list fragment to its layout. bind stores the view found under the refresh
 * layout id in mSrlRefresh and the one under the list id in mRvContainer. Each lookup is required,
 * so a missing view is reported using the named field. unbind sets both fields back to null so the
 * fragment no longer holds views that are gone.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MyBarginListFragment$$ViewBinder<T extends MyBarginListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
          target.mSrlRefresh = finder.castView((View) finder.findRequiredView(source, R.id.my_bargin_list_refresh_srl, "field 'mSrlRefresh'"), R.id.my_bargin_list_refresh_srl, "field 'mSrlRefresh'");
          target.mRvContainer = finder.castView((View) finder.findRequiredView(source, R.id.my_bargin_list_container_rv, "field 'mRvContainer'"), R.id.my_bargin_list_container_rv, "field 'mRvContainer'");
    }

    @Override
    public void unbind(T target) {
          target.mSrlRefresh = null;
          target.mRvContainer = null;
    }

}
