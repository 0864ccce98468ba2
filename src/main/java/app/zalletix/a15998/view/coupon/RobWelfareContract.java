/*
 * Defines the two calls the welfare screen makes to its presenter, loading a page and claiming a
 * coupon by record id. It also defines the view callbacks the presenter answers with.
 * showDataSuccess hands back the same refresh flag, so the view knows whether to replace or
 * append.
 */
package app.zalletix.a15998.view.coupon;

import app.zalletix.a15998.model.javabean.coupon.CouponBean;

import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.framework.v1.support.MvpView;

public class RobWelfareContract {

    interface Presenter {
        void getConponaWelfareList(boolean refresh);

        void robCoupon(String couponRecordId);
    }

    interface View extends MvpView {
        void showDataSuccess(boolean refresh, CouponBean couponBean);

        void showDataFail();

        void robCouponSuccess();

        void robCouponFail(JsonResponse response);
    }
}
