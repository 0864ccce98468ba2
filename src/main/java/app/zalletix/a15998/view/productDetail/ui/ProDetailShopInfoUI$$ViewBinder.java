/*
 * Connects ProDetailShopInfoUI to its shop and store layout. bind looks up sixteen required views
 * by id, casts each to its field's declared type and stores it on the target. unbind sets the same
 * sixteen fields back to null. Unlike the promotion and service tip binders, this binder attaches
 * no click listeners.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

public class ProDetailShopInfoUI$$ViewBinder<T extends ProDetailShopInfoUI> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup passes a description naming the field. The library reports that description if
    // the view is missing from the layout or has the wrong type, so a layout change that drops or
    // retypes one of these ids makes binding fail.
    View view;
    view = finder.findRequiredView(source, R.id.riv_shop_image, "field 'rivShopImage'");
    target.rivShopImage = finder.castView(view, R.id.riv_shop_image, "field 'rivShopImage'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
    target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
    view = finder.findRequiredView(source, R.id.tvBusinessShopNotice, "field 'tvBusinessShopNotice'");
    target.tvBusinessShopNotice = finder.castView(view, R.id.tvBusinessShopNotice, "field 'tvBusinessShopNotice'");
    view = finder.findRequiredView(source, R.id.tv_showallstore, "field 'tvShowallstore'");
    target.tvShowallstore = finder.castView(view, R.id.tv_showallstore, "field 'tvShowallstore'");
    view = finder.findRequiredView(source, R.id.tvNearShop, "field 'tvNearShop'");
    target.tvNearShop = finder.castView(view, R.id.tvNearShop, "field 'tvNearShop'");
    view = finder.findRequiredView(source, R.id.tvNearShopArrowRight, "field 'tvNearShopArrowRight'");
    target.tvNearShopArrowRight = finder.castView(view, R.id.tvNearShopArrowRight, "field 'tvNearShopArrowRight'");
    view = finder.findRequiredView(source, R.id.rl_showallstore, "field 'rlShowallstore'");
    target.rlShowallstore = finder.castView(view, R.id.rl_showallstore, "field 'rlShowallstore'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tvStorename'");
    target.tvStorename = finder.castView(view, R.id.tv_storename, "field 'tvStorename'");
    // This same view is also fetched directly by id in setShopInfoData and hidden when no location
    // is available.
    view = finder.findRequiredView(source, R.id.tv_ClosestDistance, "field 'tvClosestDistance'");
    target.tvClosestDistance = finder.castView(view, R.id.tv_ClosestDistance, "field 'tvClosestDistance'");
    view = finder.findRequiredView(source, R.id.tv_storedistance, "field 'tvStoredistance'");
    target.tvStoredistance = finder.castView(view, R.id.tv_storedistance, "field 'tvStoredistance'");
    view = finder.findRequiredView(source, R.id.tv_storeaddress, "field 'tvStoreaddress'");
    target.tvStoreaddress = finder.castView(view, R.id.tv_storeaddress, "field 'tvStoreaddress'");
    view = finder.findRequiredView(source, R.id.rl_store, "field 'rlStore'");
    target.rlStore = finder.castView(view, R.id.rl_store, "field 'rlStore'");
    // llytLatestStoreInfo and llytStoreInfo are also looked up directly by id in setShopInfoData,
    // so these fields and those lookups point at the same views.
    view = finder.findRequiredView(source, R.id.llytLatestStoreInfo, "field 'llytLatestStoreInfo'");
    target.llytLatestStoreInfo = finder.castView(view, R.id.llytLatestStoreInfo, "field 'llytLatestStoreInfo'");
    view = finder.findRequiredView(source, R.id.llyt_storeInfo, "field 'llytStoreInfo'");
    target.llytStoreInfo = finder.castView(view, R.id.llyt_storeInfo, "field 'llytStoreInfo'");
    view = finder.findRequiredView(source, R.id.near_store_info_ll, "field 'nearStoreInfoLl'");
    target.nearStoreInfoLl = finder.castView(view, R.id.near_store_info_ll, "field 'nearStoreInfoLl'");
    // shopRl is the row that setShopInfoData hides on each call with a non-null product.
    view = finder.findRequiredView(source, R.id.shop_rl, "field 'shopRl'");
    target.shopRl = finder.castView(view, R.id.shop_rl, "field 'shopRl'");
  }

  /**
   * Clears every bound field so the target no longer holds the views. The fields must be bound
   * again before the widget reads them.
   */
  @Override public void unbind(T target) {
    target.rivShopImage = null;
    target.tvShopname = null;
    target.tvBusinessShopNotice = null;
    target.tvShowallstore = null;
    target.tvNearShop = null;
    target.tvNearShopArrowRight = null;
    target.rlShowallstore = null;
    target.tvStorename = null;
    target.tvClosestDistance = null;
    target.tvStoredistance = null;
    target.tvStoreaddress = null;
    target.rlStore = null;
    target.llytLatestStoreInfo = null;
    target.llytStoreInfo = null;
    target.nearStoreInfoLl = null;
    target.shopRl = null;
  }
}
