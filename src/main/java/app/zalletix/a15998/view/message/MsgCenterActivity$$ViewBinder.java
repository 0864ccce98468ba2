/*
 * Connects the nine view fields of MsgCenterActivity to the views with matching ids in the source,
 * and clears them again on unbind. bind runs one lookup and one cast per field, in declaration
 * order. Each view is fetched as required, so a layout missing one of these ids fails during bind
 * rather than leaving a null field behind.
 */
package app.zalletix.a15998.view.message;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MsgCenterActivity$$ViewBinder<T extends app.zalletix.a15998.view.message.MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the target field and serves only to describe a failed lookup or cast.
    view = finder.findRequiredView(source, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    target.toolbarIvLeft = finder.castView(view, R.id.toolbar_iv_left, "field 'toolbarIvLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    target.mToolbarRightTv = finder.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'");
    view = finder.findRequiredView(source, R.id.toolbar_right_layout, "field 'toolbarRightLayout'");
    target.toolbarRightLayout = finder.castView(view, R.id.toolbar_right_layout, "field 'toolbarRightLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.system_msg_recy, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.system_msg_recy, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the views be released after the activity unbinds; any later
    // read of these fields gets null.
    target.toolbarIvLeft = null;
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.mToolbarRightTv = null;
    target.toolbarRightLayout = null;
    target.mToolbar = null;
    target.mRecycleView = null;
    target.mRefreshLayout = null;
    target.content = null;
  }
}
