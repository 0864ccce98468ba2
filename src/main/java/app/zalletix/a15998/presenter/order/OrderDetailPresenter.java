/*
 * Drives the order detail screen. Each public method calls the matching OrderModel request, binds
 * it to the activity and view lifecycle, and passes the result to the view or shows the error as a
 * toast. Several failure handlers parse the throwable's message as a JSON response and branch on
 * its warning flag. One success handler also replaces the shared contact list. Every request needs
 * the context to be an RxAppCompatActivity because it is cast to one, and none runs after
 * destroy().
 */
package app.zalletix.a15998.presenter.order;

import android.content.Context;

import app.zalletix.a15998.contract.order.orderDetail.OrderDetailNewContract;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.modelWork.order.OrderModel;
import app.zalletix.a15998.sdk.IM.ContactInfo;
import app.zalletix.a15998.sdk.IM.ContactManager;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.rx.ResultSubscriber;
import com.sylarix.androidframe.rx.RxTransformerHelper;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailPresenter extends BaseMvpPresenter<OrderDetailNewContract.View>
        implements OrderDetailNewContract.Presenter {

    /**
     * destroy() clears this, and every request method checks it first, so calls made after
     * destroy() do nothing instead of failing.
     */
    private OrderModel model = new OrderModel();

    /**
     * The base class stores the context. It is used both for model requests and, cast to
     * RxAppCompatActivity, for lifecycle binding.
     */
    public OrderDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        model = null;
    }

    @Override
    public void getOrderDetailByOrderId(String tradeNo, String isOrderListSource) {
        // A null model means destroy() has run, so the request is skipped and no callback reaches
        // the view.
        if(model!=null){
            // The cast throws ClassCastException if the presenter was built with any Context that
            // is not an RxAppCompatActivity.
            model.getOrderDetailByOrderId(context, tradeNo, isOrderListSource)
                    .compose(RxTransformerHelper.<OrderBean>applyLifecycle((RxAppCompatActivity)context, getView()))
                    .subscribe(new ResultSubscriber<OrderBean>(getView()) {
                        @Override
                        public void onSuccess(OrderBean data) {
                            // The order bean goes to the view as is, with no null check, unlike
                            // the guider and refund handlers.
                            OrderDetailPresenter.this.getView().showOrderDetail(data);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            try{
                                // The error message must hold a JSON response body. A warning
                                // response opens the payment-timeout dialog with a fixed message,
                                // and any other response shows its own message. If the message is
                                // not JSON, the JSONException is only printed and the view gets no
                                // feedback.
                                JsonResponse jsonResponse = new JsonResponse(new JSONObject(e.getMessage()));
                                if (jsonResponse.isWarning()){
                                    OrderDetailPresenter.this.getView().showPayTimeOutDialog("支付期限过了，下次要早点哦。", true);
                                }else {
                                    OrderDetailPresenter.this.getView().showToast(jsonResponse.getMessage());
                                }
                            }catch (JSONException e1){
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * isScanPurchase is final so the anonymous subscriber can capture it, and it returns to the
     * view unchanged alongside the response.
     */
    @Override
    public void getScanPurchaseCodeByOrderId(String storeOrder, final boolean isScanPurchase) {
        if (model != null) {
            model.getScanPurchaseCodeByOrderId(context,storeOrder)
                    .compose(RxTransformerHelper.<JsonResponse>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse data) {
                            OrderDetailPresenter.this.getView().getScanPurchaseCodeSuccess(data,isScanPurchase);
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            try {
                                // Parsing works as in the order detail failure: a non-JSON message
                                // is printed and swallowed, and a non-warning response shows its
                                // message.
                                JsonResponse jsonResponse = new JsonResponse(new JSONObject(e.getMessage()));
                                if (jsonResponse.isWarning()) {
                                    OrderDetailPresenter.this.getView().showToast("");
                                } else {
                                    OrderDetailPresenter.this.getView().showToast(jsonResponse.getMessage());
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void getGuiderInfoByGuiderId(String guiderId, String guiderIdShopId, String storeId, String storeToken) {
        if (model!=null){
            model.getGuiderInfoByGuiderId(context,guiderId,guiderIdShopId,storeId,storeToken)
                    .compose(RxTransformerHelper.<GuideBean>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<GuideBean>(getView()) {
                        @Override
                        public void onSuccess(GuideBean data) {
                            // A null result is ignored and the view is not told. Otherwise the
                            // shared ContactManager list is cleared first, so afterwards it holds
                            // only this guider.
                            if (data != null){
                                ContactManager.getInstance().getContactList().clear();
                                ContactInfo contactInfo = new ContactInfo();
                                contactInfo.setId(data.getGuiderId()+"");
                                contactInfo.setNickName(data.getGuiderNick());
                                contactInfo.setmMobile(data.getMobile());
                                contactInfo.setmDistance(data.getDistance());
                                contactInfo.setmStoreId(data.getStoreId());
                                contactInfo.setAddress(data.getStoreName());
                                contactInfo.setBusinessName(data.getBusinessName());
                                contactInfo.setGuiderAlias(data.getGuiderAlias());
                                ContactManager.getInstance().getContactList().add(contactInfo);

                                OrderDetailPresenter.this.getView().getGuiderInfoSuccess(contactInfo);
                            }
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            // Unlike the JSON-parsing handlers, this failure shows the throwable's
                            // raw message.
                            OrderDetailPresenter.this.getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void getNewCustomerRefundAccount(String shoppingId, int haveMoney, String refundOrderCode, String refundReason) {
        if (model!=null){
            model.getNewCustomerRefundAccount(context,shoppingId,haveMoney,refundOrderCode,refundReason)
                    .compose(RxTransformerHelper.<RefundAccountBean>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<RefundAccountBean>(getView()) {
                        @Override
                        public void onSuccess(RefundAccountBean data) {
                            // A null refund account is dropped without notifying the view.
                            if (data!=null){
                                OrderDetailPresenter.this.getView().getNewCustomerRefundAccountSuccess(data);
                            }
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            OrderDetailPresenter.this.getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void submitCancleOrder(int orderCode, String orderType) {
        if (model != null) {
            model.submitCancleOrder(context, orderCode, orderType)
                    .compose(RxTransformerHelper.<JsonResponse>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse data) {
                            // The flag separates outcomes for the view: false after a normal
                            // success, true when the failure response carries the warning flag.
                            OrderDetailPresenter.this.getView().submitCancleResult(false);
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            try {
                                JsonResponse jsonResponse = new JsonResponse(new JSONObject(e.getMessage()));
                                if (jsonResponse.isWarning()) {
                                    OrderDetailPresenter.this.getView().submitCancleResult(true);
                                } else {
                                    OrderDetailPresenter.this.getView().showToast(jsonResponse.getMessage());
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void submitOrderConfirmReceipt(final String customerId, final String orderCode) {
        if (model != null) {
            model.submitOrderConfirmReceipt(context, customerId, orderCode)
                    .compose(RxTransformerHelper.<JsonResponse>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse data) {
                            // The response body is not inspected, so any successful emission
                            // counts as a confirmed receipt.
                            OrderDetailPresenter.this.getView().submitOrderConfirmReceiptSuccess();
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            OrderDetailPresenter.this.getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Pay check and pay continue hand the whole response to the view, and their failures show the
     * raw error message.
     */
    @Override
    public void submitOrderPayCheck(String tradeNo) {
        if (model != null) {
            model.submitOrderPayCheck(context, tradeNo)
                    .compose(RxTransformerHelper.<OrderPayImmediateBean>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<OrderPayImmediateBean>(getView()) {
                        @Override
                        public void onSuccess(OrderPayImmediateBean data) {
                            OrderDetailPresenter.this.getView().submitOrderPayCheckResult(data);
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            OrderDetailPresenter.this.getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void submitOrderPayContinue(String tradeNo, String payType) {
        if (model != null) {
            // payType goes straight to the model, and its allowed values are not checked here.
            model.submitOrderPayContinue(context, tradeNo, payType)
                    .compose(RxTransformerHelper.<JsonResponse>applyLifecycle((RxAppCompatActivity) context, getView()))
                    .subscribe(new ResultSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse data) {
                            OrderDetailPresenter.this.getView().submitOrderPayContinueResult(data);
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            OrderDetailPresenter.this.getView().showToast(e.getMessage());
                        }
                    });
        }
    }
}
