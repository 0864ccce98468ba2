/*
 * Provides paged order and refund lists by wrapping EasySupportApi callbacks in Observables that
 * send their request on subscription. The order list passes its arguments straight to the API,
 * while the refund list packs them into a map keyed by parameter name. Both parse the result into
 * ServiceOrderListBean, emit it once and complete. Both turn onResult into an error carrying the
 * response message and leave onFinish empty.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class ServiceOrderListModel implements ServiceOrderListContract.Model {
    @Override
    public Observable<ServiceOrderListBean> getCustomerServiceOrderList(final Context context, final String customerId, final String pageIndex, final String pageSize, final String moneyId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderListBean>() {
            @Override
            public void call(final Subscriber<? super ServiceOrderListBean> subscriber) {
                // Page index and size arrive already as strings; ServiceOrderListPresenter
                // converts its counters with String.valueOf before calling.
                EasySupportApi.getInstance().getCustomerServiceOrders(customerId, pageIndex, pageSize, moneyId, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int ac) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The error keeps only the message text, which ServiceOrderListPresenter
                        // then shows as a toast.
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        ServiceOrderListBean data = JsonUtil.getInstance().fromJson(response.getResult(), ServiceOrderListBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }

    @Override
    public Observable<ServiceOrderListBean> getCustomerServiceRefundList(final Context context, final String customerId, final String pageIndex, final String pageSize, final String moneyId) {
        return Observable.create(new Observable.OnSubscribe<ServiceOrderListBean>() {
            @Override
            public void call(final Subscriber<? super ServiceOrderListBean> subscriber) {
                // A new map is built on every subscription, so each subscription sends the four
                // values it captured. HashMap accepts null values, so a null argument is stored
                // under its key instead of failing here.
                HashMap<String, String> params = new HashMap<>();
                params.put("CustomerId", customerId);
                params.put("PageIndex", pageIndex);
                params.put("PageSize", pageSize);
                params.put("MoneyId", moneyId);
                EasySupportApi.getInstance().getCustomerServiceRefundList(params, new ApiRequestCallback(context, true, false) {
                    @Override
                    public void onFinish(int ac) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }

                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The result is parsed as the same bean type as the order list, so the
                        // view can render either list with one method.
                        ServiceOrderListBean data = JsonUtil.getInstance().fromJson(response.getResult(), ServiceOrderListBean.class);
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }
                });
            }
        });
    }
}
