/*
 * Wraps each pay-screen server call in an RxJava Observable for PayPresenter, one method per
 * request. Each Observable is lazy: the request goes out through EasySupportApi only when it is
 * subscribed, and every subscription sends a fresh request. The callback bridges the response into
 * the stream: onSuccess turns the response into one value and completes, and the overrides that
 * exist use onResult or onFinish to end the stream with an error. Error text is either a plain
 * message or the full response JSON, and the presenter relies on that choice when it rebuilds a
 * JsonResponse. The class holds no state of its own.
 */
package app.zalletix.a15998.view.pay;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.a15998.model.javabean.pay.WaitPayInfoBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Stateless, so one instance can serve any number of concurrent requests; the context passed to
 * each method goes only into the request callback.
 */
public class PayModelImpl implements PayContract.Model {


    //获取对应的支付方式
    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<BusinessPayMethodBean> getBusinessPayMethod(final Context context, final String businessId) {
        return Observable.create(new Observable.OnSubscribe<BusinessPayMethodBean>() {
            @Override
            public void call(final Subscriber<? super BusinessPayMethodBean> subscriber) {
                // The context is handed to the callback. The presenter passes its context here, the
                // same object it later casts to RxAppCompatActivity.
                EasySupportApi.getInstance().getBusinessPayMethod(businessId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // Gson maps the result string onto the bean, then the single value is
                        // emitted and the stream completes, so subscribers get at most one item.
                        BusinessPayMethodBean model = JsonUtil.getGson().fromJson(jsonResponse.getResult(), BusinessPayMethodBean.class);
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // onResult is treated as the failure path: the base handling runs first,
                        // then the stream ends with the server message, which the presenter shows
                        // as a toast.
                        super.onResult(jsonResponse);
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }

                    // Left empty, so a finish report adds nothing to this stream.
                    @Override
                    public void onFinish(int isAuto) {

                    }
                });
            }
        });
    }

    //获取等待付款订单详情
    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<WaitPayInfoBean> getWaitPayOrderInfoByOrderId(final Context context, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<WaitPayInfoBean>() {
            @Override
            public void call(final Subscriber<? super WaitPayInfoBean> subscriber) {
                // Same lazy pattern as above, but on failure the error carries the whole response
                // JSON rather than just its message.
                EasySupportApi.getInstance().getWaitPayOrderInfo(orderId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The parsed order details become the stream's only value.
                        WaitPayInfoBean model = JsonUtil.getGson().fromJson(jsonResponse.getResult(), WaitPayInfoBean.class);
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // The full JSON text is kept so PayPresenter can parse it back into a
                        // JsonResponse for getWaitPayOrderInfoError.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }

                    @Override
                    public void onFinish(int isAuto) {

                    }
                });
            }
        });
    }

    //作废订单
    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<String> submitCancleOrder(final Context context, final int type, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // No onResult override here, so that callback keeps its base behaviour for this
                // request.
                EasySupportApi.getInstance().cancelOrder(type, orderId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // Emits the raw result string; PayPresenter ignores the value and only
                        // uses the fact that the call succeeded.
                        subscriber.onNext(jsonResponse.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int isAuto) {
                        // Signals an error with no message whenever finish is reported;
                        // PayPresenter calls cancelOrderReturn on success and on failure alike.
                        subscriber.onError(new Throwable());
                    }
                });
            }
        });
    }

    //获取账号的验证码
    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<String> getAccountVerifyCode(final Context context, final String account, final String type) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                EasySupportApi.getInstance().getNewAccountVerifyCode(account, type, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // A sent code has no payload, so an empty string stands for success.
                        subscriber.onNext("");
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // The full JSON is passed on so PayPresenter can rebuild it for
                        // getAccountVerifyCodeError.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }

                    @Override
                    public void onFinish(int isAuto) {

                    }

                });
            }
        });
    }


    //获取订单状态
    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<Integer> getOrderStatusByOrderId(final Context context, final int orderId, final int orderType) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                // The only request here built with the one-argument ApiRequestCallback
                // constructor, so that callback's defaults apply instead of the two false flags
                // used elsewhere.
                EasySupportApi.getInstance().getOrderStatus(orderId, orderType, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // Only the integer under "orderStatus" is taken from the response and
                        // emitted.
                        int status = jsonResponse.getInt("orderStatus");
                        subscriber.onNext(status);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int isAuto) {

                    }
                });
            }
        });
    }


    @SuppressWarnings("JavaDoc")
    @Override
    public Observable<String> batchAddShoppingCart(final Context context, final int storeId, final String itemIds) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // itemIds is handed to the API as one string, and storeId identifies the store the
                // items go to.
                EasySupportApi.getInstance().batchAddToShoppingCart(storeId, itemIds, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        subscriber.onNext(jsonResponse.getResult());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // Only the message is kept, since the presenter just shows it as a toast.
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
    public Observable<String> submitNewPayOrderByOrderId(final Context context, final int orderId, final String jsonString, final int payMethod, final int type, final String holdSecurityCode, final String isComboPay) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // All payment options go to the server in one call; jsonString and isComboPay are
                // sent as given.
                EasySupportApi.getInstance().submitPayOrder(orderId, jsonString, payMethod, type, holdSecurityCode,isComboPay, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The whole response JSON is emitted as text; PayPresenter parses it back
                        // into a JsonResponse for submitPaySuccess.
                        subscriber.onNext(jsonResponse.getJson().toString());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // Server-side failures carry the full JSON, whereas the network failure
                        // below carries plain text, and PayPresenter tells them apart by whether
                        // the text parses as JSON.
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

}
