/*
 * Wraps two callback-style EasySupportApi calls, the service favourite list and a favourite-state
 * change, as RxJava Observables for ServiceCollectPresenter. Each Observable.create sends its
 * request when subscribed and forwards the ApiRequestCallback results. onSuccess emits and then
 * completes, while onResult fails the stream with the response message.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.customer.ServiceCollectListBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ServiceCollectModel implements ServiceCollectContract.Model {

    @Override
    public Observable<ServiceCollectListBean> getServiceFavorList(final Context context, final String customerId, final String storeId, final String pageIndex) {
        return Observable.create(new Observable.OnSubscribe<ServiceCollectListBean>() {
            @Override
            public void call(Subscriber<? super ServiceCollectListBean> subscriber) {
                subscribeFavorList(subscriber);
            }

            private void subscribeFavorList(final Subscriber<? super ServiceCollectListBean> subscriber) {
                EasySupportApi.getInstance().getServiceFavorList(customerId, storeId, pageIndex, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // A null response or an empty result completes the stream without emitting
                        // a bean, so a subscriber cannot assume onNext ran.
                        if (jsonResponse != null && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                            ServiceCollectListBean bean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ServiceCollectListBean.class);
                            subscriber.onNext(bean);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // super.onResult runs first. The stream then fails with the response
                        // message as the Throwable text, which the presenter shows as a toast.
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> submitCollectState(final Context context, final String customerId, final String assembleId, final String collectState) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribeCollectState(subscriber);
            }

            private void subscribeCollectState(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitFavorService(customerId, assembleId, collectState, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // Unlike the list call, the raw result string is emitted without any
                        // emptiness check.
                        subscriber.onNext(jsonResponse.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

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
}
