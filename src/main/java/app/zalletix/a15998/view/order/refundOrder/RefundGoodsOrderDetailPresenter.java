/*
 * Forwards three refund requests to a RefundGoodsOrderModel: the return-goods detail, the
 * logistics info, and submitting a return or refund application. Each resulting observable is
 * bound to the hosting activity and the view. The results, or the failure messages, are then
 * relayed to the view. The model is created in the constructor and cleared by destroy(), and after
 * that every request method does nothing because of its null check. The context must be an
 * RxAppCompatActivity, since each request casts it for lifecycle binding.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;

import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BaseRxPresenter;
import com.sylarix.androidframe.rx.ResultSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;

public class RefundGoodsOrderDetailPresenter extends BaseRxPresenter<RefundGoodsOrderDetailContract.View> implements RefundGoodsOrderDetailContract.Presenter {

    /**
     * Set in the constructor and nulled by destroy(); the null guard in each request method
     * depends on this pairing.
     */
    private RefundGoodsOrderModel refundService;

    public RefundGoodsOrderDetailPresenter(Context context) {
        super(context);

        refundService = new RefundGoodsOrderModel();
    }

    @Override
    public void destroy() {
        // Clearing the model turns every later request call into a silent no-op instead of
        // starting a new request.
        refundService = null;
    }

    /**
     * 获取退货订单详情
     *
     * @param orderId   订单id
     * @param goodsId   商品id
     */
    @Override
    public void getReturnGoodsInfoByGoodsId(String orderId, String goodsId) {
        // The braceless if covers the whole chained statement, so neither the request nor the
        // subscription happens once the model is gone.
        if(refundService != null)
        refundService.getReturnGoodsInfoByGoodsId(context, orderId, goodsId)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ResultSubscriber<OrderBean>(getView()) {
                    @Override
                    public void onSuccess(OrderBean orderBean) {
                        getView().getReturnGoodsInfoSuccess(orderBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures reach the user only as a toast of the exception message, which
                        // can be null for exceptions created without one.
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 获取物流信息
     */
    @Override
    public void getExpressInfoByOrderId(String orderId, String orderItemId, String goodsId) {
        if(refundService != null)
        refundService.getExpressInfoByOrderId(context, orderId, orderItemId, goodsId)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ResultSubscriber<ExpressInfoBean>(getView()) {
                    @Override
                    public void onSuccess(ExpressInfoBean expressInfoBean) {
                        getView().getExpressInfoSuccess(expressInfoBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * Every argument is passed unchanged to the model, and the string returned on success is
     * handed to the view as a remark.
     */
    @Override
    public void submitApplyReturnGoods(int returnType, String orderId, String orderItemId, String goodsId, String applyType, String
            refundReasonJson, String obtainDeposit, String imageUrls, String amount, RefundAccountBean model) {

        if(refundService != null)
        refundService.submitApplyReturnGoods(context, returnType, orderId, orderItemId, goodsId, applyType,
                refundReasonJson, obtainDeposit, imageUrls, amount, model)
                .compose(RxTransformers.bindLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new ResultSubscriber<String>(getView()) {
                    @Override
                    public void onSuccess(String remark) {
                        getView().submitApplySuccess(remark);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }
}
