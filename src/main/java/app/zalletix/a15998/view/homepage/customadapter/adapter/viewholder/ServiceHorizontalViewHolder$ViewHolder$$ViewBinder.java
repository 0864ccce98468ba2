/*
 * Binds the four view fields of a goods ViewHolder. Clicks on the left_slide_goods_ll row go to
 * onViewClicked, which receives the clicked view. unbind nulls all four fields.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ServiceHorizontalViewHolder$ViewHolder$$ViewBinder<T extends ServiceHorizontalViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl' and method 'onViewClicked'");
    target.leftSlideGoodsLl = finder.castView(view, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'");
    // The listener is attached to the row found just above, before view is reused for the next
    // lookup. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining three views only fill fields and get no listeners.
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'");
    target.goodsPic = finder.castView(view, R.id.goods_pic, "field 'goodsPic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.member_price, "field 'memberPrice'");
    target.memberPrice = finder.castView(view, R.id.member_price, "field 'memberPrice'");
  }

  @Override
  public void unbind(T target) {
    target.leftSlideGoodsLl = null;
    target.goodsPic = null;
    target.title = null;
    target.memberPrice = null;
  }
}
