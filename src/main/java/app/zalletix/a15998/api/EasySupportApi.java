/*
 * Sends the app's requests to the EasySupport service through one shared ApiClient, which callers
 * reach through a lazily created singleton. Each public method fills a JSONObject or a string map
 * under fixed keys. It then hands the body to sendRequest, sendRequestPost or sendMapRequest, or
 * calls the client directly for anonymous and live calls. The client's token is shared state, so
 * every send path sets it right before sending. Token-based sends also register a RetryCallback
 * that holds a copy of the body for a resend. Signed bodies set the token with applyUserToken or
 * applyAnonymousToken, then call signJson or signMap, and add some fields only after signing.
 */
package app.zalletix.a15998.api;

import android.os.Build;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.CityBean;
import app.zalletix.a15998.model.javabean.customer.ProvinceBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwaySearchConfigBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.ApiClient;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.RequestCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与微服务通信的接口类
 */
public class EasySupportApi {

    /**
     * The one shared instance, built on the first getInstance call and kept afterwards, so every
     * caller works through the same client and the same token state.
     */
    private static EasySupportApi instance = null;

    /**
     * Shared ApiClient used by every method. Its token is whatever setToken last stored, which is
     * why each send path sets the token itself just before sending.
     */
    private ApiClient client = null;

    /**
     * Flag kept for callers through setEnabled and getEnabled; it starts false and only those two
     * methods touch it.
     */
    private boolean enabled = false;

    /**
     * Builds the client once from the application context, its client info, its device identifier
     * and the value of AppSession.useToken at this moment. Later changes to AppSession.useToken
     * reach requests only through the checks the send methods make on every call.
     */
    public EasySupportApi() {
        client = new ApiClient(App.getContext(), SystemUtils.getClientInfo(App.getContext()), App.getContext().deviceUniqueIndentify, AppSession.useToken);
    }

    /**
     * Lazy singleton with a double check. The outer test skips locking once the instance exists;
     * the inner test, under the class lock, stops two threads that both saw null from each
     * building a client.
     */
    public static EasySupportApi getInstance() {
        if (instance == null) {
            synchronized (EasySupportApi.class) {
                if (instance == null) {
                    instance = new EasySupportApi();
                }
            }
        }
        return instance;
    }

    /**
     * 设置开关状态
     *
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }


    /**
     * Passes the given tag to the shared client's cancel; which pending requests it matches is
     * decided inside ApiClient.
     */
    public void cancelRequest(Object context) {
        client.cancel(context);
    }

    /**
     * 请求微服务接口(登录)
     *
     * @param callback
     */
    private void sendRequest(String basePostUrl, final String method, final JSONObject jsonSend, final RequestCallback callback) {

        // Chooses the token pair for this send: the loaded user's token and secret when
        // AppSession.useToken is on, else empty strings. Example: useToken true with a loaded user
        // sends that user's pair; useToken false, or no user, sends "" and "". The first send goes
        // to AppSession.apiUrl, and basePostUrl is used only by the retry; every caller in this
        // class passes AppSession.apiUrl for it.
        String userToken = "", userSecret = "";
        if (AppSession.useToken&&AppSession.currentUser!=null) {
            userToken = AppSession.currentUser.getUserToken();
            userSecret = AppSession.currentUser.getUserSecret();
        }


        // Only a token-based session gets a retry hook. The body is copied by serializing and
        // reparsing it, so a resend carries the fields as they stand now even if the caller later
        // changes its own object. If the copy throws, no hook is set, but the first send below
        // still goes out.
        if (AppSession.useToken&&AppSession.currentUser!=null) {
            try {
                final JSONObject finalJson = new JSONObject(jsonSend.toString());
                // The RetryCallback carries the server method name; the callback keeps this object
                // and calls requestAgain when it chooses to resend.
                callback.setTokenCallBack(new RetryCallback(method) {
                    @Override
                    public void requestAgain() {
                        // Reads the token again at retry time, so the resend uses whatever token
                        // AppSession.currentUser holds after the refresh, not the one captured above.
                        // AppSession.currentUser must still be non-null then.
                        client.setToken(AppSession.currentUser.getUserToken(), AppSession.currentUser.getUserSecret());
                        client.request(basePostUrl, method, finalJson, callback);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Set immediately before sending because the shared client still holds whatever pair the
        // previous call stored; without this a user token, or an empty one, could leak from one
        // call into the next.
        client.setToken(userToken, userSecret);
        client.request(AppSession.apiUrl, method, jsonSend, callback);
    }

    /**
     * 请求微服务接口(登录)
     *
     * @param callback
     */
    private void sendRequestPost(String basePostUrl, final String method, final JSONObject jsonSend, final RequestCallback callback) {

        // Same token choice and retry hook as sendRequest, but both the first send and the resend
        // go through postRequest. The callers here are the methods that sign a body with signJson
        // before adding longer free-text or JSON-list fields.
        String userToken = "", userSecret = "";
        if (AppSession.useToken&&AppSession.currentUser!=null) {
            userToken = AppSession.currentUser.getUserToken();
            userSecret = AppSession.currentUser.getUserSecret();
        }


        if (AppSession.useToken&&AppSession.currentUser!=null) {
            try {
                // The copy is taken after the caller has added its post-signing fields, so a
                // resend carries the complete body, including remarks and item lists.
                final JSONObject finalJson = new JSONObject(jsonSend.toString());
                callback.setTokenCallBack(new RetryCallback(method) {
                    @Override
                    public void requestAgain() {
                        // Reads the current token again at retry time, as the sendRequest retry
                        // does; AppSession.currentUser must still be non-null when this runs.
                        client.setToken(AppSession.currentUser.getUserToken(), AppSession.currentUser.getUserSecret());
                        client.postRequest(basePostUrl, method, finalJson, callback);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Uses the same test as applyUserToken, so this normally restores exactly the pair the
        // caller set before signing, unless AppSession changed in between.
        client.setToken(userToken, userSecret);
        client.postRequest(AppSession.apiUrl, method, jsonSend, callback);
    }

    /**
     * 发起微服务请求,用于带签名参数 Map<String,String>的请求(已登录)
     *
     * @param basePostUrl
     * @param method
     * @param jsonSend
     * @param callback
     */
    private void sendMapRequestWithLogin(String basePostUrl, final String method, final Map<String, String> jsonSend, final RequestCallback callback) {

        // Map counterpart of sendRequest, sending through requestWithMap. The retry gets an
        // entry-by-entry copy, so later edits to the caller's map do not reach the resend. A null
        // map throws NullPointerException out of this method during the copy, since no catch
        // surrounds it.
        String userToken = "", userSecret = "";
        if (AppSession.useToken&&AppSession.currentUser!=null) {
            userToken = AppSession.currentUser.getUserToken();
            userSecret = AppSession.currentUser.getUserSecret();
        }


        if (AppSession.useToken&&AppSession.currentUser!=null) {
            final Map<String, String> finalJson = new HashMap<>();
            for (Map.Entry<String, String> entry : jsonSend.entrySet()) {
                finalJson.put(entry.getKey(), entry.getValue());
            }
            callback.setTokenCallBack(new RetryCallback(method) {
                @Override
                public void requestAgain() {
                    client.setToken(AppSession.currentUser.getUserToken(), AppSession.currentUser.getUserSecret());
                    client.requestWithMap(basePostUrl, method, finalJson, callback);
                }
            });
        }

        client.setToken(userToken, userSecret);
        client.requestWithMap(AppSession.apiUrl, method, jsonSend, callback);
    }

    /**
     * 使用用户Token发起微服务请求
     */
    private void applyUserToken(){
        // Picks the same token pair as the send paths: the user's when tokens are on and a user is
        // loaded, otherwise empty strings. Callers run it just before signJson, so the client
        // holds that pair while the body is signed.
        if (AppSession.useToken&&AppSession.currentUser!=null) {
            client.setToken(AppSession.currentUser.getUserToken(), AppSession.currentUser.getUserSecret());
        }else {
            client.setToken("", "");
        }
    }

    /**
     * 使用匿名Token发起微服务请求
     */
    private void applyAnonymousToken(){
        // Clears the token pair for calls made without a signed-in user, such as login,
        // verification codes, the version check and area-code lookups. It also keeps an earlier
        // user's token from being sent with them.
        client.setToken("", "");
    }

    /**
     * 获取用户token信息
     */
    public void getUserTokenInfo(ApiRequestCallback callback) {

        // Needs AppSession.currentUser: a null user throws NullPointerException at the
        // refresh-token read. The catch only handles JSONException, so that exception leaves this
        // method and nothing is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OldRefreshToken",AppSession.currentUser.getRefreshToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent with an empty token straight through client.request, so no retry hook is
        // registered. The old refresh token travels in the body instead of the header pair.
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetUserTokenInfo",json, callback);
    }

    /**
     * 获取首页广告信息和其他初始信息
     *
     * @param customerId
     * @param templateId
     * @param longitude
     * @param latitude
     * @param version
     * @param pageIndex
     * @param pageSize
     */
    public void getCustomerHome(String customerId, String templateId, String longitude, String latitude, String version, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Coordinates of exactly "0" and "0" mean no location and go out as empty strings. For
        // example, ("0","0") sends "" and "", while ("0","31.2") and ("0.0","0.0") are sent
        // unchanged, because the test compares the text and not the number.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);

            if ("0".equals(longitude) && "0".equals(latitude)) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }

            json.put("Version", version);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("TemplateId", templateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Through sendRequest, so it carries the user token when one is loaded and gains a retry
        // hook.
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerHome", json, callback);
    }


    /**
     * 用于判断顾客发送消息的banner
     *
     * @param customerId
     * @param guiderId
     * @param pageIndex
     * @param callback
     */
    public void getNewGuiderInfo(int customerId,int guiderId,int pageIndex, ApiRequestCallback callback) {
        // Page size is fixed at 20; callers choose only the page index. The ids are ints and go
        // out as JSON numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderId", guiderId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetNewGuiderInfo", json, callback);
    }

    public void getPointExchangeList(int customerId, int pageIndex, ApiRequestCallback callback) {
        // Same fixed page size of 20 as getNewGuiderInfo; the int customer id is sent as a number.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetPointExchangeList", json, callback);
    }

    /**
     * 获取商家版本号等初始信息
     */
    public void getCustomerVersionInfo(String businessId, String version, String innerVersion, ApiRequestCallback callback) {

        // Describes the device alongside the app's public and inner version. AppType is the
        // literal "android", SystemVersion the numeric SDK level, PhoneType the device model, and
        // MoreStoreId is always empty. The catch covers any Exception, so a failing put still lets
        // the request go.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("Version", version);
            json.put("AppType", "android");
            json.put("MoreStoreId", "");
            json.put("SystemVersion", Build.VERSION.SDK_INT);
            json.put("PhoneType", Build.MODEL);
            json.put("InnerVersion", innerVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent anonymously and directly, with no retry hook, so it works before anyone has logged
        // in.
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetCustomerVersionInfo", json, callback);
    }

    /**
     * Adds CurrentCity from the "currentCity" preference. A missing preference reads as "000000",
     * and that value or an empty one is sent as "". For example, "000000" sends "" and "330100"
     * sends "330100". It throws JSONException to its callers, which all run it last inside their
     * try, so a failure keeps the earlier keys.
     */
    private void putCurrentCity(JSONObject json) throws JSONException {
        String currentCity = PreferencesUtils.getString(App.getContext(), "currentCity", "000000");
        if (StringUtils2.isEmpty(currentCity) || currentCity.equalsIgnoreCase("000000")) {
            json.put("CurrentCity", "");
        } else {
            json.put("CurrentCity", currentCity);
        }
    }

    /**
     * 搜索商品列表接口
     */
    public void searchProductListByKeyword(String customerId, int guiderId, String keyWord, int pageIndex, int pageSize, int orderType, int orderTypeIndex, String jsonBrandId, String jsonItemCategoryId, int categoryPlatformType, ApiRequestCallback callback) {

        // Keyword search with paging and sort. The brand and category filters arrive as ready-made
        // JSON text and are put as string values, not as nested objects. GuiderId and the paging
        // and sort values are ints and go out as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
            json.put("KeyWord", keyWord);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonBrandId", jsonBrandId);
            json.put("JsonItemCategoryId", jsonItemCategoryId);
            json.put("CategoryPlatformType", categoryPlatformType);
            // The city comes from the stored preference through putCurrentCity, not from a
            // parameter.
            putCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetNewSearchProductListByKeyword", json, callback);
    }

    /**
     * 根据优惠券领取记录获取指定商品
     */
    public void getItemListByCouponRecordId(String customerId, String recordId, int pageIndex, int pageSize, int orderType, int orderTypeIndex, String jsonBrandId, int type, ApiRequestCallback callback) {

        // Same paging, sort and brand keys as the keyword search, plus the coupon record id and a
        // Type value. The city again comes from preferences; a failure before putCurrentCity
        // leaves CurrentCity out.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RecordId", recordId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonBrandId", jsonBrandId);
            json.put("Type", type);
            putCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetItemListByCouponRecordId", json, callback);
    }

    /**
     * 根据品牌Id获取商品
     *
     * @param brandId
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonItemCategoryId
     * @param callback
     */
    public void getBrandItemList(String brandId, String customerId, int pageIndex, int pageSize,
                                 int orderType, int orderTypeIndex, String jsonItemCategoryId, ApiRequestCallback callback) {
        // Brand listing with paging, sort and a category filter given as JSON text. CurrentCity is
        // added last from preferences.
        JSONObject json = new JSONObject();
        try {
            json.put("BrandId", brandId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonItemCategoryId", jsonItemCategoryId);
            putCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetBrandItemList", json, callback);
    }

    /**
     * 获取顾客消息列表
     *
     * @param customerId
     * @param businessId
     * @param messageFrom
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerMessageList(String customerId, String businessId, String messageFrom, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // The customer and business ids are strings here and go out as JSON strings, while methods
        // taking int ids send numbers; the server receives whichever form the caller's signature
        // gives.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("MessageFrom", messageFrom);
            json.put("PageSize", pageSize);
            json.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerMessageList", json, callback);
    }

    /**
     * 获取搜索热词列表
     *
     * @param customerId
     * @param callback
     */
    public void getHotSearchWordList(int customerId, ApiRequestCallback callback) {
        // The int customer id is sent as a JSON number; the body has no other key.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetHotSearchWordList", json, callback);
    }

    /**
     * 获取商品分类
     */
    public void getCustomerProTypeList(String customerId, String businessId, ApiRequestCallback callback) {

        // Both ids are forwarded as strings through sendRequest, with the user token when one is
        // loaded.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerProTypeList", json, callback);
    }

    /**
     * 所有品牌管理的商品信息获取
     */
    public void getNewCustomerProductList(String customerId, int pageIndex, String businessType, String typeId, String businessId, int orderType, ApiRequestCallback callback) {

        // Page size fixed at 20. BusinessType, TypeId and OrderType are forwarded as given,
        // without checks.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
            json.put("BusinessType", businessType);
            json.put("TypeId", typeId);
            json.put("OrderType", orderType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewCustomerProductList", json, callback);
    }

    /**
     * 根据消息编号获取消息详情
     *
     * @param messageId
     * @param callback
     */
    public void getCustomerMessageDetail(String messageId, ApiRequestCallback callback) {
        // The customer id comes from AppSession.getCustomerId rather than a parameter, as in every
        // method here that takes no customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("MessageId", messageId);
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerMessageDetail", json, callback);
    }

    /**
     * 获取店铺列表
     */
    public void getStoreListByLocation(int customerId, String businessId, String longitude, String latitude, String currentCity, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Same "0"/"0" text rule as getCustomerHome. CurrentCity here is the caller's value, not
        // the stored preference that putCurrentCity reads.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            if ("0".equals(longitude) && "0".equals(latitude)) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
            json.put("CurrentCity", currentCity);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetStoreListByLocation", json, callback);
    }


    /**
     * 根据导购员键入的推荐码，获取对应的导购信息
     */
    public void getGuiderInfoByGuiderCode(String guiderCode, ApiRequestCallback callback) {

        // Looked up from a code typed before login, so it is sent anonymously and directly.
        // MoreStoreId is always empty.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderCode", guiderCode);
            json.put("MoreStoreId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetGuiderInfoByGuiderCode", json, callback);
    }

    /**
     * 获取我个人页面的接口数据
     */
    public void getGuiderInfoByGuiderId(String customerId, String guiderId, String longitude, String latitude, ApiRequestCallback callback) {

        // Coordinates are sent exactly as given, without the "0" check that getCustomerHome
        // applies.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetGuiderInfoByGuiderId", json, callback);
    }

    /**
     * 获取活动列表
     */
    public void getActiveInformationList(int customerId, String businessId, int pageIndex, int pageType, RequestCallback callback) {

        // Takes the base RequestCallback type, which sendRequest accepts. Page size is fixed at
        // 20.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
            json.put("PageType", pageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetActiveInfomationList", json, callback);
    }

    /**
     * 提交用户意见反馈
     */
    public void submitCustomerAdvise(int customerId, String content, String mobile, String qq, String deviceModel, String deviceSysName, String deviceSysVersion, String appVersion, RequestCallback callback) {

        // Forwards the feedback text with contact fields and device details that the caller
        // gathers. Nothing here reads the device itself.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("AdviseContent", content);
            json.put("Mobile", mobile);
            json.put("QQ", qq);
            json.put("DeviceModel", deviceModel);
            json.put("DeviceSysName", deviceSysName);
            json.put("DeviceSysVersion", deviceSysVersion);
            json.put("AppVersion", appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCustomerAdvise", json, callback);
    }

    /**
     * 获取个人的积分等级信息
     */
    public void getCustomerInfo(int customerId, int guiderId, ApiRequestCallback callback) {

        // Both ids are ints and go out as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("GuiderId", guiderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerInfo", json, callback);
    }


    /**
     * 个人信息修改接口
     */
    public void updateCustomerInfo(String customerId, String sex, String province, String city, String area, String mobile, String address, String nickName, String realName, String birthDay, String Logo, RequestCallback callback) {

        // A failure on any put ends the rest of the body-building, since all puts share one try,
        // but the update request is still sent with the keys put so far.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RealName", realName);
            json.put("NickName", nickName);

            // An unchanged masked mobile, or a blank one, is not sent. A null mobile throws
            // NullPointerException; the catch block stops the remaining puts, but the request is
            // still sent.
            if (!(mobile.contains("*") || StringUtils2.isBlank(mobile))) {//当隐藏的手机号不变的时候就不传手机号码。
                json.put("Mobile", mobile);
            }

            // Sent whether or not Mobile was included, so an unchanged masked number simply leaves
            // that key out of the update.
            json.put("Sex", sex);
            json.put("Province", province);
            json.put("City", city);
            json.put("Area", area);
            json.put("Address", address);
            json.put("BirthDay", birthDay);
            json.put("Logo", Logo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.UpdateCustomerInfo", json, callback);
    }


    /**
     * 所有收藏的商品信息获取
     */
    public void getNewCustomerFavorList(String customerId, String pageIndex, String pageSize, ApiRequestCallback callback) {

        // Paging values arrive as strings and go out as JSON strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewCustomerFavorList", json, callback);
    }

    /**
     * 获取品牌收藏和店铺收藏
     */
    public void getBrandFavorList(String customerId, String pageIndex, String pageSize, ApiRequestCallback callback) {

        // Same string paging as getNewCustomerFavorList, for the brand and store lists.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBrandFavorList", json, callback);
    }

    /**
     * 品牌收藏添加
     */
    public void submitBrandFavor(String customerId, String brandId, String favorType, ApiRequestCallback callback) {

        // FavorType is forwarded as a string, as the caller encodes it.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BrandId", brandId);
            json.put("FavorType", favorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBrandFavor", json, callback);
    }

    /**
     * 获取海淘区商品列表
     */
    public void getCountryItemList(String customerId, String countryId, String pageIndex, String pageSize, ApiRequestCallback callback) {


        // Country listing with string paging; all four values go out as strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CountryId", countryId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCountryItemList", json, callback);
    }


    /**
     * 获取店铺模块/品牌模块商品
     */
    public void getModularItemList(int modularType, String customerId, String modularId, String pageIndex, String pageSize, ApiRequestCallback callback) {

        // ModularType is an int and goes out as a number; the other values are strings.
        JSONObject json = new JSONObject();
        try {
            json.put("ModularType", modularType);
            json.put("CustomerId", customerId);
            json.put("ModularId", modularId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetModularItemList", json, callback);
    }

    /**
     * 新的收藏/取消收藏
     */
    public void submitNewCustomerFavor(int itemType, String customerId, String favorTypeId, int favorType, ApiRequestCallback callback) {

        // One server method for both directions; this code does not branch on FavorType, it just
        // forwards it with ItemType and FavorTypeId.
        JSONObject json = new JSONObject();
        try {
            json.put("ItemType", itemType);
            json.put("CustomerId", customerId);
            json.put("FavorTypeId", favorTypeId);
            json.put("FavorType", favorType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitNewCustomerFavor", json, callback);
    }

    /**
     * 获取商品详情信息
     */
    public void getItemInfo(String customerId, String localItemId, ApiRequestCallback callback) {
        // Plain lookup by customer and local item id through sendRequest.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemInfo", json, callback);
    }

    /**
     * 通过条形码获取商品详情信息
     */
    public void getItemInfoByBarCode(String customerId, String barCode, ApiRequestCallback callback) {
        // Same as getItemInfo, but keyed by BarCode.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BarCode", barCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemInfoByBarCode", json, callback);
    }

    /**
     * 分店商品折扣信息获取
     */
    public void getStoreSaleInfoList(String customerId, String storeId, String pageIndex, String pageSize, double longitude, double latitude, String currentCity, ApiRequestCallback callback) {

        // Numeric form of the no-location rule: 0.0 and 0.0 become empty strings, and any other
        // pair is sent as numbers. For example, (0, 30.5) is not both zero, so it goes out as 0
        // and 30.5. CurrentCity is the caller's value.
        JSONObject json = new JSONObject();
        try {

            json.put("CustomerId", customerId);
            json.put("StoreId", storeId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);

            if (longitude == 0 && latitude == 0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
            json.put("CurrentCity", currentCity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetStoreSaleInfoList", json, callback);
    }

    /**
     * 积分明细/等级积分明细
     */
    public void getPointDetailList(String customerId, String pointType, int pageIndex, String pageSize, ApiRequestCallback callback) {

        // PageIndex is an int and PageSize a string, so one goes out as a number and the other as
        // a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PointType", pointType);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPointDetailList", json, callback);
    }

    /**
     * 获取优惠券信息
     *
     * @param customerId
     * @param couponId
     * @param callback
     */
    public void getCouponInfo(String customerId, String couponId, RequestCallback callback) {
        // Coupon lookup with string ids; takes the base RequestCallback.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCouponInfo", json, callback);
    }

    /**
     * 领取代金券/优惠券
     */
    public void submitCoupon(String couponId, RequestCallback callback) {

        // The customer id comes from the session, so only the coupon id is passed in.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CouponId", couponId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCoupon", json, callback);

    }

    /**
     * 商品详情领取优惠券
     */
    public void submitItemCoupon(int customerId, String couponId, String localItemId, ApiRequestCallback callback) {

        // Claims a coupon from an item page: the int customer id plus coupon and item ids.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CouponId", couponId);
            json.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitItemCoupon", json, callback);
    }

    /**
     * 用户出现的排雷接口
     *
     * @param customerId
     * @param callback
     */
    public void getCustomerMineInfo(int customerId, ApiRequestCallback callback) {
        // Single-key body with the int customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerMineInfo", json, callback);
    }


    /**
     * 积分兑换界面获取兑换列表
     */
    public void getNewPointExchangeList(String customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Paging is chosen by the caller here, unlike the fixed 20 in getPointExchangeList.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewPointExchaneList", json, callback);
    }


    /**
     * 积分兑换提交
     */
    public void submitPointExchange(String customerId, String exchangeId, ApiRequestCallback callback) {

        // The key ExchageId and the server method name are sent exactly as written here.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ExchageId", exchangeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitPointExchane", json, callback);
    }

    /**
     * 手机号登录/注册
     *
     * @param guiderCode
     * @param mobile
     * @param type
     * @param password
     * @param businessId
     */
    public void getMobileLogin(String guiderCode, String mobile, int type, String password, String businessId, String verifyCode, String phoneAreaCode, ApiRequestCallback callback) {

        // Body for mobile login or registration. Password and VerifyCode are both put every time
        // with whatever the caller passed; JSONObject.put drops a key whose value is null.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderCode", guiderCode);
            json.put("Mobile", mobile);
            json.put("Password", password);
            json.put("Type", type);
            json.put("BusinessId", businessId);
            json.put("MoreStoreId", "");
            json.put("VerifyCode", verifyCode);
            json.put("PhoneAreaCode", phoneAreaCode);
            // Saves the phone number to preferences before the request is sent, so it is kept even
            // if the login fails; if an earlier put throws, this save is skipped.
            AppPreferenceUtils.saveLoginPhone(mobile);


            // For type 0 this block adds the customer's last coordinates from the app context. A
            // pair of 0 and 0 goes out as empty strings, and any other pair, such as 120.1 and
            // 30.2, goes out as numbers.
            if (type == 0 && (!"000".equals(businessId) || !"0".equals(businessId))) {
                double customerLng = App.getContext().customerLng;
                double customerLat = App.getContext().customerLat;

                if (customerLng == 0 && customerLat == 0) {
                    json.put("Longitude", "");
                    json.put("Latitude", "");
                } else {
                    json.put("Longitude", customerLng);
                    json.put("Latitude", customerLat);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Anonymous and direct, since no user token exists before login.
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetMobileLogin", json, callback);
    }

    public void getVerifyCode(String mobile, int type, String businessId, String phoneAreaCode, ApiRequestCallback callback) {

        // Requests a verification code before login, so it is sent anonymously and with no retry
        // hook; MoreStoreId is always empty.
        JSONObject json = new JSONObject();
        try {
            json.put("Mobile", mobile);
            json.put("Type", type);
            json.put("BusinessId", businessId);
            json.put("MoreStoreId", "");
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetNewVerifyCode", json, callback);
    }


    /**
     * H5和第三方登录的昵称和手机号绑定
     */
    public void bindNickAndMobile(int customerId, String mobile, String nickName, String avatar, String password, RequestCallback callback) {

        // Avatar is put only when it is not blank, so a blank avatar leaves the key out rather
        // than sending an empty value.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Mobile", mobile);

            if (!StringUtils2.isBlank(avatar))
                json.put("Avatar", avatar);

            json.put("Password", password);
            // With a nickname, the body is signed first, UserNick is added afterwards and the body
            // is posted. Without one it goes as an ordinary request with no UserNick key. The send
            // sits inside the try, so if anything before it throws, no request is made at all.
            if (!StringUtils2.isBlank(nickName)) {
                applyUserToken();
                client.signJson(json, "EasySupport.BindNickAndMobile");
                json.put("UserNick", nickName);
                sendRequestPost(AppSession.apiUrl, "EasySupport.BindNickAndMobile", json, callback);
            } else
                sendRequest(AppSession.apiUrl, "EasySupport.BindNickAndMobile", json, callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过手机号修改密码
     *
     * @param mobile
     * @param password
     * @param businessId
     * @param verifyCode
     * @param callback
     */
    public void updatePasswordByMobile(String mobile, String password, String businessId, String verifyCode, String phoneAreaCode, RequestCallback callback) {

        // Resetting the password by verification code runs without a session, so it is sent
        // anonymously and directly.
        JSONObject json = new JSONObject();
        try {
            json.put("Mobile", mobile);
            json.put("Password", password);
            json.put("BusinessId", businessId);
            json.put("MoreStoreId", "");
            json.put("VerifyCode", verifyCode);
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetMobileUpatePwd", json, callback);
    }

    /**
     * 删除用户收到的消息
     *
     * @param customerId
     * @param messageId
     * @param callback
     */
    public void deleteCustomerMessage(String customerId, int messageId, RequestCallback callback) {

        // MessageId is an int and goes out as a number, while the customer id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("MessageId", messageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.DeleteCustomerMessage", json, callback);
    }

    /**
     * 根据代金券获取适用店铺列表
     *
     * @param couponId
     * @param businessId
     * @param longitude
     * @param latitude
     * @param customerId
     * @param callback
     */
    public void getStoreListByCoupon(String couponId, String businessId, Double longitude, Double latitude, String customerId, ApiRequestCallback callback) {

        // Longitude and latitude are boxed Doubles, and the == 0 test unboxes them. A null
        // longitude therefore throws; the catch skips CustomerId, and the request is still sent.
        // For example, (0.0, 0.0) sends empty strings, and (120.1, 30.2) sends numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CouponId", couponId);
            json.put("BusinessId", businessId);
            if (longitude == 0 && latitude == 0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetStoreListByCoupon", json, callback);
    }

    /**
     * 根据品牌Id获取有分店的店铺列表
     */
    public void getStoreListByBusinessId(String businessId, String longitude, String latitude, ApiRequestCallback callback) {
        // String form of the no-location rule, with the customer id taken from the session.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
            json.put("CustomerId", AppSession.getCustomerId());

            if ("0".equals(longitude) && "0".equals(latitude)) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetStoreListByBusinessId", json, callback);
    }

    /**
     * 获取顾客未领的导购奖励和活动提醒
     *
     * @param customerId
     * @param callback
     */
    public void getCustomerNewCouponInfo(int customerId, ApiRequestCallback callback) {
        // Single-key body with the int customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerNewCouponInfo", json, callback);
    }

    /**
     * 上传图片到对应的服务器
     *
     * @param imageData
     * @param imageName
     * @param callback
     */
    public void postImage(String imageData, String imageName, RequestCallback callback) {
        // Uses a string map instead of JSON. ImageName is signed while the token is empty, and
        // ImageData is added only after signing, so the image payload is not in the map when
        // signMap runs.
        Map<String, String> json = new HashMap<>();
        try {
            json.put("ImageName", imageName);
            applyAnonymousToken();
            client.signMap(json, "EasySupport.PostEasyPostImageTwoUrl");
            json.put("ImageData", imageData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent anonymously through requestWithMap with no retry hook. If an earlier step threw,
        // the map may lack ImageData and is still sent.
        client.requestWithMap(AppSession.apiUrl, "EasySupport.PostEasyPostImageTwoUrl", json, callback);
    }

    /**
     * 根据导购员编号，获取该导购员的电话
     *
     * @param guiderId
     * @param callback
     */
    public void getGuiderMobile(int guiderId, RequestCallback callback) {
        // The guider id is an int; the customer id comes from the session.
        JSONObject json = new JSONObject();
        try {
            json.put("GuiderId", guiderId);
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetGuiderMobile", json, callback);
    }


    /**
     * 顾客优惠券福利列表获取
     *
     * @param pageIndex
     * @param pageSize
     */
    public void getCouponWelfareList(int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Session customer plus int paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetConponaWelfareList", json, callback);
    }


    /**
     * 获取优惠券详情
     *
     * @param recordId
     */
    public void getCouponDetail(int recordId, double longitude, double latitude, ApiRequestCallback callback) {

        // Numeric 0/0 rule: both zero sends empty strings, and any other pair sends the two
        // doubles as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("RecordId", recordId);

            if (longitude == 0 && latitude == 0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCouponDetail", json, callback);
    }

    /**
     * 获取有效期的优惠券列表
     *
     * @param type
     * @param couponType
     * @param pageIndex
     * @param pageSize
     */
    public void getUpdateCouponList(String customerId, int type, int couponType, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Lists coupons filtered by Type and CouponType with int paging, for the customer id
        // passed in.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Type", type);
            json.put("CouponType", couponType);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetUpdateCouponList", json, callback);
    }

    /**
     * 递增优惠券列表
     *
     * @param type
     * @param couponType
     * @param pageIndex
     * @param pageSize
     */
    public void getCustomerCouponList(int type, int couponType, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Same keys as getUpdateCouponList, but the customer comes from the session and the server
        // method differs.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("Type", type);
            json.put("CouponType", couponType);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCouponList", json, callback);
    }


    /**
     * 获取用户所有订单
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param dataType
     * @param orderId
     * @param callback
     */
    public void getNewCustomerAllOrderList(int customerId, int pageIndex, int pageSize, int dataType, String orderId, ApiRequestCallback callback) {
        // All values are ints except OrderId, which goes out as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("DataType", dataType);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewCustomerAllOrderList", json, callback);
    }

    /**
     * 获取顾客的快递代收点的订单信息
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerStoreOrderList(int customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // Int customer id and paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerStoreOrderList", json, callback);
    }

    /**
     * 用户取消订单
     */
    public void cancelOrder(int customerId, String orderId, ApiRequestCallback callback) {

        // The server method string SubmitCancleOrder is sent exactly as written.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCancleOrder", json, callback);
    }


    /**
     * 订单物流信息
     */
    public void getExpressInfoList(String orderId, String packageId, ApiRequestCallback callback) {

        // The customer comes from the session; OrderId and PackageId are strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("PackageId", packageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetExpressInfoList", json, callback);
    }


    /**
     * (退货)发货物流信息填写
     */
    public void submitReturnGoodsExpressInfo(int customerId, String orderId, String expressName, String expressNo, String expressRemark, int expressId, String returnGoodsId, ApiRequestCallback callback) {

        // Signed pattern: the identifying fields are put, applyUserToken sets the client token,
        // signJson runs, and only then is the free-text ExpressRemark added before posting. Moving
        // a put across the signJson call changes which fields the signing step sees.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ExpressName", expressName);
            json.put("ExpressNo", expressNo);
            json.put("ReturnGoodsId", returnGoodsId);
            json.put("ExpressId", expressId);
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitReturnGoodExpressInfo");
            json.put("ExpressRemark", expressRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitReturnGoodExpressInfo", json, callback);
    }


    /**
     * 获取所有的问题类型
     */
    public void getReasonList(int customerId, int reasonType, ApiRequestCallback callback) {

        // Int ids and ReasonType, all sent as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ReasonType", reasonType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetReasonList", json, callback);
    }


    /**
     * 提交退货信息
     */
    public void submitApplyReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String picInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean accountBean, ApiRequestCallback callback) {

        // The six refund-account fields come from accountBean. A null bean throws inside the try,
        // the remaining puts and the signing are skipped, and the post is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ReasonId", reasonId);
            json.put("PicInfo", picInfo);
            json.put("ReturnType", returnType);
            json.put("ReturnGoodsId", returnGoodsId);
            json.put("BusinessId", businessId);

            json.put("RefundAccountType", accountBean.getAccountType());
            json.put("AlipayAccount", accountBean.getAlipayAccount());
            json.put("AlipayRealName", accountBean.getAlipayRealName());
            json.put("BankRealName", accountBean.getBankRealName());
            json.put("BankName", accountBean.getBankName());
            json.put("BankCardNo", accountBean.getBankCardNo());
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitApplyReturnGoods");
            // JsonItemInfo and ReasonRemark are put after signing, so they are not in the body
            // when signJson runs.
            json.put("JsonItemInfo", jsonItemInfo);
            json.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitApplyReturnGoods", json, callback);
    }


    /**
     * 提交退款信息
     */
    public void submitApplyRefund(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, RefundAccountBean accountBean, ApiRequestCallback callback) {

        // showLoading runs before the body is built, so a null callback throws at once and nothing
        // is sent. It then follows the same sign-then-add pattern, with ReasonRemark last.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ReasonId", reasonId);
            json.put("RefundType", refundType);
            json.put("MoneyId", moneyId);
            json.put("RefundAccountType", accountBean.getAccountType());
            json.put("AlipayAccount", accountBean.getAlipayAccount());
            json.put("AlipayRealName", accountBean.getAlipayRealName());
            json.put("BankRealName", accountBean.getBankRealName());
            json.put("BankName", accountBean.getBankName());
            json.put("BankCardNo", accountBean.getBankCardNo());
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitApplyRefund");
            json.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitApplyRefund", json, callback);
    }

    /**
     * 提交退款信息
     */
    public void submitApplyRefundDefaultAccount(String customerId, String orderId, String reasonId, String reasonRemark, String refundType, String moneyId, ApiRequestCallback callback) {

        // Same server call as submitApplyRefund, but without a bean: RefundAccountType is the
        // fixed value 5 and every account field is an empty string, all set before signing.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ReasonId", reasonId);
            json.put("RefundType", refundType);
            json.put("MoneyId", moneyId);
            json.put("RefundAccountType", 5);
            json.put("AlipayAccount", "");
            json.put("AlipayRealName", "");
            json.put("BankRealName", "");
            json.put("BankName", "");
            json.put("BankCardNo", "");
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitApplyRefund");
            json.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitApplyRefund", json, callback);
    }


    /**
     * 退货物流信息修改
     */
    public void getExpressInfoByOrderId(String customerId, String orderId, String returnGoodsId, ApiRequestCallback callback) {

        // Shows loading, then sends a plain unsigned request through sendRequest.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ReturnGoodsId", returnGoodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetExpressInfoByOrderId", json, callback);

    }


    /**
     * 退款账号获取
     */
    public void getRefundAccount(String customerId, int orderType, String typeId, String jsonItemInfo, ApiRequestCallback callback) {

        // Signs CustomerId, OrderType and TypeId, then adds the JSON item list and posts.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderType", orderType);
            json.put("TypeId", typeId);

            applyUserToken();
            client.signJson(json, "EasySupport.GetNewCustomerRefundAccount");
            json.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.GetNewCustomerRefundAccount", json, callback);
    }


    /**
     * 退款账号添加或者更新
     */
    public void submitRefundAccountByGoodsId(String customerId, String orderId, String returnGoodsId, RefundAccountBean accountBean, ApiRequestCallback callback) {

        // Carries the same six account keys as the refund submit calls, but is sent unsigned
        // through sendRequest.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ReturnGoodsId", returnGoodsId);

            json.put("RefundAccountType", accountBean.getAccountType());
            json.put("AlipayAccount", accountBean.getAlipayAccount());
            json.put("AlipayRealName", accountBean.getAlipayRealName());
            json.put("BankRealName", accountBean.getBankRealName());
            json.put("BankName", accountBean.getBankName());
            json.put("BankCardNo", accountBean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitRefundAccountByGoodsId", json, callback);

    }


    /**
     * 退款账号添加或者更新
     */
    public void submitRefundAccountByMoneyId(String customerId, String orderId, String moneyId, RefundAccountBean accountBean, RequestCallback callback) {

        // Same account keys as submitRefundAccountByGoodsId, keyed by MoneyId instead of
        // ReturnGoodsId; takes the base RequestCallback.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("MoneyId", moneyId);

            json.put("RefundAccountType", accountBean.getAccountType());
            json.put("AlipayAccount", accountBean.getAlipayAccount());
            json.put("AlipayRealName", accountBean.getAlipayRealName());
            json.put("BankRealName", accountBean.getBankRealName());
            json.put("BankName", accountBean.getBankName());
            json.put("BankCardNo", accountBean.getBankCardNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitRefundAccountByMoneyId", json, callback);
    }


    /**
     * 退款回执单
     */
    public void getRefundInfoByMoneyId(String customerId, String moneyId, RequestCallback callback) {

        // Shows loading, then looks up the refund by MoneyId.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetRefundInfoByMoneyId", json, callback);
    }


    /**
     * 退货状态信息获取，退货收发货状态信息操作
     */
    public void getReturnGoodsInfoByGoodsId(String customerId, String goodsId, ApiRequestCallback callback) {

        // GoodsId and the customer id go out as strings.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("GoodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetReturnGoodsInfoByGoodsId", json, callback);
    }

    /**
     * 获取快递名称列表
     *
     * @param customerId
     * @param callback
     */
    public void getExpressNameList(String customerId, ApiRequestCallback callback) {
        // Shows loading before a one-key request.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetExpressNameList", json, callback);
    }

    /**
     * 根据订单编号获取订单信息（去支付）
     *
     * @param orderId
     * @param callback
     */
    public void getWaitPayOrderInfo(String orderId, ApiRequestCallback callback) {
        // IsTabaoOrder is always 0 here, and the customer comes from the session.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetWaitPayOrderInfoByOrderId", json, callback);
    }

    /**
     * 获取购物车商品数量
     *
     * @param itemCartId
     * @param itemNum
     * @param deliveryTypeId
     * @param pickStoreId
     * @param regionCode
     * @param scanPurchaseStoreId
     * @param callback
     */
    public void getCartItemCount(String itemCartId, String itemNum, String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, ApiRequestCallback callback) {
        // Sends the cart line, its new count and the delivery context (delivery type, pick store,
        // region, scan store), all as strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemCartId", itemCartId);
            json.put("ItemNum", itemNum);
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            json.put("RegionCode", regionCode);
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetCartItemCountInfo", json, callback);
    }

    /**
     * 删除购物车里面的商品
     *
     * @param itemCartIds
     * @param callback
     */
    public void deleteCartItem(String itemCartIds, ApiRequestCallback callback) {
        // ItemCartIds is one string that holds every id in whatever format the caller builds.
        JSONObject json = new JSONObject();

        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemCartIds", itemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.DeleteCartItem", json, callback);
    }

    /**
     * 获取购物车商品数量
     *
     * @param deliveryTypeId
     * @param pickStoreId
     * @param regionCode
     * @param callback
     */
    public void getShopCartCount(String deliveryTypeId, String pickStoreId, String regionCode, ApiRequestCallback callback) {
        // Shows loading; the delivery context keys are the same as in getCartItemCount.
        JSONObject json = new JSONObject();
        callback.showLoading();

        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            json.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetShopCartCount", json, callback);
    }

    /**
     * 获取顾客特权信息
     *
     * @param customerId
     * @param callback
     */
    public void getUpdateCustomerPrivilegeInfo(int customerId, ApiRequestCallback callback) {
        // Shows loading; single int customer id.
        JSONObject json = new JSONObject();
        callback.showLoading();

        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetUpdateCustomerPrivilegeInfo", json, callback);
    }

    /**
     * 获取推荐礼包列表
     *
     * @param customerId
     * @param callback
     */
    public void getPackageByLevelList(int customerId, int vipLevel, ApiRequestCallback callback) {
        // The key VIPLevel is sent as written, with the int level.
        JSONObject json = new JSONObject();
        callback.showLoading();

        try {
            json.put("CustomerId", customerId);
            json.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPackageByLevelList", json, callback);
    }

    /**
     * 提交升级(Svip)
     *
     * @param customerId
     * @param vipLevel
     * @param callback
     */
    public void submitUpdateLevelByPoint(int customerId, int vipLevel, ApiRequestCallback callback) {
        // Same two keys as getPackageByLevelList, sent to the upgrade method.
        JSONObject json = new JSONObject();
        callback.showLoading();

        try {
            json.put("CustomerId", customerId);
            json.put("VIPLevel", vipLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitUpdateLevelByPoint", json, callback);
    }

    /**
     * 购物车结算
     *
     * @param customerId
     * @param deliveryTypeId
     * @param pickStoreId
     * @param regionCode
     * @param callback
     */
    public void submitShoppingCartCalc(String customerId, String itemCartId, String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, ApiRequestCallback callback) {
        // The delivery context is signed, and the itemCartId parameter is added afterwards under
        // JsonItemCartIds before posting.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            json.put("RegionCode", regionCode);
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitNewShoppingCartCalc");
            json.put("JsonItemCartIds", itemCartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitNewShoppingCartCalc", json, callback);
    }

    /**
     * 获取(待评价/追加)列表
     *
     * @param customerId
     * @param evaluationType
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public void getItemOrderEvaluationList(String customerId, int evaluationType, int pageSize, int pageIndex, ApiRequestCallback callback) {
        // Shows loading; the evaluation type and paging are ints.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("EvaluationType", evaluationType);
            json.put("PageSize", pageSize);
            json.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemOrderEvaluationList", json, callback);
    }

    /**
     * 提交商品评价
     *
     * @param localItemId
     * @param itemOrderId
     * @param evaluationContent
     * @param picUrls
     * @param callback
     */
    public void submitItemEvaluation(String localItemId, String itemOrderId, String evaluationContent, String picUrls, ApiRequestCallback callback) {
        // Picture URLs are signed, and the free-text EvaluationContent is added after signing.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("LocalItemId", localItemId);
            json.put("ItemOrderId", itemOrderId);
            json.put("PicUrls", picUrls);
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitItemEvaluation");
            json.put("EvaluationContent", evaluationContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitItemEvaluation", json, callback);
    }

    /**
     * Thin wrappers like this pass a caller-built map to sendMapRequest, which does nothing for a
     * null map or callback.
     */
    public void getItemDetail(Map<String, String> map, ApiRequestCallback callback) {
        sendMapRequest("EasySupport.GetNewItemDetail", map, callback);
    }

    /**
     * Paging and evaluation type arrive as strings and go out as strings.
     */
    public void getItemEvaluationList(String pageIndex, String pageSize, String localItemId, String evaluationType, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("LocalItemId", localItemId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("EvaluationType", evaluationType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemEvaluationList", json, callback);
    }


    /**
     * Map form of SubmitAddShoppingCart; addToCart further down builds the same server call from
     * named parameters.
     */
    public void addToShoppingCart(Map<String, String> map, ApiRequestCallback callback) {
        sendMapRequest("EasySupport.SubmitAddShoppingCart", map, callback);
    }

    /**
     * Map-based purchase through sendMapRequest.
     */
    public void buyItem(Map<String, String> map, ApiRequestCallback callback) {
        sendMapRequest("EasySupport.SubmitBuyItem", map, callback);
    }

    /**
     * @param map
     * @param callback
     */
    public void sendMapRequest(String method, Map<String, String> map, ApiRequestCallback callback) {
        // Returns at once when the map or the callback is null, without notifying the callback.
        // Otherwise it copies each entry into a JSONObject and sends it through sendRequest, so
        // map calls get the same token and retry handling. An entry with a null value leaves its
        // key out, since JSONObject.put removes the mapping for null.
        if (map == null || callback == null)
            return;
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet())
                json.put(entry.getKey(), entry.getValue());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, method, json, callback);
    }

    /**
     * 获取订单详情信息
     *
     * @param customerId
     * @param callback
     */
    public void getOrderDetail(String customerId, String orderId, ApiRequestCallback callback) {
        // IsTabaoOrder is fixed at 0, as in getWaitPayOrderInfo, and loading is shown first.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("IsTabaoOrder", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetOrderDetailByOrderId", json, callback);
    }


    /**
     * The scanned QR text goes out under QRCode with the session customer.
     */
    public void getQrCodeUrl(String qrCode, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("QRCode", qrCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetQRCodeUrl", json, callback);
    }


    /**
     * Map-based detail lookup through sendMapRequest.
     */
    public void getDynamicDetail(Map<String, String> map, ApiRequestCallback callback) {
        sendMapRequest("EasySupport.GetDynamicDetail", map, callback);
    }

    /**
     * Shows loading; the int customer id is sent as a number.
     */
    public void isExistImAccount(int customerId, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.IsExistIMAccount", json, callback);
    }


    /**
     * 提交店铺，品牌收藏
     *
     * @param customerId
     * @param businessId
     * @param type
     * @param callback
     */
    public void submitFavorBusiness(int customerId, int businessId, int type, ApiRequestCallback callback) {
        // All three values are ints and go out as numbers.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("BusinessId", businessId);
            json.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitFavorBusiness", json, callback);
    }

    /**
     * Shows loading; the string customer id is sent as a string.
     */
    public void getCustomerWallet(String customerId, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerWallet", json, callback);
    }

    /**
     * 获取支付成功信息
     *
     * @param customerId
     * @param orderNo
     * @param callback
     */
    public void getPaySuccessInfo(int customerId, String orderNo, ApiRequestCallback callback) {
        // The int customer id plus the order number as a string.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderNo", orderNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPaySuccessInfo", json, callback);
    }
    /**
     * 获取账户支付验证码
     *
     * @param callback
     */
    public void getNewAccountVerifyCode(String orderId, String phoneAreaCode, ApiRequestCallback callback) {
        // The session customer, the order and the phone area code are sent for the payment code.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewAccountVerifyCode", json, callback);
    }

    /**
     * 获取支持的支付方式
     * @param orderId
     * @param callback
     */
    public void getBusinessPayMethod(String orderId, ApiRequestCallback callback) {
        // The session customer and order id; shows loading first.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessPayMethod", json, callback);
    }

    /**
     * 提交支付
     *
     * @param customerId
     * @param orderNo
     * @param pageFrom
     * @param payType
     * @param callback
     */
    public void submitPayOrder(int customerId, String orderNo, int pageFrom, int payType,String verifyCode, String password,ApiRequestCallback callback) {
        // VerifyCode and AccountBalancePwd are put every time; a null one is dropped from the
        // body, since JSONObject.put removes the key for null.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderNo", orderNo);
            json.put("PageFrom", pageFrom);
            json.put("PayType", payType);
            json.put("VerifyCode",verifyCode);
            json.put("AccountBalancePwd",password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitNewPayOrderByOrderId", json, callback);
    }

    /**
     * 获取账户消费记录
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getAccountConsumptionList(int customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // Int customer id and paging.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetAccountConsumptionList", json, callback);
    }

    /**
     * 获取充值记录
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getRechargeAccountList(int customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // Same keys as getAccountConsumptionList, for the recharge records.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetRechargeAccountList", json, callback);
    }


    /**
     * 获取福利优惠券领取列表
     *
     * @param couponId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getReceiveWelfareCouponCustomerList(int couponId, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // The coupon id is an int; the customer comes from the session.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CouponId", couponId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetReceiveWalfCouponCustomerList", json, callback);
    }

    /**
     * 获取导购自定回复消息
     *
     * @param customerId
     * @param callback
     */
    public void getGuiderAutoReplyMessage(int customerId, ApiRequestCallback callback) {
        // Shows loading; single int key.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetGuiderAutoReplyMessage", json, callback);
    }

    //----------------------------店铺动态--------------------------------

    /**
     * 顾客获取关注的动态信息
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getDynamicFavorList(int customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // Int customer id and paging.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetDynamicFavorList", json, callback);
    }

    /**
     * 提交点赞
     *
     * @param customerId
     * @param dynamicId
     * @param praiseType
     * @param callback
     */
    public void submitDynamicPraise(String customerId, String dynamicId, int praiseType, ApiRequestCallback callback) {
        // PraiseType is an int; the ids are strings.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("DynamicId", dynamicId);
            json.put("PraiseType", praiseType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitDynamicPraise", json, callback);
    }

    /**
     * 提交回复
     *
     * @param customerId
     * @param replyedId
     * @param replyType
     * @param replyContent
     * @param callback
     */
    public void submitDynamicReply(String customerId, long replyedId, int replyType, String replyContent, ApiRequestCallback callback) {
        // ReplyedId is a long and goes out as a number; ReplyContent is added after signing and
        // the body is posted.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("ReplyedId", replyedId);
            json.put("ReplyType", replyType);
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitDynamicReply");
            json.put("ReplyContent", replyContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitDynamicReply", json, callback);
    }

    /**
     * 删除回复
     *
     * @param customerId
     * @param replyId
     * @param callback
     */
    public void deleteDynamicReply(String customerId, String replyId, ApiRequestCallback callback) {
        // Shows loading, then deletes by ReplyId with no signing.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("ReplyId", replyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.DeleteDynamicReply", json, callback);
    }

    /**
     * 获取动态评论列表
     *
     * @param customerId
     * @param pageSize
     * @param pageIndex
     * @param dynamicId
     * @param callback
     */
    public void getDynamicCommentList(String customerId, int pageSize, int pageIndex, String dynamicId, ApiRequestCallback callback) {
        // The dynamic id is a string; paging is ints.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("DynamicId", dynamicId);
            json.put("PageSize", pageSize);
            json.put("PageIndex", pageIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetDynamicCommentList", json, callback);
    }

    /**
     * 提交用户评论
     *
     * @param customerId
     * @param dynamicId
     * @param commentContent
     * @param callback
     */
    public void submitDynamicComment(String customerId, String dynamicId, String commentContent, ApiRequestCallback callback) {
        // Only CustomerId and DynamicId are signed; CommentContent is added afterwards.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("DynamicId", dynamicId);
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitDynamicComment");
            json.put("CommentContent", commentContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitDynamicComment", json, callback);
    }

    /**
     * 删除动态评论
     *
     * @param commentId
     * @param callback
     */
    public void deleteDynamicComment(String customerId, String commentId, ApiRequestCallback callback) {
        // Plain request by CommentId.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("CommentId", commentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.DeleteDynamicComment", json, callback);
    }

    /**
     * 确认收货
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void confirmReceipt(String customerId, String orderId, ApiRequestCallback callback) {
        // Shows loading, then sends the receipt confirmation for OrderId.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitOrderConfirmReceipt", json, callback);
    }


    /**
     * 获取区县列表
     *
     * @param callback
     */
    public void getAreaList(int customerId, ApiRequestCallback callback) {
        // Single int customer id.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetAreaList", json, callback);
    }

    /**
     * 删除收货地址
     *
     * @param customerId
     * @param deliveryIds
     * @param callback
     */
    public void deleteDeliveryDetail(int customerId, String deliveryIds, ApiRequestCallback callback) {
        // DeliveryIds is one string holding all ids as the caller formats them.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("DeliveryIds", deliveryIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.DeleteDeliveryDetail", json, callback);
    }

    /**
     * 修改收货地址
     *
     * @param customerId
     * @param deliveryId
     * @param isDefault
     * @param callback
     */
    public void setDefaultDelivery(String customerId, String deliveryId, String isDefault, ApiRequestCallback callback) {
        // IsDefault travels as a string, not a boolean.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("DeliveryId", deliveryId);
            json.put("IsDefault", isDefault);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitDefaultDelivery", json, callback);
    }

    /**
     * 添加或修改收货地址
     *
     * @param customerId
     * @param provincename
     * @param cityname
     * @param regionCode
     * @param detailAddress
     * @param isDefault
     * @param deliveryId
     * @param callback
     */
    public void submitDeliveryDetail(String customerId, String provincename, String cityname, String districtname, String provinceCode
            , String cityCode, String regionCode, String detailAddress, String isDefault, String deliveryId, String receiverName, String receiverMobile,
                                     String realname, String cardNo, String cardPositivePic, String cardNativePic, String locationAddress, double longitude, double latitude,
                                     String addressType, int isFromHomeAddress, int isSelected, ApiRequestCallback callback) {
        // CityCode is not copied from the parameter. It is looked up in the cached province list,
        // using the caller's cityCode, phone area code or city name to find the stored code.
        JSONObject json = new JSONObject();

        try {
            json.put("CustomerId", customerId);
            json.put("ProvinceCode", provinceCode);

            // Reads the cached province and city list. When it is empty, no lookup runs and the
            // body has no CityCode key.
            String provinceListJson = AppPreferenceUtils.getSpeedinessAddress();
            if (!StringUtils2.isEmpty(provinceListJson)) {
                for (ProvinceBean provinceBean : JsonUtil.getInstance().listFromJson(provinceListJson, ProvinceBean.class)) {
                    // Only provinces whose code equals provinceCode are searched. A null stored
                    // province code would throw here, and the catch would then skip every later
                    // key.
                    if (provinceBean.getProvinceCode().equals(provinceCode)) {
                        // 依次按城市编码、电话区号、城市名称匹配城市编码
                        for (CityBean cityBean : provinceBean.getCityList()) {
                            // Three tests per city, in order: the stored code contains cityCode (a
                            // partial match, so "3301" matches "330100"), the phone area code
                            // equals cityCode, or the name equals cityname. The first city passing
                            // any test wins and the loop stops. An empty cityCode matches the
                            // first city through contains.
                            if (cityBean.getCityCode().contains(cityCode)) {
                                json.put("CityCode", cityBean.getCityCode());
                                break;
                            } else if (!StringUtils2.isEmpty(cityBean.getPhoneAreaCode()) && cityBean.getPhoneAreaCode().equals(cityCode)) {
                                json.put("CityCode", cityBean.getCityCode());
                                break;
                            } else {
                                if (cityBean.getCityName().equals(cityname)) {
                                    json.put("CityCode", cityBean.getCityCode());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // The remaining keys are sent as given, including DetailAdress and LocationAdress
            // spelled as written here.
            json.put("RegionCode", regionCode);
            json.put("DetailAdress", detailAddress);
            json.put("IsDefault", isDefault);
            json.put("DeliveryId", deliveryId);
            json.put("ReceiverName", receiverName);
            json.put("ReceiverMobile", receiverMobile);

            json.put("ProvinceName", provincename);
            json.put("CityName", cityname);
            json.put("RegionName", districtname);

            json.put("RealName", realname);
            json.put("CardNo", cardNo);
            json.put("CardPositivePic", cardPositivePic);
            json.put("CardNativePic", cardNativePic);

            json.put("LocationAdress", locationAddress);
            // Coordinates go as numbers, with no 0/0 substitution here.
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
            json.put("AddressType", addressType);
            json.put("IsFromHomeAddress", isFromHomeAddress);
            json.put("IsSelected", isSelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitDeliveryDetail", json, callback);
    }

    /**
     * 获取收货地址列表
     *
     * @param customerId
     * @param callback
     */
    public void getDeliveryDetailList(int customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // Shows loading; int customer id and paging.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetDeliveryDetailList", json, callback);
    }

    /**
     * 消息中心
     *
     * @param customerId
     * @param callback
     */
    public void getMessageCenter(String customerId, ApiRequestCallback callback) {
        // Shows loading; one string key.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetMessageCenter", json, callback);
    }

    /**
     * 顾客获取用户回复消息列表
     *
     * @param pageIndex pageSize
     * @param callback
     */
    public void getCommentReplyList(String customerId, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // String customer id with int paging.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCommentReplyList", json, callback);
    }


    /**
     * 顾客获取积分任务（分享/签到）
     *
     * @param callback
     */
    public void getPointNumTaskList(String customerId, ApiRequestCallback callback) {
        // Shows loading; single string customer id.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPointNumTaskList", json, callback);
    }

    /**
     * 顾客获取签到积分设置
     *
     * @param callback
     */
    public void getCustomerSignPointList(int customerId, ApiRequestCallback callback) {
        // Shows loading; single int customer id.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerSignPointList", json, callback);
    }

    public void submitSignPushTips(int customerId, int pushType, ApiRequestCallback callback) {
        // PushType is an int and is forwarded as given.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("PushType", pushType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSignPushTips", json, callback);
    }

    /**
     * 获取订单状态
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getOrderStatus(int customerId, int orderId, ApiRequestCallback callback) {
        // The order id is an int here, while most order methods take a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetOrderStatusByOrderId", json, callback);
    }

    /**
     * 获取商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param promotionId
     * @param callback
     */
    public void getPromotionItemList(String customerId, int pageIndex, int pageSize, String promotionId, ApiRequestCallback callback) {
        // PromotionId is a string; paging is ints.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("PromotionId", promotionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPromotionItemList", json, callback);
    }

    /**
     * 获取顾客详细信息
     *
     * @param customerId
     * @param callback
     */
    public void getCustomerDetailInfo(int customerId, ApiRequestCallback callback) {
        // Single int key through sendRequest.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerDetailInfo", json, callback);
    }

    /**
     * 获取拼团活动列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getAllGroupActivityList(String customerId, int pageIndex, int pageSize, String advertisementType, String excludeGroupId, ApiRequestCallback callback) {
        // AdvertisementType and ExcludeGroupId are forwarded as strings, next to int paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("AdvertisementType", advertisementType);
            json.put("ExcludeGroupId", excludeGroupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetAllGroupActivityList", json, callback);
    }

    // 首页的拼购
    public void getCustomerGroupList(String customerId, String pageIndex, String pageSize, String groupStatus, ApiRequestCallback callback) {

        // Overload with string paging and no OrderStatus; both overloads call the same server
        // method.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("GroupStatus", groupStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerGroupList", json, callback);
    }

    /**
     * 我的拼团列表(按拼团状态和订单状态)
     */
    public void getCustomerGroupList(String customerId, int pageIndex, int pageSize, String groupStatus, String orderStatus, ApiRequestCallback callback) {

        // This overload adds OrderStatus and sends paging as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("GroupStatus", groupStatus);
            json.put("OrderStatus", orderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerGroupList", json, callback);
    }

    /**
     * 根据商品一级分类ID获取二级分类列表
     *
     * @param customerId
     * @param firstLevelId
     * @param callback
     */
    public void getItemCategoryList(String customerId, String firstLevelId, ApiRequestCallback callback) {

        // IsShowAllianceCategoryType is fixed at the string "0".
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("FirstLevelId", firstLevelId);
            json.put("IsShowAllianceCategoryType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemCategoryList", json, callback);
    }

    /**
     * 获取品牌分类列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getBrandClassList(String customerId, String pageIndex, String pageSize, ApiRequestCallback callback) {

        // String paging for the brand-class list.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBrandClassList", json, callback);
    }

    /**
     * 快速送达商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getQuickDeliveryItemList(String customerId, String storeId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String jsonItemCategoryId, String keyWord, ApiRequestCallback callback) {

        // Every value here, sort and paging included, is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreId", storeId);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonItemCategoryId", jsonItemCategoryId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("KeyWord", keyWord);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetQuickDeliveryItemList", json, callback);
    }

    /**
     * 根据品牌分类ID获取品牌列表
     *
     * @param customerId
     * @param brandClassId
     * @param callback
     */
    public void getAllBrandList(String customerId, String brandClassId, ApiRequestCallback callback) {

        // The brand class id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BrandClassId", brandClassId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetAllBrandList", json, callback);
    }

    /**
     * 获取供货商列表
     *
     * @param customerId
     * @param supplierType
     * @param callback
     */
    public void getSupplierList(String customerId, String supplierType, ApiRequestCallback callback) {

        // SupplierType is forwarded as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("SupplierType", supplierType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetSupplierList", json, callback);
    }

    /**
     * 获取拼团详情
     *
     * @param customerId
     * @param Id
     * @param type
     * @param callback
     */
    public void getGroupDetail(String customerId, String Id, boolean type, ApiRequestCallback callback) {

        // The boolean picks both the server method and the key for Id. True sends
        // GetCustomerGroupDetail with GroupDetailId; false sends GetCustomerAttendGroupDetail with
        // GroupId.
        JSONObject json = new JSONObject();
        String eventMethod =
                type ? "EasySupport.GetCustomerGroupDetail" :
                        "EasySupport.GetCustomerAttendGroupDetail";
        try {
            json.put("CustomerId", customerId);
            if (type) {
                json.put("GroupDetailId", Id);
            } else {
                json.put("GroupId", Id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, eventMethod, json, callback);
    }

    /**
     * 获取获取拼团参与人列表
     *
     * @param customerId
     * @param Id
     * @param type
     * @param callback
     */
    public void getGroupCustomerList(String customerId, String Id, String pageIndex, String pageSize, boolean type, ApiRequestCallback callback) {

        // The same boolean picks which key gets Id, and the other key is sent as 0, so the body
        // always has both. For example, type true with Id "15" sends GroupDetailId "15" and
        // GroupId 0.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            if (type) {
                json.put("GroupDetailId", Id);
                json.put("GroupId", 0);
            } else {
                json.put("GroupId", Id);
                json.put("GroupDetailId", 0);
            }
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetGroupCustomerList", json, callback);
    }

    /**
     * 更新用户活跃时间
     *
     * @param customerId
     * @param callback
     */
    public void updateLoginTime(String customerId, ApiRequestCallback callback) {

        // Single string customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.UpdateCustomerLoginTime", json, callback);
    }

    public void getCustomerStoreOrderDetail(String customerId, String recordId, ApiRequestCallback callback) {
        // The record id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RecordId", recordId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerStoreOrderDetail", json, callback);
    }

    /**
     * 获取App启动广告图
     *
     * @param customerId
     * @param callback
     */
    public void getAppAdvertisementInfo(String customerId, ApiRequestCallback callback) {
        // Single key; runs through sendRequest with the user token when one is loaded.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetAppAdvertisementInfo", json, callback);
    }

    /**
     * 修改手机号码
     *
     * @param customerId
     * @param mobile
     * @param oldVerifyCode
     * @param newVerifyCode
     * @param callback
     */
    public void submitModifyMobile(String customerId, String mobile, String oldVerifyCode, String newVerifyCode, String phoneAreaCode, ApiRequestCallback callback) {
        // Carries verification codes for both the old and the new number, plus the area code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Mobile", mobile);
            json.put("OldVerifyCode", oldVerifyCode);
            json.put("NewVerifyCode", newVerifyCode);
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitModifyMobile", json, callback);
    }

    /**
     * 获取修改手机号码验证码
     *
     * @param customerId
     * @param type
     * @param mobile
     * @param callback
     */
    public void getModifyMobileVerifyCode(int customerId, int type, String mobile, String phoneAreaCode, ApiRequestCallback callback) {
        // Shows loading; Type is an int.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("Type", type);
            json.put("Mobile", mobile);
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewModifyMobileVerifyCode", json, callback);
    }

    /**
     * 获取修改支付密码验证码
     *
     * @param customerId
     * @param mobile
     * @param phoneAreaCode
     * @param callback
     */
    public void getModifyPayPwdVerifyCode(int customerId, String mobile, String phoneAreaCode, ApiRequestCallback callback) {
        // The int customer id, the mobile number and the area code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Mobile", mobile);
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewModifyAccountBalancePwdVerifyCode", json, callback);
    }

    /**
     * 修改支付密码
     *
     * @param customerId
     * @param payPwd
     * @param verifyCode
     * @param callback
     */
    public void submitModifyPayPwd(int customerId, String payPwd, String verifyCode, ApiRequestCallback callback) {
        // The new payment password and its verification code go out as given.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("AccountBalancePwd", payPwd);
            json.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitModifyAccountBalancePwd", json, callback);
    }

    /**
     * 获取满减商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param fullReduceId
     * @param callback
     */
    public void getFullReduceItemList(String customerId, int pageIndex, int pageSize, String fullReduceId, ApiRequestCallback callback) {
        // FullReduceId is a string; paging is ints.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("FullReduceId", fullReduceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetFullReduceItemList", json, callback);
    }

    /**
     * 获取商品优惠券
     *
     * @param customerId
     * @param localItemId
     * @param callback
     */
    public void getItemCouponList(String customerId, String localItemId, ApiRequestCallback callback) {
        // String customer and item ids.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LocalItemId", localItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemCouponList", json, callback);
    }

    /**
     * 根据商品ID获取商品标签
     *
     * @param itemId
     * @param callback
     */
    public void getItemLabelList(String itemId, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // Reads AppSession.currentUser directly; a null customer throws here, and the catch block
            // stops the remaining puts. The "" + converts the id to a string.
            json.put("CustomerId", "" + AppSession.currentUser.getCustomerId());
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemLabelListInfo", json, callback);
    }

    /**
     * 根据商品ID获取满减满折促销标签
     *
     * @param itemId
     * @param callback
     */
    public void getItemPromotionTag(String itemId, ApiRequestCallback callback) {
        // Unlike the label and group lookups, the id comes from AppSession.getCustomerId; the "" +
        // makes it a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", "" + AppSession.getCustomerId());
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemPromotionTagInfo", json, callback);
    }

    /**
     * 根据商品ID获取商品分组列表
     *
     * @param itemId
     * @param callback
     */
    public void getItemGroupList(String itemId, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // Same direct AppSession.currentUser read as getItemLabelList above.
            json.put("CustomerId", "" + AppSession.currentUser.getCustomerId());
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemGroupListInfo", json, callback);
    }

    /**
     * 批量加入购物车
     *
     * @param customerId
     * @param jsonItemIds
     * @param callback
     */
    public void batchAddToShoppingCart(int customerId, String jsonItemIds, ApiRequestCallback callback) {
        // JsonItemIds is one string holding the caller's item list.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("JsonItemIds", jsonItemIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.BatchAddShoppingCart", json, callback);
    }

    /**
     * 根据订单ID获取退货申请列表
     *
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getReturnGoodsListByOrderId(int customerId, String orderId, ApiRequestCallback callback) {
        // The int customer id with a string order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetReturnGoodsListByOrderId", json, callback);
    }

    /**
     * 提交退货申请
     *
     * @param customerId
     * @param orderId
     * @param reasonId
     * @param reasonRemark
     * @param jsonItemInfo
     * @param picInfo
     * @param returnType
     * @param returnGoodsId
     * @param businessId
     * @param accountBean
     * @param callback
     */
    public void submitNewApplyReturnGoods(int customerId, String orderId, String reasonId, String reasonRemark, String jsonItemInfo, String picInfo, String returnType, String returnGoodsId, String businessId, RefundAccountBean accountBean, ApiRequestCallback callback) {

        // Same body and signing order as submitApplyReturnGoods, sent to
        // SubmitNewApplyReturnGoods.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("ReasonId", reasonId);
            json.put("PicInfo", picInfo);
            json.put("ReturnType", returnType);
            json.put("ReturnGoodsId", returnGoodsId);
            json.put("BusinessId", businessId);

            json.put("RefundAccountType", accountBean.getAccountType());
            json.put("AlipayAccount", accountBean.getAlipayAccount());
            json.put("AlipayRealName", accountBean.getAlipayRealName());
            json.put("BankRealName", accountBean.getBankRealName());
            json.put("BankName", accountBean.getBankName());
            json.put("BankCardNo", accountBean.getBankCardNo());
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitNewApplyReturnGoods");
            json.put("JsonItemInfo", jsonItemInfo);
            json.put("ReasonRemark", reasonRemark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitNewApplyReturnGoods", json, callback);
    }


    /**
     * 发现-获取用户收藏列表
     *
     * @param customerId
     * @param longitude
     * @param latitude
     * @param currentCity
     * @param pageSize
     * @param pageIndex
     * @param callback
     */
    public void getUpdateCustomerFound(String customerId, String longitude, String latitude, String currentCity, int pageIndex, int pageSize, ApiRequestCallback callback) {
        // Coordinates and city are sent as given, with no "0" substitution.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
            json.put("CurrentCity", currentCity);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetUpdateCustomerFound", json, callback);
    }

    /**
     * 分享成功后提交分享积分奖励
     *
     * @param customerId
     * @param platformId
     * @param shareTypeId
     * @param shareType
     * @param callback
     */
    public void submitSharePoint(String customerId, int platformId, String shareTypeId, int shareType, ApiRequestCallback callback) {
        // PlatformId and ShareType are ints.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PlatformId", platformId);
            json.put("ShareTypeId", shareTypeId);
            json.put("ShareType", shareType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSendPointByShare", json, callback);
    }

    /**
     * 后台设置外卖的商品列表
     *
     * @param takeAwayConfigBean
     * @param callback
     */
    public void getTakeAwayItemList(TakeAwayConfigBean takeAwayConfigBean, ApiRequestCallback callback) {
        // Reads every value from the config bean; a null bean throws inside the try and an empty
        // body is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", takeAwayConfigBean.getCustomerId());
            json.put("OrderType", takeAwayConfigBean.getOrderType());
            json.put("OrderTypeIndex", takeAwayConfigBean.getOrderTypeIndex());
            json.put("JsonItemCategoryId", takeAwayConfigBean.getJsonItemCategoryId());
            json.put("PageIndex", takeAwayConfigBean.getPageIndex());
            json.put("PageSize", takeAwayConfigBean.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetTakeAwayFormItemList", json, callback);
    }

    /**
     * 后台设置的外卖商品搜索
     *
     * @param takeAwaySearchConfigBean
     * @param callback
     */
    public void getTakeAwayItemListByKeyword(TakeAwaySearchConfigBean takeAwaySearchConfigBean, ApiRequestCallback callback) {
        // Same bean pattern as getTakeAwayItemList, with StoreId and KeyWord.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", takeAwaySearchConfigBean.getCustomerId());
            json.put("StoreId", takeAwaySearchConfigBean.getStoreId());
            json.put("KeyWord", takeAwaySearchConfigBean.getKeyword());
            json.put("PageIndex", takeAwaySearchConfigBean.getPageIndex());
            json.put("PageSize", takeAwaySearchConfigBean.getPageSize());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetTakeAwayFormItemListByKeyWord", json, callback);
    }

    /**
     * 获取可充值卡详情
     *
     * @param customerId
     * @param cardNo
     * @param verifyCode
     * @param callback
     */
    public void getRechargeableCardInfo(String customerId, String cardNo, String verifyCode, ApiRequestCallback callback) {
        // Same three keys as submitRechargeableCard, used for the lookup before confirming.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CardNo", cardNo);
            json.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetRechargeableCardInfo", json, callback);
    }

    /**
     * 确认充值
     *
     * @param customerId
     * @param cardNo
     * @param verifyCode
     * @param callback
     */
    public void submitRechargeableCard(String customerId, String cardNo, String verifyCode, ApiRequestCallback callback) {
        // Same keys as getRechargeableCardInfo, sent to the method that credits the balance.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CardNo", cardNo);
            json.put("VerifyCode", verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitRechargeableCardToAccountBalance", json, callback);
    }

    /**
     * 获取在线充值信息
     *
     * @param customerId
     * @param rechargeAmount
     * @param callback
     */
    public void getOnlineRechargeInfo(String customerId, String rechargeAmount, ApiRequestCallback callback) {
        // RechargeAmount stays the string the caller passes.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RechargeAmount", rechargeAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetOnlineRechargeInfo", json, callback);
    }

    /**
     * 在线充值
     *
     * @param customerId
     * @param rechargeAmount
     * @param payMethod
     * @param callback
     */
    public void submitOnlineRecharge(String customerId, String rechargeAmount, String payMethod, ApiRequestCallback callback) {
        // Adds PayMethod to the same customer and amount keys.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RechargeAmount", rechargeAmount);
            json.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitPayOnlineRecharge", json, callback);
    }

    /**
     * 获取充值成功信息
     *
     * @param customerId
     * @param rechargeOrderId
     * @param callback
     */
    public void getRechargeSuccessInfo(String customerId, String rechargeOrderId, ApiRequestCallback callback) {
        // RechargeOrderId is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RechargeOrderId", rechargeOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetRechargeSuccessInfo", json, callback);
    }

    /**
     * 根据供应商获取商品列表
     *
     * @param customerId
     * @param supplierId
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param jsonItemCategoryId
     * @param callback
     */
    public void getSupplierItemList(String customerId, String supplierId, int pageIndex, int pageSize,
                                    int orderType, int orderTypeIndex, String jsonItemCategoryId, ApiRequestCallback callback) {
        // Mirrors getBrandItemList, with SupplierId in place of BrandId and the city from
        // preferences.
        JSONObject json = new JSONObject();
        try {
            json.put("SupplierId", supplierId);
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex", orderTypeIndex);
            json.put("JsonItemCategoryId", jsonItemCategoryId);
            putCurrentCity(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetSupplierItemList", json, callback);
    }

    /**
     * 获取当前城市的配送商户
     *
     * @param longitude
     * @param latitude
     * @param sortType
     * @param callback
     */
    public void getDeliveryBusinessList(String longitude, String latitude, String sortType, ApiRequestCallback callback) {
        // The session customer with string coordinates and sort type.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
            json.put("SortType", sortType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewDeliveryBusinessList", json, callback);
    }

    /**
     * 获取外卖的购物车数量
     *
     * @param customerId
     * @param itemCartId
     * @param skuId
     * @param itemNum
     * @param countType
     * @param processingId
     * @param stockType
     * @param regionCode
     * @param callback
     */
    public void getTakeAwayCartItemCount(String customerId, String itemCartId, String skuId, String itemNum, int countType, String processingId, int stockType, String regionCode, ApiRequestCallback callback) {
        // The itemCartId parameter is sent under the key ItemId.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemId", itemCartId);
            json.put("SkuId",skuId);
            json.put("ItemNum", itemNum);
            json.put("CountType", countType);
            json.put("StockType", stockType);
            json.put("RegionCode",regionCode);
            json.put("ProcessingId",processingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetTakeAwayFormCartItemCountInfo", json, callback);
    }

    /**
     * 根据地区获取发现列表
     *
     * @param customerId
     * @param longitude
     * @param latitude
     * @param pageIndex
     * @param pageSize
     * @param version
     * @param templateId
     * @param callback
     */
    public void getCustomFoundList(String customerId, String longitude, String latitude, int pageIndex, int pageSize, String version, String templateId, ApiRequestCallback callback) {
        // Coordinates are strings and go out unchanged.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("Version", version);
            json.put("TemplateId", templateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomFoundList", json, callback);
    }

    /**
     * 查询直播间信息
     *
     * @param customerId
     * @param liveId
     * @param callback
     */
    public void getLiveInfo(String customerId, String liveId, ApiRequestCallback callback) {
        // String ids for the live room.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetLiveInfo", json, callback);
    }

    /**
     * 获取商品详情
     *
     * @param customerId
     * @param itemId
     * @param bargainId
     * @param callback
     */
    public void getUpdatedItemDetail(String customerId, String itemId, double longitude, double latitude, String stockType, String regionCode, String bargainId, ApiRequestCallback callback) {
        // Coordinates go as numbers, with no 0/0 substitution.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);

            json.put("Longitude", longitude);
            json.put("Latitude", latitude);

            json.put("ItemId", itemId);
            // StockType passes through NumberUtils.toInt(0, stockType) and back to a string, while
            // getItemSkuInfo sends the same conversion as a number.
            json.put("StockType", Integer.toString(NumberUtils.toInt(0, stockType)));
            json.put("RegionCode", regionCode);
            json.put("BargainId", bargainId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetUpdateItemDetail", json, callback);
    }

    /**
     * 获取商品是否参与直播更新接口
     *
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemLiveInfo(int customerId, String itemId, ApiRequestCallback callback) {
        // The int customer id and a string item id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemLiveInfo", json, callback);
    }

    /**
     * 获取商品弹出框提示消息列表
     *
     * @param itemId
     * @param callback
     */
    public void getItemTipsList(String itemId, ApiRequestCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // Same direct AppSession.currentUser read as getItemLabelList.
            json.put("CustomerId", "" + AppSession.currentUser.getCustomerId());
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemTipsListInfo", json, callback);
    }

    /**
     * 根据商品ID以及配送区域获取商品规格
     *
     * @param itemId
     * @param stockType
     * @param regionCode
     * @param callback
     */
    public void getItemSkuInfo(String itemId, String stockType, String regionCode, String packageId, ApiRequestCallback callback) {
        // StockType is sent as the int that NumberUtils.toInt returns.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemId", itemId);
            json.put("StockType", NumberUtils.toInt(0, stockType));
            json.put("RegionCode", regionCode);
            json.put("PackageId", packageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemSkuInfo", json, callback);
    }

    /**
     * 根据商品ID以及配送区域获取商品规格
     *
     * @param map
     * @param callback
     */
    public void getItemSkuInfoByMap(Map<String, Object> map, ApiRequestCallback callback) {
        // Values keep their runtime types, so numbers stay numbers. Unlike sendMapRequest there is
        // no null guard: a null map throws inside the try and an empty body is sent.
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemSkuInfo", json, callback);
    }

    /**
     * 获取商品详情评论
     *
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemEvaluationInfo(int customerId, String itemId, ApiRequestCallback callback) {
        // Int customer id with a string item id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemEvaluationInfo", json, callback);
    }

    /**
     * 加载直播频道信息
     *
     * @param customerId
     * @param pageIndex
     * @param callback
     */
    public void getLiveChannelList(int customerId, int pageIndex, ApiRequestCallback callback) {
        // Page size fixed at 20.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 20);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetLiveChannelList", json, callback);
    }

    /**
     * 获取直播预告列表
     *
     * @param customerId
     * @param pageIndex
     * @param callback
     */
    public void getLiveAdvanceNoticeList(int customerId, int pageIndex, ApiRequestCallback callback) {
        // Page size fixed at 10, unlike the 20 used elsewhere.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetLiveAdvanceNoticeList", json, callback);
    }


    /**
     * 根据条形码获取商品详情
     *
     * @param customerId
     * @param productCode
     * @param storeNo
     * @param callback
     */
    public void getItemInfoByProductCode(String customerId, String productCode, String storeNo, ApiRequestCallback callback) {
        // ProductCode and StoreNo are strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ProductCode", productCode);
            json.put("StoreNo", storeNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemInfoByProductCode", json, callback);
    }

    /**
     * 根据二维码获取商品详情
     *
     * @param customerId
     * @param itemId
     * @param storeNo
     * @param callback
     */
    public void getItemInfoByQrCode(String customerId, String itemId, String storeNo, ApiRequestCallback callback) {
        // Like getItemInfoByProductCode, but keyed by ItemId.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemId", itemId);
            json.put("StoreNo", storeNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemInfoByQrCode", json, callback);
    }

    /**
     * 获取RTMP播放地址
     *
     * @param customerId
     * @param tmallShopId
     * @param liveId
     * @param callback
     */
    public void getRtmpPlayUrl(String customerId, String tmallShopId, String liveId, ApiRequestCallback callback) {
        // Live calls use lower-camel keys and client.requestUrl with a path appended to
        // AppSession.liveApiUrl, not a method name on apiUrl. No token is set here, so the client
        // sends whatever pair the previous call left, and there is no retry hook.
        JSONObject json = new JSONObject();
        try {
            json.put("customerId", customerId);
            json.put("tmallShopId", tmallShopId);
            json.put("liveId", liveId);
            // isEnableHearBeatCheck is fixed at "1".
            json.put("isEnableHearBeatCheck", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestUrl(AppSession.liveApiUrl+"getRTMPPlayURL", json, callback);
    }

    /**
     * 获取mp4播放地址
     *
     * @param customerId
     * @param tmallShopId
     * @param liveId
     * @param callback
     */
    public void getMp4VodPlayUrl(String customerId, String tmallShopId, String liveId, ApiRequestCallback callback) {
        // Same live-endpoint form as getRtmpPlayUrl, without the heartbeat flag.
        JSONObject json = new JSONObject();
        try {
            json.put("customerId", customerId);
            json.put("tmallShopId", tmallShopId);
            json.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestUrl(AppSession.liveApiUrl + "getMP4VODPlayURL", json, callback);
    }

    /**
     * 获取直播间商品列表
     *
     * @param customerId
     * @param liveId
     * @param callback
     */
    public void getLiveItemList(String customerId, String liveId, ApiRequestCallback callback) {
        // Goes back to the EasySupport method route with capitalized keys.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("LiveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetLiveItemList", json, callback);
    }

    /**
     * 提交直播预告提醒
     *
     * @param liveId
     * @param type
     * @param callback
     */
    public void submitLiveAdvanceNoticePush(String liveId, int type, ApiRequestCallback callback) {
        // Type is an int; the customer comes from the session.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("LiveId", liveId);
            json.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitLiveAdvanceNoticePush", json, callback);
    }

    /**
     * 离开直播频道
     *
     * @param customerId
     * @param liveId
     * @param callback
     */
    public void submitLeaveLiveChannel(String customerId, String liveId, ApiRequestCallback callback) {
        // Live-endpoint call with lower-camel keys, like getRtmpPlayUrl.
        JSONObject json = new JSONObject();
        try {
            json.put("customerId", customerId);
            json.put("liveId", liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestUrl(AppSession.liveApiUrl + "submitCustomerLeaveLiveChannel", json, callback);

    }

    /**
     * 获取自提点列表
     *
     * @param customerId
     * @param storeId
     * @param callback
     */
    public void getStorePickList(String customerId, String storeId, String longitude, String latitude, String pageIndex, String pageSize, ApiRequestCallback callback) {
        // String paging and coordinates, sent unchanged.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
            json.put("StoreId", storeId);
            json.put("PageIndex",pageIndex);
            json.put("PageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetStorePickList", json, callback);
    }

    /**
     * 获取可自提的门店列表（按定位及商品）: the callers pass the city, the store id and the goods'
     * JSON item ids, as getEnableStorePickList takes them.
     */
    public void getStorePickList(int pageIndex, int pageSize, String longitude, String latitude, String location, String goodsType, String goodsId, ApiRequestCallback callback) {
        // Positional mapping: location goes to currentCity, goodsType to storeId and goodsId to
        // jsonItemId. The target calls showLoading first, so the callback must be non-null.
        getEnableStorePickList(pageIndex, pageSize, longitude, latitude, location, goodsType, goodsId, callback);
    }

    /**
     * 获取游客信息
     *
     * @param version
     * @param callback
     */
    public void getVisitorInfo(String version, String businessId, ApiRequestCallback callback) {
        // A visitor has no session, so this is sent anonymously and directly.
        JSONObject json = new JSONObject();
        try {
            json.put("Version", version);
            json.put("BusinessId",businessId);
            json.put("MoreStoreId","");
        } catch (Exception e) {
            e.printStackTrace();
        }
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetVisitorInfoByVersion", json, callback);
    }

    /**
     * 获取商品品牌筛选列表
     *
     * @param customerId
     * @param categoryType
     * @param categoryLevelId
     * @param callback
     */
    public void getItemBrandFilterList(int customerId, String categoryType, String categoryLevelId,ApiRequestCallback callback) {
        // CategoryType and CategoryLevelId are strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CategoryType",categoryType);
            json.put("CategoryLevelId",categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemBrandFilterList", json, callback);
    }

    /**
     * 获取商品筛选列表
     *
     * @param customerId
     * @param callback
     */
    public void getItemCategoryFilterList(int customerId, String categoryType, String categoryLevelId,ApiRequestCallback callback) {
        // Same keys as getItemBrandFilterList, sent to the category filter method.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("CategoryType",categoryType);
            json.put("CategoryLevelId",categoryLevelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemCategoryFilterList", json, callback);
    }

    /**
     * 获取模块和品牌商家文章
     *
     * @param customerId
     * @param modularId
     * @param modularType
     * @param callback
     */
    public void getModularArticleList(int customerId, String modularId, String modularType, String pageIndex, String pageSize, RequestCallback callback) {
        // String paging; takes the base RequestCallback.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("ModularId", modularId);
            json.put("ModularType", modularType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetModularArticleList", json, callback);
    }

    /**
     * 获取次日达商品列表
     *
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param orderType
     * @param orderTypeIndex
     * @param storeId
     * @param jsonItemCategoryId
     * @param keyWord
     * @param regionCode
     * @param callback
     */
    public void getNextDayServiceItemList(String customerId, String pageIndex, String pageSize, String orderType, String orderTypeIndex, String storeId, String jsonItemCategoryId,
                                          String keyWord, String regionCode, ApiRequestCallback callback) {
        // Every value is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("OrderType", orderType);
            json.put("OrderTypeIndex",orderTypeIndex);
            json.put("StoreId",storeId);
            json.put("JsonItemCategoryId",jsonItemCategoryId);
            json.put("KeyWord",keyWord);
            json.put("RegionCode",regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceItemList", json, callback);
    }

    /**
     * 获取品牌筛选列表
     * @param customerId
     * @param brandId
     * @param callback
     */
    public void getBrandCategoryFilterList(String customerId,String brandId,ApiRequestCallback callback){
        // The brand id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("BrandId",brandId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBrandCategoryFilterList", json, callback);
    }

    /**
     * 获取快速达一级分类列表
     * @param customerId
     * @param callback
     */
    public void getQuickDeliveryCategoryFilterList(String customerId,ApiRequestCallback callback){
        // Single string customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetQuickDeliveryCategoryFilterList", json, callback);
    }

    /**
     * 获取次日达一级分类列表
     * @param customerId
     * @param callback
     * @param regionCode
     */
    public void getNextDayServiceCategoryFilterList(String customerId,ApiRequestCallback callback,String regionCode){
        // In this signature the callback comes before regionCode, unlike the other methods.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("RegionCode",regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceCategoryFilterList", json, callback);
    }

    /**
     * 获取供应商一级分类列表
     * @param customerId
     * @param supplierId(供应商id)
     * @param callback
     */
    public void getSupplierCategoryFilterList(String customerId,String supplierId,ApiRequestCallback callback){
        // The supplier id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("SupplierId",supplierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetSupplierCategoryFilterList", json, callback);
    }

    /**
     * 获取次日达地区列表
     * @param callback
     */
    public void getNextDayServiceAreaList(ApiRequestCallback callback){
        // Uses only the session customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceAreaList", json, callback);
    }

    /**
     * 是否支持次日达服务
     * @param regionCode(区县编码)
     * @param callback
     */
    public void isSupportNextDayService(String regionCode,ApiRequestCallback callback){
        // The session customer with the region code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("RegionCode",regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetIsSupportNextDayService", json, callback);
    }

    /**
     * 根据商品ID获取商品规格
     * @param itemId
     * @param callback
     */
    public void getItemPackageList(String itemId,ApiRequestCallback callback){
        // The session customer with the item id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemId",itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemPackageList", json, callback);
    }

    /**
     * 获取礼包商品列表
     * @param packageId
     * @param packageNum
     * @param jsonPackageItemInfo
     * @param callback
     */
    public void getPackageItemList(String packageId,String packageNum,String jsonPackageItemInfo,ApiRequestCallback callback){
        // The package contents are a JSON string built by the caller.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PackageId",packageId);
            json.put("PackageNum",packageNum);
            json.put("JsonPackageItemInfo",jsonPackageItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPackageItemList", json, callback);
    }

    /**
     * 获取未读优惠券列表
     * @param customerId
     * @param callback
     */
    public void getNoReadCouponList(String customerId,ApiRequestCallback callback){
        // Single string customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNoReadCouponList", json, callback);
    }

    /**
     * 获取商品规格详情
     * @param customerId
     * @param itemId
     * @param callback
     */
    public void getItemPackageInfo(String customerId,String itemId,ApiRequestCallback callback){
        // String customer and item ids.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ItemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemPackageInfo", json, callback);
    }

    /**
     * 礼包商品结算
     * @param packageId
     * @param packageNum
     * @param jsonPackageItemInfo
     * @param callback
     */
    public void submitBuyPackageItem(String packageId,String packageNum,String jsonPackageItemInfo,ApiRequestCallback callback){
        // Same body as getPackageItemList, sent to the buy method.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PackageId", packageId);
            json.put("PackageNum", packageNum);
            json.put("JsonPackageItemInfo", jsonPackageItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBuyPackageItem", json, callback);
    }

    /**
     * 获取快速达商品统计信息
     * @param callback
     */
    public void getQuickDeliveryStatistics(ApiRequestCallback callback){
        // Uses only the session customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetQuickDeliveryStatistics", json, callback);
    }

    /**
     * 获取次日达商品统计信息
     * @param regionCode
     * @param callback
     */
    public void getNextDayServiceStatistics(String regionCode,ApiRequestCallback callback){
        // The session customer with the region code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("RegionCode", regionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNextDayServiceStatistics", json, callback);
    }

    /**
     * 发送心跳消息
     * @param customerId
     * @param liveId
     * @param callback
     */
    public void sendHeartBeat(String customerId,String liveId,ApiRequestCallback callback){
        // Live-endpoint heartbeat with lower-camel keys and no token change.
        JSONObject json = new JSONObject();
        try {
            json.put("customerId", customerId);
            json.put("liveId",liveId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.requestUrl(AppSession.liveApiUrl + "sendHeartBeatMessage", json, callback);
    }

    /**
     * 获取模板类型和店铺名称
     * @param customerId
     * @param callback
     */
    public void getCustomerLayoutType(String customerId,ApiRequestCallback callback){
        // Single string customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerLayoutType", json, callback);
    }

    /**
     * 获取模板标签列表
     * @param customerId
     * @param templateId
     * @param callback
     */
    public void getTemplateTabList(String customerId,String templateId,int pageType,ApiRequestCallback callback){
        // PageType is an int.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("TemplateId",templateId);
            json.put("PageType",pageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetTemplateTabList", json, callback);
    }

    /**
     * 获取经营活动成员
     * @param customerId
     * @param activityId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getBusinessActivityCustomerList(String customerId,String activityId,int pageIndex,int pageSize,ApiRequestCallback callback){
        // String ids with int paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ActivityId",activityId);
            json.put("PageIndex",pageIndex);
            json.put("PageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessActivityCustomerList", json, callback);
    }

    /**
     * 获取经营活动详情
     * @param customerId
     * @param activityId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getBusinessActivityDetail(String customerId,String activityId,double longitude,double latitude,ApiRequestCallback callback){
        // Coordinates go as numbers with no 0/0 check.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ActivityId",activityId);
            json.put("Longitude",longitude);
            json.put("Latitude",latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessActivityDetail", json, callback);
    }

    /**
     * 获取经营活动列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getBusinessActivityList(int customerId,int pageIndex,int pageSize,ApiRequestCallback callback){
        // Int customer id and paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex",pageIndex);
            json.put("PageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessActivityList", json, callback);
    }

    /**
     * 获取用户经营活动列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerActivityList(int customerId,int pageIndex,int pageSize,ApiRequestCallback callback){
        // Same keys as getBusinessActivityList, for the customer's own activities.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex",pageIndex);
            json.put("PageSize",pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerActivityList", json, callback);
    }

    /**
     * 获取用户经营活动明细详情
     * @param activityDetailId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getCustomerActivityDetail(String activityDetailId,double longitude,double latitude,ApiRequestCallback callback){
        // The session customer; coordinates go as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ActivityDetailId",activityDetailId);
            json.put("Longitude",longitude);
            json.put("Latitude",latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerActivityDetail", json, callback);
    }

    /**
     * 经营活动报名提交
     * @param activityId
     * @param name
     * @param mobile
     * @param callback
     */
    public void submitActivitySignUp(String activityId,String name,String mobile,ApiRequestCallback callback){
        // The mobile number goes under the key Moblie, spelled as written here.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ActivityId",activityId);
            json.put("Name",name);
            json.put("Moblie",mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBusinessActivitySignUp", json, callback);
    }

    //-----------------------------------------扫码付款----------------------------------------------

    /**
     * 获取用户支付码
     * @param deviceUniqueIndentify
     * @param callback
     */
    public void getCustomerPaymentCode(String deviceUniqueIndentify,ApiRequestCallback callback){
        // The device identifier is passed in by the caller, not taken from the value the client
        // was built with.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("DeviceUniqueIndentify",deviceUniqueIndentify);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerPaymentCode", json, callback);
    }

    /**
     * 获取支付码支付信息
     * @param paymentCode
     * @param callback
     */
    public void getCustomerPaymentInfo(String paymentCode,ApiRequestCallback callback){
        // The session customer with the payment code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PaymentCode",paymentCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerPaymentInfo", json, callback);
    }

    /**
     * 开通扫码支付
     * @param verifyCode
     * @param deviceUniqueIndentify
     * @param systemVersion
     * @param deviceType
     * @param callback
     */
    public void submitOpenScanCodePay(String verifyCode,String deviceUniqueIndentify,String systemVersion,String deviceType,ApiRequestCallback callback){
        // SystemType is fixed to "android".
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("VerifyCode",verifyCode);
            json.put("DeviceUniqueIndentify",deviceUniqueIndentify);
            json.put("SystemType","android");
            json.put("SystemVersion",systemVersion);
            json.put("DeviceType",deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitOpenScanCodePay", json, callback);
    }

    /**
     * 获取开启扫码支付验证码
     * @param verifyCodeType
     * @param phoneAreaCode
     * @param callback
     */
    public void getScanCodePayVerifyCode(int verifyCodeType,String phoneAreaCode,ApiRequestCallback callback){
        // VerifyCodeType is an int.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("VerifyCodeType",verifyCodeType);
            json.put("PhoneAreaCode",phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewScanCodePayVerifyCode", json, callback);
    }

    /**
     * 关闭扫码支付
     * @param callback
     */
    public void submitCloseScanCodePay(ApiRequestCallback callback){
        // Uses only the session customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCloseScanCodePay", json, callback);
    }

    /**
     * 绑定新设备
     * @param deviceUniqueIndentify
     * @param verifyCode
     * @param callback
     */
    public void submitBindNewDevice(String deviceUniqueIndentify,String verifyCode,ApiRequestCallback callback){
        // The device identifier and verification code go out as given.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("DeviceUniqueIndentify",deviceUniqueIndentify);
            json.put("VerifyCode",verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitBindNewDevice", json, callback);
    }

    //-------------------------------------本地生活----------------------------------------

    /**
     * 获取服务分类列表
     * @param map
     * @param callback
     */
    public void getServiceZoneList(Map<String, String> map, ApiRequestCallback callback) {
        // Map-based service zone list through sendMapRequest.
        sendMapRequest("EasySupport.GetServiceZoneList", map, callback);
    }

    /**
     * 获取某分类模块下服务分类列表
     * @param map
     * @param callback
     */
    public void getServiceCategoryList(Map<String, String> map, ApiRequestCallback callback) {
        // Map-based category list through sendMapRequest.
        sendMapRequest("EasySupport.GetServiceCategoryList", map, callback);
    }

    /**
     * 获取某分类下服务列表
     * @param map
     * @param callback
     */
    public void getCustomerServiceList(Map<String, String> map, ApiRequestCallback callback) {
        // Map-based service list through sendMapRequest.
        sendMapRequest("EasySupport.GetCustomerServiceList", map, callback);
    }

    /**
     * 获取服务规格信息
     * @param serviceId
     * @param callback
     */
    public void getServiceSkuInfo(String serviceId, ApiRequestCallback callback) {
        // The session customer with the service id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ServiceId", serviceId);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceSkuInfo", json, callback);
    }

    /**
     * 获取服务支持的预约日期
     * @param serviceId
     * @param callback
     */
    public void getServiceReservationDates(String serviceId, ApiRequestCallback callback) {
        // Same two keys as getServiceSkuInfo, sent to the date-list method.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ServiceId", serviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceReservationDateList", json, callback);
    }

    /**
     * 获取某日某商品规格下可用的时间列表
     * @param serviceId
     * @param date
     * @param skuId
     * @param itemNum
     * @param callback
     */
    public void getServiceReservationTimes(String serviceId, String date, String skuId, String itemNum, ApiRequestCallback callback) {
        // Date, SKU and count narrow the time slots; all are strings.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ServiceId", serviceId);
            json.put("Date", date);
            json.put("SkuId", skuId);
            json.put("ItemNum", itemNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceReservationTimeList", json, callback);
    }

    /**
     * 获取用户的本地生活订单列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param dataType
     * @param callback
     */
    public void getCustomerServiceOrders(String customerId, String pageIndex, String pageSize, String dataType, ApiRequestCallback callback) {
        // Every value is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("DataType", dataType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerServiceOrderList", json, callback);
    }

    /**
     * 获取服务订单详情
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getServiceOrderDetail(String customerId, String orderId, ApiRequestCallback callback) {
        // String customer and order ids.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceOrderDetailByOrderId", json, callback);
    }

    /**
     * 提交本地生活订单检查
     * @param serviceId
     * @param skuId
     * @param itemNum
     * @param date
     * @param time
     * @param jsonServicePersionNo
     * @param callback
     */
    public void checkServiceOrder(String serviceId, String skuId, String itemNum, String date, String time,
                                  String jsonServicePersionNo, ApiRequestCallback callback) {
        // Same service, SKU, count, date and time keys that submitServiceOrder sends, plus the
        // chosen staff list as a JSON string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ServiceId", serviceId);
            json.put("Date", date);
            json.put("SkuId", skuId);
            json.put("ItemNum", itemNum);
            json.put("Time", time);
            json.put("JsonServicePersionNo", jsonServicePersionNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitServiceOrderCheck", json, callback);
    }

    /**
     * 根据订单ID获取本地生活待支付订单
     * @param orderId
     * @param payMode
     * @param callback
     */
    public void getWaitPayServiceOrderInfo(String orderId, String payMode, ApiRequestCallback callback) {
        // PayMode is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetWaitPayServiceOrderInfoByOrderId", json, callback);
    }

    /**
     * 本地生活提交支付
     * @param orderId
     * @param payType
     * @param accountBalancePwd
     * @param verifyCode
     * @param payMode
     * @param callback
     */
    public void submitPayServiceOrder(String orderId, String payType, String accountBalancePwd,
                                      String verifyCode, String payMode, ApiRequestCallback callback) {
        // The password and verification code are both put; a null one is dropped by
        // JSONObject.put.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("PayType", payType);
            json.put("AccountBalancePwd", accountBalancePwd);
            json.put("VerifyCode", verifyCode);
            json.put("PayMode", payMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitPayServiceOrderByOrderId", json, callback);
    }

    /**
     * 根据订单ID获取本地生活支付成功信息
     * @param orderId
     * @param callback
     */
    public void getPayServiceSuccessInfo(String orderId, ApiRequestCallback callback) {
        // The session customer with the order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetPayServiceSuccessInfo", json, callback);
    }

    /**
     * 根据ID获取用户服务有效期信息
     * @param serviceOrderDetailId
     * @param callback
     */
    public void getCustomerServiceDetail(String serviceOrderDetailId, ApiRequestCallback callback) {
        // The session customer with the detail id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ServiceOrderDetailId", serviceOrderDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerServiceDetail", json, callback);
    }

    /**
     * 获取服务详情
     * @param customerId
     * @param serviceId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getServiceDetail(String customerId, String serviceId, String longitude, String latitude, ApiRequestCallback callback) {
        // Coordinates are strings sent unchanged.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ServiceId", serviceId);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceDetail", json, callback);
    }

    /**
     * 提交服务收藏
     * @param customerId
     * @param serviceId
     * @param type
     * @param callback
     */
    public void submitFavorService(String customerId, String serviceId, String type, ApiRequestCallback callback) {
        // Type is forwarded as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ServiceId", serviceId);
            json.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitFavorService", json, callback);
    }

    /**
     * 获取服务收藏列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getServiceFavorList(String customerId, String pageIndex, String pageSize, ApiRequestCallback callback) {
        // String paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceFavorList", json, callback);
    }

    /**
     * 提交本地生活服务订单
     * @param customerId
     * @param serviceId
     * @param skuId
     * @param itemNum
     * @param date
     * @param time
     * @param mobile
     * @param memo
     * @param phoneAreaCode
     * @param jsonServicePersionNo
     * @param customerName
     * @param callback
     */
    public void submitServiceOrder(String customerId, String serviceId, String skuId, String itemNum, String date, String time,
                         String mobile, String memo, String phoneAreaCode, String jsonServicePersionNo, String customerName,
                         ApiRequestCallback callback) {
        // Same service, SKU, count, date and time keys as checkServiceOrder, plus contact details.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ServiceId", serviceId);
            json.put("SkuId", skuId);
            json.put("ItemNum", itemNum);
            json.put("Date", date);
            json.put("Time", time);
            json.put("Mobile", mobile);
            json.put("Memo", memo);
            json.put("PhoneAreaCode", phoneAreaCode);
            json.put("JsonServicePersionNo", jsonServicePersionNo);
            json.put("CustomerName", customerName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitServiceOrder", json, callback);
    }

    /**
     * 获取可切换的门店列表
     * @param cityPhoneCode
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getEnableSwitchStoreList(String cityPhoneCode,String longitude,String latitude, ApiRequestCallback callback) {
        // The city phone code and string coordinates.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CityPhoneCode", cityPhoneCode);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetEnableSwitchStoreList", json, callback);
    }

    /**
     * 提交切换门店
     * @param storeId
     * @param callback
     */
    public void submitSwitchStore(String storeId, ApiRequestCallback callback) {
        // The session customer with the store id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("StoreId", storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSwitchStore", json, callback);
    }

    /**
     * 获取区号列表
     * @param businessId
     * @param callback
     */
    public void getPhoneAreaCodeList(String businessId, ApiRequestCallback callback) {
        // Called before login, so it is anonymous and direct.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetPhoneAreaCodeList", json, callback);
    }

    /**
     * 根据订单ID获取扫码购的码
     * @param orderId
     * @param callback
     */
    public void getScanPurchaseCodeByOrderId(String orderId, ApiRequestCallback callback) {
        // The session customer with the order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseCodeByOrderId", json, callback);
    }

    /**
     * 获取区号类型
     * @param businessId
     * @param callback
     */
    public void getPhoneAreaCodeType(String businessId, ApiRequestCallback callback) {
        // Anonymous, like getPhoneAreaCodeList.
        JSONObject json = new JSONObject();
        try {
            json.put("BusinessId", businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        applyAnonymousToken();
        client.request(AppSession.apiUrl, "EasySupport.GetPhoneAreaCodeType", json, callback);
    }

    //------------------------------------智慧收银----------------------------------------

    /**
     * 获取扫码购门店列表
     * @param cityPhoneCode
     * @param regionCode
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getScanPurchaseStoreList(String cityPhoneCode,String regionCode,
                                         String longitude, String latitude,ApiRequestCallback callback) {
        // Same keys as getCateringStoreList, sent to the scan-purchase method.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CityPhoneCode", cityPhoneCode);
            json.put("RegionCode", regionCode);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseStoreList", json, callback);
    }

    /**
     * 获取扫码购地区列表
     * @param callback
     */
    public void getScanPurchaseAreaList(int customerId, ApiRequestCallback callback) {
        // The int customer id is passed in here, not read from the session.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseAreaList", json, callback);
    }

    /**
     * 根据电话区号获取区县列表
     * @param cityPhoneCode
     * @param callback
     */
    public void getRegionListByCityPhoneCode(String cityPhoneCode, ApiRequestCallback callback) {
        // The session customer with the city phone code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CityPhoneCode", cityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetRegionListByCityPhoneCode", json, callback);
    }

    /**
     * 获取扫码购门店统计信息
     * @param scanPurchaseStoreId
     * @param callback
     */
    public void getScanPurchaseStatistics(String scanPurchaseStoreId,
                                          ApiRequestCallback callback) {
        // The scan store id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetScanPurchaseStatistics", json, callback);
    }

    /**
     * 根据条码搜索扫码购商品列表
     * @param barCode
     * @param purchaseStoreId
     * @param callback
     */
    public void getItemListByBarCode(String barCode,String purchaseStoreId,
                                     ApiRequestCallback callback) {
        // The key PurchaseStoreId differs from the ScanPurchaseStoreId used in the cart calls.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("BarCode", barCode);
            json.put("PurchaseStoreId", purchaseStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetItemListByBarCode", json, callback);
    }

    /***
     * 获取模块下的服务列表
     * @param customerId
     * @param pageIndex
     * @param pageSize
     * @param modularId
     * @param callback
     */
    public void getModularServiceList(String customerId, int pageIndex, int pageSize, String modularId,
                                      ApiRequestCallback callback) {
        // ModularId is a string; paging is ints.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("ModularId", modularId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetModularServiceList", json, callback);
    }

    /**
     * 选择收货地址
     * @param customerId
     * @param addressId
     * @param isFromHomeAddress 是否来自首页地址
     * @param callback
     */
    public void submitSelectDeliveryAddress(String customerId, String addressId, int isFromHomeAddress, ApiRequestCallback callback) {
        // IsFromHomeAddress is an int flag.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("AddressId", addressId);
            json.put("IsFromHomeAddress", isFromHomeAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSelectDeliveryAddress", json, callback);
    }

    //------------------------------------服务订单------------------------------------------

    /**
     * 获取服务订单验证码
     * @param customerId
     * @param orderId
     * @param phoneAreaCode
     * @param callback
     */
    public void getServiceVerifyCode(int customerId, String orderId, String phoneAreaCode, RequestCallback callback) {
        // Shows loading; takes the base RequestCallback.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
            json.put("PhoneAreaCode", phoneAreaCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewServiceAccountVerifyCode", json, callback);
    }

    /**
     * 获取服务订单的订单状态
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getServiceOrderStatus(int customerId, String orderId, ApiRequestCallback callback) {
        // The int customer id with a string order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceOrderStatusByOrderId", json, callback);
    }

    /**
     * 获取服务订单退款详情
     * @param customerId
     * @param moneyId
     * @param callback
     */
    public void getServiceRefundDetail(String customerId, String moneyId, RequestCallback callback) {
        // Shows loading before the MoneyId lookup.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceRefundDetail", json, callback);
    }

    /**
     * 取消服务订单退款申请
     * @param customerId
     * @param moneyId
     * @param callback
     */
    public void cancelServiceRefund(String customerId, String moneyId, RequestCallback callback) {
        // The server method string SubmitCancleServiceRefund is sent exactly as written.
        JSONObject json = new JSONObject();
        callback.showLoading();
        try {
            json.put("CustomerId", customerId);
            json.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCancleServiceRefund", json, callback);
    }

    /**
     * 获取顾客服务退款列表
     * @param map
     * @param callback
     */
    public void getCustomerServiceRefundList(Map<String, String> map, ApiRequestCallback callback) {
        // Map-based refund list through sendMapRequest.
        sendMapRequest("EasySupport.GetCustomerServiceRefundList", map, callback);
    }

    /**
     * 根据订单ID获取退款相关信息
     * @param orderId
     * @param jsonServiceCodeId
     * @param callback
     */
    public void getServiceRefundInfoByOrderId(String orderId, String jsonServiceCodeId,
                                              ApiRequestCallback callback) {
        // JsonServiceCodeId is a JSON string from the caller.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("JsonServiceCodeId", jsonServiceCodeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceRefundInfoByOrderId", json, callback);
    }

    /**
     * 根据退款ID获取退款相关信息
     * @param moneyId
     * @param callback
     */
    public void getServiceRefundInfoByMoneyId(String moneyId, ApiRequestCallback callback) {
        // The session customer with MoneyId.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("MoneyId", moneyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServiceRefundInfoByMoneyId", json, callback);
    }

    /**
     * 服务订单提交退款申请
     * @param orderId
     * @param jsonServiceCodeId
     * @param reasonId
     * @param remark
     * @param refundMethod
     * @param accountType
     * @param realName
     * @param account
     * @param accountName
     * @param callback
     */
    public void submitApplyServiceRefund(String orderId, String jsonServiceCodeId, String reasonId, String remark,
                                         String refundMethod, String accountType, String realName, String account,
                                         String accountName, ApiRequestCallback callback) {
        // Unlike the goods refund calls, the account details come as separate strings and the body
        // is not signed.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("JsonServiceCodeId", jsonServiceCodeId);
            json.put("ReasonId", reasonId);
            json.put("Remark", remark);
            json.put("RefundMethod", refundMethod);
            json.put("AccountType", accountType);
            json.put("RealName", realName);
            json.put("Account", account);
            json.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitApplyServiceRefund", json, callback);
    }

    /**
     * 修改服务退款申请
     * @param moneyId
     * @param reasonId
     * @param remark
     * @param refundMethod
     * @param accountType
     * @param realName
     * @param account
     * @param accountName
     * @param callback
     */
    public void submitModifyServiceRefund(String moneyId, String reasonId, String remark,
                                          String refundMethod, String accountType, String realName, String account,
                                          String accountName, ApiRequestCallback callback) {
        // Like submitApplyServiceRefund, but identified by the existing MoneyId instead of order
        // and service codes.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("MoneyId", moneyId);
            json.put("ReasonId", reasonId);
            json.put("Remark", remark);
            json.put("RefundMethod", refundMethod);
            json.put("AccountType", accountType);
            json.put("RealName", realName);
            json.put("Account", account);
            json.put("AccountName", accountName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitModifyServiceRefund", json, callback);
    }

    /**
     * 获取服务订单商品包含的服务券
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void getEnableReturnServiceCodes(String customerId, String orderId,
                                            ApiRequestCallback callback) {
        // String customer and order ids.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetEnableReturnServiceCodeList", json, callback);
    }

    /**
     * 本地生活取消订单
     * @param customerId
     * @param orderId
     * @param callback
     */
    public void cancelServiceOrder(String customerId, String orderId,
                                   ApiRequestCallback callback) {
        // The server method string SubmitCancleServiceOrder is sent exactly as written.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitCancleServiceOrder", json, callback);
    }

    /**
     * 获取服务技师列表
     * @param serviceId
     * @param skuId
     * @param itemNum
     * @param date
     * @param time
     * @param callback
     */
    public void getServicePersonList(String serviceId,String skuId,String itemNum,String date, String time,
                                   ApiRequestCallback callback) {
        // The key and method spell Persion as written.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ServiceId", serviceId);
            json.put("SkuId", skuId);
            json.put("ItemNum", itemNum);
            json.put("Date", date);
            json.put("Time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetServicePersionList", json, callback);
    }

    //------------------------------------外卖------------------------------------------

    /**
     * 获取外卖门店列表
     *
     * @param cityPhoneCode
     * @param regionCode
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getCateringStoreList(String cityPhoneCode, String regionCode,
                                     String longitude, String latitude, ApiRequestCallback callback) {
        // The session customer with the city, region and string coordinates.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CityPhoneCode", cityPhoneCode);
            json.put("RegionCode", regionCode);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCateringStoreList", json, callback);
    }

    /**
     * 获取外卖地区列表
     *
     * @param callback
     */
    public void getCateringAreaList(ApiRequestCallback callback) {
        // Uses only the session customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCateringAreaList", json, callback);
    }

    /**
     * 根据电话区号获取区县列表
     *
     * @param cityPhoneCode
     * @param callback
     */
    public void getCateringRegionList(String cityPhoneCode, ApiRequestCallback callback) {
        // The city phone code selects the regions.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CityPhoneCode", cityPhoneCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCateringRegionListByCityPhoneCode", json, callback);
    }

    /**
     * 购物车商品查询(外卖)
     *
     * @param itemCartId
     * @param cateringStoreId
     * @param callback
     */
    public void getCateringCartItems(String itemCartId, String cateringStoreId,
                                     ApiRequestCallback callback) {
        // DeliveryTypeId is fixed at "6" for this cart lookup; the cart ids are added after
        // signing, and the body is then posted.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("DeliveryTypeId", "6");
            json.put("CateringStoreId", cateringStoreId);
            applyUserToken();
            client.signJson(json, "EasySupport.GetCateringCartItemList");
            json.put("JsonItemCartIds", itemCartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.GetCateringCartItemList", json, callback);
    }

    /**
     * 获取外卖门店统计信息
     *
     * @param cateringStoreId
     * @param callback
     */
    public void getCateringStatistics(String cateringStoreId,
                                      ApiRequestCallback callback) {
        // The catering store id is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CateringStoreId", cateringStoreId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCateringStatistics", json, callback);
    }

    /**
     * 获取顾客餐桌用餐信息（扫描二维码）
     * @param customerId
     * @param storeNo
     * @param tableNo
     * @param callback
     */
    public void getCateringInfoByTableQrCode(String customerId,String storeNo,String tableNo,ApiRequestCallback callback){
        // StoreNo and TableNo come from the scanned table code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("StoreNo", storeNo);
            json.put("TableNo", tableNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCateringInfoByTableQrCode", json, callback);
    }


    //-------------------------------Svip---------------------------------------------------

    /**
     * 确认支付Svip订单（在线充值）
     *
     * @param orderNo
     * @param payMethod
     * @param callback
     */
    public void submitSvipRecharge(String orderNo, int payMethod, ApiRequestCallback callback) {
        // PayMethod is an int.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderNo", orderNo);
            json.put("PayMethod", payMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitPaySVIPRecharge", json, callback);
    }

    /**
     * 获取SVIP支付成功信息
     *
     * @param orderNo
     * @param callback
     */
    public void getSvipPaySuccessInfo(String orderNo, ApiRequestCallback callback) {
        // The session customer with the order number.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sendRequest(AppSession.apiUrl, "EasySupport.GetPaySVIPSuccessInfo", json, callback);
    }

    //-----------------------------Token--------------

    /**
     * 获取 认证Token信息
     * @param callback
     */
    public void getAuthTokenInfo(ApiRequestCallback callback) {
        // Unlike getUserTokenInfo, this goes through sendRequest with the current token.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetAuthTokenInfo", json, callback);
    }

    //-----------------------------优惠卡-----------------------------------

    /**
     * 获取个人的优惠卡列表
     * @param pageIndex
     * @param callback
     */
    public void getCustomerCardList(String pageIndex, String pageSize, String cardValidType,
                                    ApiRequestCallback callback) {
        // String paging and validity type.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("CardValidType", cardValidType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCardList", json, callback);
    }

    /**
     * 获取个人的优惠卡详情
     * @param cardNo
     * @param callback
     */
    public void getCustomerCardDetail(String cardNo, ApiRequestCallback callback) {
        // The session customer with the card number.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardNo", cardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCardDetail", json, callback);
    }

    /**
     * 获取优惠卡支付码
     * @param cardNo
     * @param callback
     */
    public void getCustomerCardPaymentCode(String cardNo, ApiRequestCallback callback) {
        // Same keys as getCustomerCardDetail, sent to the payment-code method.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardNo", cardNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCardPaymentCode", json, callback);
    }

    /**
     * 获取优惠卡支付信息
     * @param cardCode
     * @param callback
     */
    public void getCustomerCardPaymentInfo(String cardCode, ApiRequestCallback callback) {
        // The key is CardCode, not CardNo.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardCode", cardCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCardPaymentInfo", json, callback);
    }

    /**
     * 优惠卡消费记录
     * @param cardNo
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerCardConsumptions(String cardNo, String pageIndex, String pageSize,
                                            ApiRequestCallback callback) {
        // String paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardNo", cardNo);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCardConsumptionList", json, callback);
    }

    /**
     * 优惠卡中可使用或可预约的门店列表
     * @param cardId
     * @param longitude
     * @param latitude
     * @param serviceId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getStoreListByCard(String cardId, Double longitude, Double latitude, String serviceId,
                                   String pageIndex, String pageSize, ApiRequestCallback callback) {
        // Boxed Double 0/0 rule, as in getStoreListByCoupon.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardId", cardId);
            json.put("ServiceId", serviceId);
            if (longitude == 0 && latitude == 0) {
                json.put("Longitude", "");
                json.put("Latitude", "");
            } else {
                json.put("Longitude", longitude);
                json.put("Latitude", latitude);
            }
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetStoreListByCard", json, callback);
    }

    /**
     * 获取优惠卡系列（卡类型）列表
     * @param callback
     */
    public void getCardSeriesList(ApiRequestCallback callback) {
        // Uses only the session customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCardSeriesList", json, callback);
    }

    /**
     * 获取默认卡类型的售卖列表
     * @param seriesId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getDefaultCardZoneList(String seriesId, String pageIndex, String pageSize,
                                       ApiRequestCallback callback) {
        // String paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("SeriesId", seriesId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetDefaultCardZoneList", json, callback);
    }

    /**
     * 获取自定义卡类型的售卖列表
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomCardZoneList(String pageIndex, String pageSize,
                                      ApiRequestCallback callback) {
        // String paging with no series id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomCardZoneList", json, callback);
    }

    //-----------------------------砍价-----------------------------------

    /**
     * 获取砍价列表
     * @param advertisementType
     * @param excludeBargainId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getBusinessBargainList(String advertisementType, String excludeBargainId,
                                       String pageIndex, String pageSize, ApiRequestCallback callback) {
        // ExcludeBargainId is forwarded as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("AdvertisementType", advertisementType);
            json.put("ExcludeBargainId", excludeBargainId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetBusinessBargainList", json, callback);
    }

    /**
     * 获取砍价详情
     * @param bargainDetailId
     * @param callback
     */
    public void getCustomerBargainDetail(String bargainDetailId, ApiRequestCallback callback) {
        // The session customer with the bargain detail id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("BargainDetailId", bargainDetailId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerBargainDetail", json, callback);
    }

    /**
     * 获取售卖详情
     * @param cardId
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getCardDetail(String cardId, String longitude, String latitude,
                              ApiRequestCallback callback) {
        // Coordinates are strings sent unchanged.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardId", cardId);
            json.put("Longitude", longitude);
            json.put("Latitude", latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCardDetail", json, callback);
    }

    /**
     * 购买优惠卡
     * @param map
     * @param callback
     */
    public void buyCard(Map<String, String> map, ApiRequestCallback callback) {
        // Map-based purchase through sendMapRequest.
        sendMapRequest("EasySupport.SubmitBuyCard", map, callback);
    }

    /**
     * 获取优惠卡可用服务列表
     * @param cardId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCardCanUseServiceList(String cardId, String pageIndex, String pageSize,
                                       ApiRequestCallback callback) {
        // String paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CardId", cardId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCardCanUseServiceList", json, callback);
    }

    /**
     * 获取模块优惠卡售卖列表
     * @param customerId
     * @param modularId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public  void getModularCardList(int customerId, String modularId, String pageIndex,
                                    String pageSize, ApiRequestCallback callback) {
        // The int customer id with string paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("ModularId", modularId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetModularCardList", json, callback);
    }

    /**
     * 创建砍价订单
     * @param map
     * @param callback
     */
    public void buyBargain(Map<String, String> map, ApiRequestCallback callback) {
        // Map-based order creation through sendMapRequest.
        sendMapRequest("EasySupport.SubmitBuyBargain", map, callback);
    }

    /**
     * 获取用户参与砍价列表
     * @param customerId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getCustomerBargainList(int customerId, String type, String pageIndex, String pageSize, ApiRequestCallback callback) {
        // Type is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PageSize", pageSize);
            json.put("PageIndex", pageIndex);
            json.put("Type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerBargainList", json, callback);
    }

    /**
     * 新增砍价次数
     * @param bargainId
     * @param callback
     */
    public void clickBargainButton(String bargainId, ApiRequestCallback callback) {

        // The session customer with the bargain id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("BargainId", bargainId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitClickBargainButton", json, callback);
    }

    //---------------------------------支付码--------------------------------------

    /**
     * 获取用户支付码
     * @param callback
     */
    public void getCustomerCode(ApiRequestCallback callback) {
        // Uses only the session customer id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCode", json, callback);
    }

    /**
     * 获取支付码支付信息
     * @param customerCode
     * @param callback
     */
    public void getCustomerCodePaymentInfo(String customerCode, ApiRequestCallback callback) {
        // The session customer with the scanned code.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("CustomerCode", customerCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCustomerCodePaymentInfo", json, callback);
    }

    //--------------------------------支付成功后提交接口------------------------------------------

    /**
     * 支付成功后提交SVIP赠送商品
     * @param orderId
     * @param callback
     */
    public void submitSvipGiftItem(String orderId, ApiRequestCallback callback) {
        // The session customer with the order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSVIPGiftItem", json, callback);
    }

    //---------------------------------------------拼单------------------------------------------

    /**
     * 获取用户拼购详情
     * @param groupDetailId
     * @param groupId
     * @param callback
     */
    public void getNewCustomerGroupDetail(String groupDetailId, String groupId, ApiRequestCallback callback) {
        // Both ids are sent.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("GroupDetailId", groupDetailId);
            json.put("GroupId", groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNewCustomerGroupDetail", json, callback);
    }

    //------------------------------------砍价-------------------------------------------------

    /**
     * 确定分享砍价
     * @param bargainDetailId
     * @param callback
     */
    public void shareBargain(String bargainDetailId, ApiRequestCallback callback) {

        // The session customer with the bargain detail id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("BargainDetailId", bargainDetailId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitShareBargain", json, callback);
    }

    /**
     * 获取n元任选商品列表
     * @param customerId
     * @param promotionId
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getOptionalPromotionItemList(String customerId, String promotionId, int pageIndex, int pageSize, ApiRequestCallback callback) {

        // String promotion id with int paging.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", customerId);
            json.put("PromotionId", promotionId);
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetNOptionalPromotionItemList", json, callback);
    }

    //------------------------------------------多商家订单-----------------------------------------

    /**
     * 获取退货赠品列表
     * @param orderId
     * @param jsonItemInfo
     * @param callback
     */
    public void getGiftListByReturnGoods(String orderId, String jsonItemInfo, ApiRequestCallback callback) {
        // OrderId is signed, and JsonItemInfo is added after signing before the post.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            applyUserToken();
            client.signJson(json, "EasySupport.GetGiftListByReturnGoods");
            json.put("JsonItemInfo", jsonItemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.GetGiftListByReturnGoods", json, callback);
    }

    /**
     * 根据订单Id获取物流状态
     * @param orderId
     * @param callback
     */
    public void getDeliveryDetailByOrderId(String orderId, ApiRequestCallback callback) {
        // The session customer with the order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetDeliveryDetailByOrderId", json, callback);
    }

    /**
     * 提交重新支付检查
     * @param orderId
     * @param callback
     */
    public void checkOrderPay(String orderId, ApiRequestCallback callback) {
        // The session customer with the order id.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitOrderPayCheck", json, callback);
    }

    /**
     * 获取继续支付(多商家订单支付)
     * @param orderId
     * @param jsonItemOrderId
     * @param callback
     */
    public void continueOrderPay(String orderId, String jsonItemOrderId, ApiRequestCallback callback) {
        // JsonItemOrderId is a JSON string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OrderId", orderId);
            json.put("JsonItemOrderId", jsonItemOrderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitOrderPayContinue", json, callback);
    }

    //-----------------------------------------购物车----------------------------------------------

    /**
     * 获取购物车商品列表
     * @param deliveryTypeId
     * @param pickStoreId
     * @param regionCode
     * @param scanPurchaseStoreId
     * @param callback
     */
    public void getCartItemList(String deliveryTypeId, String pickStoreId, String regionCode, String scanPurchaseStoreId, ApiRequestCallback callback) {

        // Same delivery context keys as getCartItemCount, minus the item keys.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("DeliveryTypeId", deliveryTypeId);
            json.put("PickStoreId", pickStoreId);
            json.put("RegionCode", regionCode);
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCartItemList", json, callback);
    }

    /**
     * 购物车商品查询促销列表
     * @param itemCartId
     * @param deliveryTypeId
     * @param callback
     */
    public void getCartPromotionList(String itemCartId, String deliveryTypeId, ApiRequestCallback callback) {
        // The cart line with its delivery type.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemCartId", itemCartId);
            json.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCartPromotionList", json, callback);
    }

    /**
     * 购物车商品切换促销方案
     * @param itemCartId
     * @param promotionId
     * @param promotionType
     * @param callback
     */
    public void switchCartPromotion(String itemCartId, String promotionId, String promotionType, ApiRequestCallback callback) {
        // PromotionType is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemCartId", itemCartId);
            json.put("PromotionId", promotionId);
            json.put("PromotionType", promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitSwitchCartPromotion", json, callback);

    }

    /**
     * 查询购物车商品统计信息(多计算)
     * @param jsonItemCartIds
     * @param callback
     */
    public void submitCartItemStatistics(String jsonItemCartIds, ApiRequestCallback callback) {
        // Only CustomerId is signed; JsonItemCartIds is added afterwards.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            applyUserToken();
            client.signJson(json, "EasySupport.SubmitCartItemStatistics");
            json.put("JsonItemCartIds", jsonItemCartIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequestPost(AppSession.apiUrl, "EasySupport.SubmitCartItemStatistics", json, callback);
    }

    /**
     * 添加商品到购物车(多计算)
     * @param itemId
     * @param itemCount
     * @param skuId
     * @param liveId
     * @param liveType
     * @param stockType
     * @param regionCode
     * @param scanPurchaseStoreId
     * @param processingId
     * @param promtionId
     * @param promotionType
     * @param callback
     */
    public void addToCart(String itemId, String itemCount, String skuId, String liveId,
                          String liveType, String stockType, String regionCode, String scanPurchaseStoreId, String processingId,
                          String promtionId, String promotionType, ApiRequestCallback callback) {
        // Named-parameter form of SubmitAddShoppingCart; every value is a string.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemId", itemId);
            json.put("ItemCount", itemCount);
            json.put("SkuId", skuId);
            json.put("LiveId", liveId);
            json.put("LiveType", liveType);
            json.put("StockType", stockType);
            json.put("RegionCode", regionCode);
            json.put("ScanPurchaseStoreId", scanPurchaseStoreId);
            json.put("ProcessingId", processingId);
            // The key PromtionId is spelled as written here.
            json.put("PromtionId", promtionId);
            json.put("PromotionType", promotionType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.SubmitAddShoppingCart", json, callback);
    }

    /**
     * 获取购物车促销数量(单计算)
     * @param itemCartId
     * @param deliveryTypeId
     * @param callback
     */
    public void getCartPromotionCount(String itemCartId, String deliveryTypeId, ApiRequestCallback callback) {

        // The cart line with its delivery type, as in getCartPromotionList.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("ItemCartId", itemCartId);
            json.put("DeliveryTypeId", deliveryTypeId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetCartPromotionCount", json, callback);
    }

    /**
     * 获取可领取快递点列表
     * @param pageIndex
     * @param pageSize
     * @param longitude
     * @param latitude
     * @param currentCity
     * @param storeId
     * @param jsonItemId
     * @param callback
     */
    public void getEnableStorePickList(int pageIndex, int pageSize,String longitude, String latitude,String currentCity, String storeId, String jsonItemId,ApiRequestCallback callback) {
        // Shows loading first, so the callback must be non-null.
        JSONObject json = new JSONObject();
        callback.showLoading();

        try {
            // Reads AppSession.currentUser directly, so this needs a loaded customer.
            json.put("CustomerId", AppSession.currentUser.getCustomerId());
            json.put("PageIndex", pageIndex);
            json.put("PageSize", pageSize);
            json.put("Longitude",longitude);
            json.put("Latitude",latitude);
            json.put("CurrentCity",currentCity);
            json.put("StoreId",storeId);
            json.put("JsonItemId",jsonItemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetEnableStorePickList", json, callback);
    }

    /**
     * 获取短链接
     * @param callback
     */
    public void getShortUrl(String originalUrl,ApiRequestCallback callback){
        // OriginalUrl is the link to be shortened.
        JSONObject json = new JSONObject();
        try {
            json.put("CustomerId", AppSession.getCustomerId());
            json.put("OriginalUrl",originalUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendRequest(AppSession.apiUrl, "EasySupport.GetShortUrl", json, callback);
    }
}
