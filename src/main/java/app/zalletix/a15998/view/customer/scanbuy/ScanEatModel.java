/*
 * Wraps six catering requests of EasySupportApi as RxJava 1 Observables for the scan-to-eat
 * presenter. Each method follows one pattern. Subscribing starts the request. The callback's
 * onSuccess reads the result and emits one value, then completes. The onResult override sends the
 * response message to onError. Most methods parse the result into a bean with JsonUtil, while the
 * token method reads a single field. Nothing is cached, so each subscription sends its own
 * request.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shoppingCart.NewShoppingCartBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ScanEatModel implements MvpModel {

    //餐饮获取门店列表
    public Observable<ShopListBean> fetchShopList(Context context, String regionCode, String searchName, String latitude, String longitude) {
        // This is the only fetch built through ApiRequestHelper.createWithLifecycle with the
        // context instead of plain Observable.create. The emit, complete and error contract in the
        // callbacks is the same as in the others.
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<ShopListBean>() {
            @Override
            public void call(Subscriber<? super ShopListBean> subscriber) {
                EasySupportApi.getInstance().getCateringStoreList(regionCode, searchName, latitude, longitude, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The payload is taken from the response's result field and passed on
                        // whole, with no filtering at this layer.
                        ShopListBean shopList = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ShopListBean.class);
                        subscriber.onNext(shopList);
                        subscriber.onCompleted();
                    }

                    // onFinish is left empty in every request here. Success and failure reach the
                    // subscriber only through onNext/onCompleted and onError.
                    @Override
                    public void onFinish(int code) {
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // super.onResult runs first so the base callback's own handling is kept.
                        // Only then does the response become an error for the subscriber.
                        super.onResult(jsonResponse);
                        // For code "002" the code is put before the message: code 002 with message
                        // "Closed" becomes "002Closed". ScanEatPresenter tests for that prefix to
                        // show the catering-not-open state. Other codes pass only the message.
                        if("002".equals(jsonResponse.getCode())){
                            subscriber.onError(new Throwable(jsonResponse.getCode()+jsonResponse.getMessage()));
                        }else{
                            subscriber.onError(new Throwable(jsonResponse.getMessage()));
                        }
                    }
                });
            }
        });
    }

    //根据城市获取区域列表
    public Observable<RegionListBean> fetchRegionList(Context context, String cityPhoneCode) {
        // Observable.create is cold, so the request is sent on each subscribe. loadStoreAndRegion
        // subscribes to it once, zipped with fetchShopList.
        return Observable.create(new Observable.OnSubscribe<RegionListBean>() {
            @Override
            public void call(Subscriber<? super RegionListBean> subscriber) {
                EasySupportApi.getInstance().getCateringRegionList(cityPhoneCode, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        RegionListBean regionList = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), RegionListBean.class);
                        subscriber.onNext(regionList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // Errors here carry only the message and no code. Downstream code can
                        // branch on the text alone.
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    //获取餐饮购物车列表数据
    public Observable<NewShoppingCartBean> fetchCartList(Context context, String storeId, String customerId) {
        return Observable.create(new Observable.OnSubscribe<NewShoppingCartBean>() {
            @Override
            public void call(Subscriber<? super NewShoppingCartBean> subscriber) {
                EasySupportApi.getInstance().getCateringCartItems(storeId, customerId, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole cart response arrives as one NewShoppingCartBean. Unlike
                        // ScanBuyCartHelper, no trade-type filtering happens at this layer.
                        NewShoppingCartBean shopCartList = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), NewShoppingCartBean.class);
                        subscriber.onNext(shopCartList);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    //获取餐饮首页统计
    public Observable<StatisticsBean> fetchStatistics(Context context, String customerId) {
        return Observable.create(new Observable.OnSubscribe<StatisticsBean>() {
            @Override
            public void call(Subscriber<? super StatisticsBean> subscriber) {
                EasySupportApi.getInstance().getCateringStatistics(customerId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        StatisticsBean statisticsBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), StatisticsBean.class);
                        subscriber.onNext(statisticsBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    //获取餐饮扫条形码数据数据
    public Observable<GoodsListByBarCodeBean> fetchGoodsByBarCode(Context context, String barCode, String storeId) {
        return Observable.create(new Observable.OnSubscribe<GoodsListByBarCodeBean>() {
            @Override
            public void call(Subscriber<? super GoodsListByBarCodeBean> subscriber) {
                EasySupportApi.getInstance().getItemListByBarCode(barCode, storeId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The result is parsed as it comes. The presenter restarts the scanner
                        // after this either emits or fails.
                        GoodsListByBarCodeBean goodsInfoByBarCode = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), GoodsListByBarCodeBean.class);
                        subscriber.onNext(goodsInfoByBarCode);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    //获取token
    public Observable<String> fetchAuthToken(Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().getAuthTokenInfo(new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // No bean is parsed here. Only the authToken field of the result is read
                        // and emitted as a plain String.
                        String authToken = jsonResponse.getResultString("authToken");
                        subscriber.onNext(authToken);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }


    /**
     * The model holds no fields, so there is nothing to release. The presenter drops its own
     * reference in destroy.
     */
    @Override
    public void onDestroy() {

    }
}
