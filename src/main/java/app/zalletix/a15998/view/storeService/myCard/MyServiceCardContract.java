/*
 * Declares the two callbacks the card-list presenter calls on its view: one with a loaded page and
 * its refresh flag, one on failure.
 */
package app.zalletix.a15998.view.storeService.myCard;

import app.zalletix.a15998.model.javabean.storeService.MyServiceCardBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class MyServiceCardContract {
    interface View extends MvpView {
        void getCustomerCardList(Boolean refresh, MyServiceCardBean data);

        void getCustomerCardListFail();

    }
}
