package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.App;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;

public class ContactServiceState {

    public static void saveConfig(JsonResponse response) throws Exception{
        String customerServicePhone = response.getResultString("businessMobile");
        String customerServiceNick = response.getResultString("customerServiceNick");
        int isOpenService = response.getInt("isOpenCustomerService");
        response.getInt("isNewHome");
        String customerServiceType = response.getResultString("customerServiceType");
        int defaultContactType = response.getInt("contactType");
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
        if (!StringUtils2.isEmpty(response.getResultString("isOpenCustomerService")))
            PreferencesUtils.putBoolean(App.getContext(),
                    "IS_OPEN_CUSTOMER_SERVICE", isOpenService == 1);
        if (!StringUtils2.isEmpty(response.getResultString("contactType")))
            PreferencesUtils.putInt(App.getContext(),
                    "DEFAULT_CONTACT_TYPE", defaultContactType);
    }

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

    public static boolean isDefaultContactType() {
        boolean isDefaultContactType = PreferencesUtils.getInt(App.getContext(), "DEFAULT_CONTACT_TYPE") == 2;
        return isCustomerServiceOpen() && isDefaultContactType;
    }
}
