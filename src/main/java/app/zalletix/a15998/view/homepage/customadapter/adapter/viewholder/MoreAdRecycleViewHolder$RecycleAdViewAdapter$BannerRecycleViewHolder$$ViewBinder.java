/*
 * Binds the three views of one banner item to its holder, namely the banner image, the trailing
 * spacer and the item's outer layout, and clears them on unbind.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class MoreAdRecycleViewHolder$RecycleAdViewAdapter$BannerRecycleViewHolder$$ViewBinder<T extends MoreAdRecycleViewHolder.RecycleAdViewAdapter.BannerRecycleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_banner_recycle_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.item_banner_recycle_iv, "field 'imageView'");
    // The spacer is stored as a plain View, so right_view may be any view type in the layout; the
    // other two ids must match their field types.
    view = finder.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.rightView = view;
    view = finder.findRequiredView(source, R.id.item_banner_recycle_ll, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.item_banner_recycle_ll, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.rightView = null;
    target.linearLayout = null;
  }
}
