/*
 * View and presenter interfaces for the coupon detail screen, both package-private. The presenter
 * loads a coupon's detail by id and coordinates, and the view receives a CouponDetailBean or a
 * failure.
 */
package app.zalletix.a15998.view.coupon;

import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class VoucherDetailNewContract {

    interface View extends MvpView {
        void getCouponDetailSuccess(CouponDetailBean bean);

        void getCouponDetailFail();
    }

    interface Presenter {
        void getCouponDetail(int couponId, double latitudes, double longitudes);
    }
}
