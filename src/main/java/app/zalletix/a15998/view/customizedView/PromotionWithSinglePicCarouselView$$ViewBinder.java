/*
 * Generated ButterKnife binder for PromotionWithSinglePicCarouselView: bind finds the six required
 * views by id in the source and assigns them to the target's fields, casting all but the header
 * container, and unbind sets those fields back to null. A layout missing any of these ids makes
 * bind fail.
 */
package app.zalletix.a15998.view.customizedView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;

public class PromotionWithSinglePicCarouselView$$ViewBinder<T extends PromotionWithSinglePicCarouselView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'");
    target.mModuleIconIv = finder.castView(view, R.id.module_icon_iv, "field 'mModuleIconIv'");
    view = finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'");
    target.mModuleTitleTv = finder.castView(view, R.id.module_title_tv, "field 'mModuleTitleTv'");
    view = finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'");
    target.mModuleMoreTv = finder.castView(view, R.id.module_more_tv, "field 'mModuleMoreTv'");
    view = finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    // mModuleHeadRl is typed as a plain View, so no cast is needed.
    target.mModuleHeadRl = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  /**
   * Clears the target's references only; the views stay in their parent.
   */
  @Override public void unbind(T target) {
    target.mModuleIconIv = null;
    target.mModuleTitleTv = null;
    target.mModuleMoreTv = null;
    target.mModuleHeadRl = null;
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
