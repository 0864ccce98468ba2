/*
 * Loads one page of after-sale refund records for the logged-in customer and one order, then hands
 * the page to the view. getCustomerServiceRefundList builds an Observable whose subscription posts
 * customer id, page index, page size and order id to EasySupportApi. The success callback parses
 * the result and emits it, and the subscriber advances the page and updates the view. Paging state
 * and the loading indicator come from BasePresenter.
 */
package app.zalletix.a15998.view.storeService.order;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.AfterSaleOrderListBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.androidframe.rx.RxUtil;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class ServiceAfterSalePresenter extends BasePresenter<ServiceAfterSaleContract.View> implements ServiceAfterSaleContract.Presenter {


    public ServiceAfterSalePresenter(Context context) {
        super(context);
    }

    @Override
    public void getCustomerServiceRefundList(final boolean refresh, final String orderId) {
        // A refresh restarts at the first page; each page that arrives moves the index on.
        if (refresh) {
            resetPage();
            showRequestLoading();
        }

        // Nothing is requested until the subscribe call below. The chain is tied to the screen's
        // lifecycle by casting context, so context must be an RxAppCompatActivity or the cast
        // throws.
        Observable.create(new Observable.OnSubscribe<AfterSaleOrderListBean>() {

            @Override
            public void call(Subscriber<? super AfterSaleOrderListBean> subscriber) {
                fetch(subscriber);
            }

            public void fetch(final Subscriber<? super AfterSaleOrderListBean> subscriber) {

                HashMap<String, String> map = new HashMap<>();
                map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
                // The index is read when the request is built, so a refresh sends whatever index
                // resetPage just set.
                map.put("PageIndex", String.valueOf(getPage()));
                map.put("PageSize", String.valueOf(getPageSize()));
                map.put("OrderId", orderId);

                EasySupportApi.getInstance().getCustomerServiceRefundList(map,
                        new ApiRequestCallback(context) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // Parses the result into one bean, emits it once and completes; a
                                // parse exception escapes onSuccess, whose signature allows it.
                                AfterSaleOrderListBean bean = JsonUtil.getGson().fromJson(response.getResult(), AfterSaleOrderListBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int statusCode) {

                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                // After the base handling, the view is told the load failed; this
                                // path emits nothing, so it neither advances the page nor calls
                                // dismissRequestLoading.
                                ServiceAfterSalePresenter.this.getView().showOrderListFail();
                            }
                        });
            }
        }).compose(RxUtil.bindToLifecycle(((RxAppCompatActivity) context)))
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        showResult((AfterSaleOrderListBean) o);
                    }

                    protected void showResult(AfterSaleOrderListBean bean) {
                        // The index moves on before the view update, so any call made from the
                        // view afterwards asks for the following page.
                        nextPage();
                        getView().showOrderListSuccess(refresh, bean);
                        dismissRequestLoading();
                    }
                });
    }

    /**
     * Holds no cleanup; the request stream ends through the lifecycle binding.
     */
    @Override
    public void destroy() {
    }
}
