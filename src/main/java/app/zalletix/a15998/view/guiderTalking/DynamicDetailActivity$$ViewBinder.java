/*
 * Connects the ten view fields of DynamicDetailActivity to views in its layout and releases them
 * again. bind looks up each view by id in the source, casts it to the field's type and assigns it.
 * unbind sets the same ten fields back to null, so bind must run before the activity touches any
 * of them.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;

public class DynamicDetailActivity$$ViewBinder<T extends DynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that quotes the field when the id is absent from
        // the source. castView fails the same way when the view found has the wrong type. So every
        // id here must exist in the layout with a matching class.
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarRightIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_right_iv, "field 'toolbarRightIv'"), R.id.toolbar_right_iv, "field 'toolbarRightIv'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.rcvDynamicDetail = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_dynamic_detail, "field 'rcvDynamicDetail'"), R.id.rcv_dynamic_detail, "field 'rcvDynamicDetail'");
        target.emojiIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.emoji_iv, "field 'emojiIv'"), R.id.emoji_iv, "field 'emojiIv'");
        // The comment input is an EmojiconEditText, so the view with this id must be that class or
        // a subclass for the cast to pass.
        target.dynamicCommentContentEt = (EmojiconEditText) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_comment_content_et, "field 'dynamicCommentContentEt'"), R.id.dynamic_comment_content_et, "field 'dynamicCommentContentEt'");
        target.sendCommentTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.send_comment_tv, "field 'sendCommentTv'"), R.id.send_comment_tv, "field 'sendCommentTv'");
        target.emojiFl = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.emoji_fl, "field 'emojiFl'"), R.id.emoji_fl, "field 'emojiFl'");
        target.dynamicPublishCommentLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.dynamic_publish_comment_ll, "field 'dynamicPublishCommentLl'"), R.id.dynamic_publish_comment_ll, "field 'dynamicPublishCommentLl'");
        target.activityProductDetailLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.activity_product_detail_ll, "field 'activityProductDetailLl'"), R.id.activity_product_detail_ll, "field 'activityProductDetailLl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views; any use of these
        // fields after unbinding sees null until bind runs again.
        target.toolbarTitle = null;
        target.toolbarRightIv = null;
        target.toolbar = null;
        target.rcvDynamicDetail = null;
        target.emojiIv = null;
        target.dynamicCommentContentEt = null;
        target.sendCommentTv = null;
        target.emojiFl = null;
        target.dynamicPublishCommentLl = null;
        target.activityProductDetailLl = null;
    }
}
