/*
 * Drives the pay screen's view from the server calls in PayModelImpl. Each public method asks the
 * model for an Observable, binds it to the activity's lifecycle through RxHelper, and subscribes
 * with an RxSubscriber that routes the one result or error to a PayContract.View callback. Where
 * the model puts raw JSON text into an error, the presenter parses it back into a JsonResponse for
 * the view. Several failure paths also call setShouldPay(true) on the view. The model is created
 * in the constructor and dropped in destroy, so requests must be made before destroy.
 */
package app.zalletix.a15998.view.pay;

import android.content.Context;

import app.zalletix.a15998.model.javabean.pay.BusinessPayMethodBean;
import app.zalletix.a15998.model.javabean.pay.WaitPayInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxHelper;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the pay screen. Every call uses context both as the request context and, cast to
 * RxAppCompatActivity, as the lifecycle owner, so that context must be an RxAppCompatActivity.
 */
public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter {


    /**
     * Created once per presenter and shared by all requests; set to null by destroy.
     */
    private PayModelImpl model;


    public PayPresenter(Context context) {
        super(context);
        model = new PayModelImpl();
    }

    @Override
    public void destroy() {
        // The request methods below dereference model without a check, so none of them may be
        // called after this.
        model = null;
    }

    @Override
    public void getBusinessPayMethod(String businessId) {
        // The lifecycle binding ties the subscription to the activity and view, so results are
        // delivered only while that binding lets them through.
        model.getBusinessPayMethod(context, businessId)
                .compose(RxHelper.<BusinessPayMethodBean>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<BusinessPayMethodBean>(getView()) {
                    @Override
                    public void onSuccess(BusinessPayMethodBean businessPayMethodBean) {
                        getView().getBusinessPayMethodSuccess(businessPayMethodBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The model puts the server message in the error, and it is shown as is.
                        getView().showToast(throwable.getMessage());
                        getView().setShouldPay(true);
                    }
                });
    }

    @Override
    public void getWaitPayOrderInfoByOrderId(String orderId) {
        model.getWaitPayOrderInfoByOrderId(context, orderId)
                .compose(RxHelper.<WaitPayInfoBean>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<WaitPayInfoBean>(getView()) {
                    @Override
                    public void onSuccess(WaitPayInfoBean waitPayInfoBean) {
                        getView().getWaitPayOrderInfoSuccess(waitPayInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            // The model's error text is the full response JSON, parsed back here
                            // for the view's error callback.
                            JSONObject jsonObject = new JSONObject(throwable.getMessage());
                            getView().getWaitPayOrderInfoError(new JsonResponse(jsonObject));
                        } catch (JSONException e) {
                            // If the text is not JSON, only the stack trace is printed and the
                            // view gets no error callback, but setShouldPay(true) below still
                            // runs.
                            e.printStackTrace();
                        }
                        getView().setShouldPay(true);
                    }
                });
    }

    @Override
    public void submitCancleOrder(int type, String orderId) {
        model.submitCancleOrder(context, type, orderId)
                .compose(RxHelper.<String>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String string) {
                        // The view is told the cancel request is over whether it succeeded or
                        // failed, because the model ends every cancel stream with an error from
                        // onFinish.
                        getView().cancelOrderReturn();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().cancelOrderReturn();
                    }
                });
    }

    @Override
    public void getAccountVerifyCode(String account, String type) {
        model.getAccountVerifyCode(context, account, type)
                .compose(RxHelper.<String>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        // The value is the empty string the model emits on success.
                        getView().getAccountVerifyCodeSuccess(jsonResponse);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            JSONObject jsonObject = new JSONObject(throwable.getMessage());
                            // Rebuilds the JSON the model placed in the error, so the view can
                            // read the server's fields.
                            getView().getAccountVerifyCodeError(new JsonResponse(jsonObject));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        getView().setShouldPay(true);
                    }
                });
    }

    @Override
    public void getOrderStatusByOrderId(int orderId, int orderType) {
        model.getOrderStatusByOrderId(context, orderId, orderType)
                .compose(RxHelper.<Integer>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<Integer>(getView()) {
                    @Override
                    public void onSuccess(Integer status) {
                        getView().getOrderStatusSuccess(status);
                    }

                    // Failures of the status query are ignored, and the view hears nothing.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }


    @Override
    public void batchAddShoppingCart(int storeId, String itemIds) {
        model.batchAddShoppingCart(context, storeId, itemIds)
                .compose(RxHelper.<String>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        // The emitted result string is not used; the view only learns that the
                        // items were added.
                        getView().batchAddShoppingCartSuccess();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        getView().showToast(throwable.getMessage());
                    }
                });
    }


    @Override
    public void submitNewPayOrderByOrderId(int orderId, String jsonString, int payMethod, final int type, String holdSecurityCode, String isComboPay) {
        model.submitNewPayOrderByOrderId(context, orderId, jsonString, payMethod, type, holdSecurityCode,isComboPay)
                .compose(RxHelper.<String>bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        try {
                            // The model emits the response JSON as text, so it is parsed again
                            // here; if parsing fails, only the stack trace is printed and the view
                            // is not told.
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            getView().submitPaySuccess(type, new JsonResponse(jsonObject));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            // Server errors arrive as JSON text and parse, for example into the
                            // object with the server's own fields, which goes to submitPayError.
                            JSONObject jsonObject = new JSONObject(throwable.getMessage());
                            getView().submitPayError(type, new JsonResponse(jsonObject));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A network failure carries a plain message that is not JSON, so
                            // parsing fails and the flow lands here: the message is shown as a
                            // toast and paying is allowed again.
                            getView().showToast(throwable.getMessage());
                            getView().setShouldPay(true);
                        }
                    }
                });
    }
}
