/*
 * Declares the page's contract: a view that receives either a page of receive details or a
 * failure, and a presenter call that requests a page for a coupon id.
 */
package app.zalletix.a15998.view.coupon;

import app.zalletix.a15998.model.javabean.coupon.FuVoucherReceiveDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class FuVoucherReceiveDetailContract {

    interface View extends MvpView {
        /**
         * isRefresh tells the view whether to replace its list or append the page; the bean may be
         * null.
         */
        void showDataSuccess(boolean isRefresh, FuVoucherReceiveDetailBean mFuVoucherReceiveDetail);
        void showDataFail();
    }

    interface Presenter {
        void getReceiveWalfCouponCustomerList(boolean isRefresh, int couponId);
    }

}
