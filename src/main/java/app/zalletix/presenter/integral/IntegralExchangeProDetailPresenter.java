/*
 * Drives the points exchange detail screen: loadCouponInfo fetches a coupon's details and
 * submitPointExchange sends an exchange, both through IntegralExchangeProDetailModel. Each stream
 * is bound to the activity and the view, then delivered through a ViewSubscriber. Its onSuccess
 * passes the parsed bean to the matching view callback.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeResultBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformer;

public class IntegralExchangeProDetailPresenter extends BasePresenter<IntegralExchangeProDetailContract.View>{

    private IntegralExchangeProDetailModel model;

    public IntegralExchangeProDetailPresenter(Context context) {
        super(context);
        model = new IntegralExchangeProDetailModel();
    }

    public void loadCouponInfo(String templateId,String activityId){
        // bindLifecycleWithView ties the request to both the activity and the view; context must
        // be an RxAppCompatActivity.
        model.getCouponInfo(context,templateId,activityId)
                .compose(RxTransformer.bindLifecycleWithView((RxAppCompatActivity)context,getView(),true))
                .subscribe(new com.sylarix.androidframe.rx.ViewSubscriber<CouponDetailBean>(getView()) {
                    @Override
                    public void onSuccess(CouponDetailBean couponDetailBean) {
                        getView().showIntegralExcnangeDetailData(couponDetailBean);
                    }

                    // No extra handling is added for failures here beyond what ViewSubscriber
                    // does.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    public void submitPointExchange(String goodId,String goodConn){
        // Uses the same binding as loadCouponInfo, so the context must again be an
        // RxAppCompatActivity or the cast throws.
        model.submitPointExchange(context,goodId,goodConn)
                .compose(RxTransformer.bindLifecycleWithView((RxAppCompatActivity)context,getView(),true))
                .subscribe(new com.sylarix.androidframe.rx.ViewSubscriber<IntegralExchangeResultBean>(getView()) {
                    @Override
                    public void onSuccess(IntegralExchangeResultBean integralExchangeResultBean) {
                        getView().showExchangeResultData(integralExchangeResultBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }
                });

    }

    @Override
    public void destroy() {
        // Neither loader may run after destroy, because both dereference the model cleared here.
        model = null;
    }
}
