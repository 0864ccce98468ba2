/*
 * Wraps three EasySupportApi requests, for the package title, the package item list and the
 * package purchase submission, as RxJava Observables built with Observable.create. Each request is
 * sent only when a presenter subscribes, and again on every new subscription. In loadTitle and
 * loadPackage, a response from either onSuccess or onResult is emitted as a normal item followed
 * by completion, so telling success from failure is left to the presenters' isSuccess checks. The
 * model holds only the Context it passes to every ApiRequestCallback.
 */
package app.zalletix.a15998.view.discountpackage;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class DiscountPackageModel implements MvpModel {

    private Context context;

    public DiscountPackageModel(Context context) {
        this.context= context;
    }
    /**
     * Emits exactly one JsonResponse and then completes; it never signals onError.
     */
    public Observable<JsonResponse> loadTitle(final String packageId) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getItemPackageList(packageId, new ApiRequestCallback(context, true, false) {

                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {

                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    // Left empty because completion is already signalled from onSuccess and
                    // onResult.
                    @Override
                    public void onFinish(int requestType) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // A response arriving through onResult is emitted the same way as one from
                        // onSuccess, not as an error.
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    /**
     * Sends the package id together with the chosen package count and sku JSON;
     * DiscountPackagePresenter is the caller.
     */
    public Observable<JsonResponse> loadPackage(final String packageId, final String num, final String skuJson) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getPackageItemList(packageId, num, skuJson, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {

                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int requestType) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
    /**
     * Takes the same three arguments as loadPackage and forwards them to submitBuyPackageItem.
     */
    public Observable<JsonResponse> checkOrder(final String packageId, final String num, final String skuJson) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitBuyPackageItem(packageId, num, skuJson, new ApiRequestCallback(context, true, false) {

                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int requestType) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                        subscriber.onError(new Exception(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Nothing to release here because the model keeps no subscriptions or listeners.
     */
    @Override
    public void onDestroy() {

    }
}
