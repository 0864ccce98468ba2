/*
 * Caches the customer-service settings from a server JSON response in shared preferences and
 * answers feature checks from that cache. saveConfig, which saveServiceState and update also
 * reach, must run before the getters return anything meaningful. Every query reads preferences
 * afresh through App.getContext(). The many boolean methods at the end each forward to
 * isCustomerServiceOpen, isUnionServiceOnly or isDefaultContactType, so changing one of those
 * three changes all of its aliases.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.App;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;

public class ContactServiceState {

    /**
     * Each preference is written only when its field is non-empty, so a response that omits a
     * field keeps the earlier saved value instead of clearing it. Most fields are read before the
     * first write, so a read that throws there leaves the preferences untouched and the exception
     * propagates to the caller.
     */
    public static void saveConfig(JsonResponse response) throws Exception{
        String customerServicePhone = response.getResultString("businessMobile");
        String customerServiceNick = response.getResultString("customerServiceNick");
        int isOpenService = response.getInt("isOpenCustomerService");
        response.getInt("isNewHome");
        String customerServiceType = response.getResultString("customerServiceType");
        int defaultContactType = response.getInt("contactType");
        // customerServiceType is kept as a string; isUnionServiceOnly later parses it and compares
        // it with 2.
        if (!StringUtils2.isEmpty(customerServiceType))
            PreferencesUtils.putString(
                    App.getContext(),
                    "GUIDER_USE_UNION_SERVICE_ONLY",
                    customerServiceType);
        if (!StringUtils2.isEmpty(customerServicePhone))
            PreferencesUtils.putString(App.getContext(), "CUSTOMER_SERVICE_PHONE", customerServicePhone);
        if (!StringUtils2.isEmpty(customerServiceNick))
            PreferencesUtils.putString(App.getContext(), "CUSTOMER_SERVICE_NICK",
                    customerServiceNick);
        // The raw string is tested rather than the parsed int, so an absent field does not store
        // false. When the field is present, only 1 stores true; for example "0" stores false.
        if (!StringUtils2.isEmpty(response.getResultString("isOpenCustomerService")))
            PreferencesUtils.putBoolean(App.getContext(),
                    "IS_OPEN_CUSTOMER_SERVICE", isOpenService == 1);
        // The int is stored as-is, and isDefaultContactType later compares it with 2.
        if (!StringUtils2.isEmpty(response.getResultString("contactType")))
            PreferencesUtils.putInt(App.getContext(),
                    "DEFAULT_CONTACT_TYPE", defaultContactType);
    }

    /**
     * True only when the service is open and the stored type parses to 2. For example, open with a
     * stored "2" gives true, while open with "1", or closed with "2", gives false.
     */
    public static boolean isUnionServiceOnly() {
        String result = PreferencesUtils
                .getString(App.getContext(), "GUIDER_USE_UNION_SERVICE_ONLY");
        return isCustomerServiceOpen() && NumberUtils.parseInt(result) == 2;
    }

    public static boolean isCustomerServiceOpen() {
            return PreferencesUtils.getBoolean(App.getContext(), "IS_OPEN_CUSTOMER_SERVICE");
    }

    public static String getCustomerServicePhone() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SERVICE_PHONE");
    }

    public static String getCustomerServiceNick() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SERVICE_NICK");
    }

    /**
     * Follows the same pattern as isUnionServiceOnly but reads the int saved from contactType:
     * true only for 2 while the service is open.
     */
    public static boolean isDefaultContactType() {
        boolean isDefaultContactType = PreferencesUtils.getInt(App.getContext(), "DEFAULT_CONTACT_TYPE") == 2;
        return isCustomerServiceOpen() && isDefaultContactType;
    }

    /**
     * 客服账号：阿里客服以客服昵称（主账号）识别
     */
    public static String getServiceUserId() {
        return getCustomerServiceNick();
    }

    /**
     * Delegates unchanged to saveConfig, as update does.
     */
    public static void saveServiceState(JsonResponse response) throws Exception {
        saveConfig(response);
    }

    public static void update(JsonResponse response) throws Exception {
        saveConfig(response);
    }

    /**
     * This method and the next five return exactly isCustomerServiceOpen.
     */
    public static boolean isEnabled() {
        return isCustomerServiceOpen();
    }

    public static boolean hasContactService() {
        return isCustomerServiceOpen();
    }

    public static boolean isServiceEnabled() {
        return isCustomerServiceOpen();
    }

    public static boolean isServiceOpened() {
        return isCustomerServiceOpen();
    }

    public static boolean isServiceAvailable() {
        return isCustomerServiceOpen();
    }

    public static boolean isServiceOnline() {
        return isCustomerServiceOpen();
    }

    /**
     * This method and the next four return exactly isUnionServiceOnly.
     */
    public static boolean isOfficialServiceMode() {
        return isUnionServiceOnly();
    }

    public static boolean usesCustomerService() {
        return isUnionServiceOnly();
    }

    public static boolean isServiceMode() {
        return isUnionServiceOnly();
    }

    public static boolean isContactServiceAvailable() {
        return isUnionServiceOnly();
    }

    public static boolean isOnlineServiceAvailable() {
        return isUnionServiceOnly();
    }

    /**
     * This method and the next seven return exactly isDefaultContactType, whatever their names
     * suggest.
     */
    public static boolean isStoreServiceMode() {
        return isDefaultContactType();
    }

    public static boolean usesPlatformService() {
        return isDefaultContactType();
    }

    public static boolean isOnlineServiceMode() {
        return isDefaultContactType();
    }

    public static boolean isOnline() {
        return isDefaultContactType();
    }

    public static boolean isContactServiceDisabled() {
        return isDefaultContactType();
    }

    public static boolean isGuiderServiceAvailable() {
        return isDefaultContactType();
    }

    public static boolean isContactServiceOpen() {
        return isDefaultContactType();
    }

    public static boolean isLoggedIn() {
        return isDefaultContactType();
    }
}
