/*
 * Connects the five annotated view fields of MoreSubbranchActivity to views looked up by id in the
 * given source, and clears them again. bind treats each id as required, so a missing view fails
 * with a message naming the field, then casts the view to the field's type. unbind sets every one
 * of those fields back to null.
 */
package app.zalletix.a15998.view.found;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MoreSubbranchActivity$$ViewBinder<T extends app.zalletix.a15998.view.found.MoreSubbranchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    target.toolbarRightIv = finder.castView(view, R.id.toolbar_right_iv, "field 'toolbarRightIv'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rcv_more_subbranch, "field 'rcvMoreSubbranch'");
    target.rcvMoreSubbranch = finder.castView(view, R.id.rcv_more_subbranch, "field 'rcvMoreSubbranch'");
    view = finder.findRequiredView(source, R.id.srl_more_subbranch, "field 'srlMoreSubbranch'");
    target.srlMoreSubbranch = finder.castView(view, R.id.srl_more_subbranch, "field 'srlMoreSubbranch'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbarRightIv = null;
    target.toolbar = null;
    target.rcvMoreSubbranch = null;
    target.srlMoreSubbranch = null;
  }
}
