/*
 * Wraps three backend requests as RxJava Observables: the order detail, the goods that can be
 * returned for an order, and the gift list tied to returned goods. Each method builds a cold
 * Observable, so nothing is sent until subscription, and every new subscription sends its own
 * request through the EasySupportApi singleton. On success the callback parses the JSON result,
 * emits at most one item and then completes. The onResult path sends the response message to the
 * subscriber as an error instead.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;
import app.zalletix.a15998.model.javabean.order.RefundGoodsSelectionBean;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no fields, so one instance can serve any number of calls.
 */
public class RefundGoodsSelectModel implements RefundGoodsSelectConstract.Work {
    @Override
    public Observable<OrderBean> getOrderDetailByOrderId(Context context, String customerId, String orderId) {
        // Observable.create defers the request to subscription time; subscribing twice sends two
        // requests.
        return Observable.create(new Observable.OnSubscribe<OrderBean>() {
            @Override
            public void call(final Subscriber<? super OrderBean> subscriber) {
                EasySupportApi.getInstance().getOrderDetail(customerId, orderId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result is checked before parsing. An empty result skips onNext, and
                        // the stream still completes, so a subscriber can see completion with no
                        // value.
                        if(!StringUtils2.isEmpty(response.getResult())){
                            // Only the "orderList" key of the result is parsed. For a list of
                            // three orders only the first reaches the subscriber; an empty or
                            // missing list emits nothing.
                            List<OrderBean> orderList = JsonUtil.getInstance().listFromJson(response.getResultString("orderList"), OrderBean.class);
                            if(!CollectionUtils.isEmpty(orderList)){
                                subscriber.onNext(orderList.get(0));
                            }
                        }
                        // Completion is sent whether or not an order was emitted.
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The server message becomes the Throwable's message, and the presenter's
                        // failure handlers show that text as a toast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onFinish(int actionMark) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<RefundGoodsSelectionBean> getReturnGoodsListByOrderId(Context context, int orderId, String customerId) {
        return Observable.create(new Observable.OnSubscribe<RefundGoodsSelectionBean>() {
            @Override
            public void call(final Subscriber<? super RefundGoodsSelectionBean> subscriber) {
                EasySupportApi.getInstance().getReturnGoodsListByOrderId(orderId, customerId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        if(!StringUtils2.isEmpty(response.getResult())){
                            // The whole result is parsed as one RefundGoodsSelectionBean rather
                            // than taken from a named key as in the order-detail call.
                            RefundGoodsSelectionBean refundGoodsSelectionBean = JsonUtil.getInstance().fromJson(response.getResult(), RefundGoodsSelectionBean.class);
                            // A null parse result is dropped, and the stream then completes empty.
                            if(refundGoodsSelectionBean != null){
                                subscriber.onNext(refundGoodsSelectionBean);
                            }
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onFinish(int actionMark) {

                    }
                });
            }
        });
    }

    @Override
    public Observable<RefundGiftListBean> getGiftListByReturnGoods(Context context, String customerId, String orderId) {
        return Observable.create(new Observable.OnSubscribe<RefundGiftListBean>() {
            @Override
            public void call(final Subscriber<? super RefundGiftListBean> subscriber) {
                EasySupportApi.getInstance().getGiftListByReturnGoods(customerId, orderId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // This method also guards against a null response, and it emits the parsed
                        // bean as is.
                        if(response != null && !StringUtils2.isEmpty(response.getResult())){
                            RefundGiftListBean refundGiftList = JsonUtil.getInstance().fromJson(response.getResult(), RefundGiftListBean.class);
                            subscriber.onNext(refundGiftList);
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onFinish(int actionMark) {

                    }
                });
            }
        });
    }
}
