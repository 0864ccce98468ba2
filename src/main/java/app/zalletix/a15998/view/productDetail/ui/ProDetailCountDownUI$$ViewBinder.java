/*
 * Connects ProDetailCountDownUI to its inflated layout. bind looks up fifteen required views by id
 * under source, casts each to the type of its field and stores it on the target. unbind sets those
 * same fields back to null. No click listeners are attached here.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.productDetail.widget.TimeCountDownView;

import butterknife.ButterKnife;

public class ProDetailCountDownUI$$ViewBinder<T extends ProDetailCountDownUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is inflated, because every lookup is required. A missing id or a
   * view of the wrong class fails here, and the quoted string names the field in the error
   * message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These first three views make up the pre-sale tip row that setCountDownData fills.
    view = finder.findRequiredView(source, R.id.pre_seal_label_tv, "field 'preSealLabelTv'");
    target.preSealLabelTv = finder.castView(view, R.id.pre_seal_label_tv, "field 'preSealLabelTv'");
    view = finder.findRequiredView(source, R.id.pre_seal_content_tv, "field 'preSealContentTv'");
    target.preSealContentTv = finder.castView(view, R.id.pre_seal_content_tv, "field 'preSealContentTv'");
    view = finder.findRequiredView(source, R.id.ll_pre_seal_tip_ll, "field 'llPreSealTipLl'");
    target.llPreSealTipLl = finder.castView(view, R.id.ll_pre_seal_tip_ll, "field 'llPreSealTipLl'");
    // The views from here on belong to the promotion block: prices, level name, sale counts,
    // countdown and hint.
    view = finder.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion'");
    target.rlPromotion = finder.castView(view, R.id.rl_promotion, "field 'rlPromotion'");
    view = finder.findRequiredView(source, R.id.tv_promotion_current_price, "field 'tvPromotionCurrentprice'");
    target.tvPromotionCurrentprice = finder.castView(view, R.id.tv_promotion_current_price, "field 'tvPromotionCurrentprice'");
    view = finder.findRequiredView(source, R.id.tv_promotion_level_name, "field 'tvPromotionLevelName'");
    target.tvPromotionLevelName = finder.castView(view, R.id.tv_promotion_level_name, "field 'tvPromotionLevelName'");
    view = finder.findRequiredView(source, R.id.tv_promotion_origion_price, "field 'tvPromotionOrigionPrice'");
    target.tvPromotionOrigionPrice = finder.castView(view, R.id.tv_promotion_origion_price, "field 'tvPromotionOrigionPrice'");
    view = finder.findRequiredView(source, R.id.ll_promotion_sale_num, "field 'llPromotionSaleNum'");
    target.llPromotionSaleNum = finder.castView(view, R.id.ll_promotion_sale_num, "field 'llPromotionSaleNum'");
    // The countdown widget is bound through the id tv_promotion_time_hour. The layout must place a
    // TimeCountDownView under that id, or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_promotion_time_hour, "field 'timeCountDownView'");
    target.timeCountDownView = finder.castView(view, R.id.tv_promotion_time_hour, "field 'timeCountDownView'");
    view = finder.findRequiredView(source, R.id.tv_promotion_hint, "field 'tvPromotionHint'");
    target.tvPromotionHint = finder.castView(view, R.id.tv_promotion_hint, "field 'tvPromotionHint'");
    // The label and both "2" price views serve the price-range layout that setCountDownData turns
    // on when the member price contains "~".
    view = finder.findRequiredView(source, R.id.tv_promotion_current_price_label, "field 'tvPromotionCurrentpriceLabel'");
    target.tvPromotionCurrentpriceLabel = finder.castView(view, R.id.tv_promotion_current_price_label, "field 'tvPromotionCurrentpriceLabel'");
    view = finder.findRequiredView(source, R.id.tv_promotion_current_price2, "field 'tvPromotionCurrentprice2'");
    target.tvPromotionCurrentprice2 = finder.castView(view, R.id.tv_promotion_current_price2, "field 'tvPromotionCurrentprice2'");
    view = finder.findRequiredView(source, R.id.tv_promotion_origion_price2, "field 'tvPromotionOrigionPrice2'");
    target.tvPromotionOrigionPrice2 = finder.castView(view, R.id.tv_promotion_origion_price2, "field 'tvPromotionOrigionPrice2'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num2, "field 'tvSaleNum2'");
    target.tvSaleNum2 = finder.castView(view, R.id.tv_sale_num2, "field 'tvSaleNum2'");
  }

  /**
   * Clears all fifteen references so the target holds no views after unbinding. Calling bind again
   * restores them.
   */
  @Override public void unbind(T target) {
    target.preSealLabelTv = null;
    target.preSealContentTv = null;
    target.llPreSealTipLl = null;
    target.rlPromotion = null;
    target.tvPromotionCurrentprice = null;
    target.tvPromotionLevelName = null;
    target.tvPromotionOrigionPrice = null;
    target.llPromotionSaleNum = null;
    target.timeCountDownView = null;
    target.tvPromotionHint = null;
    target.tvPromotionCurrentpriceLabel = null;
    target.tvPromotionCurrentprice2 = null;
    target.tvPromotionOrigionPrice2 = null;
    target.tvSaleNum = null;
    target.tvSaleNum2 = null;
  }
}
