/*
 * Stores app settings, login-related flags and cached server data in preferences, mostly as static
 * setter and getter pairs that share one fixed string key. Getters that take a Context read
 * through it, and the other methods use App.getContext(). When nothing is stored, many getters
 * fall back to a default written next to the read, such as 10, 1, "0,0", "" or true. Some writers
 * take a JsonResponse and keep either single result fields or the whole result string;
 * getShareConfig later parses that string back into a bean. Several getters read the same key as
 * another getter, so renaming a key means changing every method that uses it.
 */
package app.zalletix.utils;

import android.content.Context;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.share.ShareBusinessConfigBean;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;

public class AppPreferenceUtils {
    /**
     * Key of the wallet flag. setWalletOpen writes it through the app context, and getWalletOpen
     * reads it through the caller's context, returning 1 when nothing is stored.
     */
    private static final String OPEN_WALLET_KEY = "isOpenWallet";

    /**
     * Comes from the logged-in user held by AppSession, not from preferences, so
     * AppSession.currentUser must be set before this is called.
     */
    public static String getStoreId(Context context) {
        return AppSession.currentUser.getStoreId();
    }

    public static void setBusinessMobile(Context context, String businessMobile) {
        PreferencesUtils.put(context, "businessMobile", businessMobile);
    }

    public static void setGuiderAlias(Context context, String guiderAlias) {
        PreferencesUtils.put(context, "guiderAlias", guiderAlias);
    }

    public static void setOpenFound(Context context, String isOpenFound) {
        PreferencesUtils.put(context, "IS_OPEN_FOUND", isOpenFound);
    }

    /**
     * The home page payload is kept as one string under a fixed key, and each call overwrites the
     * previous copy. cacheNewHome instead keeps one copy per store.
     */
    public static void setHomePageData(Context context, String data) {
        PreferencesUtils.put(context, "HOMEPAGEDATA1", data);
    }

    public static String getHomePageData(Context context) {
        return PreferencesUtils.getString(context, "HOMEPAGEDATA1");
    }

    /**
     * 保存发现配置
     */
    public static void saveFoundPageConfig(JsonResponse responseBody) throws JSONException {
        // Both string fields come from the response result. An empty value leaves the setting
        // stored earlier unchanged rather than clearing it.
        String IS_OPEN_BRAND_FILTER = responseBody.getResultString("isOpenBrandFilter");
        String itemListShowType = responseBody.getResultString("itemListShowType");
        // The page type is written on every call, before the optional string fields, so it is
        // saved even when both of those are empty.
        setFoundPageType(responseBody.getInt("foundPageType"));
        if (!StringUtils2.isEmpty(IS_OPEN_BRAND_FILTER)) {
            PreferencesUtils.put(App.getContext(), "IS_OPEN_BRAND_FILTER", IS_OPEN_BRAND_FILTER);
        }
        if (!StringUtils2.isEmpty(itemListShowType)) {
            PreferencesUtils.put(App.getContext(), "ITEM_LIST_SHOW_TYPE", itemListShowType);
        }
    }

    public static boolean isOpenBrandFilter() {
        // The flag is stored as a string, parsed here and compared with 1. Only a stored "1" gives
        // true, and an absent key falls back to "0", which gives false.
        return NumberUtils.toInt(PreferencesUtils.getString(App.getContext(), "IS_OPEN_BRAND_FILTER", "0")) == 1;
    }

    public static int getHomeRefreshMin(Context ctx) {
        // Falls back to 10 when setHomeRefreshMin has never stored a value.
        return PreferencesUtils.getInt(ctx, "HOME_REFRESH_MIN", 10);
    }

    public static int getFoundRefreshMin(Context ctx) {
        // Uses the same default of 10 as the home value but reads its own key, so the two values
        // are independent.
        return PreferencesUtils.getInt(ctx, "FOUND_REFRESH_MIN", 10);
    }

    public static void setHomeRefreshMin(Context ctx, int minute) {
        PreferencesUtils.put(ctx, "HOME_REFRESH_MIN", minute);
    }

    public static int getItemListShowType() {
        // The type is kept as the string that saveFoundPageConfig wrote and is converted to an int
        // here. An absent key yields "1", and so type 1.
        return NumberUtils.toInt(1, PreferencesUtils.getString(App.getContext(), "ITEM_LIST_SHOW_TYPE", "1"));
    }

    public static String getBusinessMobile(Context context) {
        return PreferencesUtils.getString(context, "businessMobile");
    }

    public static String getGuiderAlias(Context context) {
        return PreferencesUtils.getString(context, "guiderAlias");
    }

    public static void saveLoginPhone(String phone) {
        // The previous phone is read before the new one overwrites it, because the comparison
        // below needs the old value.
        String loginPhone = PreferencesUtils.getString(App.getContext(), "login_phone");
        // change_login becomes true only when an earlier phone exists and differs from the new
        // one. For example, with "A" stored, saving "B" sets it true, while saving "A" again sets
        // it false. With nothing stored (null), it is also set false.
        if (loginPhone != null && !loginPhone.equals(phone)) {
            PreferencesUtils.put(App.getContext(), "change_login", true);
        } else {
            PreferencesUtils.put(App.getContext(), "change_login", false);
        }
        PreferencesUtils.put(App.getContext(), "login_phone", phone);
    }

    /**
     * Read-once flag: returns what saveLoginPhone left and resets it to false. A second call with
     * no new login in between therefore returns false.
     */
    public static boolean consumeChangeLogin() {
        boolean loginChanged = PreferencesUtils.getBoolean(App.getContext(), "change_login");
        PreferencesUtils.put(App.getContext(), "change_login", false);
        return loginChanged;
    }

    public static void setHomepageType(int type) {
        PreferencesUtils.put(App.getContext(), "IS_HOMEPAGE_TYPE", type);
    }

    public static int getHomepageType() {
        // Falls back to type 1 when no homepage type has been stored.
        return PreferencesUtils.getInt(App.getContext(), "IS_HOMEPAGE_TYPE", 1);
    }

    public static void setFoundPageType(int type) {
        PreferencesUtils.put(App.getContext(), "FOUND_PAGE_TYPE", type);
    }

    public static void setHomepageTitle(String title) {
        PreferencesUtils.put(App.getContext(), "IS_HOMEPAGE_TITLE", title);
    }

    public static String getHomepageTitle() {
        return PreferencesUtils.getString(App.getContext(), "IS_HOMEPAGE_TITLE");
    }

    public static void setFoundPageTitle(String title) {
        PreferencesUtils.put(App.getContext(), "IS_FOUNDPAGE_TITLE", title);
    }

    public static String getFoundPageTitle() {
        return PreferencesUtils.getString(App.getContext(), "IS_FOUNDPAGE_TITLE");
    }

    public static void cacheNewHome(String data, String storeUuid) {
        // The store id is appended to the key so each store keeps its own cached page. For
        // example, storeUuid "s1" uses key "CACHE_NEW_HOMEs1", and a null id uses
        // "CACHE_NEW_HOMEnull".
        PreferencesUtils.put(App.getContext(), "CACHE_NEW_HOME" + storeUuid, data);
    }

    public static String getCachedNewHome(String storeUuid) {
        // Passes null as the default, so a store with no cached page gives null and callers must
        // check for it.
        return PreferencesUtils.getString(App.getContext(), "CACHE_NEW_HOME" + storeUuid, null);
    }

    public static void setCacheLocation(double lat, double lng) {
        // Saved as one "lat,lng" string built from Java's double formatting. For example, 31.2 and
        // 121.5 become "31.2,121.5", and a latitude of 30 becomes "30.0".
        PreferencesUtils.put(App.getContext(), "CACHE_LOCATION", "" + lat + "," + lng);
    }

    public static String getCacheLocation() {
        // Returns "0,0" when no location has been cached, which keeps the same comma-separated
        // shape as stored values.
        return PreferencesUtils.getString(App.getContext(), "CACHE_LOCATION", "0,0");
    }

    public static void setLocationCityPhoneCode(String phonecode) {
        PreferencesUtils.put(App.getContext(), "CACHE_LOCATION_CITY_PHONECODE", phonecode);
    }

    public static String getLocationCityPhoneCode() {
        // Falls back to an empty string when no phone code has been stored.
        return PreferencesUtils.getString(App.getContext(), "CACHE_LOCATION_CITY_PHONECODE", "");
    }

    /**
     * Defaults to true, so the guide is enabled until setGuideEnabled(false) runs. If the read
     * throws, false is stored and false is returned.
     */
    public static boolean isGuideEnabled() {
        boolean isGuide = false;
        try {
            isGuide = PreferencesUtils.getBoolean(App.getContext(), "isGuide", true);
        } catch (Exception e) {
            e.printStackTrace();
            setGuideEnabled(false);
        }
        return isGuide;
    }

    public static int getFoundPageType() {
        return PreferencesUtils.getInt(App.getContext(), "FOUND_PAGE_TYPE");
    }

    public static void setGuideEnabled(boolean isGuideEnabled) {
        PreferencesUtils.put(App.getContext(), "isGuide", isGuideEnabled);
    }

    public static ShareBusinessConfigBean getShareConfig() {
        // Starts as a freshly built bean, so when nothing is cached or parsing throws, the caller
        // still gets this default object.
        ShareBusinessConfigBean configbean = new ShareBusinessConfigBean();
        // Reads the raw result JSON that setShareConfig wrote.
        String cacheConfig = PreferencesUtils.getString(App.getContext(), "SHARE_CONFIG");
        try {
            if (!StringUtils2.isEmpty(cacheConfig))
                configbean = JsonUtil.getGson().fromJson(cacheConfig, ShareBusinessConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configbean;
    }

    public static void setShareConfig(JsonResponse responseBody) {
        // Keeps the whole result string unparsed; getShareConfig turns it back into a
        // ShareBusinessConfigBean.
        String result = responseBody.getResult();
        PreferencesUtils.put(App.getContext(), "SHARE_CONFIG", result);
    }

    public static void setMemberQrCode(JsonResponse responseBody) throws JSONException {
        PreferencesUtils.put(App.getContext(), "EXTRA_MEMBER_QRCODE", responseBody.getResultString("qrCodeUrl"));
    }

    public static void setMemberBarCode(JsonResponse responseBody) throws JSONException {
        PreferencesUtils.put(App.getContext(), "EXTRA_MEMBER_BARCODE", responseBody.getResultString("barCodeUrl"));
    }

    public static String getMemberQrCode() {
        return PreferencesUtils.getString(App.getContext(), "EXTRA_MEMBER_QRCODE");
    }

    public static String getMemberBarCode() {
        return PreferencesUtils.getString(App.getContext(), "EXTRA_MEMBER_BARCODE");
    }

    public static void setSpeedinessAddressType(int speedinessAddressType) {
        PreferencesUtils.put(App.getContext(), "SPEEDINESS_ADDRESS_TYPE", speedinessAddressType);
    }

    public static int getSpeedinessAddressType() {
        return PreferencesUtils.getInt(App.getContext(), "SPEEDINESS_ADDRESS_TYPE");
    }

    public static void setSpeedinessAddress(String address) {
        PreferencesUtils.put(App.getContext(), "SPEEDINESS_ADDRESS", address);
    }

    public static String getSpeedinessAddress() {
        return PreferencesUtils.getString(App.getContext(), "SPEEDINESS_ADDRESS");
    }

    public static void setScanPurchaseAddress(String scanPurchaseAddress) {
        PreferencesUtils.put(App.getContext(), "SCAN_PURCHASE_ADDRESS", scanPurchaseAddress);
    }

    public static String getScanPurchaseAddress() {
        return PreferencesUtils.getString(App.getContext(), "SCAN_PURCHASE_ADDRESS");
    }

    public static void setCustomerLevel(String customerLevel) {
        PreferencesUtils.put(App.getContext(), "CUSTOMER_LEVEL", customerLevel);
    }

    public static String getCustomerLevel() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_LEVEL");
    }

    public static void setWalletOpen(int isOpen) {
        PreferencesUtils.put(App.getContext(), OPEN_WALLET_KEY, isOpen);
    }

    public static int getWalletOpen(Context context) {
        return PreferencesUtils.getInt(context, OPEN_WALLET_KEY, 1);
    }

    public static boolean isScanCodePayOpen(Context context) {
        return PreferencesUtils.getBoolean(context, "isOpenScanCodePay");
    }

    public static boolean isScanPurchaseOpen(Context context) {
        return PreferencesUtils.getBoolean(context, "isOpenScanPurchase");
    }

    public static void setScanCodePayOpen(boolean isOpen) {
        PreferencesUtils.put(App.getContext(), "isOpenScanCodePay", isOpen);
    }

    public static void setScanPurchaseOpen(boolean isOpen) {
        PreferencesUtils.put(App.getContext(), "isOpenScanPurchase", isOpen);
    }

    public static boolean isStoreSwitchOpen(Context context) {
        return PreferencesUtils.getBoolean(context, "isOpenStoreSwitch");
    }

    public static void setStoreSwitchOpen(boolean isOpen) {
        PreferencesUtils.put(App.getContext(), "isOpenStoreSwitch", isOpen);
    }

    public static String getSelectAddressInfo(Context context) {
        return PreferencesUtils.getString(context, "SelectAddressInfo");
    }

    public static void setSelectAddressInfo(String selectAddressInfo) {
        PreferencesUtils.put(App.getContext(), "SelectAddressInfo", selectAddressInfo);
    }

    public static void setPromotionTagShowType(int promotionTagShowType) {
        PreferencesUtils.put(App.getContext(), "promotionTagShowType", promotionTagShowType);
    }

    public static int getPromotionTagShowType(Context context) {
        return PreferencesUtils.getInt(context, "promotionTagShowType");
    }

    public static void setPhoneAreaCodeType(String phoneAreaCodeType) {
        PreferencesUtils.put(App.getContext(), "PhoneAreaCodeType", phoneAreaCodeType);
    }

    public static String getPhoneAreaCodeType(Context context) {
        return PreferencesUtils.getString(context, "PhoneAreaCodeType");
    }

    public static void setPhoneAreaCode(String phoneAreaCode) {
        PreferencesUtils.put(App.getContext(), "PhoneAreaCode", phoneAreaCode);
    }

    public static String getPhoneAreaCode(Context context) {
        return PreferencesUtils.getString(context, "PhoneAreaCode");
    }

    public static void setPhoneArea(String phoneArea) {
        PreferencesUtils.put(App.getContext(), "PhoneArea", phoneArea);
    }

    public static String getPhoneArea(Context context) {
        return PreferencesUtils.getString(context, "PhoneArea");
    }

    public static void setPhoneCode(String phoneCode) {
        PreferencesUtils.put(App.getContext(), "PhoneCode", phoneCode);
    }

    public static String getPhoneCode(Context context) {
        return PreferencesUtils.getString(context, "PhoneCode");
    }

    public static void setRegisterPhone(String registerPhone) {
        PreferencesUtils.put(App.getContext(), "RegisterPhone", registerPhone);
    }

    public static String getRegisterPhone(Context context) {
        return PreferencesUtils.getString(context, "RegisterPhone");
    }

    public static void setLdyH5Url(String ldyH5Url) {
        // An empty URL is ignored, so an earlier stored URL stays in place.
        if (StringUtils2.isEmpty(ldyH5Url)) {
            return;
        }
        PreferencesUtils.put(App.getContext(), "LDY_H5_URL", ldyH5Url);
    }

    public static void markFirstVisit() {
        // Stores true. isFirstVisit returns false until this has run once.
        PreferencesUtils.put(App.getContext(), "is_first_visit", true);
    }

    public static boolean isFirstVisit() {
        return PreferencesUtils.getBoolean(App.getContext(), "is_first_visit", false);
    }

    public static void setCustomerLoginDate(String loginDate) {
        PreferencesUtils.put(App.getContext(), "CUSTOMER_LOGIN_DATE", loginDate);
    }

    public static String getCustomerLoginDate() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_LOGIN_DATE");
    }

    public static void setCustomerSvipUrl(String svipUrl) {
        PreferencesUtils.put(App.getContext(), "CUSTOMER_SVIP_URL", svipUrl);
    }

    public static String getCustomerSvipUrl() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SVIP_URL", "");
    }

    public static void setCustomerIsSvip(boolean isSvip) {
        PreferencesUtils.put(App.getContext(), "CUSTOMER_IS_SVIP", isSvip);
    }

    public static boolean isCustomerSvip() {
        return PreferencesUtils.getBoolean(App.getContext(), "CUSTOMER_IS_SVIP");
    }

    public static void setCustomerSvipLabel(String svipLabel) {
        PreferencesUtils.put(App.getContext(), "CUSTOMER_SVIP_LABEL", svipLabel);
    }

    public static String getCustomerSvipLabel() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SVIP_LABEL", "");
    }

    public static void setCustomerSvipName(String svipName) {
        PreferencesUtils.put(App.getContext(), "CUSTOMER_SVIP_NAME", svipName);
    }

    public static String getCustomerSvipName() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SVIP_NAME", "");
    }

    public static void setCustomerCardZoneType(String svipCardZoneType) {
        // An empty zone type is stored as "1", the same value the getter returns when nothing is
        // stored, so readers see "1" in both cases.
        PreferencesUtils.put(App.getContext(), "CUSTOMER_CARD_ZONE_TYPE", StringUtils2.isEmpty(svipCardZoneType) ? "1" : svipCardZoneType);
    }

    public static String getCustomerCardZoneType() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_CARD_ZONE_TYPE", "1");
    }

    public static void setFirstClickMe(Boolean firstClickMe) {
        PreferencesUtils.put(App.getContext(), "FIRST_CLICK_ME", firstClickMe);
    }

    public static boolean isFirstClickMe() {
        // Defaults to true and stays true until setFirstClickMe(false) is stored.
        return PreferencesUtils.getBoolean(App.getContext(), "FIRST_CLICK_ME", true);
    }

    public static void setNewUpos(Boolean isNewUpos) {
        PreferencesUtils.put(App.getContext(), "isNewUPOS", isNewUpos);
    }

    public static boolean isNewUpos() {
        return PreferencesUtils.getBoolean(App.getContext(), "isNewUPOS", false);
    }

    public static void setLiveAccountSufficient(String mSufficient) {
        // Only the exact string "1" stores true. "0", null or any other text stores false, since
        // "1".equals(null) is false.
        PreferencesUtils.put(App.getContext(), "LIVE_ACCOUNT_SUFFICIENT", "1".equals(mSufficient));
    }

    public static boolean isLiveAccountSufficient() {
        return PreferencesUtils.getBoolean(App.getContext(), "LIVE_ACCOUNT_SUFFICIENT", false);
    }
    public static boolean isCheckNetType() {
        // Defaults to false. NetworkEventHelper.isNetworkUsable treats true as usable without
        // testing for Wi-Fi, and markNetTypeChecked sets it.
        return PreferencesUtils.getBoolean(App.getContext(), "IS_CHECK_NET_TYPE_KEY", false);
    }
    public static void setCheckNetType(boolean isCheckNetType) {
        PreferencesUtils.put(App.getContext(), "IS_CHECK_NET_TYPE_KEY", isCheckNetType);
    }

    public static String getAreaCodeType(Context context) {
        // Reads the same key as getPhoneAreaCodeType, so both return the same value.
        return PreferencesUtils.getString(context, "PhoneAreaCodeType");
    }

    public static String getGuideName(Context context) {
        // Reads the same key as getGuiderAlias, which setGuiderAlias writes.
        return PreferencesUtils.getString(context, "guiderAlias");
    }

    public static String getCachedLocation() {
        // Same key and same "0,0" default as getCacheLocation.
        return PreferencesUtils.getString(App.getContext(), "CACHE_LOCATION", "0,0");
    }

    public static int getSelectedAddressType() {
        // Reads the same key as getSpeedinessAddressType, which setSpeedinessAddressType writes.
        return PreferencesUtils.getInt(App.getContext(), "SPEEDINESS_ADDRESS_TYPE");
    }

    public static String getDefaultSvipLabel() {
        // Same key and same empty default as getCustomerSvipLabel.
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SVIP_LABEL", "");
    }

    /**
     * The name of the paid membership, as stored from the customer's mine info.
     */
    public static String getMemberBrandName() {
        // getMemberBrandName, getBrandName and getCustomerSvipName all read CUSTOMER_SVIP_NAME
        // with an empty default, so setCustomerSvipName changes all three.
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SVIP_NAME", "");
    }

    public static String getBrandName() {
        return PreferencesUtils.getString(App.getContext(), "CUSTOMER_SVIP_NAME", "");
    }

    /**
     * Whether the member code dialog offers paying: the scan-code pay flag.
     */
    public static boolean getMemberCode(Context context) {
        // Reads the key that setScanCodePayOpen writes, exactly as isScanCodePayOpen does.
        return PreferencesUtils.getBoolean(context, "isOpenScanCodePay");
    }

    /**
     * With the new UPOS the customer code replaces the member code.
     */
    public static boolean isUseCustomerCode() {
        // Reads the key that setNewUpos writes, with the same false default as isNewUpos.
        return PreferencesUtils.getBoolean(App.getContext(), "isNewUPOS", false);
    }

    public static boolean isLogin() {
        // Delegates to AppSession rather than reading preferences.
        return AppSession.isLogin();
    }

    public static int getStoreMode() {
        return PreferencesUtils.getInt(App.getContext(), "STORE_MODE");
    }

    public static void setStoreMode(int storeMode) {
        PreferencesUtils.put(App.getContext(), "STORE_MODE", storeMode);
    }

    public static void saveTemplateTabList(Context context, String templateTabList) {
        PreferencesUtils.put(context, "TEMPLATE_TAB_LIST", templateTabList);
    }

    public static void saveMineInfo(JsonResponse responseBody) {
        // Keeps the whole result string unparsed under MINE_INFO.
        PreferencesUtils.put(App.getContext(), "MINE_INFO", responseBody.getResult());
    }

    public static void saveVipLevel(String vipLevel) {
        PreferencesUtils.put(App.getContext(), "VIP_LEVEL", vipLevel);
    }

    public static void setShowVipGift(boolean isShowVipGift) {
        PreferencesUtils.put(App.getContext(), "SHOW_VIP_GIFT", isShowVipGift);
    }

    public static boolean isShowVipGift() {
        // True until the gift dialog has been shown once.
        return PreferencesUtils.getBoolean(App.getContext(), "SHOW_VIP_GIFT", true);
    }

}
