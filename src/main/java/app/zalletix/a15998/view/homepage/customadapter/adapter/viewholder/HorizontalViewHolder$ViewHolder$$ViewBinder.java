/*
 * Connects a HorizontalViewHolder.ViewHolder to its item layout through ButterKnife. bind looks up
 * each required view by id in source, casts it to the holder field's type and assigns it. The
 * add-to-cart layout and the left slide goods layout also get click listeners that pass the
 * clicked view to onViewClicked(View). unbind nulls every field that bind set, so the holder keeps
 * no view references afterwards.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HorizontalViewHolder$ViewHolder$$ViewBinder<T extends HorizontalViewHolder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Used for the two views that need both a field and a click listener; the other lookups are
    // chained inline.
    View view;
    // findRequiredView fails with an error naming the given field description when the id is
    // absent from source, and castView reports the same description if the view's type does not
    // match the field. Binding stops at the first such failure, so later fields stay unset.
    target.goodsPic = finder.castView(finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPic'"), R.id.goods_pic, "field 'goodsPic'");
    target.goodsAttribute = finder.castView(finder.findRequiredView(source, R.id.goods_attribute, "field 'goodsAttribute'"), R.id.goods_attribute, "field 'goodsAttribute'");
    target.goodsState = finder.castView(finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'"), R.id.goods_state, "field 'goodsState'");
    target.dv = finder.castView(finder.findRequiredView(source, R.id.discount_view, "field 'dv'"), R.id.discount_view, "field 'dv'");
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    // The price, old price, rmb and VIP label fields come as a set here, and the same set is bound
    // again with a 1 suffix after addCarStyleLayout, each to its own ids.
    target.notAddCarStyleLayout = finder.castView(finder.findRequiredView(source, R.id.rlyt_style_no_add_car, "field 'notAddCarStyleLayout'"), R.id.rlyt_style_no_add_car, "field 'notAddCarStyleLayout'");
    target.priceTv = finder.castView(finder.findRequiredView(source, R.id.item_goods_price_tv, "field 'priceTv'"), R.id.item_goods_price_tv, "field 'priceTv'");
    target.oldPriceTv = finder.castView(finder.findRequiredView(source, R.id.item_goods_old_price_tv, "field 'oldPriceTv'"), R.id.item_goods_old_price_tv, "field 'oldPriceTv'");
    target.rmbTv = finder.castView(finder.findRequiredView(source, R.id.tv_rmb, "field 'rmbTv'"), R.id.tv_rmb, "field 'rmbTv'");
    target.svipLableTv = finder.castView(finder.findRequiredView(source, R.id.tv_vip_level, "field 'svipLableTv'"), R.id.tv_vip_level, "field 'svipLableTv'");
    target.addCarStyleLayout = finder.castView(finder.findRequiredView(source, R.id.rlyt_style_has_add_car, "field 'addCarStyleLayout'"), R.id.rlyt_style_has_add_car, "field 'addCarStyleLayout'");
    target.priceTv1 = finder.castView(finder.findRequiredView(source, R.id.item_goods_price_tv_1, "field 'priceTv1'"), R.id.item_goods_price_tv_1, "field 'priceTv1'");
    target.oldPriceTv1 = finder.castView(finder.findRequiredView(source, R.id.item_goods_old_price_tv_1, "field 'oldPriceTv1'"), R.id.item_goods_old_price_tv_1, "field 'oldPriceTv1'");
    target.rmbTv1 = finder.castView(finder.findRequiredView(source, R.id.tv_rmb_1, "field 'rmbTv1'"), R.id.tv_rmb_1, "field 'rmbTv1'");
    target.svipLableTv1 = finder.castView(finder.findRequiredView(source, R.id.tv_vip_level_1, "field 'svipLableTv1'"), R.id.tv_vip_level_1, "field 'svipLableTv1'");
    view = finder.findRequiredView(source, R.id.llyt_add_car, "field 'addCarLayout' and method 'onViewClicked'");
    target.addCarLayout = finder.castView(view, R.id.llyt_add_car, "field 'addCarLayout'");
    // The clicked view itself is passed on, so onViewClicked(View) can tell this layout apart from
    // the left slide goods layout, which shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCarIv = finder.castView(finder.findRequiredView(source, R.id.iv_add_car, "field 'addCarIv'"), R.id.iv_add_car, "field 'addCarIv'");
    view = finder.findRequiredView(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl' and method 'onViewClicked'");
    target.leftSlideGoodsLl = finder.castView(view, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvVideoIcon = finder.castView(finder.findRequiredView(source, R.id.horizontal_goods_video_iv, "field 'mIvVideoIcon'"), R.id.horizontal_goods_video_iv, "field 'mIvVideoIcon'");
  }

  @Override
  public void unbind(T target) {
    // Clearing drops only the holder's references; the click listeners set in bind stay on the
    // views.
    target.goodsPic = null;
    target.goodsAttribute = null;
    target.goodsState = null;
    target.dv = null;
    target.title = null;
    target.notAddCarStyleLayout = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.rmbTv = null;
    target.svipLableTv = null;
    target.addCarStyleLayout = null;
    target.priceTv1 = null;
    target.oldPriceTv1 = null;
    target.rmbTv1 = null;
    target.svipLableTv1 = null;
    target.addCarLayout = null;
    target.addCarIv = null;
    target.leftSlideGoodsLl = null;
    target.mIvVideoIcon = null;
  }
}
