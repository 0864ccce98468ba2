/*
 * Declares the order-detail screen as a three-way split. Work fetches and submits order data as rx
 * Observables and needs a Context. Presenter exposes the user actions with Context-free arguments,
 * and View, which extends MvpView, receives each outcome as a callback. Presenter methods return
 * void, so results reach the screen only through the View methods. Several Presenter calls carry
 * fewer ids than the matching Work call, so the implementing Presenter has to supply values such
 * as the Context and customer id itself.
 */
package app.zalletix.a15998.contract.order.orderDetail;

import android.content.Context;

import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.sdk.IM.ContactInfo;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

public class OrderDetailNewContract {
    /**
     * Every method returns an Observable rather than taking a callback, so the caller decides
     * where to subscribe and how to handle errors.
     */
    public interface Work {
        Observable<OrderBean> getOrderDetailByOrderId(Context context, String orderId, String customerId);

        Observable<JsonResponse> submitCancleOrder(Context context, int cancleCode, String orderId);

        Observable<OrderPayImmediateBean> submitOrderPayCheck(Context context, String orderId);

        Observable<JsonResponse> submitOrderConfirmReceipt(Context context, String orderId, String customerId);

        Observable<GuideBean> getGuiderInfoByGuiderId(Context context, String guiderId, String customerId, String storeId, String guiderToken);

        Observable<JsonResponse> submitOrderPayContinue(Context context, String orderId, String custno);

        Observable<JsonResponse> getScanPurchaseCodeByOrderId(Context context, String orderId);

        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String orderNo, int orderFrom, String customerno, String channel);

    }


    public interface View extends MvpView {

        void showOrderDetail(OrderBean orderDetail);

        void submitCancleResult(boolean result);

        void showPayTimeOutDialog(String message, boolean isShowSelectOrderList);

        void submitOrderPayCheckResult(OrderPayImmediateBean payImmediateBean);

        void submitOrderPayContinueResult(JsonResponse jsonResp);

        void submitOrderConfirmReceiptSuccess();

        void getGuiderInfoSuccess(ContactInfo contactInfo);

        void getScanPurchaseCodeSuccess(JsonResponse result, boolean isAdd);

        void getNewCustomerRefundAccountSuccess(RefundAccountBean refundAccount);
    }

    public interface Presenter {
        /**
         * Work's version needs customerId and a Context instead of from, so the Presenter must map
         * between the two signatures.
         */
        void getOrderDetailByOrderId(String orderId, String from);

        void submitCancleOrder(int code, String orderId);

        void submitOrderPayCheck(String orderCode);

        void submitOrderConfirmReceipt(String OrderCode, String channel);

        void getGuiderInfoByGuiderId(String guideId, String token, String storeId, String companyId);

        void submitOrderPayContinue(String orderCode, String payType);

        /**
         * isAdd has no counterpart in Work.getScanPurchaseCodeByOrderId, so it reaches
         * View.getScanPurchaseCodeSuccess only if the Presenter holds on to it across the request.
         */
        void getScanPurchaseCodeByOrderId(final String purchaseCode, final boolean isAdd);

        void getNewCustomerRefundAccount(String orderNo, int orderFrom, String customerNo, String channel);
    }

}
