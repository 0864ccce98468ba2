/*
 * Declares the callbacks the presenter uses to report password-update and code-request results
 * back to the screen.
 */
package app.zalletix.a15998.view.customer;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ModifyPwdContract {

    interface View extends MvpView {
       void upatePwdFinish();
       void upatePwdError();
       void getVerifyCodeFinish(String msg);
       void getVerifyCodeError();
    }
}
