/*
 * Groups the model, presenter and view interfaces for the order list screen. The model exposes
 * RxJava Observables for the order list, store order list, pay check, pay continue and confirm
 * receipt requests. The presenter takes a refresh flag with list requests, and the view receives
 * results along with that flag.
 */
package app.zalletix.a15998.presenter.order;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineListBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

@SuppressWarnings("all")
public class OrdersListContract {
    /**
     * Model and Presenter are package-private, and only View is public.
     */
    interface Model {
        rx.Observable<OrderListBean> getCustomerAllOrderList(Context context, int orderType, int pageIndex, int pageSize, int deliveryType, String payType);
        /**
         * Argument order differs from getCustomerAllOrderList because pageSize comes before
         * pageIndex here. Swapped int values still compile, so callers must check the order.
         */
        rx.Observable<OrderOffLineListBean> getCustomerStoreOrderList(Context context, int pageSize, int pageIndex, int orderType);
        rx.Observable<OrderPayImmediateBean> submitOrderPayCheck(Context context, String tradeNo);
        rx.Observable<JsonResponse> submitOrderPayContinue(Context context, String tradeNo, String payType);
        rx.Observable<String> submitOrderConfirmReceipt(Context context, String customerId, String orderCode);
    }

    interface Presenter {
        void getCustomerAllOrderList(boolean isRefresh, int orderType, int deliveryType, String payType);
        void getCustomerStoreOrderList(boolean isRefresh, int orderType);
        void submitOrderPayCheck(String tradeNo);
        void submitOrderPayContinue(String tradeNo, String payType);
        void submitOrderConfirmReceipt(String customerId, String orderCode);
    }

    /**
     * Extends the framework's MvpView with result callbacks, and the list callbacks also take the
     * isRefresh flag.
     */
    public interface View extends MvpView {
        void showOrderList(boolean isRefresh, OrderListBean data);
        void showStoreOrderList(boolean isRefresh, OrderOffLineListBean data);
        void submitOrderPayCheckResult(OrderPayImmediateBean OrderPayImmediateBean);
        void submitOrderPayContinueResult(JsonResponse jsonResponse);
    }


}
