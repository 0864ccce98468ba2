/*
 * Wraps the points detail API call in an RxJava Observable so the presenter can bind it to a
 * lifecycle. Nothing is requested until the Observable is subscribed, and each subscription sends
 * one request.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.integral.IntegralDetailBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class IntegralDetailModel implements IntegralDetailContract.Model {
    @Override
    public Observable<List<IntegralDetailBean>> getPointDetailList(final Context context, final String customerId,
                                                                   final String type, final int pageIndex,
                                                                   final String count) {
        return Observable.create(new Observable.OnSubscribe<List<IntegralDetailBean>>() {
            @Override
            public void call(final Subscriber<? super List<IntegralDetailBean>> subscriber) {

                EasySupportApi.getInstance().getPointDetailList(customerId, type, pageIndex, count, new ApiRequestCallback(context, true, false) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                // Only the pointDetailList field of the result is parsed into the
                                // list; the rest of the reply is not read.
                                String json = jsonResponse.getResultString("pointDetailList");
                                List<IntegralDetailBean> datas = JsonUtil.getInstance().listFromJson(json, IntegralDetailBean.class);
                                // onNext followed by onCompleted gives exactly one emitted page
                                // per subscription.
                                subscriber.onNext(datas);
                                subscriber.onCompleted();
                            }
                            @Override
                            public void onFinish(int i) {
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                // The base callback handles the failure reply first; then the
                                // server message ends the stream as an error, which the presenter
                                // shows as a toast.
                                super.onResult(response);
                                subscriber.onError(new Throwable(response.getMessage()));
                            }
                        });
            }
        });
    }
}
