/*
 * Wraps three return-goods requests to EasySupportApi as RxJava Observables: loading the order for
 * a refund id and SKU, loading the courier tracking data for an order item, and submitting a
 * return application. Each method builds an Observable.create whose OnSubscribe hands the
 * subscriber to a helper that starts the request, and the ApiRequestCallback then ends that
 * subscriber. On success it emits at most one value and completes, while onResult forwards the
 * response message as an error. The request only starts inside call, so nothing is sent until
 * something subscribes, and every new subscription sends it again.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no state; each request's data arrives as final parameters captured by the anonymous
 * classes, so one instance can serve any number of calls.
 */
public class RefundGoodsOrderModel implements RefundGoodsOrderDetailContract.Work {

    @Override
    public Observable<OrderBean> getReturnGoodsInfoByGoodsId(final Context context, final String refundMoneyId, final String skuCode) {
        // Emits the first order in the response's orderList, or completes with no item at all;
        // subscribers must not assume exactly one value.
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                subscribeReturnGoodsInfo(subscriber);
            }

            /**
             * 退货管理
             */
            public void subscribeReturnGoodsInfo(final Subscriber<? super OrderBean> subscriber) {
                EasySupportApi.getInstance().getReturnGoodsInfoByGoodsId(refundMoneyId, skuCode, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // An empty result skips parsing entirely and falls through to onCompleted,
                        // so the stream ends without an order.
                        if (!StringUtils2.isEmpty(response.getResult())) {
                            // The list is read from the orderList field of the result, not the
                            // whole result; only index 0 is passed on, so for an orderList of two
                            // orders subscribers see the first and the second is dropped, and an
                            // empty list emits nothing.
                            List<OrderBean> list = JsonUtil.getInstance().listFromJson(response.getResultString("orderList"), OrderBean.class);
                            if (!CollectionUtils.isEmpty(list))
                                subscriber.onNext(list.get(0));
                        }

                        // Reached on every success path, whether or not onNext ran, so completion
                        // arrives even when no order was emitted.
                        subscriber.onCompleted();
                    }

                    // Overridden with an empty body, so the base class's onFinish does not run for
                    // this request.
                    @Override
                    public void onFinish(int actionType) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // The base handling runs first, then the response message is wrapped in a
                        // Throwable so the subscriber's error path receives the server text.
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }

        });
    }

    @Override
    public Observable<ExpressInfoBean> getExpressInfoByOrderId(final Context context, final String orderId, final String skuGuid, final String deliverId) {
        // Same subscribe-then-request pattern as above, but for tracking data, and the result is
        // parsed as one object rather than a list.
        return Observable.create(new Observable.OnSubscribe<ExpressInfoBean>() {
            @Override
            public void call(Subscriber<? super ExpressInfoBean> subscriber) {
                subscribeExpressInfo(subscriber);
            }

            /**
             * 退货物流信息
             */
            public void subscribeExpressInfo(final Subscriber<? super ExpressInfoBean> subscriber) {
                EasySupportApi.getInstance().getExpressInfoByOrderId(orderId, skuGuid, deliverId, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        if (!StringUtils2.isEmpty(response.getResult())) {
                            // Parses the full result rather than a named field, and whatever
                            // fromJson returns is emitted as is without further checks.
                            ExpressInfoBean infoBean = JsonUtil.getInstance().fromJson(response.getResult(), ExpressInfoBean.class);

                            subscriber.onNext(infoBean);
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int actionType) {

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

    /**
     * Submits a return request; every caller value is passed unchanged to EasySupportApi in the
     * same order, and the model adds nothing of its own.
     */
    @Override
    public Observable<String> submitApplyReturnGoods(final Context context,
                                                     final int type,
                                                     final String refundMoneyId,
                                                     final String orderId,
                                                     final String skuId,
                                                     final String number,
                                                     final String imgStr,
                                                     final String expressPayMethod,
                                                     final String refundReason,
                                                     final String refundReasonDetail,
                                                     final RefundAccountBean refundAccountBean) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribeApplyReturnGoods(subscriber);
            }

            public void subscribeApplyReturnGoods(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().submitApplyReturnGoods(type,
                        refundMoneyId,
                        orderId,
                        skuId,
                        number,
                        imgStr,
                        expressPayMethod,
                        refundReason,
                        refundReasonDetail,
                        refundAccountBean,
                        new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // No result parsing here: the response's message text is the only emitted
                        // value, and completion follows immediately.
                        subscriber.onNext(response.getMessage());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int actionType) {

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
