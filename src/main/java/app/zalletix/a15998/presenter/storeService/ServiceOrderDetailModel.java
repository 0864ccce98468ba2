/*
 * Adapts two callback-style EasySupportApi calls, the order-detail lookup and order cancellation,
 * into Observables. Each Observable sends its request when subscribed, so subscribing twice sends
 * two requests. In both, onSuccess emits one value and completes, while onResult turns the
 * response message into onError. onFinish does nothing, so the stream can end only through those
 * two paths.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderDetailBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class ServiceOrderDetailModel implements ServiceOrderDetailContract.Model {
    @Override
    public void onDestroy() {
    }

    @Override
    public Observable<ServiceOrderDetailBean> getServiceOrderDetailByOrderId(final Context context, final String customerId, final String serviceOrderId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderDetailBean>() {

            @Override
            public void call(final Subscriber<? super ServiceOrderDetailBean> subscriber) {
                EasySupportApi.getInstance().getServiceOrderDetail(customerId, serviceOrderId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int ac) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The error keeps only response.getMessage() and drops the response code,
                        // so subscribers can tell failures apart only by message text.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The response is parsed without checking isSuccess; whatever reaches
                        // onSuccess is treated as a valid detail payload.
                        ServiceOrderDetailBean data = JsonUtil.getInstance().fromJson(response.getResult(), ServiceOrderDetailBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<String> submitCancleServiceOrder(final Context context, final String customerId, final String serviceOrderId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                EasySupportApi.getInstance().cancelServiceOrder(customerId, serviceOrderId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int ac) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result string is passed through unparsed.
                        subscriber.onNext(response.getResult());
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
