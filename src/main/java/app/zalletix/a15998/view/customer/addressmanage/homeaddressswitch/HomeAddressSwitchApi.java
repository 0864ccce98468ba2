/*
 * Wraps four service calls as RxJava Observables built through ApiRequestHelper.request. They load
 * a page of the customer's delivery addresses, submit a full address record, submit a chosen
 * address by id, and switch store. Each method gives EasySupportApi an ApiRequestCallback that
 * emits the response and completes on success, and emits an error with its own fixed message on
 * onFinish. The presenter subscribes to these and decides what the view sees.
 */
package app.zalletix.a15998.view.customer.addressmanage.homeaddressswitch;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

class HomeAddressSwitchApi {

    /**
     * Shared by all four requests, and also used to create each ApiRequestCallback.
     */
    private Context context;

    HomeAddressSwitchApi(Context context) {
        this.context = context;
    }

    /**
     * The numeric customer id, page index and page size are forwarded unchanged. The paging values
     * come from the caller.
     */
    public Observable<JsonResponse> getDeliveryAddressList(final int customerId, final int pageIndex, final int pageSize) {
        return ApiRequestHelper.request(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // The request is issued inside call, using the arguments captured when
                // getDeliveryAddressList was invoked.
                EasySupportApi.getInstance().getDeliveryDetailList(customerId, pageIndex, pageSize,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {
                                // Each method uses a different error text, so a logged message
                                // shows which request failed.
                                subscriber.onError(new Throwable("获取配送详细地址列表失败"));
                            }
                        });
            }
        });
    }

    /**
     * Takes every address field separately instead of an AddressBean and forwards them in the same
     * order to submitDeliveryDetail, the same service call AddressEditApi makes. Here customerId
     * and realName must already be Strings.
     */
    public Observable<JsonResponse> modifyDeliveryAddress(final String customerId,
                                                           final String provinceName, final String cityName,
                                                           final String regionName, final String provinceCode,
                                                           final String cityCode, final String regionCode,
                                                           final String detailAdress, final String isDefault,
                                                           final String deliveryId, final String receiverName,
                                                           final String receiverMobile, final String realName,
                                                           final String cardNo, final String cardPositivePic,
                                                           final String cardNativePic, final String locationAdress,
                                                           final double longitude, final double latitude, final String source, final int type, final int index) {
        return ApiRequestHelper.request(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // The argument order must match submitDeliveryDetail's parameters exactly. Most
                // arguments are Strings, so a swapped pair would still compile.
                EasySupportApi.getInstance().submitDeliveryDetail(customerId, provinceName, cityName,
                        regionName, provinceCode, cityCode, regionCode, detailAdress, isDefault, deliveryId, receiverName,
                        receiverMobile, realName, cardNo, cardPositivePic, cardNativePic, locationAdress, longitude, latitude, source, type, index,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {
                                subscriber.onError(new Throwable("提交修改地址失败"));
                            }
                        });
            }
        });
    }

    /**
     * Package-private, unlike the other three methods. It sends only the customer id, the chosen
     * delivery id and a type code, not the whole address.
     */
    Observable<JsonResponse> submitSelectedDeliveryAddress(final String customerId, final String deliveryId, final int type) {
        return ApiRequestHelper.request(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitSelectDeliveryAddress(customerId, deliveryId, type,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {
                                subscriber.onError(new Throwable("点击提交勾选的快速送地址失败"));
                            }
                        });
            }
        });
    }

    /**
     * Takes only the store id; the presenter reads it from a SwitchAddressBean.
     */
    public Observable<JsonResponse> switchStore(final String storeId) {
        return ApiRequestHelper.request(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitSwitchStore(storeId,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                subscriber.onNext(response);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int state) {
                                // As in the other methods, the error carries a fixed message, and
                                // the presenter only logs it.
                                subscriber.onError(new Throwable("点击提交切换门店失败"));
                            }
                        });
            }
        });
    }
}
