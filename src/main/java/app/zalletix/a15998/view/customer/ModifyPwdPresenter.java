/*
 * Presenter for changing a password with a mobile verification code. It requests the code and
 * submits the change through EasySupportApi, adds the current store id from AppSession to both
 * calls, and reports each outcome to the view.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import org.json.JSONObject;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View> {

    public ModifyPwdPresenter(Context context) {
        super(context);
    }

    /**
     * The view gets upatePwdFinish only when the response's success flag is set. A failed flag or
     * a network error both lead to upatePwdError.
     */
    public void updatePwd(String oldPwd, String newPwd, String mobile, String code) {
        EasySupportApi.getInstance().updatePasswordByMobile(oldPwd, newPwd, AppSession.getStoreId(), mobile, code, new RequestCallback(context) {
            @Override
            public void handleResponse(JSONObject response) {
                if (new JsonResponse(response).isSuccess()) {
                    getView().upatePwdFinish();
                } else {
                    getView().upatePwdError();
                }
            }

            @Override
            public void handleError(VolleyError error) {
                getView().upatePwdError();
            }
        });
    }


    public void getVerifyCode(String para, int type, String mobile) {
        EasySupportApi.getInstance().getVerifyCode(para, type, AppSession.getStoreId(), mobile, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Success is reported with an empty string, not with data from the response.
                getView().getVerifyCodeFinish("");
            }

            @Override
            public void onFinish(int resid) {

            }


            @Override
            public void onResult(JsonResponse jsonResponse) {
                // The base handling runs first, then the view is told that the code request
                // failed.
                super.onResult(jsonResponse);
                getView().getVerifyCodeError();
            }
        });
    }

    /**
     * Nothing to release.
     */
    @Override
    public void destroy() {

    }


}
