/*
 * Runs the scan-to-buy screen's network flows on RxJava observables and reports each result to
 * ScanBuyContract.View. queryScanBuyData zips the store list with the region list, then fetches
 * the cart for the first store, then prices the selected items, passing one ScanBuyZipBean through
 * every step. loadCartData repeats the pricing step for a cart fetched on its own. Most flows
 * pause scanning with stopScanView before the request and resume it with startScanView in the
 * callbacks. Raw scan strings go to a ScanGoodsModelWork that is created on first use, and its
 * listener asks the view for the product SKU.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.scan.AddShopCartBean;
import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopItem;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.a15998.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.a15998.model.modelWork.productList.ScanGoodsModelWork;
import app.zalletix.a15998.view.customer.scanbuy.ScanAnimBean;
import app.zalletix.a15998.view.shopcart.ShopCartDataModel;
import app.zalletix.a15998.view.shopcart.ShopCartModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxSchedulers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Drives the scan-to-buy screen. Every request runs through applySchedulers bound to context
 * cast to RxAppCompatActivity, so the presenter must be built with an activity of that type or the
 * cast fails at call time.
 */
public class ScanBuyPresenter extends BasePresenter<ScanBuyContract.View> {
    /**
     * Serves the store, region, barcode, SKU and add-to-cart requests; shopCartModel serves cart
     * listing, pricing, update, delete and the order check.
     */
    private ScanBuyModel model;
    private ShopCartModel shopCartModel;
    /**
     * Null until the first handleScanResult call, which creates it; later scans reuse it, and
     * destroy clears it.
     */
    private ScanGoodsModelWork scanGoodsModel;

    public ScanBuyPresenter(Context context) {
        super(context);
        model = new ScanBuyModel();
        shopCartModel = new ShopCartModel(context);
    }

    /**
     * 查询扫一扫首页所需数据
     */
    public void queryScanBuyData(String cityId, String lng, String lat, String areaCode, String customerId, String token, String storeCode) {
        // Scanning stays paused for the whole chain; both subscriber callbacks below restart it.
        getView().stopScanView();
        // zip emits only once both the store list and the region list have arrived, and the chain
        // fails if either request fails.
        Observable.zip(model.getScanPurchaseStoreList(context, cityId, lng, lat, areaCode),//0==门店列表
                model.getRegionListByCityPhoneCode(context, cityId), new Func2<ShopListBean, RegionListBean, ScanBuyZipBean>() {//1==区域列表
                    @Override
                    public ScanBuyZipBean call(ShopListBean shopListBean, RegionListBean regionListBean) {
                        return zipShopAndRegion(shopListBean, regionListBean);
                    }

                    private ScanBuyZipBean zipShopAndRegion(ShopListBean shopListBean, RegionListBean regionListBean) {
                        ScanBuyZipBean bean = new ScanBuyZipBean();
                        bean.setShopListBean(shopListBean);
                        bean.setRegionListBean(regionListBean);
                        return bean;
                    }
                }).flatMap(new Func1<ScanBuyZipBean, Observable<ScanBuyZipBean>>() {
            @Override
            public Observable<ScanBuyZipBean> call(final ScanBuyZipBean zip) {
                return checkStoreAndFetchCart(zip);
            }

            // An empty or missing store list ends the chain with the "nostore" marker error, which
            // onFailure below turns into the no-nearby-store dialog instead of a toast.
            private Observable<ScanBuyZipBean> checkStoreAndFetchCart(final ScanBuyZipBean zip) {
                //如果没有门店，则报错
                final List<ShopItem> storeList = zip.getShopListBean().getStoreList();
                if (CollectionUtils.isEmpty(storeList)) {
                    return Observable.error(new Throwable("nostore"));
                }
                String storeId = "0";
                // The cart is read for the first store in the list only.
                if (CollectionUtils.isNotEmpty(storeList)) {//取第一个门店
                    storeId = storeList.get(0).getStoreId();
                }
                return shopCartModel.fetchCartItemList(customerId, token, storeCode, storeId).map(new Func1<ShopCartRequestBean, ScanBuyZipBean>() {
                    @Override
                    public ScanBuyZipBean call(ShopCartRequestBean shopCartRequestBean) {
                        return attachCart(shopCartRequestBean);
                    }

                    private ScanBuyZipBean attachCart(ShopCartRequestBean shopCartRequestBean) {
                        // Sets the cart on the same zip bean and returns it, so the store and
                        // region lists travel on with the cart.
                        zip.setShoppingCartBean(shopCartRequestBean);
                        return zip;
                    }
                });
            }
        }).flatMap(new Func1<ScanBuyZipBean, Observable<ScanBuyZipBean>>() {
            @Override
            public Observable<ScanBuyZipBean> call(final ScanBuyZipBean zip) {
                return calcCartAmount(zip);
            }

            // Counts only the first cart group, and only when its trade type is 3 or less. Items
            // are taken from its first activity group alone; each one is marked selected and its
            // itemNum is summed. For example, items with itemNum "2" and "3" give shopCartNum 5.
            private Observable<ScanBuyZipBean> calcCartAmount(final ScanBuyZipBean zip) {
                boolean hasSelectGoods = false;
                int shopCartNum = 0;
                List<ShopCartBean> shopCartBeans = zip.getShoppingCartBean().getShoppingCartList();
                ShopCartBean mShopCartBean = null;
                if (!CollectionUtils.isEmpty(shopCartBeans)) {
                    mShopCartBean = shopCartBeans.get(0);
                    if (mShopCartBean.getCartItemTradeType() <= 3) {
                        List<ShopCartActivityBean> shopCartActivityBeans = mShopCartBean.getCartActivityItemList();
                        if (!CollectionUtils.isEmpty(shopCartActivityBeans)) {
                            List<ShopCartGoodsBean> shopCartGoodsBeans = shopCartActivityBeans.get(0).getCartItemList();
                            if (!CollectionUtils.isEmpty(shopCartGoodsBeans)) {
                                hasSelectGoods = true;
                                for (ShopCartGoodsBean shopCartGoodsBean : shopCartGoodsBeans) {
                                    shopCartGoodsBean.setIsSelected("1");//默认选中
                                    shopCartNum += NumberUtils.toInt(shopCartGoodsBean.getItemNum());
                                }
                            }
                        }
                    }
                }
                // When nothing was counted, the amount request is skipped and the statistics are
                // zero count and zero amount, so an empty cart still reaches showZipData.
                if (!hasSelectGoods) {
                    //没有商品时金额信息置零
                    StatisticsBean statisticsBean = new StatisticsBean();
                    statisticsBean.setShopCartNum("0");
                    statisticsBean.setTotalAmount("0");
                    zip.setStatisticsBean(statisticsBean);
                    return Observable.just(zip);
                }
                // Copied into a final local so the anonymous mapper below can read it.
                final int shopCartNum1 = shopCartNum;
                // The first group, with its items already flagged selected above, is serialised
                // for the amount request. The total comes from the server, while the count stays
                // the local sum.
                String json = ShopCartDataModel.getInstance().getSubmitJson(mShopCartBean);
                return shopCartModel.fetchCartItemAmount(json).map(new Func1<ShopCartAmountRequestBean, ScanBuyZipBean>() {
                    @Override
                    public ScanBuyZipBean call(ShopCartAmountRequestBean shopCartAmountRequestBean) {
                        return applyStatistics(shopCartAmountRequestBean);
                    }

                    private ScanBuyZipBean applyStatistics(ShopCartAmountRequestBean bean) {
                        //刷新购物车金额信息
                        StatisticsBean statisticsBean = new StatisticsBean();
                        statisticsBean.setShopCartNum(String.valueOf(shopCartNum1));
                        statisticsBean.setTotalAmount(bean.getTotalAmount());
                        zip.setStatisticsBean(statisticsBean);
                        return zip;
                    }
                });
            }
        }).compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ScanBuyZipBean>(getView()) {
                    @Override
                    public void onSuccess(ScanBuyZipBean zip) {
                        // Scanning resumes before the whole zip bean (stores, regions, cart and
                        // statistics) goes to the view.
                        getView().startScanView();
                        getView().showZipData(zip);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().startScanView();
                        // Matches the exact message set in checkStoreAndFetchCart. Any other
                        // failure, including a failed store, region, cart or amount request, is
                        // shown as a toast.
                        if ("nostore".equals(e.getMessage())) {//没有门店
                            getView().showNoStoreByNearDialog();
                        } else {
                            getView().showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 门店列表
     */
    public void loadShopList(String cityId, String latStr, String lngStr, String regionCode) {
        // A plain store-list request with no scanner pausing; the result goes straight to
        // showShopListData.
        model.getScanPurchaseStoreList(context, cityId, latStr, lngStr, regionCode)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ShopListBean>(getView()) {

                    @Override
                    public void onSuccess(ShopListBean shopListBean) {
                        getView().showShopListData(shopListBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 更新购物车门店中的商品
     */
    public void updateCartItem(String cartItemId, String customerId, String tokenId, String supplierId, String storeId, String itemNum) {
        // The cart is refreshed on failure as well as on success, so the view re-reads the cart
        // after a rejected count change too.
        shopCartModel.updateCartItemCount(cartItemId, customerId, tokenId, supplierId, storeId, itemNum)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ShopCartGoodsBean>(getView()) {
                    @Override
                    public void onSuccess(ShopCartGoodsBean shopCartGoodsBean) {
                        getView().refreshCartList();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                        getView().refreshCartList();
                    }
                });
    }

    /**
     * 获取购物车列表
     */
    public void loadCartData(String storeId, String lat, String lng, String regionCode) {
        // Scanning stays paused until one of the subscriber callbacks restarts it.
        getView().stopScanView();
        // Wraps the cart in a new zip bean with no store or region lists, so showCartListData
        // receives only the cart and its statistics.
        shopCartModel.fetchCartItemList(storeId, lat, lng, regionCode).map(new Func1<ShopCartRequestBean, ScanBuyZipBean>() {
            @Override
            public ScanBuyZipBean call(ShopCartRequestBean shopCartRequestBean) {
                return wrapCart(shopCartRequestBean);
            }

            private ScanBuyZipBean wrapCart(ShopCartRequestBean bean) {
                ScanBuyZipBean zipBean = new ScanBuyZipBean();
                zipBean.setShoppingCartBean(bean);
                return zipBean;
            }
        }).flatMap(new Func1<ScanBuyZipBean, Observable<ScanBuyZipBean>>() {
            @Override
            public Observable<ScanBuyZipBean> call(final ScanBuyZipBean zip) {
                return calcSelectedCart(zip);
            }

            /**
             * 计算选中购物车数据
             */
            private Observable<ScanBuyZipBean> calcSelectedCart(ScanBuyZipBean zip) {
                int shopCartNum = 0;
                boolean hasSelectedGoods = false;
                List<ShopCartBean> shopCartBeans = zip.getShoppingCartBean().getShoppingCartList();
                ShopCartBean shopCartBean = null;
                if (!CollectionUtils.isEmpty(shopCartBeans)) {
                    for (ShopCartBean cartBean : shopCartBeans) {
                        if (cartBean.getCartItemTradeType() == 0) {
                            List<ShopCartActivityBean> activityCartBeans = cartBean.getCartActivityItemList();
                            if (!CollectionUtils.isEmpty(activityCartBeans)) {
                                for (ShopCartActivityBean activityCartBean : activityCartBeans) {
                                    List<ShopCartGoodsBean> shopCartGoodsBeans = activityCartBean.getCartItemList();
                                    if (!CollectionUtils.isEmpty(shopCartGoodsBeans)) {
                                        hasSelectedGoods = true;
                                        for (ShopCartGoodsBean goodsBean : shopCartGoodsBeans) {//默认选中
                                            goodsBean.setIsSelected("1");
                                            shopCartNum += NumberUtils.toInt(goodsBean.getItemNum());
                                        }
                                    }
                                }
                            }
                            shopCartBean = cartBean;
                        }
                    }
                }
                //没有商品时金额信息置零
                if (!hasSelectedGoods) {
                    StatisticsBean statisticsBean = new StatisticsBean();
                    statisticsBean.setShopCartNum("0");
                    statisticsBean.setTotalAmount("0");
                    zip.setStatisticsBean(statisticsBean);
                    return Observable.just(zip);
                }
                // Copy of the count read by the mapper below.
                int shopCartNum1 = shopCartNum;
                String json = ShopCartDataModel.getInstance().getSubmitJson(shopCartBean);
                return shopCartModel.fetchCartItemAmount(json).map(new Func1<ShopCartAmountRequestBean, ScanBuyZipBean>() {
                    @Override
                    public ScanBuyZipBean call(ShopCartAmountRequestBean shopCartAmountRequestBean) {
                        return applyStatistics(shopCartAmountRequestBean);
                    }

                    private ScanBuyZipBean applyStatistics(ShopCartAmountRequestBean bean) {
                        //刷新购物车金额信息
                        StatisticsBean statisticsBean = new StatisticsBean();
                        statisticsBean.setShopCartNum(String.valueOf(shopCartNum1));
                        statisticsBean.setTotalAmount(bean.getTotalAmount());
                        zip.setStatisticsBean(statisticsBean);
                        return zip;
                    }
                });
            }
        }).compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ScanBuyZipBean>(getView()) {
                    @Override
                    public void onSuccess(ScanBuyZipBean zip) {
                        getView().startScanView();
                        getView().showCartListData(zip);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });


    }

    /**
     * 移除购物车商品
     */
    public void removeCartGoods(String cartItemId) {
        // Only success refreshes the cart; a failed delete just shows a toast.
        shopCartModel.deleteCartItem(cartItemId).compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String result) {
                        getView().refreshCartList();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }


    /**
     * 提交订单检查
     */
    public void submitCartOrder(String uid, String cartItemIds, String buyMode, String storeId, String regionCode) {
        shopCartModel.fetchShopCartCalc(uid, cartItemIds, buyMode, storeId, regionCode)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String result) {
                        getView().toOrderCheckPage(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {//检查商品状态  提交
                        // Failure messages here are parsed as a JSON object with Code, Message and
                        // Result fields. Code "001" shows Message as a toast. Code "002" parses
                        // Result into a DisableGoodsBean for the goods-status dialog. Any other
                        // code gives no feedback.
                        JSONObject jsonObject = JSON.parseObject(e.getMessage());
                        String errCode = jsonObject.getString("Code");
                        if ("001".equals(errCode)) {
                            getView().showToast(jsonObject.getString("Message"));
                        } else if ("002".equals(errCode)) {
                            DisableGoodsBean disableGoodsBean = JsonUtil.getInstance().fromJson(jsonObject.getString("Result"), DisableGoodsBean.class);
                            getView().showCheckGoodsStatusDialog(disableGoodsBean);
                        }
                    }
                });
    }

    /**
     * 区域列表 － 获取regionCode
     */
    public void loadRegionList(String cityId) {
        // The region list goes to setRegionData, and scanning is not paused for it.
        model.getRegionListByCityPhoneCode(context, cityId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<RegionListBean>(getView()) {
                    @Override
                    public void onSuccess(RegionListBean regionListBean) {
                        getView().setRegionData(regionListBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 根据条码查询商品列表
     */
    public void loadGoodsByBarCode(String storeId, String barCode) {
        // Scanning resumes in both callbacks, before the goods list or the error toast is shown.
        getView().stopScanView();
        model.getItemListByBarCode(context, storeId, barCode)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<GoodsListByBarCodeBean>(getView()) {
                    @Override
                    public void onSuccess(GoodsListByBarCodeBean goodsListByBarCodeBean) {
                        getView().startScanView();
                        getView().showCartGoodsByBardCodeData(goodsListByBarCodeBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 获取sku信息
     */
    public void loadSkuInfo(String cityId, String itemId, String skuId, String storeId, String customerId, String tokenId) {
        // onSuccess leaves scanning paused and hands the SKU to the view; only the failure path
        // resumes it here.
        getView().stopScanView();
        model.getItemSkuInfo(context, cityId, itemId, skuId, storeId, customerId, tokenId)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ProSkuInfoBean>(getView()) {
                    @Override
                    public void onSuccess(ProSkuInfoBean proSkuInfoBean) {
                        getView().showSkuInfoData(proSkuInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 加入购物车
     */
    public void addToCart(String count, String tokenId, String storeId, String skuId, String itemId, String groupId, String type, String lat, String lng, final ScanAnimBean animBean) {
        getView().stopScanView();
        // On success, the server's picture URL, title and member price are copied into the
        // caller's animBean before showAnim runs. The cart list is then refreshed so it includes
        // the added item.
        model.addShoppingCart(context, count, tokenId, storeId, skuId, itemId, groupId, type, lat, lng)
                .compose(RxSchedulers.applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<AddShopCartBean>(getView()) {
                    @Override
                    public void onSuccess(AddShopCartBean bean) {
                        //飞入购物车动画
                        animBean.setImageUrl(bean.getPicUrl());
                        animBean.setGoodsName(bean.getTitle());
                        animBean.setGoodsPrice(bean.getMemberPrice());
                        getView().startScanView();
                        getView().showAnim(animBean);
                        //刷新购物车
                        getView().refreshCartList();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().startScanView();
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Receives results from ScanGoodsModelWork. Only productFrom 1 or 2 leads anywhere: its
     * localItemId and storeId are passed to the view's SKU lookup, and scanning stays paused
     * meanwhile. Other productFrom values return without restarting scanning. A failed field read
     * or a failed scan resumes scanning.
     */
    private ScanGoodsModelWork.OnScanResultListener mOnScanResultListener = new ScanGoodsModelWork.OnScanResultListener() {
        @Override
        public void onCateringSuccess(JsonResponse response, int productFrom) {
            switch (productFrom) {
                case 1:
                case 2:
                    try {
                        String localId = response.getResultString("localItemId");
                        String storeId = response.getResultString("storeId");
                        getView().getGoodsSku(localId, storeId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getView().startScanView();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCateringFail(JsonResponse response, int productFrom) {
            getView().startScanView();
        }
    };

    /**
     * 处理扫码相关接口
     */
    public void handleScanResult(String resultValue) {
        getView().stopScanView();
        // The model is built once with the shared listener, and every later scan reuses it.
        if (scanGoodsModel == null) {
            scanGoodsModel = new ScanGoodsModelWork(context, 1, mOnScanResultListener);
        }
        scanGoodsModel.handleScanResult(resultValue);
    }


    @Override
    public void destroy() {
        // Only drops the three model references.
        model = null;
        shopCartModel = null;
        scanGoodsModel = null;
    }
}
