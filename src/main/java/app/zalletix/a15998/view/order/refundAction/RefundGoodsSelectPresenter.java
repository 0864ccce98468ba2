/*
 * Connects the refund goods selection view to RefundGoodsSelectModel. Each of the three request
 * methods subscribes to the matching model Observable, binds the subscription to the activity and
 * view through RxTransformers, and sends a success to the view's matching callback and a failure
 * to a toast. destroy drops the model, after which every request method returns without doing
 * anything. The inherited context is cast to RxAppCompatActivity, so the presenter needs such an
 * activity as its context.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;
import app.zalletix.a15998.model.javabean.order.RefundGoodsSelectionBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;

public class RefundGoodsSelectPresenter extends BasePresenter<RefundGoodsSelectConstract.View> implements RefundGoodsSelectConstract.Presenter {
    /**
     * Created in the constructor and set to null by destroy; each request method checks it first.
     */
    private RefundGoodsSelectModel refundModel;

    public RefundGoodsSelectPresenter(Context context) {
        super(context);
        this.refundModel = new RefundGoodsSelectModel();
    }

    @Override
    public void destroy() {
        // Any request made after this is ignored silently rather than failing.
        refundModel = null;
    }

    @Override
    public void getOrderDetailByOrderId(String customerId, String orderId) {
        if(refundModel != null){
            // The cast below throws ClassCastException if the context given to the constructor is
            // not an RxAppCompatActivity.
            refundModel.getOrderDetailByOrderId(context, customerId, orderId)
                    .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity)context, getView()))
                    .subscribe(new ViewSubscriber<OrderBean>(getView()) {
                        @Override
                        public void onSuccess(OrderBean data) {
                            // Reached only with an emitted order; when the model completes with no
                            // item, the view gets no success callback here.
                            getView().getOrderDetailSuccess(data);
                        }

                        @Override
                        public void onFailure(Throwable exceptionInfo) {
                            // For errors raised by the model, this is the server's response
                            // message.
                            getView().showToast(exceptionInfo.getMessage());
                        }
                    });
        }
    }

    @Override
    public void getReturnGoodsListByOrderId(int orderId, String customerId) {
        if(refundModel != null){
            // The int orderId is passed through unchanged to the model, which takes it before
            // customerId.
            refundModel.getReturnGoodsListByOrderId(context, orderId, customerId)
                    .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity)context, getView()))
                    .subscribe(new ViewSubscriber<RefundGoodsSelectionBean>(getView()) {
                        @Override
                        public void onSuccess(RefundGoodsSelectionBean data) {
                            getView().getReturnGoodsListSuccess(data);
                        }

                        @Override
                        public void onFailure(Throwable exceptionInfo) {
                            getView().showToast(exceptionInfo.getMessage());
                        }
                    });
        }
    }

    @Override
    public void getGiftListByReturnGoods(String customerId, String orderId) {
        if(refundModel != null){
            refundModel.getGiftListByReturnGoods(context, customerId, orderId)
                    .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity)context, getView()))
                    .subscribe(new ViewSubscriber<RefundGiftListBean>(getView()) {
                        @Override
                        public void onSuccess(RefundGiftListBean data) {
                            // Receives the parsed gift list bean exactly as the model emitted it.
                            getView().getGiftListSuccess(data);
                        }

                        @Override
                        public void onFailure(Throwable exceptionInfo) {
                            getView().showToast(exceptionInfo.getMessage());
                        }
                    });
        }
    }
}
