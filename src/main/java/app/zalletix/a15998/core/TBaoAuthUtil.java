/*
 * Carries a login reply from startAuth to handleAuthResult through static fields. startAuth keeps
 * the reply, mobile and password, then answers its callback at once: success when the key is
 * blank, failure otherwise. handleAuthResult then turns the kept reply into a UserBean, saves it
 * through AppSession and opens the next page. Because the static fields are the only link between
 * the two calls, startAuth must run first, and only one pending login is held at a time.
 */
package app.zalletix.a15998.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.zalletix.a15998.model.javabean.UserBean;

import org.json.JSONException;
import org.json.JSONObject;
import app.zalletix.center.PageRouter;

import com.sylarix.androidframe.utils.json.JsonUtil;

/**
 * Stand-in for the Taobao sign-in (淘宝授权): the Taobao SDK is not available here, so every
 * authorization it is asked for answers cancelled (onFailure). A login whose Taobao key is blank
 * needs no authorization and goes straight on to {@link #handleAuthResult}.
 */
public class TBaoAuthUtil {

    /**
     * Both methods are called synchronously inside startAuth, before it returns, and onSucess is
     * always given 0.
     */
    public interface TAuthCallBack {
        void onSucess(int result);

        void onFailure();
    }

    /**
     * These fields are shared by both methods, so a later startAuth overwrites the values an
     * earlier one kept.
     */
    private static String pendingCustomer;
    private static String pendingMobile;
    private static String pendingPassword;

    /**
     * 淘宝授权: keeps the login result for handleAuthResult, then authorizes.
     *
     * @param taobaoKey blank when the business needs no Taobao authorization
     * @param customer  the login result (客户信息)
     */
    public static void startAuth(Context context, TAuthCallBack callBack, String taobaoKey, Object customer,
                                 String mobile, String password) {
        // The reply is kept as text so that handleAuthResult can parse it. A null customer leaves
        // nothing pending, and handleAuthResult then returns at once.
        pendingCustomer = customer == null ? null : customer.toString();
        pendingMobile = mobile;
        pendingPassword = password;
        if (taobaoKey == null || taobaoKey.trim().length() == 0) {
            callBack.onSucess(0);
        } else {
            callBack.onFailure();
        }
    }

    /**
     * 授权完成: saves the customer of the kept login result and opens the next page (binding a
     * guider when the customer has none, else home).
     */
    public static void handleAuthResult(int result, Activity activity, int loginType, String verifyCode) {
        if (pendingCustomer == null) {
            return;
        }
        // Some screens hand on the whole reply ({Code, Message, Result}), others its Result.
        String customer = pendingCustomer;
        try {
            // For a reply such as {"Code":0,"Message":"","Result":{...}}, the Result member
            // replaces the text. A reply without Result, or text that is not a JSON object, is
            // passed on to Gson whole.
            JSONObject reply = new JSONObject(customer);
            if (reply.has("Result")) {
                customer = reply.optString("Result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UserBean userBean = JsonUtil.getGson().fromJson(customer, UserBean.class);
        if (userBean == null) {
            return;
        }
        if (pendingMobile != null) userBean.setMobile(pendingMobile);
        // The kept password is left off the saved user when loginType is 2.
        if (pendingPassword != null && loginType != 2) userBean.setPassword(pendingPassword);
        AppSession.saveUser(userBean);
        // The pending reply is cleared only after a successful save, so a reply that yields no
        // UserBean stays pending. A second call after a success returns early.
        pendingCustomer = null;

        if (userBean.getGuiderId() == 0) {
            PageRouter.startBindGuiderPage(activity, verifyCode);
        } else {
            PageRouter.startHomePage(activity);
        }
        // The broadcast is sent after the next page starts and before this activity finishes, so
        // receivers registered for this action can close as well.
        activity.sendBroadcast(new Intent("ACTION_CLOSE_LOGIN_TAOBAO"));
        activity.finish();
    }
}
