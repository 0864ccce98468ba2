/*
 * Wraps three refund requests to EasySupportApi as RxJava Observables: reading the order attached
 * to a refund id, fetching a refund account with a mobile number and verification code, and
 * submitting the refund application. Each Observable.create hands its subscriber to a helper that
 * starts the request, so nothing is sent until subscription and each subscription sends it again.
 * The ApiRequestCallback ends the subscriber: success emits at most one value and completes, and
 * onResult turns the response message into an error. RefundOrderDetailPresenter subscribes to
 * these once per user action.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Stateless; all request data arrives as final parameters captured by the anonymous callbacks.
 */
public class RefundOrderModel implements RefundOrderDetailContract.Work {

    /**
     * 获取退款详情信息
     */
    @Override
    public Observable<OrderBean> getRefundInfoByMoneyId(final Context context,
                                                        final String refundMoneyId,
                                                        final String orderId) {
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(Subscriber<? super OrderBean> subscriber) {
                subscribeRefundInfo(subscriber);
            }

            /**
             * 退款管理
             */
            public void subscribeRefundInfo(final Subscriber<? super OrderBean> subscriber) {
                EasySupportApi.getInstance().getRefundInfoByMoneyId(refundMoneyId, orderId, (RequestCallback) new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // An empty result skips parsing entirely and leads straight to
                        // onCompleted, so the stream ends without an order.
                        if (!StringUtils2.isEmpty(response.getResult())) {
                            // Only the first entry of the orderList field is used: for a list of
                            // three orders, subscribers see the first and nothing else, while an
                            // empty list emits nothing.
                            List<OrderBean> list = JsonUtil.getInstance().listFromJson(response.getResultString("orderList"), OrderBean.class);
                            if (!CollectionUtils.isEmpty(list))
                                subscriber.onNext(list.get(0));
                        }

                        // Reached on every success path, so completion arrives even when no order
                        // was emitted.
                        subscriber.onCompleted();
                    }

                    // Overridden with an empty body, so the base onFinish does not run for this
                    // request.
                    @Override
                    public void onFinish(int actionType) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // Base handling runs before the message is wrapped in a Throwable for the
                        // subscriber's error path.
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }

        });
    }

    /**
     * 新客户退款账户
     */
    @Override
    public Observable<RefundAccountBean> getNewCustomerRefundAccount(final Context context,
                                                                     final String orderId,
                                                                     final int type,
                                                                     final String mobile,
                                                                     final String verificationCode) {
        return Observable.create(new Observable.OnSubscribe<RefundAccountBean>() {
            @Override
            public void call(Subscriber<? super RefundAccountBean> subscriber) {
                subscribeNewCustomerRefundAccount(subscriber);
            }

            /**
             * 新客户退款账户申请
             */
            public void subscribeNewCustomerRefundAccount(final Subscriber<? super RefundAccountBean> subscriber) {
                // Passes orderId, type, mobile and verificationCode through unchanged; no checks
                // happen here, so blank input reaches the server as is.
                EasySupportApi.getInstance().getRefundAccount(orderId, type, mobile, verificationCode, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Unlike the order read, the result is not checked for emptiness first;
                        // the whole result is mapped to one RefundAccountBean and emitted as
                        // fromJson returns it.
                        RefundAccountBean refundAccountBean = JsonUtil.getInstance().fromJson(response.getResult(), RefundAccountBean.class);
                        subscriber.onNext(refundAccountBean);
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
     * 取消退款申请
     */
    @Override
    public Observable<String> submitApplyRefund(final Context context, final String refundMoneyId, final String orderId, final String reason, final String reasonDetails, final String imgStr, final String mobile, final RefundAccountBean refundAccountBean) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscribeApplyRefund(subscriber);
            }

            public void subscribeApplyRefund(final Subscriber<? super String> subscriber) {
                // Every caller value, including refundAccountBean, is forwarded in order; the
                // model adds nothing of its own.
                EasySupportApi.getInstance().submitApplyRefund(refundMoneyId, orderId, reason, reasonDetails, imgStr, mobile, refundAccountBean, new ApiRequestCallback(context, false, false) {

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The server message is the only output; RefundOrderDetailPresenter
                        // substitutes a fixed text when it is empty.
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
