/*
 * Pairs the after-sale list screen with its presenter. The presenter takes a refresh flag and an
 * order id, and the view gets either the list data or a failure call.
 */
package app.zalletix.a15998.view.storeService.order;

import app.zalletix.a15998.model.javabean.order.AfterSaleOrderListBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class ServiceAfterSaleContract {
    public interface View extends MvpView {

        void showOrderListSuccess(boolean isRefresh, AfterSaleOrderListBean data);

        void showOrderListFail();
    }

    interface Presenter {

        void getCustomerServiceRefundList(boolean pullToFreshView, String orderId);
    }
}
