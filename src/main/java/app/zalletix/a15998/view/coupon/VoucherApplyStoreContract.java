/*
 * View callbacks for the applicable-store screen: the presenter reports either a loaded store list
 * or a failure.
 */
package app.zalletix.a15998.view.coupon;

import app.zalletix.a15998.model.javabean.storeService.CardApplyStoreBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class VoucherApplyStoreContract {
    public interface View extends MvpView{
        void getStoreListByCouponSuccess(CardApplyStoreBean bean);
        void getStoreListByCouponFail();
    }
}
