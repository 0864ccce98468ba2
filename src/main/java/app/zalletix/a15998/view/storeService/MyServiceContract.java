/*
 * Declares the callbacks a presenter uses to report the customer service list: a result with its
 * refresh flag, or an error.
 */
package app.zalletix.a15998.view.storeService;

import app.zalletix.a15998.model.javabean.storeService.MyServiceBeanList;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface MyServiceContract {
    interface View extends MvpView {

        void getCustomerServiceListFinish(boolean isRefresh, MyServiceBeanList customerServiceList);

        void getCustomerServiceListError();
    }
}
