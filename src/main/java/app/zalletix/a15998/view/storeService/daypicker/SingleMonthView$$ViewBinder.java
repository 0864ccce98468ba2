/*
 * Connects SingleMonthView's two fields to its layout: bind looks up the year-month title and the
 * day list by id, failing if either view is absent, and casts each into the target; unbind sets
 * both back to null.
 */
package app.zalletix.a15998.view.storeService.daypicker;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class SingleMonthView$$ViewBinder<T extends SingleMonthView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ym_tv, "field 'ymTv'");
    target.ymTv = finder.castView(view, R.id.ym_tv, "field 'ymTv'");
    view = finder.findRequiredView(source, R.id.day_rv, "field 'dayRv'");
    target.dayRv = finder.castView(view, R.id.day_rv, "field 'dayRv'");
  }

  @Override
  public void unbind(T target) {
    target.ymTv = null;
    target.dayRv = null;
  }
}
