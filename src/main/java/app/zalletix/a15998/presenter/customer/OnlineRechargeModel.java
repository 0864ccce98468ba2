/*
 * Backs the online-recharge screen with three server calls: recharge info for a customer and
 * store, submission of a recharge amount, and the success details of a recharge. Each method
 * returns a cold Observable that sends its request through EasySupportApi when subscribed, parses
 * the response result with the shared Gson instance into its bean, and emits it once before
 * completing. A response routed to onResult ends the stream with the server message instead; all
 * three build ApiRequestCallback with the same flags.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeDataBean;
import app.zalletix.a15998.model.javabean.customer.OnlineRechargeSuccessBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 描述：在线充值的M层
 */

public class OnlineRechargeModel implements OnlineRechargeContract.Model {

    @Override
    public Observable<OnlineRechargeBean> getOnlineRechargeInfo(final Context context, final String virtualCustomerId, final String storeId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeBean> subscriber) {

                EasySupportApi.getInstance().getOnlineRechargeInfo(virtualCustomerId, storeId, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // A malformed result is thrown out of onSuccess; this code emits no
                        // onError for it.
                        OnlineRechargeBean onlineRechargeBean = JsonUtil.getGson().fromJson(response.getResult(), OnlineRechargeBean.class);
                        subscriber.onNext(onlineRechargeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultID) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // The server's message becomes the error text that reaches the subscriber.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OnlineRechargeDataBean> submitPayOnlineRecharge(final Context context, final String virtualCustomerId, final String storeId, final String rechargeCount) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeDataBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeDataBean> subscriber) {
                EasySupportApi.getInstance().submitOnlineRecharge(virtualCustomerId, storeId, rechargeCount, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The parsed OnlineRechargeDataBean is the type the view's startPay takes.
                        OnlineRechargeDataBean onlineRechargeBean = JsonUtil.getGson().fromJson(response.getResult(), OnlineRechargeDataBean.class);
                        subscriber.onNext(onlineRechargeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultID) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<OnlineRechargeSuccessBean> getRechargeSuccessInfo(final Context context, final String rechargeId, final String virtualCustomerId) {
        return Observable.create(new Observable.OnSubscribe<OnlineRechargeSuccessBean>() {
            @Override
            public void call(final Subscriber<? super OnlineRechargeSuccessBean> subscriber) {
                EasySupportApi.getInstance().getRechargeSuccessInfo(rechargeId, virtualCustomerId, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Parsed with the shared Gson instance into the bean the view's
                        // showRechargeResultSuccess takes.
                        OnlineRechargeSuccessBean onlineRechargeSuccessBean = JsonUtil.getGson().fromJson(response.getResult(), OnlineRechargeSuccessBean.class);
                        subscriber.onNext(onlineRechargeSuccessBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int resultID) {
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // Same error path as the other two methods: the server message ends the
                        // stream.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }


}
