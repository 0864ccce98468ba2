/*
 * Connects CardDetailActivity's annotated fields and its click handler to views in the inflated
 * layout. bind needs the views to already exist under source. For each one it finds the view by
 * id, casts it to the field's type and stores it on the target, then attaches click listeners to
 * three views that forward to onViewClick. unbind clears the same seventeen fields.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CardDetailActivity$$ViewBinder<T extends CardDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so it must be reassigned before each
    // setOnClickListener call, because the listener is attached to whatever view it currently
    // holds.
    View view;
    view = finder.findRequiredView(source, R.id.sdl_card, "field 'sdlCard'");
    target.sdlCard = finder.castView(view, R.id.sdl_card, "field 'sdlCard'");
    view = finder.findRequiredView(source, R.id.card_detail_img_vp, "field 'cardDetailImgVp'");
    target.cardDetailImgVp = finder.castView(view, R.id.card_detail_img_vp, "field 'cardDetailImgVp'");
    view = finder.findRequiredView(source, R.id.card_detail_info_view, "field 'cardDetailInfoView'");
    target.cardDetailInfoView = finder.castView(view, R.id.card_detail_info_view, "field 'cardDetailInfoView'");
    view = finder.findRequiredView(source, R.id.card_detail_content_view, "field 'cardDetailContentView'");
    target.cardDetailContentView = finder.castView(view, R.id.card_detail_content_view, "field 'cardDetailContentView'");
    view = finder.findRequiredView(source, R.id.card_detail_scroll_view, "field 'cardDetailScrollView'");
    target.cardDetailScrollView = finder.castView(view, R.id.card_detail_scroll_view, "field 'cardDetailScrollView'");
    view = finder.findRequiredView(source, R.id.card_detail_web_view, "field 'cardDetailWebView'");
    target.cardDetailWebView = finder.castView(view, R.id.card_detail_web_view, "field 'cardDetailWebView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rlTitle, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rlTitle, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'");
    target.detailErrorInfoTv = finder.castView(view, R.id.detail_error_info_tv, "field 'detailErrorInfoTv'");
    view = finder.findRequiredView(source, R.id.card_empty_ll, "field 'cardEmptyLl'");
    target.cardEmptyLl = finder.castView(view, R.id.card_empty_ll, "field 'cardEmptyLl'");
    view = finder.findRequiredView(source, R.id.guider_alias_tv, "field 'guiderAliasTv'");
    target.guiderAliasTv = finder.castView(view, R.id.guider_alias_tv, "field 'guiderAliasTv'");
    view = finder.findRequiredView(source, R.id.card_guider_message, "field 'cardGuiderMessage'");
    target.cardGuiderMessage = finder.castView(view, R.id.card_guider_message, "field 'cardGuiderMessage'");
    // The buy button is both a bound field and a click source, which is why its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onViewClick'");
    target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.card_detail_footer_ll, "field 'cardDetailFooterLl'");
    target.cardDetailFooterLl = finder.castView(view, R.id.card_detail_footer_ll, "field 'cardDetailFooterLl'");
    view = finder.findRequiredView(source, R.id.pro_img_page_tv, "field 'proImgPageTv'");
    target.proImgPageTv = finder.castView(view, R.id.pro_img_page_tv, "field 'proImgPageTv'");
    view = finder.findRequiredView(source, R.id.card_detail_banner_rl, "field 'cardDetailBannerRl'");
    target.cardDetailBannerRl = finder.castView(view, R.id.card_detail_banner_rl, "field 'cardDetailBannerRl'");
    view = finder.findRequiredView(source, R.id.ll_card_detail, "field 'llCardDetail'");
    target.llCardDetail = finder.castView(view, R.id.ll_card_detail, "field 'llCardDetail'");
    // The contact area and the share icon get only a listener and no field. All three listeners
    // call the same onViewClick, which branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.contact_guider_rl, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sdlCard = null;
    target.cardDetailImgVp = null;
    target.cardDetailInfoView = null;
    target.cardDetailContentView = null;
    target.cardDetailScrollView = null;
    target.cardDetailWebView = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.detailErrorInfoTv = null;
    target.cardEmptyLl = null;
    target.guiderAliasTv = null;
    target.cardGuiderMessage = null;
    target.buyBtn = null;
    target.cardDetailFooterLl = null;
    target.proImgPageTv = null;
    target.cardDetailBannerRl = null;
    target.llCardDetail = null;
  }
}
