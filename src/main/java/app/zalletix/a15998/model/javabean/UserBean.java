/*
 * Holds one user record as a flat set of text fields, each with a plain getter and setter. It
 * persists that record through LitePal by extending DataSupport, so the field list is also the
 * column list of its table. Nearly every value is stored and returned as a String, including
 * numeric ids, on/off flags, icon sizes and coordinates, which leaves parsing to callers. The
 * exceptions are getCustomerId, getGuiderId and getIsGuiderActive, which pass their stored text to
 * NumberUtils.toInt on every read. Setters do no checks, and no method depends on another having
 * been called first.
 */
package app.zalletix.a15998.model.javabean;

import com.sylarix.androidframe.common.number.NumberUtils;

import org.litepal.crud.DataSupport;

/**
 * Extending DataSupport lets LitePal save and query instances by reflecting over the fields
 * declared below. Adding, renaming or changing the type of a field therefore changes the table
 * layout LitePal maps, not just this class's accessors.
 */
public class UserBean extends DataSupport {
    /**
     * LitePal treats a field named id as the row's generated primary key, so on a new instance it
     * holds the Java default 0 until a save assigns it.
     */
    private int id;
    /**
     * Kept as text even though getCustomerId returns an int. The conversion happens on each read,
     * so the stored value is whatever string the setter last received.
     */
    private String customerId;
    /**
     * name and authenticated start as empty strings rather than null, so their getters return an
     * empty string on a fresh instance, while most other String fields start as null.
     */
    private String name = "";
    private String authenticated = "";
    private String customerName;
    private String customerLogo;
    /**
     * Text form of the guider id. getGuiderId converts it to int, so this field's setter and
     * getter disagree in type.
     */
    private String guiderId;
    private String guiderShopName;
    /**
     * Stored as text and read back as an int by getIsGuiderActive, the same way as customerId and
     * guiderId.
     */
    private String isGuiderActive;
    private String guiderShopLogo;
    private String guiderCode;
    private String guiderShopNotice;
    private String guiderShopBack;
    private String guiderShopID;
    private String guiderStoreId;

    private String guiderMobile;
    private String guiderNick;
    private String guiderBack;
    private String guiderNotice;
    /**
     * Declared apart from the other fields, with its accessors placed directly after it. It is one
     * of the six fields that toString leaves out.
     */
    private String isLiveAccountSufficient;

    public String getIsLiveAccountSufficient() {
        return isLiveAccountSufficient;
    }

    public void setIsLiveAccountSufficient(String isLiveAccountSufficient) {
        this.isLiveAccountSufficient = isLiveAccountSufficient;
    }

    /**
     * From here on, the business, store, contact and display fields have no initializer, so each
     * getter returns null until its setter has run.
     */
    private String businessId;
    private String businessName;
    private String businessLogo;
    private String businessCode;
    private String appLogo;
    private String registerTime;
    private String isSettingPassword;
    private String storeId;
    private String isCrossBorderBusiness;
    private String storePhone;
    private String customerServiceNick;
    private String customerServiceMobile;
    private String businessMobile;
    /**
     * userSecret, refreshToken and userToken get no special handling in this class. As fields of a
     * DataSupport subclass they are mapped like any other column, and toString prints all three.
     */
    private String userSecret;
    private String refreshToken;
    private String html5Url;
    private String isNewHome;
    private String isOpenCustomerService;
    private String isOpenGroupActivity;//是否开启掌上团
    private String isOpenBrand;    //是否展示品牌墙的入口
    private String isOpenNewItem;
    private String guiderLogo;

    /**
     * Like the other isOpen and isShow flags, this is stored and returned as text. This class
     * defines no true or false values for them, so comparing against the expected text is left to
     * callers.
     */
    private String isOpenFound;
    private String guiderAlias;
    private String isOpenBrandFilter;
    private String isShowDirectMailIcon;
    private String isShowBondedIcon;
    private String directMailIconUrl; //直邮Icon
    private String bondedIconUrl;    //保税Icon
    /**
     * The four icon dimension fields hold sizes as text, and nothing in this class parses them, so
     * callers must convert them before using them as numbers.
     */
    private String directMailIconWidth;    //直邮Icon宽
    private String directMailIconHeight; //直邮Icon高
    private String bondedIconWidth; //保税Icon宽
    private String bondedIconHeight;   //保税Icon高
    private String guiderTopAppKey;


    private String currentCity;

    private String customerRealName;  //真实姓名

    private String customerServiceType; //客服类型
    private String itemListShowType;  //商品搜索列表展示类型
    /**
     * Held as text with no parsing or range check here, so an empty or non-numeric value passes
     * unchanged to whatever code reads it.
     */
    private String homeRefreshMinutes;  //首页定时刷新（分钟）

    private String contactType; //联系类型

    private String foundTitle;

    private String foundPageType;

    private String phoneAreaCode;
    private String storeName;
    private String userToken;
    private String isOpenStoreSwitch;

    private String promotionTagShowType;//动态标签显示类型

    private String isOpenScanPurchase;//是否开启扫码购

    /**
     * The four selected* fields are set independently. Nothing here keeps phone code, latitude,
     * longitude and address consistent with one another, so a caller changing the location has to
     * set each one.
     */
    private String selectedCityPhoneCode;
    /**
     * Latitude and longitude are kept as strings, so this class neither rounds nor reformats them,
     * and any numeric use needs the caller to parse them.
     */
    private String selectedLatitude;
    private String selectedLongitude;
    private String selectedDetailAddress;

    /**
     * mobile, password and userNick also default to empty strings instead of null, and none of the
     * three appears in toString.
     */
    private String mobile = "";
    private String password = "";

    private String userNick = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取顾客Id
     */
    public int getCustomerId() {
        // Converts the stored text on each call instead of caching a number, so the result follows
        // the latest setCustomerId value. What a null or non-numeric string turns into is decided
        // by NumberUtils.toInt.
        return NumberUtils.toInt(customerId);
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerLogo() {
        return customerLogo;
    }

    /**
     * 获取导购Id
     */
    public int getGuiderId() {
        // Same conversion as getCustomerId, applied to guiderId. Because this getter returns int
        // while setGuiderId takes a String, a value read here must be turned back into text before
        // it can be passed to the setter.
        return NumberUtils.toInt(guiderId);
    }

    public String getGuiderShopName() {
        return guiderShopName;
    }

    public String getGuiderShopLogo() {
        return guiderShopLogo;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public String getGuiderShopNotice() {
        return guiderShopNotice;
    }

    public String getGuiderShopBack() {
        return guiderShopBack;
    }

    public String getGuiderShopID() {
        return guiderShopID;
    }

    public String getGuiderStoreId() {
        return guiderStoreId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getIsSettingPassword() {
        return isSettingPassword;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getCustomerServiceNick() {
        return customerServiceNick;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public String getBusinessMobile() {
        return businessMobile;
    }

    public String getIsNewHome() {
        return isNewHome;
    }

    public String getHtml5Url() {
        return html5Url;
    }

    public String getIsOpenCustomerService() {
        return isOpenCustomerService;
    }

    public String getIsOpenGroupActivity() {
        return isOpenGroupActivity;
    }

    public String getIsOpenBrand() {
        return isOpenBrand;
    }

    public String getIsOpenNewItem() {
        return isOpenNewItem;
    }

    public String getIsOpenFound() {
        return isOpenFound;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public String getIsOpenBrandFilter() {
        return isOpenBrandFilter;
    }

    public String getIsShowDirectMailIcon() {
        return isShowDirectMailIcon;
    }

    public String getIsShowBondedIcon() {
        return isShowBondedIcon;
    }

    public String getDirectMailIconUrl() {
        return directMailIconUrl;
    }

    public String getBondedIconUrl() {
        return bondedIconUrl;
    }

    public String getDirectMailIconWidth() {
        return directMailIconWidth;
    }

    public String getDirectMailIconHeight() {
        return directMailIconHeight;
    }

    public String getBondedIconWidth() {
        return bondedIconWidth;
    }

    public String getBondedIconHeight() {
        return bondedIconHeight;
    }

    public String getGuiderTopAppKey() {
        return guiderTopAppKey;
    }

    public String getCustomerServiceType() {
        return customerServiceType;
    }

    public String getItemListShowType() {
        return itemListShowType;
    }

    public String getHomeRefreshMinutes() {
        return homeRefreshMinutes;
    }

    public String getContactType() {
        return contactType;
    }

    public String getFoundTitle() {
        return foundTitle;
    }

    public String getFoundPageType() {
        return foundPageType;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getIsOpenStoreSwitch() {
        return isOpenStoreSwitch;
    }

    public String getPromotionTagShowType() {
        return promotionTagShowType;
    }

    public String getIsOpenScanPurchase() {
        return isOpenScanPurchase;
    }

    public String getSelectedCityPhoneCode() {
        return selectedCityPhoneCode;
    }

    public String getSelectedLatitude() {
        return selectedLatitude;
    }

    public String getSelectedLongitude() {
        return selectedLongitude;
    }

    public String getSelectedDetailAddress() {
        return selectedDetailAddress;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Accepts raw text with no numeric check. A value such as "12a" is stored as given and only
     * reaches NumberUtils.toInt when getCustomerId is called.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerLogo(String customerLogo) {
        this.customerLogo = customerLogo;
    }

    /**
     * Mirrors setCustomerId: the value goes in as text and comes out as an int through
     * getGuiderId, with no validation at either step.
     */
    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public void setGuiderShopName(String guiderShopName) {
        this.guiderShopName = guiderShopName;
    }

    public void setGuiderShopLogo(String guiderShopLogo) {
        this.guiderShopLogo = guiderShopLogo;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public void setGuiderShopNotice(String guiderShopNotice) {
        this.guiderShopNotice = guiderShopNotice;
    }

    public void setGuiderShopBack(String guiderShopBack) {
        this.guiderShopBack = guiderShopBack;
    }

    public void setGuiderShopID(String guiderShopID) {
        this.guiderShopID = guiderShopID;
    }

    public void setGuiderStoreId(String guiderStoreId) {
        this.guiderStoreId = guiderStoreId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setIsSettingPassword(String isSettingPassword) {
        this.isSettingPassword = isSettingPassword;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public void setCustomerServiceNick(String customerServiceNick) {
        this.customerServiceNick = customerServiceNick;
    }

    public void setCustomerServiceMobile(String customerServiceMobile) {
        this.customerServiceMobile = customerServiceMobile;
    }

    public void setBusinessMobile(String businessMobile) {
        this.businessMobile = businessMobile;
    }

    public void setIsNewHome(String isNewHome) {
        this.isNewHome = isNewHome;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public void setIsOpenCustomerService(String isOpenCustomerService) {
        this.isOpenCustomerService = isOpenCustomerService;
    }

    public void setIsOpenGroupActivity(String isOpenGroupActivity) {
        this.isOpenGroupActivity = isOpenGroupActivity;
    }

    public void setIsOpenBrand(String isOpenBrand) {
        this.isOpenBrand = isOpenBrand;
    }

    public void setIsOpenNewItem(String isOpenNewItem) {
        this.isOpenNewItem = isOpenNewItem;
    }

    public void setIsOpenFound(String isOpenFound) {
        this.isOpenFound = isOpenFound;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    public void setIsOpenBrandFilter(String isOpenBrandFilter) {
        this.isOpenBrandFilter = isOpenBrandFilter;
    }

    public void setIsShowDirectMailIcon(String isShowDirectMailIcon) {
        this.isShowDirectMailIcon = isShowDirectMailIcon;
    }

    public void setIsShowBondedIcon(String isShowBondedIcon) {
        this.isShowBondedIcon = isShowBondedIcon;
    }

    public void setDirectMailIconUrl(String directMailIconUrl) {
        this.directMailIconUrl = directMailIconUrl;
    }

    public void setBondedIconUrl(String bondedIconUrl) {
        this.bondedIconUrl = bondedIconUrl;
    }

    public void setDirectMailIconWidth(String directMailIconWidth) {
        this.directMailIconWidth = directMailIconWidth;
    }

    public void setDirectMailIconHeight(String directMailIconHeight) {
        this.directMailIconHeight = directMailIconHeight;
    }

    public void setBondedIconWidth(String bondedIconWidth) {
        this.bondedIconWidth = bondedIconWidth;
    }

    public void setBondedIconHeight(String bondedIconHeight) {
        this.bondedIconHeight = bondedIconHeight;
    }

    public void setGuiderTopAppKey(String guiderTopAppKey) {
        this.guiderTopAppKey = guiderTopAppKey;
    }

    public void setCustomerServiceType(String customerServiceType) {
        this.customerServiceType = customerServiceType;
    }

    public void setItemListShowType(String itemListShowType) {
        this.itemListShowType = itemListShowType;
    }

    public void setHomeRefreshMinutes(String homeRefreshMinutes) {
        this.homeRefreshMinutes = homeRefreshMinutes;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setFoundTitle(String foundTitle) {
        this.foundTitle = foundTitle;
    }

    public void setFoundPageType(String foundPageType) {
        this.foundPageType = foundPageType;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setIsOpenStoreSwitch(String isOpenStoreSwitch) {
        this.isOpenStoreSwitch = isOpenStoreSwitch;
    }

    public void setPromotionTagShowType(String promotionTagShowType) {
        this.promotionTagShowType = promotionTagShowType;
    }

    public void setIsOpenScanPurchase(String isOpenScanPurchase) {
        this.isOpenScanPurchase = isOpenScanPurchase;
    }

    public void setSelectedCityPhoneCode(String selectedCityPhoneCode) {
        this.selectedCityPhoneCode = selectedCityPhoneCode;
    }

    public void setSelectedLatitude(String selectedLatitude) {
        this.selectedLatitude = selectedLatitude;
    }

    public void setSelectedLongitude(String selectedLongitude) {
        this.selectedLongitude = selectedLongitude;
    }

    public void setSelectedDetailAddress(String selectedDetailAddress) {
        this.selectedDetailAddress = selectedDetailAddress;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserSecret(String userSecret) {
        this.userSecret = userSecret;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Returns an empty string until set, because of the field's initializer, unless null was
     * stored through setAuthenticated.
     */
    public String getAuthenticated() {
        return authenticated;
    }

    public void setAuthenticated(String authenticated) {
        this.authenticated = authenticated;
    }

    /**
     * The only is-prefixed flag in this class that is read as a number. Every other isOpen, isShow
     * and is-prefixed field here is returned as raw text, for example isSettingPassword and
     * isNewHome.
     */
    public int getIsGuiderActive() {
        return NumberUtils.toInt(isGuiderActive);
    }

    /**
     * Stores the flag as text with no check, so any string is accepted and only meets the int
     * conversion when getIsGuiderActive runs.
     */
    public void setIsGuiderActive(String isGuiderActive) {
        this.isGuiderActive = isGuiderActive;
    }

    public String getGuiderMobile() {
        return guiderMobile;
    }

    public void setGuiderMobile(String guiderMobile) {
        this.guiderMobile = guiderMobile;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public String getGuiderNotice() {
        return guiderNotice;
    }

    public void setGuiderNotice(String guiderNotice) {
        this.guiderNotice = guiderNotice;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getCustomerRealName() {
        return customerRealName;
    }

    public void setCustomerRealName(String customerRealName) {
        this.customerRealName = customerRealName;
    }

    /**
     * Returns an empty string rather than null on a fresh instance, because of the field
     * initializer.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    @Override
    public String toString() {
        // Builds one line of name='value' pairs by string concatenation. id is printed unquoted
        // and every String field is wrapped in single quotes, so a null field prints as
        // customerName='null'. Fields appear in an order that differs from their declaration
        // order. name, authenticated, isLiveAccountSufficient, mobile, password and userNick are
        // left out, while userToken, userSecret and refreshToken are included, so any text
        // produced from this method carries those three values.
        return "UserBean{" +
                "id=" + id +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerLogo='" + customerLogo + '\'' +
                ", guiderId='" + guiderId + '\'' +
                ", guiderShopName='" + guiderShopName + '\'' +
                ", isGuiderActive='" + isGuiderActive + '\'' +
                ", guiderShopLogo='" + guiderShopLogo + '\'' +
                ", guiderCode='" + guiderCode + '\'' +
                ", guiderShopNotice='" + guiderShopNotice + '\'' +
                ", guiderShopBack='" + guiderShopBack + '\'' +
                ", guiderShopID='" + guiderShopID + '\'' +
                ", guiderStoreId='" + guiderStoreId + '\'' +
                ", guiderMobile='" + guiderMobile + '\'' +
                ", guiderNick='" + guiderNick + '\'' +
                ", guiderBack='" + guiderBack + '\'' +
                ", guiderNotice='" + guiderNotice + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessLogo='" + businessLogo + '\'' +
                ", businessCode='" + businessCode + '\'' +
                ", appLogo='" + appLogo + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", isSettingPassword='" + isSettingPassword + '\'' +
                ", storeId='" + storeId + '\'' +
                ", isCrossBorderBusiness='" + isCrossBorderBusiness + '\'' +
                ", storePhone='" + storePhone + '\'' +
                ", customerServiceNick='" + customerServiceNick + '\'' +
                ", customerServiceMobile='" + customerServiceMobile + '\'' +
                ", businessMobile='" + businessMobile + '\'' +
                ", isNewHome='" + isNewHome + '\'' +
                ", html5Url='" + html5Url + '\'' +
                ", isOpenCustomerService='" + isOpenCustomerService + '\'' +
                ", isOpenGroupActivity='" + isOpenGroupActivity + '\'' +
                ", isOpenBrand='" + isOpenBrand + '\'' +
                ", guiderLogo='" + guiderLogo + '\'' +
                ", isOpenNewItem='" + isOpenNewItem + '\'' +
                ", isOpenFound='" + isOpenFound + '\'' +
                ", guiderAlias='" + guiderAlias + '\'' +
                ", isOpenBrandFilter='" + isOpenBrandFilter + '\'' +
                ", isShowDirectMailIcon='" + isShowDirectMailIcon + '\'' +
                ", isShowBondedIcon='" + isShowBondedIcon + '\'' +
                ", directMailIconUrl='" + directMailIconUrl + '\'' +
                ", bondedIconUrl='" + bondedIconUrl + '\'' +
                ", directMailIconWidth='" + directMailIconWidth + '\'' +
                ", directMailIconHeight='" + directMailIconHeight + '\'' +
                ", bondedIconWidth='" + bondedIconWidth + '\'' +
                ", bondedIconHeight='" + bondedIconHeight + '\'' +
                ", guiderTopAppKey='" + guiderTopAppKey + '\'' +
                ", customerServiceType='" + customerServiceType + '\'' +
                ", itemListShowType='" + itemListShowType + '\'' +
                ", homeRefreshMinutes='" + homeRefreshMinutes + '\'' +
                ", contactType='" + contactType + '\'' +
                ", foundTitle='" + foundTitle + '\'' +
                ", foundPageType='" + foundPageType + '\'' +
                ", phoneAreaCode='" + phoneAreaCode + '\'' +
                ", storeName='" + storeName + '\'' +
                ", isOpenStoreSwitch='" + isOpenStoreSwitch + '\'' +
                ", currentCity='" + currentCity + '\'' +
                ", customerRealName='" + customerRealName + '\'' +
                ", promotionTagShowType='" + promotionTagShowType + '\'' +
                ", isOpenScanPurchase='" + isOpenScanPurchase + '\'' +
                ", selectedCityPhoneCode='" + selectedCityPhoneCode + '\'' +
                ", selectedLatitude='" + selectedLatitude + '\'' +
                ", selectedLongitude='" + selectedLongitude + '\'' +
                ", selectedDetailAddress='" + selectedDetailAddress + '\'' +
                ", userToken='" + userToken + '\'' +
                ", userSecret='" + userSecret + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
