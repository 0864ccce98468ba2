/*
 * Binds the nine view fields of a LiveBackItemView. bind finds each required view by its id inside
 * the source, casts it to the field's declared type and assigns it, and unbind sets the same nine
 * fields back to null. No listeners are attached here; LiveBackItemView.setData sets up the click
 * handling.
 */
package app.zalletix.a15998.view.liveShow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class LiveBackItemView$$ViewBinder<T extends LiveBackItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from the inflated layout, the required lookup fails and its message
    // carries the quoted field description, so a renamed id in the layout breaks binding at once.
    view = finder.findRequiredView(source, R.id.v_live_play_back_devices, "field 'vLivePlayBackDevices'");
    // This field is declared as a plain View, so it is stored without a cast. Every other field
    // goes through castView, which fails if the found view is not of the declared type.
    target.vLivePlayBackDevices = view;
    view = finder.findRequiredView(source, R.id.iv_play_back_live, "field 'ivPlayBackLive'");
    target.ivPlayBackLive = finder.castView(view, R.id.iv_play_back_live, "field 'ivPlayBackLive'");
    view = finder.findRequiredView(source, R.id.llyt_play_back_head, "field 'llytPlayBackHead'");
    target.llytPlayBackHead = finder.castView(view, R.id.llyt_play_back_head, "field 'llytPlayBackHead'");
    view = finder.findRequiredView(source, R.id.iv_live_play_back_live_pic, "field 'ivLivePlayBackLivePic'");
    target.ivLivePlayBackLivePic = finder.castView(view, R.id.iv_live_play_back_live_pic, "field 'ivLivePlayBackLivePic'");
    view = finder.findRequiredView(source, R.id.tv_play_back_title, "field 'tvPlayBackTitle'");
    target.tvPlayBackTitle = finder.castView(view, R.id.tv_play_back_title, "field 'tvPlayBackTitle'");
    view = finder.findRequiredView(source, R.id.iv_play_back_anchor_logo, "field 'ivPlayBackAnchorLogo'");
    target.ivPlayBackAnchorLogo = finder.castView(view, R.id.iv_play_back_anchor_logo, "field 'ivPlayBackAnchorLogo'");
    view = finder.findRequiredView(source, R.id.tv_play_back_nick, "field 'tvPlayBackNick'");
    target.tvPlayBackNick = finder.castView(view, R.id.tv_play_back_nick, "field 'tvPlayBackNick'");
    view = finder.findRequiredView(source, R.id.tv_play_back_live_hour, "field 'tvPlayBackLiveHour'");
    target.tvPlayBackLiveHour = finder.castView(view, R.id.tv_play_back_live_hour, "field 'tvPlayBackLiveHour'");
    view = finder.findRequiredView(source, R.id.rlyt_live_play_back_content, "field 'rlytLivePlayBackContent'");
    target.rlytLivePlayBackContent = finder.castView(view, R.id.rlyt_live_play_back_content, "field 'rlytLivePlayBackContent'");
  }

  /**
   * After this the fields are null, so setData must not be called until bind runs again.
   */
  @Override public void unbind(T target) {
    target.vLivePlayBackDevices = null;
    target.ivPlayBackLive = null;
    target.llytPlayBackHead = null;
    target.ivLivePlayBackLivePic = null;
    target.tvPlayBackTitle = null;
    target.ivPlayBackAnchorLogo = null;
    target.tvPlayBackNick = null;
    target.tvPlayBackLiveHour = null;
    target.rlytLivePlayBackContent = null;
  }
}
