/*
 * Wraps three address-book API calls as Observables built by ApiRequestHelper.createWithLifecycle
 * with the stored context. Each OnSubscribe body sends its EasySupportApi request with a new inner
 * Callback that holds the subscriber. On success the Callback emits the response and then
 * completes. On failure it ends the stream with a fixed message, so callers get no server error
 * code.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

import android.content.Context;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * The address book's requests as Observables: the list, the default address and deletion. Each
 * emits the response and completes, or ends with an error.
 */
class ProfileAddressManageService {

    /**
     * Passed to createWithLifecycle and, through the inner class, to each Callback's super
     * constructor.
     */
    private Context context;

    ProfileAddressManageService(Context context) {
        this.context = context;
    }

    Observable<JsonResponse> loadDeliveryList(final int customerId, final int pageIndex, final int pageSize) {
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getDeliveryDetailList(customerId, pageIndex, pageSize, new Callback(subscriber, "获取收货地址失败"));
            }
        });
    }

    Observable<JsonResponse> setDefaultAddress(final String customerId, final String deliveryId, final String isDefault) {
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().setDefaultDelivery(customerId, deliveryId, isDefault, new Callback(subscriber, "设置默认地址失败"));
            }
        });
    }

    Observable<JsonResponse> deleteAddress(final int customerId, final String deliveryIds) {
        return ApiRequestHelper.createWithLifecycle(context, new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().deleteDeliveryDetail(customerId, deliveryIds, new Callback(subscriber, "删除地址失败"));
            }
        });
    }

    /**
     * A non-static inner class, so super(context) reads the enclosing service's context; one
     * instance serves one subscriber.
     */
    private class Callback extends ApiRequestCallback {

        private final Subscriber<? super JsonResponse> subscriber;

        private final String error;

        Callback(Subscriber<? super JsonResponse> subscriber, String error) {
            super(context);
            this.subscriber = subscriber;
            this.error = error;
        }

        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            // onNext must come before onCompleted; after onCompleted the subscriber takes no more
            // items.
            subscriber.onNext(response);
            subscriber.onCompleted();
        }

        @Override
        public void onFinish(int errorCode) {
            // errorCode is dropped, so subscribers can tell failures apart only by the message
            // given at construction.
            subscriber.onError(new Throwable(error));
        }
    }
}
