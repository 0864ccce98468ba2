/*
 * Defines the three roles for the refund detail screen. Work fetches or submits data as
 * Observables. Presenter methods take the same arguments without the Context and return nothing.
 * View receives the results through the callbacks.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class RefundOrderDetailContract {

    /**
     * The activity implements this interface. Only the submit request has a failure callback, and
     * the other two have only success callbacks.
     */
    public interface View extends MvpView {

        void getRefundInfoSuccess(OrderBean orderBean);

        void getNewCustomerRefundAccountSuccess(RefundAccountBean refundAccountBean);

        void submitApplyRefundSuccess();

        void submitApplyRefundFail();
    }

    /**
     * Each method takes a Context first and returns an rx Observable of the raw result. For
     * submitApplyRefund that result is a String.
     */
    public interface Work {
        Observable<OrderBean> getRefundInfoByMoneyId(Context context, String customerId, String moneyId);

        Observable<RefundAccountBean> getNewCustomerRefundAccount(Context context, String customerId, int cashoutType, String moneyId, String positionId);

        Observable<String> submitApplyRefund(Context context, String customerId, String tid, String reasonValue, String reasonText, String refundType, String moneyId, RefundAccountBean accountBean);
    }

    /**
     * These methods take the same arguments as Work minus the Context, and results come back only
     * through View's callbacks.
     */
    public interface Presenter {

        void getRefundInfoByMoneyId(String customerId, String moneyId);

        void getNewCustomerRefundAccount(String customerId, int cashoutType, String moneyId, String positionId);

        void submitApplyRefund(String customerId, String tid, String reasonValue, String reasonText, String refundType, String moneyId, RefundAccountBean accountBean);

    }

}
