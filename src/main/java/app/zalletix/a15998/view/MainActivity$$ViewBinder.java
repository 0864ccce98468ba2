/*
 * Binds MainActivity's view pager and tab layout fields to the views with the main_vp and main_tl
 * ids, and sets both to null again on unbind. findRequiredView fails with the quoted field name
 * when a view is missing.
 */
package app.zalletix.a15998.view;

import android.support.design.widget.TabLayout;
import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.customView.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_vp, "field 'mVpMain'");
    target.mVpMain = finder.castView(view, R.id.main_vp, "field 'mVpMain'");
    view = finder.findRequiredView(source, R.id.main_tl, "field 'mTlMain'");
    target.mTlMain = finder.castView(view, R.id.main_tl, "field 'mTlMain'");
  }

  @Override
  public void unbind(T target) {
    target.mVpMain = null;
    target.mTlMain = null;
  }
}
