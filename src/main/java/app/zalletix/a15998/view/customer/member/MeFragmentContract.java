/*
 * Declares the one callback through which a view receives the customer's mine info, along with a
 * refresh flag.
 */
package app.zalletix.a15998.view.customer.member;

import app.zalletix.a15998.model.javabean.customer.NewCustomerMineInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface MeFragmentContract {

    interface View extends MvpView {

        void loadMineInfo(NewCustomerMineInfoBean customerMineInfoBean,boolean isRefresh);

    }

}
