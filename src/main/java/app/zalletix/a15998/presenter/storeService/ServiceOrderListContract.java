/*
 * Declares the order-list contract. The view receives one ServiceOrderListBean together with the
 * refresh flag the presenter was called with. The model supplies both ordinary orders and refund
 * orders as Observables of that same bean type.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface ServiceOrderListContract {
    interface View extends MvpView {

        void showServiceOrderListData(boolean isRefresh, ServiceOrderListBean serviceOrderListBean);

    }
    interface Model{
        Observable<ServiceOrderListBean> getCustomerServiceOrderList(Context context, String customerId, String pageIndex, String pageSize, String moneyId);
        /**
         * Uses the same bean type as the order list, which lets the presenter drive both lists
         * through one view method.
         */
        Observable<ServiceOrderListBean> getCustomerServiceRefundList(Context context, String customerId, String pageIndex, String pageSize, String moneyId);
    }
}
