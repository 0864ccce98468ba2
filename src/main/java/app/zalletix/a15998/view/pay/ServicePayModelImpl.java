/*
 * Wraps the server calls for paying service orders in lazy RxJava Observables for
 * ServicePayPresenter. Each method sends its request through EasySupportApi only when subscribed,
 * emits a single value from onSuccess and completes. onResult ends the stream with an error, and
 * two methods also turn a network failure reported to onFinish into an error. Some errors carry
 * the full response JSON and others only a message, which decides how the presenter reports them.
 * The class keeps no state.
 */
package app.zalletix.a15998.view.pay;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 服务订单支付
 */

public class ServicePayModelImpl implements ServicePayContract.Model {

    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<WaitPayServiceOrderInfoBean> getWaitPayServiceOrderInfoByOrderId(final Context context, final String orderId, final String shopId) {
        return Observable.create(new Observable.OnSubscribe<WaitPayServiceOrderInfoBean>() {
            @Override
            public void call(final Subscriber<? super WaitPayServiceOrderInfoBean> subscriber) {
                // Both the order id and the shop id are sent with the request.
                EasySupportApi.getInstance().getWaitPayServiceOrderInfo(orderId, shopId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // Only a present, non-empty result is parsed; any other response falls
                        // through to emit null.
                        if (jsonResponse != null && !StringUtils2.isEmpty(jsonResponse.getResult())) {
                            WaitPayServiceOrderInfoBean model = JsonUtil.getGson().fromJson(jsonResponse.getResult(), WaitPayServiceOrderInfoBean.class);
                            if (model != null) {
                                subscriber.onNext(model);
                                subscriber.onCompleted();
                                return;
                            }
                        }
                        // Reached for a null response, an empty result, or a result that Gson maps
                        // to null, so subscribers must handle a null order.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // The full JSON is kept so ServicePayPresenter can hand a rebuilt
                        // JsonResponse to getWaitPayOrderInfoError.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }

                    @Override
                    public void onFinish(int isAuto) {
                        // A network failure comes only here; its plain message goes on as the error.
                        if (isAuto == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }
                });
            }
        });
    }

    @Override
    public Observable<JsonResponse> getServiceAccountVerifyCode(final Context context, final int requestType, final String cabServiceCode, final String mobile) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // requestType, cabServiceCode and mobile are passed through unchanged.
                EasySupportApi.getInstance().getServiceVerifyCode(requestType, cabServiceCode, mobile, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole JsonResponse is emitted, so the view can read any field of the
                        // reply.
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // Only the message is kept; the presenter shows it as a toast.
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }

                    @Override
                    public void onFinish(int isAuto) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<JsonResponse> submitPayServiceOrderByOrderId(final Context context, final String orderCode, final String payType, final String verifyCode, final String cashCouponId, final String bonuses) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                // payType arrives as a string; ServicePayPresenter converts its int pay type
                // before calling.
                EasySupportApi.getInstance().submitPayServiceOrder(orderCode, payType, verifyCode, cashCouponId, bonuses, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The response object is emitted as is, without the text round trip
                        // PayModelImpl uses for payment submission.
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // The full JSON goes into the error so the presenter can rebuild it for
                        // submitPayOrderError.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }

                    @Override
                    public void onFinish(int isAuto) {
                        // A network failure comes only here; its plain message goes on as the error.
                        if (isAuto == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }
                });
            }
        });
    }


    @Override
    public Observable<Integer> getServiceOrderStatusByOrderId(final Context context, final int orderId, final String shopId) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // The order id is an int here, unlike the String id used for fetching the order
                // details.
                EasySupportApi.getInstance().getServiceOrderStatus(orderId, shopId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {

                        // Defaults to 0, so a null response is reported as status 0 rather than as
                        // an error.
                        int status = 0;

                        if (jsonResponse != null) {
                            // Reads the integer under "orderStatus".
                            status = jsonResponse.getInt("orderStatus");
                        }
                        subscriber.onNext(status);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }

                    @Override
                    public void onFinish(int isAuto) {

                    }
                });

            }
        });
    }
}
