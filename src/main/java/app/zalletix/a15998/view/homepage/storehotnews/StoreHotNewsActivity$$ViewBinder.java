/*
 * Binds four views from the hot-news activity's layout into its fields by resource id, and clears
 * them again on unbind. Bind must run before the activity uses those fields, so the fields have to
 * stay non-private for this class to assign them.
 */
package app.zalletix.a15998.view.homepage.storehotnews;

import android.view.View;

import app.zalletix.a15998.R;

public class StoreHotNewsActivity$$ViewBinder<T extends app.zalletix.a15998.view.homepage.storehotnews.StoreHotNewsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails with the quoted field description when the id is absent
     * from the inflated layout, so a removed or renamed view id breaks binding immediately rather
     * than leaving a null field.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvPageTitle'");
        target.mTvPageTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvPageTitle'");
        view = finder.findRequiredView(source, R.id.store_hot_news_refresh_srl, "field 'mSmartRefreshLayout'");
        target.mSmartRefreshLayout = finder.castView(view, R.id.store_hot_news_refresh_srl, "field 'mSmartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.store_hot_news_display_rv, "field 'mRvDisplay'");
        target.mRvDisplay = finder.castView(view, R.id.store_hot_news_display_rv, "field 'mRvDisplay'");
    }

    /**
     * Nulls the same four fields so the activity stops referencing its views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mTvPageTitle = null;
        target.mSmartRefreshLayout = null;
        target.mRvDisplay = null;
    }
}
