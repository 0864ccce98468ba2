/*
 * Looks up each view of the product detail screen in a layout source, casts it to the type of the
 * matching field on the activity, and stores it in that field. Some of those views also get click
 * listeners that pass the click on to the activity's handlers. bind does the lookups in a fixed
 * order and stops at the first id the layout lacks; unbind goes through the same fields and sets
 * them back to null. The only shared state is the activity's own fields: bind fills them, the
 * activity reads them, and unbind clears them. So bind has to run after the layout exists and
 * before any of these fields is read.
 */
package app.zalletix.a15998.view.productDetail;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Works for ProDetailActivity and its subclasses through T. It writes the target's fields
 * directly, so those fields cannot be private and this class has to stay in the activity's
 * package.
 */
public class ProDetailActivity$$ViewBinder<T extends app.zalletix.a15998.view.productDetail.ProDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description string that ButterKnife puts into the exception message when
   * the id is missing or the view has the wrong type. For example, "field 'proDetailScrollView'"
   * names the field to check. The finder decides how source is searched. A failure stops binding
   * partway, so earlier fields stay set and later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each view that needs both a field and a listener. Every listener block reads it right
    // after the assignment, before the next lookup overwrites it.
    View view;
    // findRequiredView returns a plain View, and castView casts it to the field's declared type,
    // which is inferred from the assignment. If a field's type changes, the layout element must
    // change to match, or binding throws.
    target.proDetailScrollView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_scroll_view, "field 'proDetailScrollView'"), R.id.pro_detail_scroll_view, "field 'proDetailScrollView'");
    target.activityProDetailNew = finder.castView((View) finder.findRequiredView(source, R.id.activity_pro_detail_new, "field 'activityProDetailNew'"), R.id.activity_pro_detail_new, "field 'activityProDetailNew'");
    target.proDetailPriceView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_price_view, "field 'proDetailPriceView'"), R.id.pro_detail_price_view, "field 'proDetailPriceView'");
    target.proDetailTitleInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_title_info_view, "field 'proDetailTitleInfoView'"), R.id.pro_detail_title_info_view, "field 'proDetailTitleInfoView'");
    target.proDetailCountDownView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_count_down_view, "field 'proDetailCountDownView'"), R.id.pro_detail_count_down_view, "field 'proDetailCountDownView'");
    target.proDetailPromotionInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_promotion_info_view, "field 'proDetailPromotionInfoView'"), R.id.pro_detail_promotion_info_view, "field 'proDetailPromotionInfoView'");
    target.proDetailGroupInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_group_info_view, "field 'proDetailGroupInfoView'"), R.id.pro_detail_group_info_view, "field 'proDetailGroupInfoView'");
    target.proDetailBrandInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_brand_info_view, "field 'proDetailBrandInfoView'"), R.id.pro_detail_brand_info_view, "field 'proDetailBrandInfoView'");
    target.proDetailLiveInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_live_info_view, "field 'proDetailLiveInfoView'"), R.id.pro_detail_live_info_view, "field 'proDetailLiveInfoView'");
    target.proDetailEvaluateInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_evaluate_info_view, "field 'proDetailEvaluateInfoView'"), R.id.pro_detail_evaluate_info_view, "field 'proDetailEvaluateInfoView'");
    target.proDetailShopInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_shop_info_view, "field 'proDetailShopInfoView'"), R.id.pro_detail_shop_info_view, "field 'proDetailShopInfoView'");
    target.proDetailDeliveryModeView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'"), R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'");
    target.guiderAliasTv = finder.castView((View) finder.findRequiredView(source, R.id.guider_alias_tv, "field 'guiderAliasTv'"), R.id.guider_alias_tv, "field 'guiderAliasTv'");
    target.productDetailImNoticeTv = finder.castView((View) finder.findRequiredView(source, R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'"), R.id.product_detail_im_notice_tv, "field 'productDetailImNoticeTv'");
    target.collectTv = finder.castView((View) finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'"), R.id.collect_tv, "field 'collectTv'");
    target.tvCartProCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_cart_proCount, "field 'tvCartProCount'"), R.id.tv_cart_proCount, "field 'tvCartProCount'");
    // The description names both the field and 'onClick', so an error for this id points to both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.sell_out_btn, "field 'sellOutBtn' and method 'onClick'");
    // The field and the listener below are attached to the same view instance, the one held in
    // view.
    target.sellOutBtn = finder.castView(view, R.id.sell_out_btn, "field 'sellOutBtn'");
    // The listener captures target, so the activity stays reachable from this view for as long as
    // the listener is set. The anonymous class needs target to be final, which is why bind
    // declares that parameter final.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener passes on only the first of rapid repeat clicks to doClick, so
        // a double tap on this button reaches the activity once.
        @Override public void doClick(
          View v
        ) {
          // The clicked view is passed on, so the activity's single onClick has to branch on v's
          // id to tell this button apart from the other views routed to it.
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_now_btn, "field 'buyNowBtn' and method 'onClick'");
    target.buyNowBtn = finder.castView(view, R.id.buy_now_btn, "field 'buyNowBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.add_cart_btn, "field 'addCartBtn' and method 'onClick'");
    target.addCartBtn = finder.castView(view, R.id.add_cart_btn, "field 'addCartBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The containers for the normal and group purchase buttons get no listeners; only the buttons
    // inside them respond to clicks.
    target.addCartBuyLl = finder.castView((View) finder.findRequiredView(source, R.id.add_cart_buy_ll, "field 'addCartBuyLl'"), R.id.add_cart_buy_ll, "field 'addCartBuyLl'");
    target.groupBuyLl = finder.castView((View) finder.findRequiredView(source, R.id.group_buy_ll, "field 'groupBuyLl'"), R.id.group_buy_ll, "field 'groupBuyLl'");
    // Both fields are referenced with exactly this casing on the activity. The second one binds to
    // price_discuss_tv1, so its field name and id differ.
    target.PriceDiscussIv = finder.castView((View) finder.findRequiredView(source, R.id.price_discuss_iv, "field 'PriceDiscussIv'"), R.id.price_discuss_iv, "field 'PriceDiscussIv'");
    target.priceDisCussTv = finder.castView((View) finder.findRequiredView(source, R.id.price_discuss_tv1, "field 'priceDisCussTv'"), R.id.price_discuss_tv1, "field 'priceDisCussTv'");
    // Clicks on the price discussion row are caught by the whole container, not by its icon or
    // text.
    view = finder.findRequiredView(source, R.id.price_discuss_ll, "field 'priceDiscussLl' and method 'onClick'");
    target.priceDiscussLl = finder.castView(view, R.id.price_discuss_ll, "field 'priceDiscussLl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The image pager and its page label are bound without listeners, so paging and any label
    // updates are handled by the activity.
    target.proDetailImgVp = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_img_vp, "field 'proDetailImgVp'"), R.id.pro_detail_img_vp, "field 'proDetailImgVp'");
    target.proImgPageTv = finder.castView((View) finder.findRequiredView(source, R.id.pro_img_page_tv, "field 'proImgPageTv'"), R.id.pro_img_page_tv, "field 'proImgPageTv'");
    view = finder.findRequiredView(source, R.id.contact_guider_rl, "field 'contactGuiderRl' and method 'onClick'");
    target.contactGuiderRl = finder.castView(view, R.id.contact_guider_rl, "field 'contactGuiderRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.collect_rl, "field 'collectRl' and method 'onClick'");
    target.collectRl = finder.castView(view, R.id.collect_rl, "field 'collectRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.cartTv = finder.castView((View) finder.findRequiredView(source, R.id.cart_tv, "field 'cartTv'"), R.id.cart_tv, "field 'cartTv'");
    view = finder.findRequiredView(source, R.id.cart_rl, "field 'cartRl' and method 'onClick'");
    target.cartRl = finder.castView(view, R.id.cart_rl, "field 'cartRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.group_buy_now_btn, "field 'groupBuyNowBtn' and method 'onClick'");
    target.groupBuyNowBtn = finder.castView(view, R.id.group_buy_now_btn, "field 'groupBuyNowBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.open_group_btn, "field 'openGroupBtn' and method 'onClick'");
    target.openGroupBtn = finder.castView(view, R.id.open_group_btn, "field 'openGroupBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    // The error text and empty-state container are bound on every call, so the layout must contain
    // them even when the product loads normally.
    target.detailErrorInfoTv = finder.castView((View) finder.findRequiredView(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'"), R.id.detail_error_info_tv, "field 'detailErrorInfoTv'");
    target.proEmptyLl = finder.castView((View) finder.findRequiredView(source, R.id.pro_empty_ll, "field 'proEmptyLl'"), R.id.pro_empty_ll, "field 'proEmptyLl'");
    target.proDetailBannerRl = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'"), R.id.pro_detail_banner_rl, "field 'proDetailBannerRl'");
    target.proDetailWebView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_web_view, "field 'proDetailWebView'"), R.id.pro_detail_web_view, "field 'proDetailWebView'");
    target.sdlPro = finder.castView((View) finder.findRequiredView(source, R.id.sdl_pro, "field 'sdlPro'"), R.id.sdl_pro, "field 'sdlPro'");
    target.proDetailFooterLl = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'"), R.id.pro_detail_footer_ll, "field 'proDetailFooterLl'");
    target.mealView = finder.castView((View) finder.findRequiredView(source, R.id.meal_view, "field 'mealView'"), R.id.meal_view, "field 'mealView'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // The share icon is the one view routed to onViewClicked instead of onClick. If either
    // handler's signature changes on the activity, the matching call here no longer compiles.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    target.rlTitle = finder.castView((View) finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'"), R.id.rlTitle, "field 'rlTitle'");
    target.tvDetailStockHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_detail_stock_hint, "field 'tvDetailStockHint'"), R.id.tv_detail_stock_hint, "field 'tvDetailStockHint'");
    // The catering button is routed to the same onClick as the purchase and cart views, so its id
    // must get its own branch there.
    view = finder.findRequiredView(source, R.id.btn_catering, "field 'btnCatering' and method 'onClick'");
    target.btnCatering = finder.castView(view, R.id.btn_catering, "field 'btnCatering'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    target.tvGroupTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_time, "field 'tvGroupTime'"), R.id.tv_group_time, "field 'tvGroupTime'");
    // Here and in the floating video lines below, field names differ from their ids
    // (mFloatVideoRlyt comes from rlyt_float_video). Searching the layout by field name will not
    // find these views.
    target.proDetailVideoView = finder.castView((View) finder.findRequiredView(source, R.id.id_video_pro_detail, "field 'proDetailVideoView'"), R.id.id_video_pro_detail, "field 'proDetailVideoView'");
    target.mFloatVideoRlyt = finder.castView((View) finder.findRequiredView(source, R.id.rlyt_float_video, "field 'mFloatVideoRlyt'"), R.id.rlyt_float_video, "field 'mFloatVideoRlyt'");
    target.mFloatVideoTextureGroup = finder.castView((View) finder.findRequiredView(source, R.id.video_texture_group, "field 'mFloatVideoTextureGroup'"), R.id.video_texture_group, "field 'mFloatVideoTextureGroup'");
    target.mFloatPLVideoTextureView = finder.castView((View) finder.findRequiredView(source, R.id.video_texture_view, "field 'mFloatPLVideoTextureView'"), R.id.video_texture_view, "field 'mFloatPLVideoTextureView'");
    target.mFloatPortraitMC = finder.castView((View) finder.findRequiredView(source, R.id.media_controller, "field 'mFloatPortraitMC'"), R.id.media_controller, "field 'mFloatPortraitMC'");
    target.proDetailCouponView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_coupon_view, "field 'proDetailCouponView'"), R.id.pro_detail_coupon_view, "field 'proDetailCouponView'");
    target.proDetailLabelInfoView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_label_info_view, "field 'proDetailLabelInfoView'"), R.id.pro_detail_label_info_view, "field 'proDetailLabelInfoView'");
    target.proDetailServiceTipView = finder.castView((View) finder.findRequiredView(source, R.id.pro_detail_service_tip_view, "field 'proDetailServiceTipView'"), R.id.pro_detail_service_tip_view, "field 'proDetailServiceTipView'");
    target.llProDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_pro_detail, "field 'llProDetail'"), R.id.ll_pro_detail, "field 'llProDetail'");
    // The video close icon gets a listener but no field. Its view reference exists only as the
    // listener's argument, which is why the description reads only "method 'onClick'".
    view = finder.findRequiredView(source, R.id.iv_video_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Closing the video goes through the same onClick, so that method must recognise
          // iv_video_close's id among the others.
          target.onClick(v);
        }
      });
  }

  /**
   * Clears exactly the fields bind assigned, in the same order. The video close icon is missing
   * here because it has no field. The listeners set in bind stay on their views, and the views
   * themselves are left unchanged.
   */
  @Override public void unbind(T target) {
    // After this runs, every bound field on the activity reads null, so any code that runs after
    // unbind must check these fields before using them.
    target.proDetailScrollView = null;
    target.activityProDetailNew = null;
    target.proDetailPriceView = null;
    target.proDetailTitleInfoView = null;
    target.proDetailCountDownView = null;
    target.proDetailPromotionInfoView = null;
    target.proDetailGroupInfoView = null;
    target.proDetailBrandInfoView = null;
    target.proDetailLiveInfoView = null;
    target.proDetailEvaluateInfoView = null;
    target.proDetailShopInfoView = null;
    target.proDetailDeliveryModeView = null;
    target.guiderAliasTv = null;
    target.productDetailImNoticeTv = null;
    target.collectTv = null;
    target.tvCartProCount = null;
    target.sellOutBtn = null;
    target.buyNowBtn = null;
    target.addCartBtn = null;
    target.buyBtn = null;
    target.addCartBuyLl = null;
    target.groupBuyLl = null;
    target.PriceDiscussIv = null;
    target.priceDisCussTv = null;
    target.priceDiscussLl = null;
    target.proDetailImgVp = null;
    target.proImgPageTv = null;
    target.contactGuiderRl = null;
    target.collectRl = null;
    target.cartTv = null;
    target.cartRl = null;
    target.groupBuyNowBtn = null;
    target.openGroupBtn = null;
    target.detailErrorInfoTv = null;
    target.proEmptyLl = null;
    target.proDetailBannerRl = null;
    target.proDetailWebView = null;
    target.sdlPro = null;
    target.proDetailFooterLl = null;
    target.mealView = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.rlTitle = null;
    target.tvDetailStockHint = null;
    target.btnCatering = null;
    target.tvGroupTime = null;
    target.proDetailVideoView = null;
    target.mFloatVideoRlyt = null;
    target.mFloatVideoTextureGroup = null;
    target.mFloatPLVideoTextureView = null;
    target.mFloatPortraitMC = null;
    target.proDetailCouponView = null;
    target.proDetailLabelInfoView = null;
    target.proDetailServiceTipView = null;
    target.llProDetail = null;
  }
}
