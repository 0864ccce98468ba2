/*
 * Connects the store hot-news holder to its layout: it finds the icon, the rolling carousel and
 * the container by id and stores them in the holder's fields. unbind clears those three fields. No
 * listeners are set here.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customizedView.RollingCarouselView;

import butterknife.ButterKnife;

public class StoreHotNewsHolder$$ViewBinder<T extends StoreHotNewsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the field description when the id is not in the layout.
        view = (View) finder.findRequiredView(source, R.id.hot_news_iv, "field 'mIvHotNews'");
        target.mIvHotNews = (ImageView) finder.castView(view, R.id.hot_news_iv, "field 'mIvHotNews'");
        view = (View) finder.findRequiredView(source, R.id.rolling_carousel_news_view, "field 'mRollingNewsView'");
        target.mRollingNewsView = (RollingCarouselView) finder.castView(view, R.id.rolling_carousel_news_view, "field 'mRollingNewsView'");
        view = (View) finder.findRequiredView(source, R.id.hot_news_cl, "field 'mClHotNews'");
        target.mClHotNews = (ConstraintLayout) finder.castView(view, R.id.hot_news_cl, "field 'mClHotNews'");
    }

    @Override
    public void unbind(T target) {
        target.mIvHotNews = null;
        target.mRollingNewsView = null;
        target.mClHotNews = null;
    }
}
