/*
 * Groups the three interfaces of the service-order payment screen. The Presenter takes the user's
 * actions, the Model exposes the matching server calls as rx Observables, and the View receives
 * the results and errors.
 */
package app.zalletix.a15998.view.pay;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

public class ServicePayContract {

    /**
     * Callbacks for the screen. Each success or error method carries the result of one request.
     */
    public interface View extends MvpView {

        void getWaitPayOrderInfoSuccess(WaitPayServiceOrderInfoBean result);

        void getWaitPayOrderInfoError(JsonResponse response);

        void getOrderStatusSuccess(int result);

        void getVerifyCodeSuccess(JsonResponse result);

        void submitPayOrderSuccess(int apiType, JsonResponse result);

        void submitPayOrderError(int apiType, JsonResponse response);
    }

    /**
     * Entry points the screen calls with order identifiers and the user's payment input.
     */
    public interface Presenter {

        void getWaitPayServiceOrderInfoByOrderId(String orderId, String storeId);

        /**
         * Describe: 获取订单状态
         */
        void getServiceOrderStatusByOrderId(int orderType, String orderId);

        void getServiceAccountVerifyCode(int orderType, String orderId, String mobile);

        void submitPayServiceOrderByOrderId(String orderId, int payType, String verifyCode, String remark, String balPass);
    }

    /**
     * Each call needs a Context and returns an Observable, so nothing happens until the caller
     * subscribes.
     */
    public interface Model {

        Observable<WaitPayServiceOrderInfoBean> getWaitPayServiceOrderInfoByOrderId(Context context, String customerId, String orderNo);

        Observable<Integer> getServiceOrderStatusByOrderId(Context context, int ordType, String orderId);

        Observable<JsonResponse> getServiceAccountVerifyCode(Context context, int orderType, String orderId, String mobile);

        /**
         * payType is a String here, while the Presenter passes an int, and the Presenter's remark
         * has no parameter here.
         */
        Observable<JsonResponse> submitPayServiceOrderByOrderId(Context context, String customerId, String orderNo, String payType, String verifyCode, String balPass);
    }
}
