/*
 * Declares the six callbacks the login presenter's view must provide; LoginByAccountsActivity
 * implements all of them but acts only on getMobileLoginResult.
 */
package app.zalletix.a15998.view.login;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

public class LoginContract {
    public interface View extends MvpView {
        void getVisitorInfoResult(JsonResponse jsonResponse);

        void getVerifyCodeResult(boolean isSucceed, JsonResponse jsonResponse);

        void getMobileLoginResult(boolean isSucceed, JsonResponse jsonResponse);

        void getGuiderInfoSuccess(JsonResponse jsonResponse);

        void getGuiderInfoByCodeSuccess();

        void getMobileUpatePwd(boolean isSucceed);

    }
}
