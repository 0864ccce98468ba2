/*
 * Binds CardDetailInfoView's five text fields (price, value, sales count, title and description)
 * to their views by ID; unbind sets each back to null so the view holds no references afterwards.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class CardDetailInfoView$$ViewBinder<T extends app.zalletix.a15998.view.storeService.cardarea.CardDetailInfoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, which fails if the ID is absent, so
    // card_detail_info_view must contain all five views; castView then casts each found view to
    // the field's type.
    view = finder.findRequiredView(source, R.id.tv_card_price, "field 'tvCardPrice'");
    target.tvCardPrice = finder.castView(view, R.id.tv_card_price, "field 'tvCardPrice'");
    view = finder.findRequiredView(source, R.id.tv_card_value, "field 'tvCardValue'");
    target.tvCardValue = finder.castView(view, R.id.tv_card_value, "field 'tvCardValue'");
    view = finder.findRequiredView(source, R.id.tv_card_sale_num, "field 'tvCardSaleNum'");
    target.tvCardSaleNum = finder.castView(view, R.id.tv_card_sale_num, "field 'tvCardSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'");
    target.tvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'tvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_card_describe, "field 'tvCardDescribe'");
    target.tvCardDescribe = finder.castView(view, R.id.tv_card_describe, "field 'tvCardDescribe'");
  }

  @Override
  public void unbind(T target) {
    target.tvCardPrice = null;
    target.tvCardValue = null;
    target.tvCardSaleNum = null;
    target.tvCardTitle = null;
    target.tvCardDescribe = null;
  }
}
