/*
 * Connects the service-order pay screen to ServicePayModelImpl. Each request method checks that
 * the model still exists, binds the model's Observable to the activity lifecycle, and forwards the
 * one result or error to a ServicePayContract.View callback. Errors that carry JSON text are
 * parsed back into a JsonResponse. When the text does not parse, it is wrapped into a JSON object
 * under "Message", so the view's error callback still runs. Once destroy has cleared the model,
 * every request method does nothing.
 */
package app.zalletix.a15998.view.pay;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.WaitPayServiceOrderInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxHelper;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;

/**
 * 服务订单支付
 */

public class ServicePayPresenter extends BasePresenter<ServicePayContract.View> implements ServicePayContract.Presenter {


    /**
     * Set in the constructor and cleared by destroy; each request method checks it for null first.
     */
    private ServicePayModelImpl model;


    public ServicePayPresenter(Context context) {
        super(context);
        model = new ServicePayModelImpl();
    }

    @Override
    public void destroy() {
        // Any request made after this is skipped by the null checks below.
        model = null;
    }

    @Override
    public void getWaitPayServiceOrderInfoByOrderId(String orderId, String shopId) {
        if (model!=null){
            model.getWaitPayServiceOrderInfoByOrderId(context, orderId, shopId)
                    .compose(RxHelper.<WaitPayServiceOrderInfoBean>bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<WaitPayServiceOrderInfoBean>(getView()) {
                        @Override
                        public void onSuccess(WaitPayServiceOrderInfoBean waitPayInfoBean) {
                            // The model may emit null when the server returns no usable order, and
                            // that null is passed to the view unchanged.
                            getView().getWaitPayOrderInfoSuccess(waitPayInfoBean);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            try {
                                // Rebuilds the JsonResponse from the JSON text placed in the
                                // error. A non-JSON message is passed on as the error's message.
                                JSONObject jsonObject = new JSONObject(throwable.getMessage());
                                getView().getWaitPayOrderInfoError(new JsonResponse(jsonObject));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // The network-failure message from the model's onFinish takes this
                                // path, as does any other error text that is not JSON.
                                getView().getWaitPayOrderInfoError(new JsonResponse(new JSONObject(Collections.singletonMap("Message", throwable.getMessage()))));
                            }
                        }
                    });
        }
    }


    @Override
    public void getServiceAccountVerifyCode(int requestType, String cabServiceCode, String mobile) {
        if (model!=null){
            model.getServiceAccountVerifyCode(context, requestType, cabServiceCode, mobile)
                    .compose(RxHelper.<JsonResponse>bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) {
                            getView().getVerifyCodeSuccess(jsonResponse);

                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // The model keeps only the server message for this call, so it is
                            // shown directly.
                            getView().showToast(throwable.getMessage());
                        }
                    });
        }
    }

    @Override
    public void submitPayServiceOrderByOrderId(String orderCode, final int payType, String verifyCode, String cashCouponId, String bonuses) {
        if (model!=null){
            // The int pay type is sent as its decimal text, for example 2 becomes "2".
            model.submitPayServiceOrderByOrderId(context, orderCode, payType + "", verifyCode, cashCouponId, bonuses)
                    .compose(RxHelper.<JsonResponse>bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) {
                            // payType is captured from the final parameter and returned to the
                            // view together with the response.
                            getView().submitPayOrderSuccess(payType, jsonResponse);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            try {
                                // Parses the JSON error text. If parsing fails, the text is passed
                                // on as the error's message.
                                JSONObject jsonObject = new JSONObject(throwable.getMessage());
                                getView().submitPayOrderError(payType, new JsonResponse(jsonObject));
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getView().submitPayOrderError(payType, new JsonResponse(new JSONObject(Collections.singletonMap("Message", throwable.getMessage()))));
                            }
                        }
                    });
        }
    }


    @Override
    public void getServiceOrderStatusByOrderId(int orderId, String shopId) {
        if (model!=null){
            model.getServiceOrderStatusByOrderId(context, orderId, shopId)
                    .compose(RxHelper.<Integer>bindLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new RxSubscriber<Integer>(getView()) {
                        @Override
                        public void onSuccess(Integer integer) {
                            getView().getOrderStatusSuccess(integer);
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // A failed status query is shown as a toast with the server message.
                            getView().showToast(throwable.getMessage());
                        }
                    });
        }
    }
}
