/*
 * Connects the row holder's six view fields to the inflated row layout and routes taps on the
 * click layout to the holder's onViewClicked. bind must run before the holder reads any field.
 * Inside StoreNewsWithTitleHolder this happens in the MViewHolder constructor. unbind clears the
 * six fields but does not remove the click listener set in bind.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class StoreNewsWithTitleHolder$StoreAdapter$MViewHolder$$ViewBinder<T extends StoreNewsWithTitleHolder.StoreAdapter.MViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.picIv = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'"), R.id.pic_iv, "field 'picIv'");
    target.activityStatusIv = (android.widget.ImageView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.activity_status_iv, "field 'activityStatusIv'"), R.id.activity_status_iv, "field 'activityStatusIv'");
    target.titleTv = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.subtitleTv = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.subtitle_tv, "field 'subtitleTv'"), R.id.subtitle_tv, "field 'subtitleTv'");
    target.tvShowmore = (android.widget.TextView) finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_showmore, "field 'tvShowmore'"), R.id.tv_showmore, "field 'tvShowmore'");
    // The click layout goes into a local first because it needs two things: assignment to the
    // field and a listener. Its error text names both the field and the method.
    view = (android.view.View) finder.findRequiredView(source, R.id.click_layout, "field 'clickLayout' and method 'onViewClicked'");
    target.clickLayout = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before an earlier one has been
    // handled. This keeps one tap from opening the item page twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The listener stays on the click layout after this, and it still calls target.onViewClicked.
   */
  @Override public void unbind(T target) {
    target.picIv = null;
    target.activityStatusIv = null;
    target.titleTv = null;
    target.subtitleTv = null;
    target.tvShowmore = null;
    target.clickLayout = null;
  }
}
