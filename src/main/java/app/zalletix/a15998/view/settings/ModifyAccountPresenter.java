/*
 * Sends the account's mobile-number change and its verification-code request through the shared
 * API singleton, and reports each outcome to the bound view. A successful change clears the stored
 * value and logs the session out before the view is told to finish, so the user must sign in again
 * afterwards. The server message from each onResult delivery goes to the view's matching error
 * callback.
 */
package app.zalletix.a15998.view.settings;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.storage.LocalStorage;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class ModifyAccountPresenter extends BasePresenter<ModifyAccountContract.View> {
    public ModifyAccountPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void submitModifyMobile(String newMobile, String verificationCode, String newMobileVulid, String loginMobile) {
        // The customer id comes from the session at call time, not from a parameter, and is turned
        // into a string by concatenating it with an empty string.
        EasySupportApi.getInstance().submitModifyMobile(AppSession.getCustomerId() + ""
                , newMobile
                , verificationCode
                , newMobileVulid
                , loginMobile
                , new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // Storage is cleared and the session logged out before the view is
                        // notified, so submitModifyMobileFinish runs against a logged-out session.
                        LocalStorage.save("");
                        AppSession.logout(ModifyAccountPresenter.this.context, "");
                        ModifyAccountPresenter.this.getView().submitModifyMobileFinish();
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        // The base handling runs first, then every onResult delivery is reported
                        // to the view as an error carrying the response message.
                        super.onResult(response);
                        ModifyAccountPresenter.this.getView().submitModifyMobileError(response.getMessage());
                    }
                });
    }

    public void getVerifyCode(int verificationType, String code, String customerId) {
        // Here the session customer id is passed as is, next to a separate customerId argument
        // supplied by the caller.
        EasySupportApi.getInstance().getModifyMobileVerifyCode(AppSession.getCustomerId(), verificationType, code,
                customerId, new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // The success callback receives an empty string rather than any data from
                        // the response.
                        ModifyAccountPresenter.this.getView().getVerifyCodeFinish2("");
                    }

                    @Override
                    public void onFinish(int code) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        ModifyAccountPresenter.this.getView().getVerifyCodeError(response.getMessage());
                    }
                });
    }

}
