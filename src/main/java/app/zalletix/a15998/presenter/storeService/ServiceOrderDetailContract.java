/*
 * Declares the service-order-detail contract: a view that renders one ServiceOrderDetailBean, and
 * a model that exposes the detail lookup and the cancel request as Observables.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ServiceOrderDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ServiceOrderDetailContract {
    interface View extends MvpView {
        void showData(ServiceOrderDetailBean data);
    }
    interface Model extends MvpModel {
        Observable<ServiceOrderDetailBean> getServiceOrderDetailByOrderId(Context context, String customerId, String serviceOrderId);
        /**
         * Emits the server's raw result string; ServiceOrderDetailPresenter ignores the value and
         * uses the emission only to trigger a reload.
         */
        Observable<String> submitCancleServiceOrder(Context context, String customerId, String serviceOrderId);
    }
}
