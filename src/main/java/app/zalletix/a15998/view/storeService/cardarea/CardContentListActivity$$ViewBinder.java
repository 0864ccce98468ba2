/*
 * Fills the four view fields of CardContentListActivity when bind runs, finding each view by its
 * resource id and casting it to the field's type, and sets the same four fields back to null in
 * unbind. The quoted field name given with each lookup lets the library name the field whose view
 * is missing or of the wrong type.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardContentListActivity$$ViewBinder<T extends CardContentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.main_ex, "field 'mRecy'");
    target.mRecy = (RecyclerView) finder.castView(view, R.id.main_ex, "field 'mRecy'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = (SmartRefreshLayout) finder.castView(view, R.id.main_layout, "field 'mainLayout'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to views that belong to the
    // unbound layout.
    target.mToolbarTitle = null;
    target.toolbar = null;
    target.mRecy = null;
    target.mainLayout = null;
  }
}
