/*
 * Wraps the two rechargeable-card endpoints as RxJava Observables for RechargeCardPresenter: one
 * looks a card up and the other credits it to the account balance. Each Observable starts its
 * request only when subscribed. It parses the result into a RechargeBean, emits it once and
 * completes. A response routed to onResult becomes an Exception carrying the server message
 * instead.
 */
package app.zalletix.a15998.presenter.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.customer.RechargeBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class RechargeCardModel implements RechargeCardContract.Model {

    @Override
    public Observable<RechargeBean> getRechargeableCardInfo(final Context context, final String cardNo, final String customerId, final String companyId) {
        // Observable.create keeps this cold: every subscribe sends a fresh request, so subscribing
        // twice queries the server twice.
        return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
            @Override
            public void call(final Subscriber<? super RechargeBean> subscriber) {
                EasySupportApi.getInstance().getRechargeableCardInfo(cardNo, customerId, companyId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int statusCode) {

                    }

                    // Emitting the bean and then onCompleted gives the presenter's success action
                    // exactly one value per successful request.
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {

                        RechargeBean rechargeBean = JsonUtil.getInstance().fromJson(response.getResult(), RechargeBean.class);
                        subscriber.onNext(rechargeBean);
                        subscriber.onCompleted();
                    }

                    // super.onResult runs first, so the base callback's own handling still happens
                    // before the error is passed to the subscriber.
                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<RechargeBean> submitRechargeableCardToAccountBalance(final Context context, final String cardNo, final String customerId, final String companyId) {
        return Observable.create(new Observable.OnSubscribe<RechargeBean>() {
            @Override
            public void call(final Subscriber<? super RechargeBean> subscriber) {
                // Same shape as the lookup, but it calls submitRechargeableCard and uses the same
                // RechargeBean type, so both steps share one result model.
                EasySupportApi.getInstance().submitRechargeableCard(cardNo, customerId, companyId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int statusCode) {

                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {

                        RechargeBean rechargeBean = JsonUtil.getInstance().fromJson(response.getResult(), RechargeBean.class);
                        subscriber.onNext(rechargeBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
