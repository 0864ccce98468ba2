/*
 * Binds the comment-list screen's views to NewDynamicAllCommentActivity and detaches them again.
 * bind looks up each required view by its resource id in the given source, checks it against the
 * field's type, and stores it in the activity's package-private field. The emoji button and the
 * send button also get click listeners, and both forward to the activity's single onViewClick
 * handler. unbind later clears every field that bind set, so bind must run first.
 */
package app.zalletix.a15998.view.comment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;

public class NewDynamicAllCommentActivity$$ViewBinder<T extends NewDynamicAllCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings name the field, or the field and method, that needs each id, so a
   * missing or mistyped view produces a failure that points at the right member.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line finds the view by id, then castView checks it against the declared field type
    // before it is assigned.
    target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rcvDynamic = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_dynamic, "field 'rcvDynamic'"), R.id.rcv_dynamic, "field 'rcvDynamic'");
    target.srlDynamic = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_dynamic, "field 'srlDynamic'"), R.id.srl_dynamic, "field 'srlDynamic'");
    View view;
    // The view is kept in a local because it is both assigned to emojiIv and given a listener, so
    // the lookup happens only once.
    view = (View) finder.findRequiredView(source, R.id.emoji_iv, "field 'emojiIv' and method 'onViewClick'");
    target.emojiIv = (ImageView) finder.castView(view, R.id.emoji_iv, "field 'emojiIv'");
    // DebouncingOnClickListener drops rapid repeat taps before calling doClick, so onViewClick is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.send_comment_tv, "field 'sendCommentTv' and method 'onViewClick'");
    target.sendCommentTv = (TextView) finder.castView(view, R.id.send_comment_tv, "field 'sendCommentTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // These lookups happen after the listener setup, but order does not matter here because no
    // binding reads another field.
    target.emojiFl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.emoji_fl, "field 'emojiFl'"), R.id.emoji_fl, "field 'emojiFl'");
    target.dynamicPublishCommentLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_publish_comment_ll, "field 'dynamicPublishCommentLl'"), R.id.dynamic_publish_comment_ll, "field 'dynamicPublishCommentLl'");
    target.activityProductDetailLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_product_detail_ll, "field 'activityProductDetailLl'"), R.id.activity_product_detail_ll, "field 'activityProductDetailLl'");
    target.dynamicCommentContentEt = (EmojiconEditText) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_comment_content_et, "field 'dynamicCommentContentEt'"), R.id.dynamic_comment_content_et, "field 'dynamicCommentContentEt'");
  }

  /**
   * Sets every field that bind assigned back to null. Code that touches a view after this, such as
   * a late presenter callback, would hit a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.rcvDynamic = null;
    target.srlDynamic = null;
    target.emojiIv = null;
    target.sendCommentTv = null;
    target.emojiFl = null;
    target.dynamicPublishCommentLl = null;
    target.activityProductDetailLl = null;
    target.dynamicCommentContentEt = null;
  }
}
