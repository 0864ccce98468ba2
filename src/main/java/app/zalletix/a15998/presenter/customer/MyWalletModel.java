/*
 * Fetches one customer's wallet and emits it once, parsed into MyWalletBean, through a cold
 * Observable that sends the request on each subscription.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.customer.MyWalletBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class MyWalletModel implements MyWalletContract.Model {

    @Override
    public Observable<MyWalletBean> getCustomerWallet(final Context context, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<MyWalletBean>() {
            @Override
            public void call(final Subscriber<? super MyWalletBean> subscriber) {

                // The two boolean flags go to ApiRequestCallback unchanged; the customer id is
                // forwarded as given.
                EasySupportApi.getInstance().getCustomerWallet(customerId, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result is parsed with the shared Gson instance before being emitted.
                        MyWalletBean myWalletBean = JsonUtil.getGson().fromJson(response.getResult(), MyWalletBean.class);
                        subscriber.onNext(myWalletBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultID) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // A response routed here ends the stream with the server message, which
                        // the presenter shows as a toast.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
