/*
 * Attaches the customs-clearance screen's views to the activity's fields, and detaches them again
 * later. bind looks up each id in source through the finder, which fails if a required view is
 * missing. It casts each view into its matching field and hooks both ID-card images to the
 * target's onClick. unbind nulls the same ten fields, so the activity stops holding its views.
 * bind must run before the activity reads any of these fields.
 */
package app.zalletix.a15998.view.customer;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CustomsClearanceMsgActivity$$ViewBinder<T extends CustomsClearanceMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.receiver_idcard_notice_tv, "field 'receiverIdcardNoticeTv'");
    target.receiverIdcardNoticeTv = finder.castView(view, R.id.receiver_idcard_notice_tv, "field 'receiverIdcardNoticeTv'");
    view = finder.findRequiredView(source, R.id.receiver_name_tv, "field 'receiverNameTv'");
    target.receiverNameTv = finder.castView(view, R.id.receiver_name_tv, "field 'receiverNameTv'");
    view = finder.findRequiredView(source, R.id.receiver_idcard_name_tv, "field 'receiverIdcardNameTv'");
    target.receiverIdcardNameTv = finder.castView(view, R.id.receiver_idcard_name_tv, "field 'receiverIdcardNameTv'");
    view = finder.findRequiredView(source, R.id.receiver_idcard_tv, "field 'receiverIdcardTv'");
    target.receiverIdcardTv = finder.castView(view, R.id.receiver_idcard_tv, "field 'receiverIdcardTv'");
    // The description names both the field and the method, so a lookup failure here reports both
    // uses of this view.
    view = finder.findRequiredView(source, R.id.positive_pic_iv, "field 'positivePicIv' and method 'onClick'");
    target.positivePicIv = finder.castView(view, R.id.positive_pic_iv, "field 'positivePicIv'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, then forwards the rest to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back photo gets the same lookup, cast and debounced forwarding as the front photo above.
    view = finder.findRequiredView(source, R.id.negative_pic_iv, "field 'negativePicIv' and method 'onClick'");
    target.negativePicIv = finder.castView(view, R.id.negative_pic_iv, "field 'negativePicIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.receiver_idcard_rl, "field 'receiverIdcardRl'");
    target.receiverIdcardRl = finder.castView(view, R.id.receiver_idcard_rl, "field 'receiverIdcardRl'");
    view = finder.findRequiredView(source, R.id.receiver_type_tv, "field 'receiverTypeTv'");
    target.receiverTypeTv = finder.castView(view, R.id.receiver_type_tv, "field 'receiverTypeTv'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.receiverIdcardNoticeTv = null;
    target.receiverNameTv = null;
    target.receiverIdcardNameTv = null;
    target.receiverIdcardTv = null;
    target.positivePicIv = null;
    target.negativePicIv = null;
    target.receiverIdcardRl = null;
    target.receiverTypeTv = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
