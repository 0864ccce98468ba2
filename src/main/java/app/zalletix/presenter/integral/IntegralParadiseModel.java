/*
 * Wraps the newest points exchange list API call as an RxJava Observable of one parsed page. Each
 * subscription sends one request with the goods name, page index and page size.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangePageBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class IntegralParadiseModel implements IntegralParadiseContract.Model {
    @Override
    public Observable<IntegralExchangePageBean> getNewPointExchaneList(final Context context, final String pGoodName, final int pIndex, final int pCount) {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangePageBean>() {
            @Override
            public void call(final Subscriber<? super IntegralExchangePageBean> subscriber) {
                EasySupportApi.getInstance().getNewPointExchangeList(pGoodName, pIndex, pCount, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole result is parsed into one page bean, emitted once, and then
                        // the stream completes.
                        IntegralExchangePageBean integralExchangePageBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), IntegralExchangePageBean.class);
                        subscriber.onNext(integralExchangePageBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // The base callback handles the failure reply first; then its message ends
                        // the stream as an error, which the presenter shows as a toast.
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        });
    }
}
