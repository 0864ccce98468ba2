/*
 * ButterKnife binder for NewGoodsCategoryLevelActivity. bind finds each view by id in source,
 * casts it to the field's type and assigns it; unbind clears the same five fields.
 * findRequiredView fails when an id is absent, so the layout must contain all five views. bind
 * must run before the activity uses them, since initView reads mToolbar.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class NewGoodsCategoryLevelActivity$$ViewBinder<T extends app.zalletix.a15998.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_goods_category_level_tb, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.new_goods_category_level_tb, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mTvPageTitle'");
    target.mTvPageTitle = finder.castView(view, R.id.toolbar_title, "field 'mTvPageTitle'");
    view = finder.findRequiredView(source, R.id.new_goods_category_level_tl, "field 'mTlGoodsCategoryMain'");
    target.mTlGoodsCategoryMain = finder.castView(view, R.id.new_goods_category_level_tl, "field 'mTlGoodsCategoryMain'");
    view = finder.findRequiredView(source, R.id.new_goods_category_level_vp, "field 'mVpGoodsCategoryMain'");
    target.mVpGoodsCategoryMain = finder.castView(view, R.id.new_goods_category_level_vp, "field 'mVpGoodsCategoryMain'");
    view = finder.findRequiredView(source, R.id.new_goods_category_shop_cart_view, "field 'mShoppingCarView'");
    target.mShoppingCarView = finder.castView(view, R.id.new_goods_category_shop_cart_view, "field 'mShoppingCarView'");
  }

  /**
   * After unbind the activity holds no views; code that reads these fields later, such as
   * showShopCartView, must check for null.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mTvPageTitle = null;
    target.mTlGoodsCategoryMain = null;
    target.mVpGoodsCategoryMain = null;
    target.mShoppingCarView = null;
  }
}
