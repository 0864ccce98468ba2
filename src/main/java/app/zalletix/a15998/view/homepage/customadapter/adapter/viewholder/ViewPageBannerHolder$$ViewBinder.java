/*
 * Connects the three banner fields of a ViewPageBannerHolder to their views by id on bind, casting
 * each one to its field's type. On unbind it sets all three back to null.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class ViewPageBannerHolder$$ViewBinder<T extends ViewPageBannerHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout that lacks any of these ids fails here instead of
        // leaving a null field.
        target.mRlRoot = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.ad_banner_pager_rl,"field 'mRlRoot'"),R.id.ad_banner_pager_rl,"field 'mRlRoot'");
        target.mViewPage = (BannerViewPager)finder.castView((View)finder.findRequiredView(source,R.id.ad_head_home_banner_bvp,"field 'mViewPage'"),R.id.ad_head_home_banner_bvp,"field 'mViewPage'");
        target.mIndicator = (CirclePageIndicator)finder.castView((View)finder.findRequiredView(source,R.id.ad_head_home_fragment_indicator,"field 'mIndicator'"),R.id.ad_head_home_fragment_indicator,"field 'mIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.mRlRoot = null;
        target.mViewPage=null;
        target.mIndicator=null;

    }
}
