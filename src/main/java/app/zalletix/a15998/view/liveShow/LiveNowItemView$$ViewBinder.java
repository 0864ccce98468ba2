/*
 * Binds the twelve view fields of a LiveNowItemView. bind finds each required view by id inside
 * the source, casts it to the field's declared type and stores it on the target, and unbind sets
 * the same twelve fields to null. No listeners are attached; LiveNowItemView.setData sets the
 * click handler itself.
 */
package app.zalletix.a15998.view.liveShow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class LiveNowItemView$$ViewBinder<T extends LiveNowItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the id is not in the inflated layout, and the quoted
    // description names the field in that failure message.
    view = finder.findRequiredView(source, R.id.v_live_room_type_devices, "field 'vLiveRoomTypeDevices'");
    // This field is declared as a plain View, so it is assigned without a cast, and the same holds
    // for latestFooter. All other fields pass through castView, which fails on a type mismatch.
    target.vLiveRoomTypeDevices = view;
    view = finder.findRequiredView(source, R.id.iv_live_room_live, "field 'ivLiveRoomLive'");
    target.ivLiveRoomLive = finder.castView(view, R.id.iv_live_room_live, "field 'ivLiveRoomLive'");
    view = finder.findRequiredView(source, R.id.llyt_live_room_head, "field 'llytLiveRoomHead'");
    target.llytLiveRoomHead = finder.castView(view, R.id.llyt_live_room_head, "field 'llytLiveRoomHead'");
    view = finder.findRequiredView(source, R.id.item_live_room_live_pic, "field 'itemLiveRoomLivePic'");
    target.itemLiveRoomLivePic = finder.castView(view, R.id.item_live_room_live_pic, "field 'itemLiveRoomLivePic'");
    view = finder.findRequiredView(source, R.id.item_live_room_mask_iv, "field 'itemLiveRoomMaskIv'");
    target.itemLiveRoomMaskIv = finder.castView(view, R.id.item_live_room_mask_iv, "field 'itemLiveRoomMaskIv'");
    view = finder.findRequiredView(source, R.id.tv_live_looking_num, "field 'tvLiveLookingNum'");
    target.tvLiveLookingNum = finder.castView(view, R.id.tv_live_looking_num, "field 'tvLiveLookingNum'");
    view = finder.findRequiredView(source, R.id.iv_live_room_anchor_logo, "field 'ivLiveRoomAnchorLogo'");
    target.ivLiveRoomAnchorLogo = finder.castView(view, R.id.iv_live_room_anchor_logo, "field 'ivLiveRoomAnchorLogo'");
    view = finder.findRequiredView(source, R.id.tv_live_room_title, "field 'tvLiveRoomTitle'");
    target.tvLiveRoomTitle = finder.castView(view, R.id.tv_live_room_title, "field 'tvLiveRoomTitle'");
    view = finder.findRequiredView(source, R.id.tv_live_room_anchor_nick, "field 'tvLiveRoomAnchorNick'");
    target.tvLiveRoomAnchorNick = finder.castView(view, R.id.tv_live_room_anchor_nick, "field 'tvLiveRoomAnchorNick'");
    view = finder.findRequiredView(source, R.id.anchor_info_rl, "field 'anchorInfoRl'");
    target.anchorInfoRl = finder.castView(view, R.id.anchor_info_rl, "field 'anchorInfoRl'");
    view = finder.findRequiredView(source, R.id.llyt_live_room_content, "field 'llytLiveRoomContent'");
    target.llytLiveRoomContent = finder.castView(view, R.id.llyt_live_room_content, "field 'llytLiveRoomContent'");
    // Like the other ids, latest_footer must exist in layout_live_liveroom, the layout
    // LiveNowItemView inflates, or binding fails.
    view = finder.findRequiredView(source, R.id.latest_footer, "field 'latestFooter'");
    target.latestFooter = view;
  }

  /**
   * Once the fields are cleared, setData would dereference null fields, so it must only run
   * between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.vLiveRoomTypeDevices = null;
    target.ivLiveRoomLive = null;
    target.llytLiveRoomHead = null;
    target.itemLiveRoomLivePic = null;
    target.itemLiveRoomMaskIv = null;
    target.tvLiveLookingNum = null;
    target.ivLiveRoomAnchorLogo = null;
    target.tvLiveRoomTitle = null;
    target.tvLiveRoomAnchorNick = null;
    target.anchorInfoRl = null;
    target.llytLiveRoomContent = null;
    target.latestFooter = null;
  }
}
