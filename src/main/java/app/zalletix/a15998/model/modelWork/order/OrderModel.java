/*
 * Serves the order-detail screen by wrapping EasySupportApi order calls as RxJava 1 Observables. A
 * caller subscribes, and the reply either emits a value and completes or fails the stream. Some
 * methods parse the result into a bean (order, guide, refund account, pay check), while others
 * emit the raw JsonResponse for the caller to read. Rejected replies become errors that carry
 * either the reply message or the whole reply JSON as text, depending on the method. The class has
 * no fields, so no call depends on another through this class.
 */
package app.zalletix.a15998.model.modelWork.order;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.contract.order.orderDetail.OrderDetailNewContract;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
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
 * Description  订单详情数据处理
 */
public class OrderModel implements OrderDetailNewContract.Work {

    /**
     * All OrderModel calls use the same pattern: a request per subscription, a success that emits,
     * and onResult and a network failure mapped to an error.
     */
    @Override
    public Observable<OrderBean> getOrderDetailByOrderId(final Context context, final String orderId,final String orderNo) {
        // Looks the order up by both orderId and orderNo, which are passed to the API unchanged.
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(final Subscriber<? super OrderBean> subscriber) {
                // Every call in this class builds its callback with the caller's context and
                // false, false.
                EasySupportApi.getInstance().getOrderDetail(orderId, orderNo, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The order arrives inside the result's orderList array, so a list is
                        // parsed even though one order is asked for.
                        List<OrderBean> orderListBeans = JsonUtil.getInstance().listFromJson(response.getResultString("orderList"), OrderBean.class);
                        // With one or more entries only the first is emitted, so a list of three
                        // yields element 0 and drops the other two. An empty list emits nothing.
                        if (!CollectionUtils.isEmpty(orderListBeans)) {
                            subscriber.onNext(orderListBeans.get(0));
                        }
                        // Completion happens either way, so subscribers must treat a completion
                        // with no item as no order found.
                        subscriber.onCompleted();
                    }

                    // A network failure reaches no other hook, so it ends the stream here with
                    // the network message, which is plain text, not JSON.
                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        // The base callback handles the reply first. The stream fails only after
                        // it returns.
                        super.onResult(jsonResponse);
                        // The error message is the whole reply JSON as a string, not just its
                        // message field, so subscribers get the full body to inspect.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }
                });
            }
        });
    }

    /**
     * Emits the purchase-code reply unparsed, so the caller reads the fields it needs from the
     * JsonResponse.
     */
    @Override
    public Observable<JsonResponse> getScanPurchaseCodeByOrderId(final Context context, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().getScanPurchaseCodeByOrderId(orderId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        // Status codes other than STATE_FAILED end nothing here. Within this
                        // callback, the stream is closed only by onSuccess, onResult or a
                        // STATE_FAILED status.
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // Like the detail call, this failure carries the full reply JSON as its
                        // message.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }
                });
            }
        });
    }



    /**
     * Fetches one guide's info. orderId, guiderId, customerId and businessId are sent in that
     * order, and the result object is parsed into a GuideBean.
     */
    @Override
    public Observable<GuideBean> getGuiderInfoByGuiderId(final Context context, final String orderId, final String guiderId, final String customerId , final String businessId) {
        return Observable.create(new Observable.OnSubscribe<GuideBean>() {
            @Override
            public void call(final Subscriber<? super GuideBean> subscriber) {
                EasySupportApi.getInstance().getGuiderInfoByGuiderId(orderId,guiderId,customerId,businessId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        GuideBean guideBean = JsonUtil.getInstance().fromJson(response.getResult(), GuideBean.class);
                        subscriber.onNext(guideBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // Only the reply message is carried here, unlike the detail and
                        // purchase-code calls, which carry the whole JSON.
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Reads the refund account for an order. The API takes refundType, then businessId, then
     * customerId, the same order as this method's parameters after orderId.
     */
    @Override
    public Observable<RefundAccountBean> getNewCustomerRefundAccount(final Context context, final String orderId,final int refundType,final String businessId, final String customerId) {
        return Observable.create(new Observable.OnSubscribe<RefundAccountBean>() {
            @Override
            public void call(final Subscriber<? super RefundAccountBean> subscriber) {
                EasySupportApi.getInstance().getRefundAccount(orderId, refundType,businessId,customerId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The whole result is parsed as one RefundAccountBean and emitted as it
                        // comes back from the parser.
                        RefundAccountBean refundAccount = JsonUtil.getInstance().fromJson(response.getResult(), RefundAccountBean.class);
                        subscriber.onNext(refundAccount);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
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
     * Cancels an order. orderType is sent before orderId, and on success the raw reply is emitted.
     */
    @Override
    public Observable<JsonResponse> submitCancleOrder(final Context context,final int orderType, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().cancelOrder(orderType, orderId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        // A rejected cancel fails with the full reply JSON, so the subscriber can
                        // read every field of the refusal.
                        subscriber.onError(new Throwable(jsonResponse.getJson().toString()));
                    }
                });
            }
        });
    }

    /**
     * Confirms receipt using both orderId and orderNo, and emits the raw reply once the server
     * accepts it.
     */
    @Override
    public Observable<JsonResponse> submitOrderConfirmReceipt(final Context context,final String orderId, final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().confirmReceipt(orderId, orderNo, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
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
     * Checks an order's payment state. Unlike the other calls, a success here may emit null
     * instead of a bean.
     */
    @Override
    public Observable<OrderPayImmediateBean> submitOrderPayCheck(final Context context, final String orderId) {
        return Observable.create(new Observable.OnSubscribe<OrderPayImmediateBean>() {
            @Override
            public void call(final Subscriber<? super OrderPayImmediateBean> subscriber) {
                EasySupportApi.getInstance().checkOrderPay(orderId, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // A null response or an empty result string skips parsing and falls
                        // through to the null emission below.
                        if (null != response && !StringUtils2.isEmpty(response.getResult())) {
                            OrderPayImmediateBean orderPayImmediateBean = JsonUtil.getInstance().fromJson(response.getResult(), OrderPayImmediateBean.class);
                            // A result that parses to null also falls through, so three cases end
                            // in null: no response, an empty result, or a null parse.
                            if (null != orderPayImmediateBean) {
                                subscriber.onNext(orderPayImmediateBean);
                                subscriber.onCompleted();
                                // Returning here stops the null emission below from running after
                                // the stream has completed.
                                return;
                            }
                        }
                        // Subscribers must check for null, since in RxJava 1 onNext(null) is
                        // delivered like any other item.
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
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
     * Resumes payment for an order identified by orderId and orderNo, and emits the raw reply for
     * the caller to act on.
     */
    @Override
    public Observable<JsonResponse> submitOrderPayContinue(final Context context,final String orderId,final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().continueOrderPay(orderId,orderNo, new ApiRequestCallback(context,false,false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int statusCode) {
                        if (statusCode == STATE_FAILED) {
                            subscriber.onError(new Throwable(getNetworkErrorMessage()));
                        }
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
