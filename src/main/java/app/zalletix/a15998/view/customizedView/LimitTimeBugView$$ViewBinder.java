/*
 * Generated ButterKnife binder that fills the six view fields of LimitTimeBugView from its
 * inflated layout and clears them again. bind looks up each required id in source and casts it to
 * the field's type, and unbind sets every field back to null.
 */
package app.zalletix.a15998.view.customizedView;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;

import butterknife.ButterKnife;

import com.viewpagerindicator.LinePageIndicator;

public class LimitTimeBugView$$ViewBinder<T extends LimitTimeBugView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here,
   * and the quoted field name is used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_icon_iv, "field 'mModuleIconIv'");
    target.mModuleIconIv = finder.castView(view, R.id.module_icon_iv, "field 'mModuleIconIv'");
    view = finder.findRequiredView(source, R.id.module_title_tv, "field 'mModuleTitleTv'");
    target.mModuleTitleTv = finder.castView(view, R.id.module_title_tv, "field 'mModuleTitleTv'");
    view = finder.findRequiredView(source, R.id.module_more_tv, "field 'mModuleMoreTv'");
    target.mModuleMoreTv = finder.castView(view, R.id.module_more_tv, "field 'mModuleMoreTv'");
    view = finder.findRequiredView(source, R.id.module_head_rl, "field 'mModuleHeadRl'");
    // No castView call is made because mModuleHeadRl is declared as a plain View.
    target.mModuleHeadRl = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  /**
   * Only the six bound fields are nulled; the binder holds no other state.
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
