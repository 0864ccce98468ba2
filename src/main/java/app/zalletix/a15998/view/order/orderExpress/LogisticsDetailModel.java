/*
 * Wraps the express-tracking request for one order and package in a cold RxJava Observable, so
 * each subscription makes its own call through EasySupportApi. On success, the JSON result is
 * parsed with Gson into a LogisticInfoBean, emitted once, and the stream completes. The onResult
 * callback instead ends the stream with an error that carries the response message.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.LogisticInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class LogisticsDetailModel implements LogisticsDetailContract.Work {


    @Override
    public Observable<LogisticInfoBean> getExpressInfoList(final Context context, final String orderId, final String packageNo) {
        return Observable.create(new Observable.OnSubscribe<LogisticInfoBean>() {
            @Override
            public void call(Subscriber<? super LogisticInfoBean> subscriber) {
                // Each subscriber gets its own request; the anonymous callback keeps that
                // subscriber and pushes the outcome into it.
                requestExpressInfo(subscriber);
            }

            public void requestExpressInfo(final Subscriber<? super LogisticInfoBean> subscriber) {
                EasySupportApi.getInstance().getExpressInfoList(orderId, packageNo, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // A null response or an empty result string emits no item but still
                        // completes, so a subscriber must cope with a stream that finishes without
                        // a value.
                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                            LogisticInfoBean bean = JsonUtil.getGson().fromJson(response.getResult(), LogisticInfoBean.class);
                            subscriber.onNext(bean);
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int tag) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The error wraps only the response message, which is the text the
                        // presenter's failure handler shows as a toast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });

    }
}
