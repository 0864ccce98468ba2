/*
 * Declares the callbacks a view implements to learn whether a verify-code request or a
 * mobile-number change finished or failed.
 */
package app.zalletix.a15998.view.settings;

import com.sylarix.androidframe.framework.v1.support.MvpView;

public interface ModifyAccountContract {
    interface View extends MvpView{
        void getVerifyCodeFinish2(String response);

        void submitModifyMobileFinish();

        void getVerifyCodeError(String message);

        void submitModifyMobileError(String message);

    }
}
