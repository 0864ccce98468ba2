/*
 * Looks up the tab strip, pager and toolbar of an IntegralDetailActivity by id and stores them in
 * the activity's fields. unbind sets those fields back to null. Each view goes through
 * findRequiredView, so a missing view fails at bind time with the quoted field name in the
 * message. castView checks the view against the field's type in the same way.
 */
package app.zalletix.a15998.view.integral;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.PagerSlidingTabStrip;

public class IntegralDetailActivity$$ViewBinder<T extends IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_integral_tab_strip, "field 'activityIntegralTabStrip'");
    target.activityIntegralTabStrip = (PagerSlidingTabStrip) finder.castView(view, R.id.activity_integral_tab_strip, "field 'activityIntegralTabStrip'");
    view = finder.findRequiredView(source, R.id.integral_detail_pager, "field 'integralDetailPager'");
    target.integralDetailPager = (ViewPager) finder.castView(view, R.id.integral_detail_pager, "field 'integralDetailPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.activityIntegralTabStrip = null;
    target.integralDetailPager = null;
    target.toolbar = null;
  }
}
