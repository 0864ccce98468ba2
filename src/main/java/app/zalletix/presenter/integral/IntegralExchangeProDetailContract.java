/*
 * Defines the points exchange detail screen. The model fetches a coupon's details and submits an
 * exchange, each as an Observable of one parsed result, and the view has one callback per result.
 */
package app.zalletix.presenter.integral;

import android.content.Context;

import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeResultBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public interface IntegralExchangeProDetailContract {
    interface View extends MvpView {
        /**
         * describe:获取详情
         */
        void showIntegralExcnangeDetailData(CouponDetailBean couponDetailBean);

        /**
         * describe:兑换结果
         */
        void showExchangeResultData(IntegralExchangeResultBean resultBean);
    }

    /**
     * Each Observable emits one parsed bean and completes, or fails with the server's message.
     */
    interface Model{
        /**
         * describe:获取当前优惠券信息
         */
        Observable<CouponDetailBean> getCouponInfo(Context context, String templateId, String activityId);


        /**
         * describe:兑换
         */
        Observable<IntegralExchangeResultBean> submitPointExchange(Context context, String pId, String pCounn);
    }
}
