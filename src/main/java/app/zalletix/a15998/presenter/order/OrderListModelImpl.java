/*
 * Turns the order-list and payment calls of EasySupportApi into RxJava Observables for
 * OrderListPresenter. Each method returns Observable.create, so no request is sent until something
 * subscribes, and each new subscription sends its own request. The ApiRequestCallback passes
 * results back to the subscriber. onSuccess parses the JSON result into a bean when there is one,
 * then emits it and completes. Where onResult is overridden, the base class handles the response
 * first, and then the stream fails with the response message. No state is kept between calls.
 */
package app.zalletix.a15998.presenter.order;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineListBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Has no fields, so every method depends only on its arguments and the EasySupportApi singleton.
 */
public class OrderListModelImpl implements OrdersListContract.Model {
    @Override
    public Observable<OrderListBean> getCustomerAllOrderList(final Context context, final int status, final int pageIndex, final int pageSize, final int type, final String keyword) {
        return Observable.create(new Observable.OnSubscribe<OrderListBean>() {
            @Override
            public void call(final Subscriber<? super OrderListBean> subscriber) {
                // status, pageIndex, pageSize, type and keyword are passed on unchanged; the
                // presenter supplies the page values from its own paging state.
                EasySupportApi.getInstance().getNewCustomerAllOrderList(status, pageIndex, pageSize, type, keyword, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        OrderListBean result = null;
                        // A null response or an empty result string is not treated as an error:
                        // the subscriber still gets onNext(null) and then completes, so callers
                        // must accept a null list bean.
                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                            result = JsonUtil.getInstance().fromJson(response.getResult(), OrderListBean.class);
                        }
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse data) {
                        super.onResult(data);
                        // onError is raised after super.onResult, so the base class's own handling
                        // of the response runs first; the Throwable carries only the server
                        // message, which the presenter shows as a toast.
                        subscriber.onError(new Throwable(data.getMessage()));
                    }
                });
            }
        });
    }


    @Override
    public Observable<String> submitOrderConfirmReceipt(final Context context, final String orderId, final String otherFormOrderCode) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // This callback uses the two-argument constructor and does not override onResult,
                // so nothing in this method calls onError on the subscriber.
                EasySupportApi.getInstance().confirmReceipt(orderId, otherFormOrderCode, new ApiRequestCallback(context, true) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The response body is not read; every success emits the same fixed
                        // message string, which the presenter shows as a toast.
                        subscriber.onNext("确认收货成功");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {
                    }
                });
            }
        });
    }

    @Override
    public Observable<OrderOffLineListBean> getCustomerStoreOrderList(final Context context, final int type, final int pageIndex, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<OrderOffLineListBean>() {
            @Override
            public void call(final Subscriber<? super OrderOffLineListBean> subscriber) {
                EasySupportApi.getInstance().getCustomerStoreOrderList(type, pageIndex, pageSize, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {

                        OrderOffLineListBean result = null;
                        // Handles null the same way as the online list: an empty result still ends
                        // with onNext(null) and completion.
                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                            result = JsonUtil.getInstance()
                                    .fromJson(response.getResult(), OrderOffLineListBean.class);
                        }

                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }


                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse data) {
                        super.onResult(data);
                        subscriber.onError(new Throwable(data.getMessage()));
                    }
                });
            }
        });
    }


    /**
     * 判断是否即时付款清单
     */
    @Override
    public Observable<OrderPayImmediateBean> submitOrderPayCheck(final Context context, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<OrderPayImmediateBean>() {
            @Override
            public void call(final Subscriber<? super OrderPayImmediateBean> subscriber) {
                EasySupportApi.getInstance().checkOrderPay(orderId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // An empty result and a bean that parses to null both fall through to the
                        // single onNext(null) below, so the caller gets null rather than an error
                        // in either case.
                        if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                            OrderPayImmediateBean bean = JsonUtil.getInstance()
                                    .fromJson(response.getResult(), OrderPayImmediateBean.class);

                            if (bean != null) {
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                                // The early return stops a parsed bean from being followed by a
                                // second onNext(null) and a second completion.
                                return;
                            }
                        }

                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }


                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse data) {
                        super.onResult(data);
                        subscriber.onError(new Throwable(data.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * 继续付款
     */
    @Override
    public Observable<JsonResponse> submitOrderPayContinue(final Context context, final String orderId, final String paymentMethodCode) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().continueOrderPay(orderId, paymentMethodCode, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The whole JsonResponse is passed on unparsed, so the view decides how to
                        // read the continue-payment reply.
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse data) {
                        super.onResult(data);
                        subscriber.onError(new Throwable(data.getMessage()));
                    }
                });
            }
        });
    }

}
