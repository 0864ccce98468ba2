/*
 * Wraps two server requests, submitting a delivery address and switching the current store, as
 * lifecycle-bound RxJava Observables. Each method builds an OnSubscribe whose body sends the
 * request through the EasySupportApi singleton only once something subscribes. The callback's
 * outcome is then forwarded: onSuccess emits the response and completes, and onFinish raises an
 * error carrying a fixed message. MapViewSearchDisplayPresenter is the caller that subscribes to
 * both.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * @function 地址提交
 */
class AddressSubmitModel {
    /**
     * Used for lifecycle binding in createWithLifecycle and as the context of each
     * ApiRequestCallback.
     */
    private Context context;

    AddressSubmitModel(Context context) {
        this.context = context;
    }

    /**
     * storeId is passed on unchanged; a null is not checked here.
     */
    Observable<JsonResponse> switchStore(final String storeId) {


        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitSwitchStore(storeId, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonBean) throws Exception {
                        subscriber.onNext(jsonBean);
                        subscriber.onCompleted();

                    }

                    // The resultCode is dropped, so subscribers see only the fixed message and
                    // never the code.
                    @Override
                    public void onFinish(int resultCode) {
                        subscriber.onError(new Throwable("提交门店切换失败"));
                    }
                });
            }
        });
    }

    /**
     * inRange and locationAccurate are sent as ints beside the bean's own fields; the bean's
     * getters are read at subscribe time, not when this method is called.
     */
    public Observable<JsonResponse> submitAddress(final AddressBean bean, final int inRange, final int locationAccurate) {
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // Arguments are positional, so their order must follow submitDeliveryDetail's
                // parameter list; the customer id comes from AppSession rather than from the bean.
                EasySupportApi.getInstance().submitDeliveryDetail(String.valueOf(AppSession.getCustomerId()),
                        bean.getProvinceName(), bean.getCityName(), bean.getRegionName(),
                        bean.getProvinceCode(), bean.getCityCode(), bean.getRegionCode(),
                        bean.getDetailAdress(), bean.getIsDefault(), bean.getDeliveryId(),
                        bean.getReceiverName(), bean.getReceiverMobile(), bean.getRealName(),
                        bean.getCardNo(), bean.getCardPositivePic(), bean.getCardNativePic(),
                        bean.getLocationAdress(), bean.getLongitude(), bean.getLatitude(),
                        bean.getAddressType(), inRange, locationAccurate, new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse jsonBean) throws Exception {

                                subscriber.onNext(jsonBean);
                                subscriber.onCompleted();


                            }

                            @Override
                            public void onFinish(int resultCode) {
                                // As with switchStore, the result code is discarded and only this
                                // fixed message reaches the subscriber.
                                subscriber.onError(new Throwable("点击列表提交地址失败"));
                            }
                        });

            }
        });
    }

}
