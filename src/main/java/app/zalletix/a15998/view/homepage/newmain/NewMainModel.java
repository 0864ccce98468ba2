/*
 * Loads data for the main screen from EasySupportApi and writes the answers to preferences, the
 * app session or a badge view instead of returning them. updateCustomerLatestInfo chains a
 * login-time report gated by the date, an area-list refresh and a session init.
 * getCustomerMineInfo parses the profile and hands it to saveCustomerInfo, which can broadcast
 * refresh intents through the stored context. setShoppingCartNum wraps its request in an Rx
 * Observable bound to the activity's lifecycle. Every callback's onFinish is empty, so nothing
 * here tells the caller when a request ends; only getTabItemInfo returns a value directly.
 */
package app.zalletix.a15998.view.homepage.newmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import app.zalletix.a15998.api.ApiRequestHelper;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.customer.CustomerCodeBean;
import app.zalletix.a15998.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.rx.RxLifecycleUtil;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class NewMainModel implements NewMainContract.Model {

    /*默认tab数据,无缓存时采用*/
    private static final String tabItemJson = "[{\"title\": \"\",\"iconUrl\": {\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 1},{\"title\": \"\",\"iconUrl\": {\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 2},{\"title\": \"\",\"iconUrl\": {\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 3},{\"title\": \"\",\"iconUrl\": {\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 4},{\"title\": \"\",\"iconUrl\": {\"normalUrl\": \"\",\"selectedIconUrl\": \"\"},\"tabType\": 5}]";

    /**
     * Day-only pattern: any two moments on the same calendar day format to equal strings, which is
     * what the login check compares.
     */
    private static final String datePattern = "yyyy-MM-dd";

    /**
     * Kept from construction and used only by saveCustomerInfo to send broadcasts; the other
     * methods use the context passed to them.
     */
    private Context context;

    public NewMainModel(Context context) {
        this.context = context;
    }

    @Override
    public void updateCustomerLatestInfo(Context context) {
        String lastLoginDate = PreferencesUtils.getString(context, "CUSTOMER_LOGIN_DATE");
        SimpleDateFormat simpleDate = new SimpleDateFormat(datePattern, Locale.getDefault());
        // Reports the login only when today's date in datePattern and the default locale differs
        // from the stored CUSTOMER_LOGIN_DATE; a missing stored value (null) never equals it, so
        // that case also reports.
        if (!simpleDate.format(new Date()).equals(lastLoginDate)) updateCustomerLoginTime(context);
        // The area list is refreshed on every call, whatever the date check decided.
        updateAddress(context);
        // Runs after both requests were started, so their arguments were read from AppSession as
        // it stood before this init.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
    }

    @Override
    public void updateAddress(Context context) {
        EasySupportApi.getInstance().getAreaList(AppSession.getCustomerId(), new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                String result = response.getResult();
                // Stores only the areaList member of the result as a string; optString yields an
                // empty string when it is absent, while a result that is not a JSON object throws
                // out of onSuccess.
                AppPreferenceUtils.setSpeedinessAddress(new JSONObject(result).optString("areaList"));
            }

            @Override
            public void onFinish(int type) {
            }
        });
    }

    @Override
    public void updateCustomerLoginTime(Context context) {
        if (AppSession.isLogin()) {
            // Skipped entirely when nobody is logged in; the customer id is sent as a decimal
            // string.
            EasySupportApi.getInstance().updateLoginTime(Integer.toString(AppSession.getCustomerId()), new ApiRequestCallback(context, false, false) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // Saves the time reported by the server, not the device clock.
                    AppPreferenceUtils.setCustomerLoginDate(response.getResultString("serverTime"));
                }

                @Override
                public void onFinish(int type) {

                }
            });
        }
    }

    @Override
    public String getTabItemInfo() {
        String json = getCachedTabInfo();
        // A null or empty cached value gives the built-in default tab JSON.
        return TextUtils.isEmpty(json) ? tabItemJson : json;
    }

    @Override
    public void getCustomerMineInfo(Context activity) {
        EasySupportApi.getInstance().getCustomerMineInfo(AppSession.getCustomerId(), new ApiRequestCallback(activity) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Any parse or storage failure is caught, logged and routed to onFinish(1), which
                // is empty here, so values written before the failure stay and the rest keep their
                // older values.
                try {
                    NewCustomerMineInfoBean customerMineInfoBean = JsonUtil.getGson().fromJson(response.getResult(), NewCustomerMineInfoBean.class);
                    // The four preference flags are written before the session user, so they are
                    // updated even if saveCustomerInfo throws.
                    AppPreferenceUtils.setWalletOpen(customerMineInfoBean.getIsOpenWallet());
                    AppPreferenceUtils.setCustomerIsSvip(customerMineInfoBean.getIsSVIP());
                    AppPreferenceUtils.setCustomerSvipLabel(customerMineInfoBean.getSvipLabel());
                    AppPreferenceUtils.setCustomerSvipName(customerMineInfoBean.getSvipName());
                    saveCustomerInfo(customerMineInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onFinish(1);
                }
            }

            @Override
            public void onFinish(int type) {
            }
        });
    }

    private void saveCustomerInfo(NewCustomerMineInfoBean customerMineInfoBean) {
        // Fresh UserBean filled only with the guider, business and store fields of the profile;
        // its other fields keep their defaults.
        UserBean userBean = new UserBean();
        userBean.setGuiderLogo(customerMineInfoBean.getGuiderLogo());
        userBean.setGuiderNick(customerMineInfoBean.getGuiderNick());
        userBean.setGuiderBack(customerMineInfoBean.getGuiderBack());
        userBean.setBusinessId(customerMineInfoBean.getBusinessId());
        userBean.setBusinessName(customerMineInfoBean.getBusinessName());
        userBean.setBusinessLogo(customerMineInfoBean.getBusinessLogo());
        userBean.setGuiderId(customerMineInfoBean.getGuiderIdStr());
        userBean.setStoreId(customerMineInfoBean.getStoreIdStr());
        // When logged in and the new guider id differs (by !=) from the session user's, an IM
        // reinit intent and a main-screen refresh tagged from mefragment are broadcast before the
        // new user is saved.
        if (AppSession.isLogin()) {
            if (userBean.getGuiderId() != AppSession.currentUser.getGuiderId()) {
                context.sendBroadcast(new Intent("ACTION_IM_REINIT"));
                Intent mainIntent = new Intent("ACTION_REFRESH_MAINACTIVITY");
                mainIntent.putExtra("from", "mefragment");
                context.sendBroadcast(mainIntent);
            }
        }
        AppSession.saveUser(userBean);
    }

    @Override
    public void setShoppingCartNum(Activity activity, final TextView view) {
        // Precondition: activity must be an RxAppCompatActivity, since compose casts it for the
        // lifecycle binding; otherwise a ClassCastException is thrown.
        ApiRequestHelper.createWithLifecycle(activity, new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                fetchShoppingCartNum(subscriber);
            }

            public void fetchShoppingCartNum(Subscriber<? super Integer> subscriber) {
                // Each subscription sends one cart-count request; on success the num field is
                // emitted once and the stream completes.
                EasySupportApi.getInstance().getShopCartCount("", "", "", new ApiRequestCallback(activity, true, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        subscriber.onNext(response.getInt("num"));
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFinish(int type) {

                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        subscriber.onError(new Throwable(response.getMessage()));
                    }
                });
            }
        }).compose(RxLifecycleUtil.bindToActivity((RxAppCompatActivity) activity))
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        onNumLoaded(integer);
                    }

                    void onNumLoaded(Integer integer) {
                        // The count is shown as badge text, for example 3 becomes "3", and the
                        // same count is posted as a cart event.
                        PageRouter.setBadgeText(view, "" + integer);
                        EventPoster.getInstance().postCartItemEvent(integer.intValue());
                    }
                }, new Action1<Throwable>() {
                    // Errors are dropped on purpose; giving an error action at all keeps RxJava
                    // from raising OnErrorNotImplementedException when the request fails.
                    @Override
                    public void call(Throwable throwable) {
                        onNumError(throwable);
                    }

                    void onNumError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void getCustomerCode(Context activity) {
        EasySupportApi.getInstance().getCustomerCode(new ApiRequestCallback(activity) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                CustomerCodeBean customerCodeBean = JsonUtil.getGson().fromJson(response.getResult(), CustomerCodeBean.class);
                // Scan-code payment counts as open for any versionType other than 0.
                AppPreferenceUtils.setScanCodePayOpen(customerCodeBean.getVersionType() != 0);
            }

            @Override
            public void onFinish(int type) {
            }
        });
    }

    /**
     * Source of the cached tab JSON that getTabItemInfo prefers over the default.
     */
    private String getCachedTabInfo() {
        return "";
    }


}
