/*
 * Binds each view of BargainDetailActivity's layout to the matching activity field, and clears
 * those fields again. bind looks up each id in the given source and assigns the cast result to the
 * field. unbind nulls the same twelve fields. Every lookup is required, so bind only works once
 * the layout holding all twelve ids is in place on the source.
 */
package app.zalletix.a15998.view.bargain;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BargainDetailActivity$$ViewBinder<T extends BargainDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines works the same way. findRequiredView fails with an exception naming the
   * quoted field if the id is absent. castView then casts the view to the field's declared type
   * and reports the same description if the type does not match.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'");
    target.toolbarRightLayout = finder.castView(view, R.id.toolbar_right_layout, "field 'toolbarRightLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.more_recy, "field 'moreRecy'");
    target.moreRecy = finder.castView(view, R.id.more_recy, "field 'moreRecy'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    // vwLoading is stored as a plain View with no cast, so its layout element may be of any view
    // type.
    view = finder.findRequiredView(source, R.id.vw_loading, "field 'vwLoading'");
    target.vwLoading = view;
    view = finder.findRequiredView(source, R.id.empty_view_tv, "field 'emptyTv'");
    target.emptyTv = finder.castView(view, R.id.empty_view_tv, "field 'emptyTv'");
    view = finder.findRequiredView(source, R.id.empty_view_iv, "field 'emptyIv'");
    target.emptyIv = finder.castView(view, R.id.empty_view_iv, "field 'emptyIv'");
    view = finder.findRequiredView(source, R.id.data_none_layout, "field 'dataNoneLayout'");
    target.dataNoneLayout = finder.castView(view, R.id.data_none_layout, "field 'dataNoneLayout'");
  }

  /**
   * Nulling every field makes the activity drop its references to the views. After this, any use
   * of these fields in the activity finds null.
   */
  @Override
  public void unbind(T target) {
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbarRightTv = null;
    target.toolbarRightLayout = null;
    target.toolbar = null;
    target.moreRecy = null;
    target.mRefreshLayout = null;
    target.vwLoading = null;
    target.emptyTv = null;
    target.emptyIv = null;
    target.dataNoneLayout = null;
  }
}
