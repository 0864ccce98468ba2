/*
 * Wraps four refund calls to EasySupportApi as RxJava 1 Observables. Two load a
 * ServiceRefundInfoBean, by order id and customer or by refund id, and two submit a new or changed
 * refund request and emit the raw JsonResponse. Observable.create defers the request until
 * subscription, and each subscription sends its own request. A server success becomes onNext then
 * onCompleted, and onResult becomes onError carrying the server message. onFinish does nothing, so
 * completion is signalled only through those two paths.
 */
package app.zalletix.a15998.model.modelWork.storeService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * Function:提交到店服务退款申请逻辑实现
 */

public class ServiceRefundWork implements ServiceRefundApplyContract.Work {
    /**
     * Emits exactly one item and then completes, or errors; the item may be null.
     */
    @Override
    public Observable<ServiceRefundInfoBean> getServiceRefundInfoByOrderId(final Context context, final String orderId, final String _customerId) {
        return Observable.create(new Observable.OnSubscribe<ServiceRefundInfoBean>() {
            @Override
            public void call(final Subscriber<? super ServiceRefundInfoBean> subscriber) {
                EasySupportApi.getInstance().getServiceRefundInfoByOrderId(orderId, _customerId, new ApiRequestCallback(context,
                        false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        ServiceRefundInfoBean serviceRefundInfoBean=null;

                        // A missing response or empty result is not treated as an error: null is
                        // emitted, so subscribers must cope with a null bean.
                        if(jsonResponse!=null&&!StringUtils2.isEmpty(jsonResponse.getResult())){
                            serviceRefundInfoBean= JsonUtil.getInstance().fromJson(jsonResponse.getResult(),ServiceRefundInfoBean.class);
                        }

                        subscriber.onNext(serviceRefundInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int apiStatus) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);

                        // The server message is wrapped in a plain Throwable, so subscribers read
                        // it back with getMessage.
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }

    /**
     * Same flow as the order-id lookup, keyed only by the refund id, with no customer id.
     */
    @Override
    public Observable<ServiceRefundInfoBean> getServiceRefundInfoByMoneyId(final Context context, final String moneyId) {
        return Observable.create(new Observable.OnSubscribe<ServiceRefundInfoBean>() {
            @Override
            public void call(final Subscriber<? super ServiceRefundInfoBean> subscriber) {
                EasySupportApi.getInstance().getServiceRefundInfoByMoneyId(moneyId, new ApiRequestCallback(context,
                        false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        ServiceRefundInfoBean serviceRefundInfoBean=null;

                        // As above, an empty result emits null rather than an error.
                        if(jsonResponse!=null&&!StringUtils2.isEmpty(jsonResponse.getResult())){
                            serviceRefundInfoBean= JsonUtil.getInstance().fromJson(jsonResponse.getResult(),ServiceRefundInfoBean.class);
                        }

                        subscriber.onNext(serviceRefundInfoBean);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int apiStatus) {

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
     * All fields go to the server as the strings given, with no checks here; the whole response is
     * emitted so the caller can read any field it needs.
     */
    @Override
    public Observable<JsonResponse> submitApplyServiceRefund(final Context context, final String orderId, final String moneyType, final String moneyReason, final String moneyCount, final String moneyDes, final String imgContent, final String contGate, final String payNo, final String extraParam) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {

            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitApplyServiceRefund(orderId,moneyType,moneyReason,moneyCount,
                        moneyDes,imgContent,contGate,payNo,extraParam, new ApiRequestCallback(context,
                        false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                       // Only one value is ever emitted per subscription, immediately followed by
                       // completion.
                       subscriber.onNext(jsonResponse);
                       subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int apiStatus) {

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
     * Mirrors submitApplyServiceRefund for changing an existing refund, identified by moneyId and
     * sent without payNo.
     */
    @Override
    public Observable<JsonResponse> submitModifyServiceRefund(final Context context, final String moneyId, final String moneyType, final String moneyReason, final String moneyCount, final String moneyDes, final String imgContent, final String contGate, final String extraParam) {
        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {

            @Override
            public void call(final Subscriber<? super JsonResponse> subscriber) {
                EasySupportApi.getInstance().submitModifyServiceRefund(moneyId,moneyType,moneyReason,moneyCount,
                        moneyDes,imgContent,contGate,extraParam, new ApiRequestCallback(context,
                        false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        subscriber.onNext(jsonResponse);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int apiStatus) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);

                        // Errors carry only the server message, as in the other three methods.
                        subscriber.onError(new Throwable(jsonResponse.getMessage()));
                    }
                });
            }
        });
    }
}
