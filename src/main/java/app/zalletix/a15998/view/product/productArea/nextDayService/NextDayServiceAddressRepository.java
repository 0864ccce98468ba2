/*
 * Wraps three callback-based EasySupportApi requests in rx Observables built by
 * ApiRequestHelper.createObservable: the next-day service area list, whether a POI's ad code
 * supports next-day service, and a full delivery-detail submission. Each request is made inside
 * OnSubscribe.call. Its onSuccess emits one value and then completes, and onResult, after the
 * parent callback has handled the response, reports the response message through onError. The area
 * list is parsed into NextDayServiceAddressBean, while the other two emit the raw JsonResponse for
 * the subscriber to read.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceAddressBean;

import com.amap.api.services.core.PoiItem;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.Locale;

import rx.Observable;
import rx.Subscriber;

public class NextDayServiceAddressRepository {
    /**
     * Used for both createObservable and every ApiRequestCallback.
     */
    private Context context;

    public NextDayServiceAddressRepository(Context context) {
        this.context = context;
    }

    /**
     * The result JSON is parsed into a NextDayServiceAddressBean before the single onNext; if
     * parsing throws, the exception leaves onSuccess, which declares throws Exception.
     */
    public rx.Observable<NextDayServiceAddressBean> getAddressList() {
        return ApiRequestHelper.createObservable(context, new rx.Observable.OnSubscribe<NextDayServiceAddressBean>() {
            @Override
            public void call(Subscriber<? super NextDayServiceAddressBean> subscriber) {
                EasySupportApi.getInstance().getNextDayServiceAreaList(new ApiRequestCallback(context) {
                    @Override
                    public void onFinish(int taskId) {
                    }

                    @Override
                    public void onSuccess(JsonResponse rs) throws Exception {
                        NextDayServiceAddressBean serviceAddressBean = JsonUtil.getInstance().fromJson(rs.getResult(), NextDayServiceAddressBean.class);
                        subscriber.onNext(serviceAddressBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse rs) {
                        super.onResult(rs);
                        // The response message becomes the Exception's message, so subscribers
                        // read it back with getMessage().
                        subscriber.onError(new Exception(rs.getMessage()));
                    }
                });
            }
        });

    }

    /**
     * 校验POI地址是否支持次日达
     */
    public rx.Observable<JsonResponse> checkPoiAddress(final PoiItem poiItem) {
        // Only the POI's ad code is sent; a null poiItem throws NullPointerException when call
        // runs, not when this method is called.
        return ApiRequestHelper.createObservable(context, new rx.Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().isSupportNextDayService(poiItem.getAdCode(), new ApiRequestCallback(context) {
                    @Override
                    public void onFinish(int taskId) {
                    }

                    @Override
                    public void onSuccess(JsonResponse rs) throws Exception {
                        // The raw response is emitted, so the subscriber decides from its result
                        // whether the address is supported.
                        subscriber.onNext(rs);
                        subscriber.onCompleted();

                    }

                    @Override
                    public void onResult(JsonResponse rs) {
                        super.onResult(rs);
                        subscriber.onError(new Exception(rs.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * 校验次日达配送时间是否有效
     */
    public rx.Observable<JsonResponse> checkNextDayDelivery(final String provinceCode, final String cityCode, final String districtCode, final String provinceName, final String cityName, final String districtName,
                                                            final String streetName, final String detailAddress, final String houseNumber, final String contactName, final String mContactPhone,
                                                            final String addressTag, final String addressRemark, final String storeId, final String serviceTime, final String pickupCode,
                                                            final String buyerId, final double latitude, final double longitude, final String poiName, int pickUpType, @TransformAddressType final int addressType) {
        // All twenty-two arguments go to submitDeliveryDetail in the same order; addressType is
        // meant to be a TransformAddressType constant, but that annotation has source retention
        // and nothing checks the value at runtime.
        return ApiRequestHelper.createObservable(context, new rx.Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitDeliveryDetail(
                        provinceCode, cityCode, districtCode, provinceName, cityName, districtName, streetName, detailAddress, houseNumber, contactName, mContactPhone,
                        addressTag, addressRemark, storeId, serviceTime, pickupCode, buyerId, latitude, longitude, poiName, pickUpType, addressType, new ApiRequestCallback(context) {
                            @Override
                            public void onFinish(int taskId) {
                                // Written from onFinish, with the task id filling %d.
                                String logMsg = String.format(Locale.getDefault(), "POI地址是否支持次日达配送校验失败，type=%d", taskId);
                                AppLogger.log(logMsg);
                            }

                            @Override
                            public void onSuccess(JsonResponse rs) throws Exception {
                                subscriber.onNext(rs);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onResult(JsonResponse rs) {
                                super.onResult(rs);
                                subscriber.onError(new Exception(rs.getMessage()));
                            }
                        });
            }
        });

    }
}
