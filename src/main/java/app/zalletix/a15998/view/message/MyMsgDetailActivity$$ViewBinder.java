/*
 * Connects MyMsgDetailActivity's thirteen view fields to views from its layout and releases them
 * again. ButterKnife calls bind with a Finder and a source to look up each id and cast it to the
 * field's declared type, and calls unbind to clear the same fields. bind must run before the
 * activity touches any of these fields. The fields must stay non-private and in this package,
 * because the assignments write them directly.
 */
package app.zalletix.a15998.view.message;

import android.view.View;

import app.zalletix.a15998.R;

public class MyMsgDetailActivity$$ViewBinder<T extends app.zalletix.a15998.view.message.MyMsgDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.textTitle, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.textTitle, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.textDate, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.textDate, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.textSource, "field 'textSource'");
    target.textSource = finder.castView(view, R.id.textSource, "field 'textSource'");
    view = finder.findRequiredView(source, R.id.textContent, "field 'textContent'");
    target.textContent = finder.castView(view, R.id.textContent, "field 'textContent'");
    view = finder.findRequiredView(source, R.id.activity_my_msg_detail_feed_back_content_tv, "field 'feedBackContentTv'");
    target.feedBackContentTv = finder.castView(view, R.id.activity_my_msg_detail_feed_back_content_tv, "field 'feedBackContentTv'");
    view = finder.findRequiredView(source, R.id.feed_back_time_tv, "field 'feedBackTimeTv'");
    target.feedBackTimeTv = finder.castView(view, R.id.feed_back_time_tv, "field 'feedBackTimeTv'");
    view = finder.findRequiredView(source, R.id.activity_my_msg_detail_feed_back_content_ll, "field 'feedBackContentLl'");
    target.feedBackContentLl = finder.castView(view, R.id.activity_my_msg_detail_feed_back_content_ll, "field 'feedBackContentLl'");
    view = finder.findRequiredView(source, R.id.tv_mymsgdetailcontent, "field 'textMsgContent'");
    target.textMsgContent = finder.castView(view, R.id.tv_mymsgdetailcontent, "field 'textMsgContent'");
    view = finder.findRequiredView(source, R.id.tv_check, "field 'textCheck'");
    target.textCheck = finder.castView(view, R.id.tv_check, "field 'textCheck'");
    view = finder.findRequiredView(source, R.id.llyt_my_msg_detail_content, "field 'llytMyMsgDetailContent'");
    target.llytMyMsgDetailContent = finder.castView(view, R.id.llyt_my_msg_detail_content, "field 'llytMyMsgDetailContent'");
    // Lookups run in order, so if any id is missing from the layout, binding stops at that step
    // and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.layout_login_info, "field 'layoutLoginInfo'");
    target.layoutLoginInfo = finder.castView(view, R.id.layout_login_info, "field 'layoutLoginInfo'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.mToolbar = null;
    target.textTitle = null;
    target.textDate = null;
    target.textSource = null;
    target.textContent = null;
    target.feedBackContentTv = null;
    target.feedBackTimeTv = null;
    target.feedBackContentLl = null;
    target.textMsgContent = null;
    target.textCheck = null;
    target.llytMyMsgDetailContent = null;
    target.layoutLoginInfo = null;
  }
}
