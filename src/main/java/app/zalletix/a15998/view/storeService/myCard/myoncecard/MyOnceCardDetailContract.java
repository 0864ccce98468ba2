/*
 * Defines the callbacks MyOnceCardDetailPresenter uses to send the results of the detail request,
 * the payment-code request and payment polling to MyOnceCardDetailActivity.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import app.zalletix.a15998.model.javabean.pay.ScanPayCodeBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardPay;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 我的次卡详情
 */

public class MyOnceCardDetailContract {

    public interface View extends MvpView {

        void getCustomerCardDetailSuccess(MyOnceCardDetailBean myOnceCard);//获取用户次卡详情成功
        void getCustomerCardDetailFail(String msg);//获取用户次卡详情失败
        void getCustomerCardPaymentCodeFail(String msg);
        /**
         * isPolling tells the view whether this code came from an active poll; when it is false,
         * the view starts polling itself.
         */
        void showPayCode(ScanPayCodeBean scanPayCodeBean, boolean isPolling);
        void paySuccess(MyOnceCardPay onceCardPay);
    }

}
