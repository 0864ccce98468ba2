/*
 * Drives refund applications. It loads existing refund information, either by order id or by
 * MoneyId, and submits new or modified refund requests. Every method goes through
 * ServiceRefundWork's Observables, applies the scheduler transformer bound to the activity and
 * view, and shows failures as a toast of the error message. Each method does nothing once destroy
 * has cleared the model.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.contract.storeService.ServiceRefundApplyContract;
import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;
import app.zalletix.a15998.model.modelWork.storeService.ServiceRefundWork;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;

public class ServiceRefundApplyPresenter extends BasePresenter<ServiceRefundApplyContract.View> implements ServiceRefundApplyContract.Presenter {

    private ServiceRefundWork model;

    public ServiceRefundApplyPresenter(Context context) {
        super(context);
        model = new ServiceRefundWork();
    }

    @Override
    public void destroy() {
        // Every method's null check relies on this clearing to ignore calls made after teardown.
        model = null;
    }

    @Override
    public void getServiceRefundInfoByOrderId(String customerId, String OrderId) {
        // Skips the request once destroy has set the model to null.
        if (model != null) {
            model.getServiceRefundInfoByOrderId(context, customerId, OrderId)
                    .compose(RxTransformers.<ServiceRefundInfoBean>applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<ServiceRefundInfoBean>(getView()) {
                        @Override
                        public void onSuccess(ServiceRefundInfoBean data) {
                            // Both lookups deliver the same ServiceRefundInfoBean to
                            // showRefundInfo, whichever id was used.
                            getView().showRefundInfo(data);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void getServiceRefundInfoByMoneyId(String MoneyId) {
        if (model != null) {
            model.getServiceRefundInfoByMoneyId(context, MoneyId)
                    .compose(RxTransformers.<ServiceRefundInfoBean>applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<ServiceRefundInfoBean>(getView()) {

                        @Override
                        public void onSuccess(ServiceRefundInfoBean data) {
                            getView().showRefundInfo(data);
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void submitApplyServiceRefund(String customerId, String orderId, String refundReasonType,
                                         String refundReasonIds, String refundReasons, String refundMoney
            , String remark, String ImgUrls, String contactPhone) {
        if (model != null) {
            // Nine text fields are forwarded in order; refundReasonIds and ImgUrls are single
            // strings, so any joining of several values happens in the caller.
            model.submitApplyServiceRefund(context, customerId, orderId, refundReasonType,
                    refundReasonIds, refundReasons, refundMoney, remark, ImgUrls, contactPhone)
                    .compose(RxTransformers.<JsonResponse>applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse data) {
                            // The JsonResponse is not inspected: reaching onSuccess is enough to
                            // report the submission as successful.
                            getView().submitRefundSuccess();
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });
        }

    }

    @Override
    public void submitModifyServiceRefund(String customerId, String moneyId, String refundReasonType,
                                          String refundReasonIds, String refundReason, String refundMoney, String remark,
                                          String ImgUrls) {
        if (model != null) {
            // A modification targets an existing refund by moneyId and sends no contactPhone,
            // which only the new application passes.
            model.submitModifyServiceRefund(context, customerId, moneyId, refundReasonType, refundReasonIds, refundReason, refundMoney,
                    remark, ImgUrls)
                    .compose(RxTransformers.<JsonResponse>applySchedulers((RxAppCompatActivity) context, getView()))
                    .subscribe(new BaseSubscriber<JsonResponse>(getView()) {
                        @Override
                        public void onSuccess(JsonResponse data) {
                            // Shares submitRefundSuccess with the new application, so this call
                            // does not tell the view which kind of submission succeeded.
                            getView().submitRefundSuccess();
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getView().showToast(e.getMessage());
                        }
                    });
        }
    }
}
