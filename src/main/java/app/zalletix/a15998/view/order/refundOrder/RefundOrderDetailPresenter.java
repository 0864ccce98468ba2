/*
 * Connects the refund detail screen to RefundOrderModel: each request method subscribes to the
 * matching model Observable, binds it to the activity lifecycle and routes the value to a View
 * callback, with any error message shown as a toast. The context given to the constructor must be
 * an RxAppCompatActivity, because every request casts it for lifecycle binding. destroy drops the
 * model, so no request may be made after it.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseRxPresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;

public class RefundOrderDetailPresenter extends BaseRxPresenter<RefundOrderDetailContract.View> implements RefundOrderDetailContract.Presenter {

    /**
     * Created once in the constructor and set to null by destroy; every request method
     * dereferences it.
     */
    private RefundOrderModel model;

    public RefundOrderDetailPresenter(Context context) {
        super(context);
        model = new RefundOrderModel();
    }

    @Override
    public void destroy() {
        // Only the model reference is cleared, so this must be the last call made on the
        // presenter.
        model = null;
    }

    /**
     * 获取退款详情信息
     */
    @Override
    public void getRefundInfoByMoneyId(String refundMoneyId, String orderId) {
        // bindToLifecycle receives the context cast to RxAppCompatActivity together with the
        // current view; the cast throws ClassCastException for any other kind of context.
        model.getRefundInfoByMoneyId(context, refundMoneyId, orderId)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<OrderBean>(getView()) {
                    @Override
                    public void onSuccess(OrderBean infoBean) {
                        RefundOrderDetailPresenter.this.getView().getRefundInfoSuccess(infoBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        RefundOrderDetailPresenter.this.getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 新客户退款账户
     */
    @Override
    public void getNewCustomerRefundAccount(String orderId, int type, String mobile, String verificationCode) {
        // Asks for a refund account using the mobile number and verification code; the parsed
        // account goes straight to getNewCustomerRefundAccountSuccess.
        model.getNewCustomerRefundAccount(context, orderId, type, mobile, verificationCode)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<RefundAccountBean>(getView()) {
                    @Override
                    public void onSuccess(RefundAccountBean refundAccountBean) {
                        RefundOrderDetailPresenter.this.getView().getNewCustomerRefundAccountSuccess(refundAccountBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        RefundOrderDetailPresenter.this.getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 取消退款申请
     */
    @Override
    public void submitApplyRefund(String refundMoneyId, String orderId, String reason, String reasonDetails, String imgStr, String mobile, RefundAccountBean refundAccountBean) {
        model.submitApplyRefund(context, refundMoneyId, orderId, reason, reasonDetails, imgStr, mobile, refundAccountBean)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ViewSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String s) {
                        // StringUtils2.isEmpty decides the text: an empty server message is
                        // replaced by the fixed cancellation-success text, and any other message
                        // is shown as is.
                        RefundOrderDetailPresenter.this.getView().showToast(StringUtils2.isEmpty(s) ? "撤销申请退款成功！" : s);
                        RefundOrderDetailPresenter.this.getView().submitApplyRefundSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failure both shows the error text and notifies the view through
                        // submitApplyRefundFail, unlike the two read requests, which only show the
                        // toast.
                        RefundOrderDetailPresenter.this.getView().showToast(e.getMessage());
                        RefundOrderDetailPresenter.this.getView().submitApplyRefundFail();
                    }
                });
    }
}
