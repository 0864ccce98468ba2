/*
 * Declares the roles of the coupon list screen. The presenter is asked to load a page, the model
 * returns one page as an Observable for a page number and size, and the view shows the result
 * along with whether it was a refresh.
 */
package app.zalletix.a15998.presenter.coupon;

import android.content.Context;

import app.zalletix.a15998.model.javabean.coupon.NewCouponBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Observable;

public class CouponContract {

    interface Presenter {
        void getCustomerCouponList(boolean isRefresh, int typeId, int storeId);
    }

    interface Model {
        Observable<NewCouponBean> getCustomerCouponList(Context context, int typeId, int storeId, int currentPageNo, int pageSize);
    }

    public interface View extends MvpView {
        void showCouponList(boolean isRefresh, NewCouponBean data);
    }

}
