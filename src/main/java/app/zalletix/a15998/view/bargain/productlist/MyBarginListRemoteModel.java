/*
 * Wraps the callback-based bargain-list API call in an RxJava Observable. Each subscription sends
 * the request with the customer id, the status converted to a string, and the page index and page
 * size as given. The callback's result branch becomes onError carrying the response message. Its
 * success branch is parsed with the shared Gson into MyBarginListBean and emitted, followed by
 * completion. The stream is bound to the activity lifecycle before it is returned.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.bargain.MyBarginListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class MyBarginListRemoteModel implements MyBarginListContract.Model {

    @Override
    public Observable<MyBarginListBean> getMyBarginList(Context context, final int status, final int customerId,
                                                        final String pageIndex, final String pageSize) {
        // Observable.create runs call once for every subscriber, so subscribing twice sends two
        // requests.
        return Observable.create(new Observable.OnSubscribe<MyBarginListBean>() {
            @Override
            public void call(Subscriber<? super MyBarginListBean> subscriber) {
                requestMyBarginList(subscriber);
            }

            private void requestMyBarginList(Subscriber<? super MyBarginListBean> subscriber) {
                EasySupportApi.getInstance().getCustomerBargainList(customerId,
                        String.valueOf(status), pageIndex,
                        pageSize, new ApiRequestCallback(context, true, false) {
                            @Override
                            public void onResult(JsonResponse response) {
                                // The base handling runs first, and the response message then
                                // becomes the Throwable's message, which the presenter shows as a
                                // toast.
                                super.onResult(response);
                                subscriber.onError(new Throwable(response.getMessage()));
                            }

                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // The result is deserialised directly into the bean; onNext comes
                                // before onCompleted, as the Observable contract requires.
                                MyBarginListBean myBarginList = JsonUtil.getGson().fromJson(response.getResult(),
                                        MyBarginListBean.class);
                                subscriber.onNext(myBarginList);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int successCode) {

                            }
                        });
            }
        }).compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context));
    }
}
