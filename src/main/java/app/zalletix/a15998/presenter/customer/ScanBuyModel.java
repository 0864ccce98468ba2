/*
 * Supplies the scan-to-buy flow with six server calls: listing stores, resolving regions by phone
 * code, loading purchase statistics, finding goods by barcode in a store, loading SKU details and
 * adding an item to the cart. Every method follows one template. It builds an OnSubscribe that
 * fires an EasySupportApi request on subscription and parses response.getResult() with JsonUtil
 * into the target bean. It then emits the bean once and completes, or emits an error from
 * onResult. Nothing is cached between calls, so each subscription goes to the server again.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.scan.AddShopCartBean;
import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Scan-to-buy model. Unlike the recharge models, it builds its Observables through
 * ApiRequestHelper.createWithLifecycle with the context, and errors are plain Throwables holding the server
 * message.
 */
public class ScanBuyModel implements ScanBuyContract.Model {

    /**
     * Requests one page of scan-purchase stores for the customer. pageIndex, pageSize and
     * orderSource are forwarded as given, with no range check here, so a value like "0" or "-1"
     * reaches the server unchanged.
     */
    @Override
    public Observable<ShopListBean> getScanPurchaseStoreList(final Context context, final String customerId, final String pageIndex, final String pageSize, final String orderSource) {

        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ShopListBean>() {
            @Override
            public void call(final Subscriber<? super ShopListBean> subscriber) {
                // This is the only request in the class built with the single-argument
                // ApiRequestCallback constructor; every other method passes (context, true,
                // false).
                EasySupportApi.getInstance().getScanPurchaseStoreList(customerId, pageIndex, pageSize, orderSource, new ApiRequestCallback(context) {

                    @Override
                    public void onFinish(int statusCode) {

                    }

                    // JsonUtil maps the raw result onto ShopListBean. If parsing throws, the
                    // exception leaves onSuccess through its throws clause rather than through
                    // subscriber.onError.
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        ShopListBean shopListBean = JsonUtil.getInstance().fromJson(response.getResult(), ShopListBean.class);
                        subscriber.onNext(shopListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // super.onResult runs before the subscriber sees the error, so the base
                        // callback's handling stays in place.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                });

            }
        });

    }

    @Override
    public Observable<RegionListBean> getRegionListByCityPhoneCode(final Context context, final String phoneRegionCode) {

        // Takes only the phone region code; this lookup sends no customer id.
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<RegionListBean>() {
            @Override
            public void call(final Subscriber<? super RegionListBean> subscriber) {
                EasySupportApi.getInstance().getRegionListByCityPhoneCode(phoneRegionCode, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        RegionListBean regionListBean = JsonUtil.getInstance().fromJson(response.getResult(), RegionListBean.class);
                        subscriber.onNext(regionListBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }


    /**
     * Uses the customer id passed in, unlike getItemSkuInfo, which reads it from AppSession.
     */
    @Override
    public Observable<StatisticsBean> getScanPurchaseStatistics(final Context context, final String customerId) {

        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<StatisticsBean>() {
            @Override
            public void call(final Subscriber<? super StatisticsBean> subscriber) {
                EasySupportApi.getInstance().getScanPurchaseStatistics(customerId, new ApiRequestCallback(context, true, false) {

                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {

                        // Whatever the statistics result holds, it is read into a single
                        // StatisticsBean; no list handling happens here.
                        StatisticsBean statisticsBean = JsonUtil.getInstance().fromJson(response.getResult(), StatisticsBean.class);
                        subscriber.onNext(statisticsBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });

    }



    /**
     * This method takes storeId before barCode, but it calls the API's getItemListByBarCode with
     * barCode first. Callers follow this method's order, not the API's.
     */
    @Override
    public Observable<GoodsListByBarCodeBean> getItemListByBarCode(final Context context, final String storeId, final String barCode) {

        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<GoodsListByBarCodeBean>() {
            @Override
            public void call(final Subscriber<? super GoodsListByBarCodeBean> subscriber) {
                EasySupportApi.getInstance().getItemListByBarCode(barCode, storeId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        GoodsListByBarCodeBean goodsListByBarCodeBean = JsonUtil.getInstance().fromJson(response.getResult(), GoodsListByBarCodeBean.class);
                        subscriber.onNext(goodsListByBarCodeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });

    }

    /**
     * Six of the seven request fields come from the parameters; CustomerId is taken from
     * AppSession instead.
     */
    @Override
    public Observable<ProSkuInfoBean> getItemSkuInfo(final Context context, final String itemId, final String stockType, final String regionCode, final String packageId, final String scanPurchaseStoreId, final String barCode) {

        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ProSkuInfoBean>() {
            @Override
            public void call(final Subscriber<? super ProSkuInfoBean> subscriber) {
                // The map is built inside call, so its values, including the session customer id,
                // are read at subscription time rather than when the Observable is created. A null
                // argument is stored as a null value, which HashMap allows.
                HashMap<String, Object> mapData = new HashMap<>();
                mapData.put("CustomerId", AppSession.getCustomerId());
                mapData.put("ItemId", itemId);
                mapData.put("StockType", stockType);
                mapData.put("RegionCode", regionCode);
                mapData.put("PackageId", packageId);
                mapData.put("ScanPurchaseStoreId", scanPurchaseStoreId);
                mapData.put("BarCode", barCode);
                // The map-based API variant is used, so the map is the whole payload besides the
                // callback.
                EasySupportApi.getInstance().getItemSkuInfoByMap(mapData, new ApiRequestCallback(context, true, false) {

                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {

                        ProSkuInfoBean proSkuInfoBean = JsonUtil.getInstance().fromJson(response.getResult(), ProSkuInfoBean.class);
                        subscriber.onNext(proSkuInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });

    }

    /**
     * All nine string values pass through unchanged to addToCart. goodsNumber stays a string, so
     * no numeric check or conversion happens here.
     */
    @Override
    public Observable<AddShopCartBean> addShoppingCart(final Context context, final String customerId, final String barCode, final String itemSkuId, final String regionCode, final String addType, final String goodsNumber, final String scanPurchaseGroupId, final String scanPurchaseStoreId, final String itemDescribe) {

        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<AddShopCartBean>() {
            @Override
            public void call(final Subscriber<? super AddShopCartBean> subscriber) {
                // The two arguments after itemDescribe are always sent as empty strings from this
                // model.
                EasySupportApi.getInstance().addToCart(customerId, barCode, itemSkuId, regionCode, addType, goodsNumber, scanPurchaseGroupId, scanPurchaseStoreId, itemDescribe, "", "", new ApiRequestCallback(context, true, false) {

                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The cart result is emitted once, and then the stream completes.
                        AddShopCartBean addShopCartBean = JsonUtil.getInstance().fromJson(response.getResult(), AddShopCartBean.class);
                        subscriber.onNext(addShopCartBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });

    }
}
