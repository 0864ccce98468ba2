package app.zalletix.a15998.core;

import android.content.Context;
import android.content.Intent;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.shop.AppConfig;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;

import org.litepal.crud.DataSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 会话: 接口地址, 当前登录的客户(及其门店/商家), 登录状态与令牌.
 * <p>
 * The signed-in customer is one UserBean row kept by LitePal; {@link #currentUser} is its copy in
 * memory. The store and business the customer shops in are fields of that same bean.
 */
public class AppSession {

    /**
     * 接口地址 (EasySupport 方法) 与直播接口地址, read from the settings at start.
     */
    public static String apiUrl;
    public static String liveApiUrl;
    /**
     * H5 页面的根地址, read from the settings at start; a logged-in customer's html5Url wins.
     */
    private static String h5Url;
    /**
     * 商家 id of this app, read from the settings; a customer's own businessId wins.
     */
    private static String appBusinessId;

    /**
     * 请求是否带上令牌.
     */
    public static boolean useToken = true;
    /**
     * 当前客户 (null until init() found a stored one or saveUser() wrote one).
     */
    public static UserBean currentUser;

    /**
     * 启动时是否刷新令牌.
     */
    public static boolean needAutoLogin = true;
    /**
     * 新接口迁移: drops a session cached by an older install once.
     */
    public static boolean migrationEnabled = false;
    /**
     * 首页地址提示是否正在显示.
     */
    public static boolean addressToastShowing = false;

    public static String APP_ID = "";
    public static String imAppKey = "";
    public static String pushAliasType = "Ldy";
    public static String defaultCustomerAvatar = "";
    public static String defaultGuiderAvatar = "";

    /**
     * 读取配置 (called once by App at start).
     */
    static void loadSettings(Context context) {
        apiUrl = context.getString(R.string.api_url);
        liveApiUrl = context.getString(R.string.live_api_url);
        h5Url = context.getString(R.string.h5_url);
        appBusinessId = context.getString(R.string.business_id);
        APP_ID = context.getString(R.string.wechat_app_id);
    }

    /**
     * 从数据库恢复当前客户.
     */
    public static void init() {
        currentUser = DataSupport.findFirst(UserBean.class);
    }

    /**
     * 保存客户信息: the non-empty fields of the given bean are laid over the current customer and
     * the result is stored as the single UserBean row.
     */
    public static void saveUser(UserBean user) {
        if (user == null) {
            return;
        }
        UserBean merged = new UserBean();
        copyFilled(currentUser, merged);
        copyFilled(user, merged);
        DataSupport.deleteAll(UserBean.class);
        merged.saveThrows();
        currentUser = merged;
    }

    private static void copyFilled(UserBean from, UserBean to) {
        if (from == null) {
            return;
        }
        for (Field field : UserBean.class.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || "id".equals(field.getName())) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(from);
                if (value == null || (value instanceof String && ((String) value).length() == 0)) {
                    continue;
                }
                field.set(to, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存手机号.
     */
    public static void saveMobile(Context context, String mobile) {
        AppPreferenceUtils.saveLoginPhone(mobile);
        if (currentUser != null) {
            UserBean bean = new UserBean();
            bean.setMobile(mobile);
            saveUser(bean);
            currentUser.setMobile(mobile);
        }
    }

    /**
     * 清空会话 (no screen change).
     */
    public static void resetSession(Context context) {
        CacheManager.getInstance().clearUserCache(true);
        DataSupport.deleteAll(UserBean.class);
        currentUser = null;
    }

    /**
     * 退出登录: the session is cleared, the message (if any) shown, and the login screen opened
     * over a fresh task.
     */
    public static void logout(Context context, String message) {
        resetSession(context);
        if (!StringUtils2.isEmpty(message)) {
            ToastUtils.show(context, message);
        }
        Intent intent = new Intent().setClassName(context, "app.zalletix.a15998.view.login.LoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 是否登录: a stored customer with a customer id.
     */
    public static boolean isLogin() {
        return currentUser != null && currentUser.getCustomerId() > 0;
    }

    public static boolean hasSelectedStore() {
        String storeId = getStoreId();
        return !StringUtils2.isEmpty(storeId) && !"0".equals(storeId);
    }

    public static boolean hasGuider() {
        return currentUser != null && currentUser.getGuiderId() > 0;
    }

    public static boolean hasShopId() {
        return !StringUtils2.isEmpty(getBusinessId());
    }

    public static int getCustomerId() {
        return currentUser == null ? 0 : currentUser.getCustomerId();
    }

    public static String getStoreId() {
        return currentUser == null ? "" : StringUtils2.nullToEmpty(currentUser.getStoreId());
    }

    public static String getBusinessId() {
        if (currentUser != null && !StringUtils2.isEmpty(currentUser.getBusinessId())) {
            return currentUser.getBusinessId();
        }
        return StringUtils2.nullToEmpty(appBusinessId);
    }

    public static String getH5BaseUrl() {
        if (currentUser != null && !StringUtils2.isEmpty(currentUser.getHtml5Url())) {
            return currentUser.getHtml5Url();
        }
        return StringUtils2.nullToEmpty(h5Url);
    }

    /**
     * 分享用的图标: the app logo, else the business logo.
     */
    public static String getLogoUrl() {
        if (currentUser == null) {
            return "";
        }
        if (!StringUtils2.isEmpty(currentUser.getAppLogo())) {
            return currentUser.getAppLogo();
        }
        return StringUtils2.nullToEmpty(currentUser.getBusinessLogo());
    }

    /**
     * 分享描述: the business name.
     */
    public static String getShareDesc() {
        return currentUser == null ? "" : StringUtils2.nullToEmpty(currentUser.getBusinessName());
    }

    public static String getAppVersion() {
        return AppConfig.VERSION_NAME;
    }

    public static String getDeviceId() {
        return App.getContext().deviceUniqueIndentify;
    }

    public static String getCityCode() {
        return StringUtils2.nullToEmpty(App.getContext().customerCityPhoneCode);
    }

    /**
     * 地区查询的起点: 0 lists the top level.
     */
    public static int getAreaQueryId() {
        return 0;
    }

    public static int getTemplateId() {
        return AppPreferenceUtils.getHomepageType();
    }

    /**
     * 注册页的邀请人一栏: the business's setting isOpenInviter, which the login page keeps from its
     * visitor reply before anyone logs in (LoginPresenter.getVisitorInfo); off until it has one.
     */
    public static boolean isInviterEnabled() {
        return "1".equals(PreferencesUtils.getString(App.getContext(), "isOpenInviter"));
    }
}
