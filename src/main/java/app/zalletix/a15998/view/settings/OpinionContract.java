/*
 * Declares the two callbacks OpinionActivity receives when a feedback submission succeeds or
 * fails.
 */
package app.zalletix.a15998.view.settings;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public class OpinionContract {
    interface View extends MvpView{
        void submitCustomerAdviseSuccess();

        void submitCustomerAdviseFail();
    }
}
