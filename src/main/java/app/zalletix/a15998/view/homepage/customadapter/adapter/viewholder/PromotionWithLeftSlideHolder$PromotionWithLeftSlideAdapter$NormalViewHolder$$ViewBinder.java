/*
 * Binds the views of a normal item in the left-slide promotion list onto its holder and wires the
 * add-to-cart click. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. unbind clears the same fields in the same order. Every lookup is required,
 * so the item layout must contain all these ids or bind fails at the first missing one. The string
 * passed with each id names the field in that failure message.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customizedView.DiscountView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PromotionWithLeftSlideHolder$PromotionWithLeftSlideAdapter$NormalViewHolder$$ViewBinder<T extends PromotionWithLeftSlideHolder.PromotionWithLeftSlideAdapter.NormalViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever root the holder was bound against, and finder does the lookups in it. One
   * local view is reused for every lookup. Each cast uses the field's declared type, so a view of
   * another class under the same id fails here at bind time rather than later when the holder uses
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_pic, "field 'goodsPicIv'");
    target.goodsPicIv = finder.castView(view, R.id.goods_pic, "field 'goodsPicIv'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.member_price_2, "field 'memberPriceTv'");
    target.memberPriceTv = finder.castView(view, R.id.member_price_2, "field 'memberPriceTv'");
    view = finder.findRequiredView(source, R.id.member_price_1, "field 'memberPriceTv1'");
    target.memberPriceTv1 = finder.castView(view, R.id.member_price_1, "field 'memberPriceTv1'");
    view = finder.findRequiredView(source, R.id.price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.price_1, "field 'priceTv1'");
    target.priceTv1 = finder.castView(view, R.id.price_1, "field 'priceTv1'");
    view = finder.findRequiredView(source, R.id.discount_view, "field 'discountView'");
    target.discountView = finder.castView(view, R.id.discount_view, "field 'discountView'");
    view = finder.findRequiredView(source, R.id.goods_state, "field 'goodsState'");
    target.goodsState = finder.castView(view, R.id.goods_state, "field 'goodsState'");
    view = finder.findRequiredView(source, R.id.goods_attribute, "field 'goodsAttributeIv'");
    target.goodsAttributeIv = finder.castView(view, R.id.goods_attribute, "field 'goodsAttributeIv'");
    view = finder.findRequiredView(source, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'");
    target.leftSlideGoodsLl = finder.castView(view, R.id.left_slide_goods_ll, "field 'leftSlideGoodsLl'");

    //(RelativeLayout) addCarStyle
    view = finder.findRequiredView(source, R.id.rlyt_add_car_style, "field 'addCarStyle'");
    target.addCarStyle = finder.castView(view, R.id.rlyt_add_car_style, "field 'addCarStyle'");

    //(ImageView)addCarIv
    view = finder.findRequiredView(source, R.id.iv_add_car, "field 'addCarIv'");
    target.addCarIv = finder.castView(view, R.id.iv_add_car, "field 'addCarIv'");

    // This one lookup serves both the addCarLayout field and the addCar handler, which is why its
    // description names both. The debouncing listener drops clicks that arrive in quick
    // succession, so rapid taps reach addCar once, with the clicked view as argument.
    view = finder.findRequiredView(source, R.id.llyt_add_car, "field 'addCarLayout' and method 'addCar'");
    target.addCarLayout = finder.castView(view, R.id.llyt_add_car, "field 'addCarLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.addCar(v);
      }
    });

    //(LinearLayout)notAddCarStyle
    view = finder.findRequiredView(source, R.id.with_ad_ll, "field 'notAddCarStyle'");
    target.notAddCarStyle = finder.castView(view, R.id.with_ad_ll, "field 'notAddCarStyle'");

    //(ImageView) mIvVideoIcon
    view = finder.findRequiredView(source, R.id.promotion_goods_video_iv, "field 'mIvVideoIcon'");
    target.mIvVideoIcon = finder.castView(view, R.id.promotion_goods_video_iv, "field 'mIvVideoIcon'");
  }

  /**
   * Sets every bound field back to null so the holder no longer references the item views. The
   * click listener set in bind stays on the add-to-cart layout; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.goodsPicIv = null;
    target.titleTv = null;
    target.memberPriceTv = null;
    target.memberPriceTv1 = null;
    target.priceTv = null;
    target.priceTv1 = null;
    target.discountView = null;
    target.goodsState = null;
    target.goodsAttributeIv = null;
    target.leftSlideGoodsLl = null;
    //(RelativeLayout) addCarStyle
    target.addCarStyle = null;
    //(ImageView)addCarIv
    target.addCarIv = null;
    target.addCarLayout = null;
    //(LinearLayout)notAddCarStyle
    target.notAddCarStyle = null;
    target.mIvVideoIcon = null;
  }
}
