/*
 * Turns three callback-style EasySupportApi requests into RxJava Observables: fetching the
 * delivery address list, submitting a full address record and submitting a selected address. Each
 * Observable is built by ApiRequestHelper.createWithLifecycle from an OnSubscribe, so the request
 * is sent when that OnSubscribe runs on subscription. In each API callback, onSuccess emits the
 * one response and completes the stream, and onFinish ends it with an error. The presenter applies
 * lifecycle transformers and subscribes.
 */
package app.zalletix.a15998.view.customer.addressmanage.speeddelivery;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class SpeedDeliveryAddressManageModel {
    /**
     * This context is passed both to ApiRequestHelper and to every ApiRequestCallback.
     */
    private Context context;

    public SpeedDeliveryAddressManageModel(Context context){
        this.context = context;
    }

    /**
     * pageNum and pageSize are forwarded unchanged; the presenter supplies its page counter and a
     * size of 99.
     */
    public Observable<JsonResponse> getDeliveryDetailAddresses(final int customerId,
                                                               final int pageNum,
                                                               final int pageSize) {
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getDeliveryDetailList(customerId,pageNum, pageSize, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // A single onNext followed by onCompleted, so each subscriber gets exactly
                        // one response.
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int errorCode) {
                        // The error carries only a fixed message and drops errorCode, so
                        // subscribers can't tell failure causes apart from the Throwable.
                        subscriber.onError(new Throwable("获取配送详细地址列表"));
                    }
                });
            }
        });
    }

    /**
     * The 22 parameters are final so the anonymous classes can capture them. They are passed in
     * the same order to submitDeliveryDetail. Many are Strings, so reordering them on either side
     * would swap values without a compile error.
     */
    public Observable<JsonResponse> submitEditAddress(final String addressId,
                                               final String customerId,
                                               final String receiverName,
                                               final String mobile,
                                               final String provinceCode,
                                               final String provinceName,
                                               final String cityCode,
                                               final String cityName,
                                               final String districtCode,
                                               final String districtName,
                                               final String streetCode,
                                               final String streetName,
                                               final String communityName,
                                               final String detailAddress,
                                               final String tag,
                                               final String zipCode,
                                               final String remark,
                                               final double latitude,
                                               final double longitude,
                                               final String title,
                                               final int addressType,
                                               final int isDefault){

        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitDeliveryDetail(addressId,
                        customerId,
                        receiverName,
                        mobile,
                        provinceCode,
                        provinceName,
                        cityCode,
                        cityName,
                        districtCode,
                        districtName,
                        streetCode,
                        streetName,
                        communityName,
                        detailAddress,
                        tag,
                        zipCode,
                        remark,
                        latitude,
                        longitude,
                        title,
                        addressType,
                        isDefault,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                subscriber.onNext(jsonResponse);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int errorCode) {
                                // As with the list request, onFinish becomes an error with a fixed
                                // message and no error code.
                                subscriber.onError(new Throwable("提交修改地址失败"));
                            }
                        });
            }
        });
    }

    /**
     * deliveryId comes from the chosen AddressBean in the presenter, and checkedStatus is passed
     * through unchanged.
     */
    public Observable<JsonResponse> submitCheckedSpeedDeliveryAddress(final String customerId, final String deliveryId, final int checkedStatus){
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitSelectDeliveryAddress(customerId, deliveryId, checkedStatus, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int errorCode) {
                        subscriber.onError(new Throwable("点击提交勾选的快速送地址失败"));
                    }
                });
            }
        });
    }

}
