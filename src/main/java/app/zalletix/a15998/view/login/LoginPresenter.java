/*
 * Sends login-screen requests through the EasySupportApi singleton and passes each answer back to
 * the attached LoginContract.View. Every request method except getVisitorInfo shows the view's
 * loading indicator before the call, and its callbacks dismiss it. Results reach the view through
 * onSuccess. onFinish reports a failure value, false or null, for visitor info, verify code, login
 * and password change. The destroyed flag, set by destroy(), is the only state shared with the
 * callbacks: each result delivery to the view is guarded by it. On a successful login the response
 * is also written into app preferences and used to start the IM client.
 */
package app.zalletix.a15998.view.login;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import org.json.JSONException;

public class LoginPresenter extends BasePresenter<LoginContract.View> {
    /**
     * Set by destroy() and never cleared. The asynchronous callbacks read it before they hand a
     * result to the view.
     */
    private boolean destroyed = false;
    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        destroyed = true;
    }

    /**
     * 游客信息获取
     *
     */
    public void getVisitorInfo(String storeId,String  guiderCode) {
        EasySupportApi.getInstance().getVisitorInfo(storeId,guiderCode, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // This preference write happens before the destroyed check, so it runs even when
                // the presenter has already been destroyed.
                PreferencesUtils.put(context, "isOpenInviter", response.getResultString("isOpenInviter"));
                if (!destroyed)
                    LoginPresenter.this.getView().getVisitorInfoResult(response);
            }

            @Override
            public void onFinish(int requestId) {
                // The view receives null here, so getVisitorInfoResult must treat a null response
                // as the failure case.
                if (!destroyed)
                    LoginPresenter.this.getView().getVisitorInfoResult(null);
            }
        });
    }

    /**
     *  获取手机验证码
     *
     */
    public void getVerifyCode(String mobile, int sendCodeType,String imeiNumber,String  uuid) {
        // getView() is called synchronously before the request starts, so the view must be
        // attached when this method is invoked.
        getView().showRequestLoading();
        EasySupportApi.getInstance().getVerifyCode(mobile, sendCodeType,imeiNumber,uuid, new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LoginPresenter.this.getView().dismissRequestLoading();
                if (!destroyed)
                    LoginPresenter.this.getView().getVerifyCodeResult(true,response);
            }

            @Override
            public void onFinish(int requestId) {
                LoginPresenter.this.getView().dismissRequestLoading();
                if (!destroyed)
                    LoginPresenter.this.getView().getVerifyCodeResult(false,null);
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                // A response routed to onResult is reported as a failure that still carries its
                // JSON body, unlike onFinish, which passes null. super.onResult runs first so the
                // base callback's own handling still happens. Here the dismiss call is inside the
                // destroyed guard, unlike in onSuccess and onFinish.
                if (!destroyed){
                    super.onResult(jsonResponse);
                    LoginPresenter.this.getView().dismissRequestLoading();
                    LoginPresenter.this.getView().getVerifyCodeResult(false,jsonResponse);
                }

            }
        });
    }

    /**
     * 手机登陆（注册）
     *
     */
    public void mobileLogin(String mobile, String verityCode, int loginType, String guiderCode, String userId,String imeiNumber,String  areaCode) {
        getView().showRequestLoading();
        EasySupportApi.getInstance().getMobileLogin(mobile,verityCode,loginType,guiderCode,userId,imeiNumber,areaCode, new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LoginPresenter.this.getView().dismissRequestLoading();
                if (!destroyed) {
                    AppPreferenceUtils.setLdyH5Url(response.getResultString("html5Url"));
                    ContactServiceState.saveConfig(response);
                    AppPreferenceUtils.setBusinessMobile(context, response.getResultString("businessMobile"));
                    AppPreferenceUtils.setHomeRefreshMin(context,response.getInt("homeRefreshMinutes"));
                    AppPreferenceUtils.saveFoundPageConfig(response);
                    AppPreferenceUtils.setStoreMode(response.getInt("storeMode"));
                    AppPreferenceUtils.setGuiderAlias(context,response.getResultString("guiderAlias"));
                    IMManager.getInstance().init(response);//初始化IM聊天


                    // areaCode is the argument passed to mobileLogin, captured by the anonymous
                    // callback. It is not read from the response.
                    AppPreferenceUtils.setPhoneAreaCode(areaCode);

                    // These two lines read the stored phone area and code through the getters that
                    // take a context, and write them back through the setters that take none.
                    AppPreferenceUtils.setPhoneArea(AppPreferenceUtils.getPhoneArea(context));
                    AppPreferenceUtils.setPhoneCode(AppPreferenceUtils.getPhoneCode(context));

                    // The whole response JSON is searched as text for the key, so the int is read
                    // only when that name appears somewhere in the body. A JSONException is
                    // printed and the stored IM_ACCOUNT_HAS_CREATE value is left as it was.
                    if (response.getJson().toString().contains("isExistIMAccount")){
                        try {
                            //是否创建IM帐号
                            int isExistIMAccount = response.getInt("isExistIMAccount");
                            PreferencesUtils.putInt(context, "IM_ACCOUNT_HAS_CREATE", isExistIMAccount);
                            LogUtil.error("LoginActivity保存当前用户是否创建了IM帐户"+isExistIMAccount);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    LoginPresenter.this.getView().getMobileLoginResult(true,response);
                }
            }

            @Override
            public void onFinish(int requestId) {
                // The loading indicator is dismissed whether or not the presenter was destroyed;
                // only the false/null result is guarded.
                LoginPresenter.this.getView().dismissRequestLoading();

                if (!destroyed)
                    LoginPresenter.this.getView().getMobileLoginResult(false,null);
            }
        });
    }

    /**
     * 获取导购员信息：导购员id方式
     *
     */
    public void getGuiderInfo(String guiderId, String userId,String imeiNumber,String  uuid) {
        getView().showRequestLoading();
        EasySupportApi.getInstance().getGuiderInfoByGuiderId(guiderId,userId,imeiNumber,uuid, new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LoginPresenter.this.getView().dismissRequestLoading();
                if (!destroyed)
                    LoginPresenter.this.getView().getGuiderInfoSuccess(response);
            }

            // Unlike login and verify code, a finish here only hides the loading indicator, and
            // the view gets no failure callback.
            @Override
            public void onFinish(int requestId) {
                LoginPresenter.this.getView().dismissRequestLoading();
            }
        });
    }

    /**
     * 获取导购员信息：导购员code方式
     *
     */
    public void getGuiderInfoByCode(String guiderCode) {
        getView().showRequestLoading();
        EasySupportApi.getInstance().getGuiderInfoByGuiderCode(guiderCode, new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LoginPresenter.this.getView().dismissRequestLoading();
                // The view is told only that the code lookup succeeded; the response body is not
                // passed on.
                if (!destroyed)
                    LoginPresenter.this.getView().getGuiderInfoByCodeSuccess();
            }

            @Override
            public void onFinish(int requestId) {
                LoginPresenter.this.getView().dismissRequestLoading();
            }
        });
    }



    /***
     *找回密码中，通过验证码修改密码
     *
     */
    public void updateMobilePassword(String phoneArea, String phoneCode, String imeiNumber, String uuid, String psw) {
        getView().showRequestLoading();
        // Arguments are forwarded in the order phoneArea, phoneCode, imeiNumber, uuid, psw. The
        // view receives only a boolean outcome.
        EasySupportApi.getInstance().updatePasswordByMobile(phoneArea, phoneCode, imeiNumber, uuid, psw, new ApiRequestCallback(context,true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                LoginPresenter.this.getView().dismissRequestLoading();
                if (!destroyed)
                    LoginPresenter.this.getView().getMobileUpatePwd(true);
            }

            @Override
            public void onFinish(int requestId) {
                LoginPresenter.this.getView().dismissRequestLoading();
                if (!destroyed)
                    LoginPresenter.this.getView().getMobileUpatePwd(false);
            }
        });
    }
}
