/*
 * Fills the ten view fields of one live-show list row holder from the row's layout and clears them
 * on unbind. Each lookup pairs findRequiredView, which requires the id to be present, with
 * castView, which converts the found view to the field's declared type, such as ImageView,
 * TextView or LinearLayout.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class LiveShowListViewHolder$ListAdapter$ViewHolder$$ViewBinder<T extends LiveShowListViewHolder.ListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only describes the field in the error raised when the id cannot be
    // found or cast.
    view = finder.findRequiredView(source, R.id.live_show_pic_iv, "field 'liveShowPicIv'");
    target.liveShowPicIv = finder.castView(view, R.id.live_show_pic_iv, "field 'liveShowPicIv'");
    view = finder.findRequiredView(source, R.id.live_show_status_iv, "field 'liveShowStatusIv'");
    target.liveShowStatusIv = finder.castView(view, R.id.live_show_status_iv, "field 'liveShowStatusIv'");
    view = finder.findRequiredView(source, R.id.live_show_status_text_tv, "field 'liveShowStatusTextTv'");
    target.liveShowStatusTextTv = finder.castView(view, R.id.live_show_status_text_tv, "field 'liveShowStatusTextTv'");
    view = finder.findRequiredView(source, R.id.look_num_tv, "field 'lookNumTv'");
    target.lookNumTv = finder.castView(view, R.id.look_num_tv, "field 'lookNumTv'");
    view = finder.findRequiredView(source, R.id.live_show_title_tv, "field 'liveShowTitleTv'");
    target.liveShowTitleTv = finder.castView(view, R.id.live_show_title_tv, "field 'liveShowTitleTv'");
    view = finder.findRequiredView(source, R.id.anchor_iv, "field 'anchorIv'");
    target.anchorIv = finder.castView(view, R.id.anchor_iv, "field 'anchorIv'");
    view = finder.findRequiredView(source, R.id.live_show_nick_name_tv, "field 'liveShowNickNameTv'");
    target.liveShowNickNameTv = finder.castView(view, R.id.live_show_nick_name_tv, "field 'liveShowNickNameTv'");
    view = finder.findRequiredView(source, R.id.play_time_tv, "field 'playTimeTv'");
    target.playTimeTv = finder.castView(view, R.id.play_time_tv, "field 'playTimeTv'");
    // Both play_status_ll and live_show_item_ll must be LinearLayouts in the row layout, because
    // the holder declares those fields with that type.
    view = finder.findRequiredView(source, R.id.play_status_ll, "field 'playStatusLl'");
    target.playStatusLl = finder.castView(view, R.id.play_status_ll, "field 'playStatusLl'");
    view = finder.findRequiredView(source, R.id.live_show_item_ll, "field 'liveShowItemLl'");
    target.liveShowItemLl = finder.castView(view, R.id.live_show_item_ll, "field 'liveShowItemLl'");
  }

  /**
   * Setting every field to null leaves the holder without view references, so the holder must be
   * bound again before its fields are read.
   */
  @Override public void unbind(T target) {
    target.liveShowPicIv = null;
    target.liveShowStatusIv = null;
    target.liveShowStatusTextTv = null;
    target.lookNumTv = null;
    target.liveShowTitleTv = null;
    target.anchorIv = null;
    target.liveShowNickNameTv = null;
    target.playTimeTv = null;
    target.playStatusLl = null;
    target.liveShowItemLl = null;
  }
}
