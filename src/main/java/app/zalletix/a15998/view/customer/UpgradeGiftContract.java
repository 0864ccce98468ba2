/*
 * Declares the two view callbacks for the upgrade gift screen: success, carrying the gift list for
 * the level, and failure, carrying no details.
 */
package app.zalletix.a15998.view.customer;

import app.zalletix.a15998.model.javabean.customer.GiftBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class UpgradeGiftContract {

    interface View extends MvpView {
        void getPackageByLevelListSuccess(List<GiftBean> list);

        void getPackageByLevelListFail();
    }
}
