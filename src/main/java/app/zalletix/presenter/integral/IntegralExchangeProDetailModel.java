/*
 * Wraps two support API calls as RxJava Observables: the coupon detail lookup and the points
 * exchange submission. Each subscription issues its request. A success reply's result is parsed
 * into the bean, emitted once and completed. A failure reply becomes an Exception carrying the
 * server message.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeResultBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

public class IntegralExchangeProDetailModel implements IntegralExchangeProDetailContract.Model {
    /**
     * id and code are passed to the API in the same order in which the contract names templateId
     * and activityId.
     */
    @Override
    public Observable<CouponDetailBean> getCouponInfo(final Context context,final String id,final String code) {
        return Observable.create(new Observable.OnSubscribe<CouponDetailBean>() {
            @Override
            public void call(final Subscriber<? super CouponDetailBean> subscriber) {
                EasySupportApi.getInstance().getCouponInfo(id,code, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole result is parsed as one CouponDetailBean; one emission and
                        // completion give a single value per subscription.
                        CouponDetailBean model = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), CouponDetailBean.class);
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // super.onResult is not called here, so the base callback's own handling
                        // of failure replies does not run before the error is raised.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }

    @Override
    public Observable<IntegralExchangeResultBean> submitPointExchange(final Context context,final String pId,final String pCounn) {
        return Observable.create(new Observable.OnSubscribe<IntegralExchangeResultBean>() {
            @Override
            public void call(final Subscriber<? super IntegralExchangeResultBean> subscriber) {
                // pId and pCounn go to the API exactly as given, with no checks here.
                EasySupportApi.getInstance().submitPointExchange(pId, pCounn, new ApiRequestCallback(context,true,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        IntegralExchangeResultBean model = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), IntegralExchangeResultBean.class);
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // As in getCouponInfo, the failure becomes an Exception with the server
                        // message and the base onResult does not run.
                        subscriber.onError(new Exception(response.getMessage()));
                    }
                });
            }
        });
    }
}
