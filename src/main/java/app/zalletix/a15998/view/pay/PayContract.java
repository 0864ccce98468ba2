/*
 * Declares the pay screen's MVP contract as three nested interfaces. Model returns an RxJava
 * Observable for each payment-related request, Presenter exposes the same operations without a
 * Context and without return values, and View receives the outcomes. Each Presenter method mirrors
 * the Model method of the same name, minus the Context argument, so a change to one signature
 * normally needs the matching change in the other.
 */
package app.zalletix.a15998.view.pay;

import android.content.Context;

import app.zalletix.a15998.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.a15998.model.javabean.pay.WaitPayInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

public class PayContract {
    /**
     * Result callbacks for the pay screen; the error variants receive the raw JsonResponse, and
     * both submit outcomes carry an int status alongside the response.
     */
    public interface View extends MvpView {

        void setShouldPay(boolean shouldPay);

        void getWaitPayOrderInfoSuccess(WaitPayInfoBean waitPayInfoBean);

        void getWaitPayOrderInfoError(JsonResponse response);

        void getBusinessPayMethodSuccess(BusinessPayMethodBean methodBean);

        void getAccountVerifyCodeSuccess(String message);

        void getAccountVerifyCodeError(JsonResponse response);

        void batchAddShoppingCartSuccess();

        void getOrderStatusSuccess(int status);

        void submitPaySuccess(int status, JsonResponse response);

        void cancelOrderReturn();

        void submitPayError(int status, JsonResponse response);
    }

    /**
     * Every method returns an Observable; getOrderStatusByOrderId takes an int orderId while the
     * other order methods take a String, so callers holding a String id must convert it.
     */
    public interface Model {
        /**
         * 获得待支付订单信息
         */
        Observable<WaitPayInfoBean> getWaitPayOrderInfoByOrderId(Context context, String orderIds);

        /**
         * 获取门店支持的支付方式
         */
        Observable<BusinessPayMethodBean> getBusinessPayMethod(Context context, String shopId);

        /**
         * 获取手机验证码
         */
        Observable<String> getAccountVerifyCode(Context context, String shopId, String phone);

        /**
         * 将订单详情里的数据加入购物车
         */
        Observable<String> batchAddShoppingCart(Context context, int type, String orderId);

        /**
         * 取消订单
         */
        Observable<String> submitCancleOrder(Context context, int type, String orderId);

        /**
         * 获取订单状态
         */
        Observable<Integer> getOrderStatusByOrderId(Context context, int type, int orderId);

        /**
         * 提交支付
         */
        Observable<String> submitNewPayOrderByOrderId(Context context, int type, String orderId,
                                                      int isPinkage, int pinkageType,
                                                      String payMethod, String storeOrderId);
    }

    /**
     * Same operations as Model, without the Context parameter; nothing is returned to the caller,
     * so results reach the screen through View callbacks.
     */
    public interface Presenter {
        /**
         * 获得待支付订单信息
         */
        void getWaitPayOrderInfoByOrderId(String orderIds);

        /**
         * 获取门店支持的支付方式
         */
        void getBusinessPayMethod(String shopId);

        /**
         * 获取手机验证码
         */
        void getAccountVerifyCode(String shopId, String phone);

        /**
         * 将订单详情里的数据加入购物车
         */
        void batchAddShoppingCart(int type, String orderId);

        /**
         * 取消订单
         */
        void submitCancleOrder(int type, String orderId);

        /**
         * 获取订单状态
         */
        void getOrderStatusByOrderId(int type, int orderId);

        /**
         * 提交支付
         */
        void submitNewPayOrderByOrderId(int type, String orderId, int isPinkage,
                                        int pinkageType, String payMethod, String storeOrderId);
    }
}
