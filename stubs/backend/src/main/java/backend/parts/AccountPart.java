package backend.parts;

import static backend.parts.Parts.text;

import backend.Call;
import backend.Part;
import backend.Registry;
import backend.Reply;
import backend.Session;
import backend.Store;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Backend stand-in, start and account: version info, visitor info, token refresh, verify codes,
 * login and registration by phone, password update, phone area codes, guider codes.
 */
public final class AccountPart implements Part {

    static final int REGISTER = 0;
    static final int PASSWORD_LOGIN = 1;
    static final int CODE_LOGIN = 2;

    @Override
    public void register(Registry registry) {
        registry.on("EasySupport.GetCustomerVersionInfo", AccountPart::versionInfo);
        registry.on("EasySupport.GetVisitorInfoByVersion", call -> {
            JsonObject visitor = call.store.object("visitor").deepCopy();
            visitor.add("isOpenInviter", call.store.object("business").get("isOpenInviter"));
            return Reply.ok(visitor);
        });
        registry.on("EasySupport.GetUserTokenInfo", AccountPart::refreshToken);
        registry.on("EasySupport.GetNewVerifyCode", AccountPart::verifyCode);
        registry.on("EasySupport.GetMobileLogin", AccountPart::mobileLogin);
        registry.on("EasySupport.GetMobileUpatePwd", AccountPart::updatePassword);
        registry.on("EasySupport.GetPhoneAreaCodeList", AccountPart::phoneAreaCodeList);
        registry.on("EasySupport.GetPhoneAreaCodeType", call -> {
            JsonObject type = new JsonObject();
            type.add("isEnableOverseasSMS", call.store.object("phoneAreaCodes").get("isEnableOverseasSMS"));
            return Reply.ok(type);
        });
        registry.on("EasySupport.GetGuiderInfoByGuiderCode", call -> guider(call, "guiderCode", call.str("GuiderCode")));
        registry.on("EasySupport.GetGuiderInfoByGuiderId", call -> guider(call, "guiderId", call.str("GuiderId")));
    }

    /**
     * The guider with that code or id, with the store and the brand (business), which a customer
     * joins through the guider.
     */
    private static Reply guider(Call call, String field, String value) {
        JsonObject guider = call.store.find("guiders", field, value);
        if (guider == null) {
            return Reply.warning("No guider has the " + field + " " + value);
        }
        JsonObject result = guider.deepCopy();
        JsonObject business = call.store.object("business");
        for (String name : new String[]{"businessId", "businessName", "businessLogo", "guiderAlias"}) {
            result.add(name, business.get(name));
        }
        result.add("mobile", guider.get("guiderMobile"));
        JsonObject store = call.store.find("stores", "storeId", text(guider, "storeId"));
        result.addProperty("storeName", store == null ? "" : text(store, "storeName"));
        return Reply.ok(result);
    }

    /**
     * The latest version from the data file; updateFlag true when the app's version is older.
     */
    private static Reply versionInfo(Call call) {
        JsonObject info = call.store.object("version").deepCopy();
        String appVersion = call.str("InnerVersion").isEmpty() ? call.str("Version") : call.str("InnerVersion");
        info.addProperty("updateFlag", compareVersions(appVersion, text(info, "versionCode")) < 0);
        return Reply.ok(info);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = number(i < x.length ? x[i] : "0") - number(i < y.length ? y[i] : "0");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A new token pair for the customer's refresh token. A refresh token already used once (by
     * another device or a concurrent refresh) is answered "009"; an unknown one "666".
     */
    private static Reply refreshToken(Call call) {
        String refreshToken = call.str("OldRefreshToken");
        Session old = call.store.sessionByRefreshToken(refreshToken);
        if (old == null) {
            return call.store.isReplacedRefreshToken(refreshToken)
                    ? Reply.of(Reply.TOKEN_REJECTED, "The login was refreshed elsewhere")
                    : Reply.of(Reply.LOGGED_OUT, "Not logged in, please log in again");
        }
        if (old.customerId != call.integer("CustomerId")) {
            return Reply.of(Reply.LOGGED_OUT, "Not logged in, please log in again");
        }
        return Reply.ok(tokens(call.store.openSession(old.customerId)));
    }

    private static Reply verifyCode(Call call) {
        String mobile = call.str("Mobile");
        if (mobile.isEmpty()) {
            return Reply.warning("Phone number missing");
        }
        JsonObject customer = customer(call.store, call);
        int type = call.integer("Type");
        if (type == REGISTER && customer != null) {
            return Reply.warning("This phone number is already registered");
        }
        if (type == PASSWORD_LOGIN && customer == null) {
            return Reply.warning("This phone number is not registered");
        }
        String code = call.store.issueVerifyCode(phone(call));
        // Stands for the text message the real backend sends.
        System.out.println("Backend stand-in: verify code for " + phone(call) + " is " + code);
        return Reply.ok("");
    }

    private static Reply mobileLogin(Call call) {
        Store store = call.store;
        JsonObject customer = customer(store, call);
        int type = call.integer("Type");
        if (type == PASSWORD_LOGIN) {
            if (customer == null || call.str("Password").isEmpty()
                    || !call.str("Password").equals(customer.get("password").getAsString())) {
                return Reply.warning("Wrong phone number or password");
            }
        } else {
            if (!store.checkVerifyCode(phone(call), call.str("VerifyCode"))) {
                return Reply.warning("Wrong verify code");
            }
            if (type == REGISTER && customer != null) {
                // A registered customer with no guider joins the brand through a guider's code.
                if (call.str("GuiderCode").isEmpty() || customer.has("guiderId")) {
                    return Reply.warning("This phone number is already registered");
                }
                JsonObject guider = store.find("guiders", "guiderCode", call.str("GuiderCode"));
                if (guider == null) {
                    return Reply.warning("No guider has the code " + call.str("GuiderCode"));
                }
                customer.add("guiderId", guider.get("guiderId"));
                customer.add("storeId", guider.get("storeId"));
            }
            if (customer == null) {
                JsonObject guider = null;
                if (!call.str("GuiderCode").isEmpty()) {
                    guider = store.find("guiders", "guiderCode", call.str("GuiderCode"));
                    if (guider == null) {
                        return Reply.warning("No guider has the code " + call.str("GuiderCode"));
                    }
                }
                customer = newCustomer(store, call, guider);
            }
        }
        Session session = store.openSession(customer.get("customerId").getAsInt());
        JsonObject result = store.object("business").deepCopy();
        for (Map.Entry<String, JsonElement> field : customer.entrySet()) {
            if (!"password".equals(field.getKey())) {
                result.add(field.getKey(), field.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> field : tokens(session).entrySet()) {
            result.add(field.getKey(), field.getValue());
        }
        return Reply.ok(result);
    }

    private static JsonObject newCustomer(Store store, Call call, JsonObject guider) {
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", store.nextId("customers", "customerId"));
        customer.addProperty("mobile", call.str("Mobile"));
        customer.addProperty("phoneAreaCode", areaCode(call));
        customer.addProperty("password", call.str("Password"));
        customer.addProperty("isSettingPassword", call.str("Password").isEmpty() ? "0" : "1");
        customer.addProperty("customerName", call.str("Mobile"));
        customer.addProperty("userNick", call.str("Mobile"));
        if (guider != null) {
            customer.add("guiderId", guider.get("guiderId"));
            customer.add("storeId", guider.get("storeId"));
        }
        store.list("customers").add(customer);
        return customer;
    }

    private static Reply updatePassword(Call call) {
        JsonObject customer = customer(call.store, call);
        if (customer == null) {
            return Reply.warning("This phone number is not registered");
        }
        if (!call.store.checkVerifyCode(phone(call), call.str("VerifyCode"))) {
            return Reply.warning("Wrong verify code");
        }
        if (call.str("Password").isEmpty()) {
            return Reply.warning("Password missing");
        }
        customer.addProperty("password", call.str("Password"));
        customer.addProperty("isSettingPassword", "1");
        return Reply.ok("");
    }

    private static Reply phoneAreaCodeList(Call call) {
        JsonObject codes = call.store.object("phoneAreaCodes");
        JsonObject result = new JsonObject();
        result.add("hotPhoneAreaCodeList", codes.get("hot"));
        result.add("phoneAreaCodeList", codes.get("all"));
        return Reply.ok(result);
    }

    private static JsonObject tokens(Session session) {
        JsonObject tokens = new JsonObject();
        tokens.addProperty("customerId", session.customerId);
        tokens.addProperty("userToken", session.userToken);
        tokens.addProperty("userSecret", session.userSecret);
        tokens.addProperty("refreshToken", session.refreshToken);
        return tokens;
    }

    /**
     * The registered customer with the call's phone number and area code; null when none.
     */
    private static JsonObject customer(Store store, Call call) {
        for (JsonElement entry : store.list("customers")) {
            JsonObject customer = entry.getAsJsonObject();
            if (customer.get("mobile").getAsString().equals(call.str("Mobile"))
                    && customer.get("phoneAreaCode").getAsString().equals(areaCode(call))) {
                return customer;
            }
        }
        return null;
    }

    /**
     * The app sends no area code for a mainland number.
     */
    private static String areaCode(Call call) {
        return call.str("PhoneAreaCode").isEmpty() ? "86" : call.str("PhoneAreaCode");
    }

    private static String phone(Call call) {
        return areaCode(call) + "-" + call.str("Mobile");
    }
}
