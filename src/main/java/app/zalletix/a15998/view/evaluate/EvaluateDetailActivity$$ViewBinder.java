/*
 * Connects the evaluation screen's layout views to the matching fields of an
 * EvaluateDetailActivity, and routes the toolbar's right text, the add-picture icon and the left
 * toolbar icon to its onViewClick handler. bind() must run after the layout is inflated, because
 * every lookup is required and fails if its view is absent. unbind() releases the field references
 * afterwards.
 */
package app.zalletix.a15998.view.evaluate;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EvaluateDetailActivity$$ViewBinder<T extends EvaluateDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The same view fills a field and receives a click listener, so its lookup message names both
    // uses.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv' and method 'onViewClick'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    // DebouncingOnClickListener passes the click to doClick only when the listener allows it,
    // which filters rapid repeated taps before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_point, "field 'tvPoint'");
    target.tvPoint = finder.castView(view, R.id.tv_point, "field 'tvPoint'");
    view = finder.findRequiredView(source, R.id.et_inputTitle, "field 'inputTitleEt'");
    target.inputTitleEt = finder.castView(view, R.id.et_inputTitle, "field 'inputTitleEt'");
    view = finder.findRequiredView(source, R.id.iv_showicon, "field 'showiconIv' and method 'onViewClick'");
    target.showiconIv = finder.castView(view, R.id.iv_showicon, "field 'showiconIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview_pic, "field 'mPicRecyclerView'");
    target.mPicRecyclerView = finder.castView(view, R.id.recycleview_pic, "field 'mPicRecyclerView'");
    // The left toolbar icon is looked up only to attach the click handler and is not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mToolbar = null;
    target.mToolbarRightTv = null;
    target.tvPoint = null;
    target.inputTitleEt = null;
    target.showiconIv = null;
    target.mPicRecyclerView = null;
  }
}
