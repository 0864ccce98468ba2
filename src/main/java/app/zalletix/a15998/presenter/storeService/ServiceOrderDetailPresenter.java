/*
 * Shows a service order's detail and cancels the order, then refreshes the view from the server.
 * Both methods subscribe to Observables from ServiceOrderDetailModel through the shared scheduler
 * transformer and send the resulting ServiceOrderDetailBean to showData. cancelOrder chains the
 * cancel request into a new detail request, so after a cancel the view shows state fetched from
 * the server, not a locally edited copy.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ServiceOrderDetailBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;

import rx.Observable;
import rx.functions.Func1;

public class ServiceOrderDetailPresenter extends BasePresenter<ServiceOrderDetailContract.View> {

    /**
     * The model is created when the field is initialised, so it already exists when the
     * constructor runs.
     */
    ServiceOrderDetailModel model = new ServiceOrderDetailModel();

    public ServiceOrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        model = null;
    }

    /**
     * 加载并显示订单详情数据
     */
    public void loadOrderDetail(final String customerId, final String serviceOrderId) {
        // context must be an RxAppCompatActivity because it is cast for the scheduler transformer.
        model.getServiceOrderDetailByOrderId(context, customerId, serviceOrderId)
                .compose(RxTransformers.<ServiceOrderDetailBean>applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ServiceOrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(ServiceOrderDetailBean serviceOrderDetailBean) {
                        getView().showData(serviceOrderDetailBean);

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * 取消订单，并且重新加载最新的数据
     */
    public void cancelOrder(final String customerId, final String serviceOrderId) {
        model.submitCancleServiceOrder(context, customerId, serviceOrderId)
                .flatMap(new Func1<String, Observable<ServiceOrderDetailBean>>() {
                    @Override
                    public Observable<ServiceOrderDetailBean> call(String s) {
                        // The cancel result s is ignored; the same customerId and serviceOrderId
                        // are reused to fetch the order again.
                        return model.getServiceOrderDetailByOrderId(context, customerId, serviceOrderId);
                    }
                })
                .compose(RxTransformers.<ServiceOrderDetailBean>applySchedulers((RxAppCompatActivity) context, getView(), true))
                .subscribe(new BaseSubscriber<ServiceOrderDetailBean>(getView()) {
                    @Override
                    public void onSuccess(ServiceOrderDetailBean serviceOrderDetailBean) {
                        getView().showData(serviceOrderDetailBean);

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

}
