/*
 * Turns ids, codes, URLs and session values into a WebPageBean, mostly through WebPageBeanFactory,
 * and hands it to openWebPage. openWebPage starts U1CityWebViewActivity with the bean under the
 * "WEB_PAGE_BEAN" extra. Many entry points open nothing when their key argument is empty, and
 * several also reject the string "0". Methods that read AppSession.currentUser need it to be set.
 * The H5 path helpers build their URL by putting AppSession.getH5BaseUrl() in front of a path that
 * already carries its query.
 */
package app.zalletix.a15998.presenter.H5;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.model.modelWork.webpage.WebPageBeanFactory;
import app.zalletix.a15998.view.H5.U1CityWebViewActivity;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;

/**
 * 打开WEB页面的启动器
 */
public class WebPageLauncher {
    /**
     * Any Context is accepted; whether it is a BaseActivity decides how openWebPage starts the
     * page.
     */
    private Context context;

    public WebPageLauncher(Context context) {
        this.context = context;
    }

    /**
     * 通过ID查询
     *
     * @param webPageId 页面编号
     */
    public void openPageById(String webPageId) {
        // "0" is rejected like an empty id, so a zero page id opens nothing.
        if (StringUtils2.isEmpty(webPageId) || "0".equals(webPageId)) return;
        // Uses the store id of the current session user, so AppSession.currentUser must already be
        // set.
        openWebPage(WebPageBeanFactory.createById(webPageId, AppSession.currentUser.getStoreId()));
    }

    /**
     * 通过Url查询
     */
    public void openPageByUrl(String url) {
        // A url of "0" is treated as absent, the same as an empty one.
        if (StringUtils2.isEmpty(url) || "0".equals(url)) return;
        openWebPage(WebPageBeanFactory.createByUrl(url));
    }

    /**
     * Only storeId is checked; pageId and pageType reach the factory even when empty.
     */
    public void openPageWithParams(String storeId, String pageId, String pageType, boolean showLoading) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createWithParams(storeId, pageId, pageType, showLoading));
    }

    public void openPageByPair(String storeId, String pageId) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createByPair(storeId, pageId));
    }


    public void openPageByKeyValue(String storeId, String shareId) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createByKeyValue(storeId, shareId));
    }

    public void openPageByTitle(String storeId, String nwbpageName) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createByTitle(storeId, nwbpageName));
    }

    public void openPageByCode(String marketRuleCode) {
        // Unlike the store-id methods, a code of "0" is not rejected here.
        if (StringUtils2.isEmpty(marketRuleCode)) return;
        openWebPage(WebPageBeanFactory.createByCode(marketRuleCode));
    }

    public void openPageByShopId(String shopId) {
        if (StringUtils2.isEmpty(shopId)) return;
        openWebPage(WebPageBeanFactory.createByShopId(shopId));
    }

    public void openPageByItemId(String itemId) {
        if (StringUtils2.isEmpty(itemId)) return;
        openWebPage(WebPageBeanFactory.createByItemId(itemId));
    }

    public void openPageByCategory(String categoryId) {
        if (StringUtils2.isEmpty(categoryId)) return;
        openWebPage(WebPageBeanFactory.createByCategory(categoryId));
    }

    public void openPageByGroup(String groupId) {
        if (StringUtils2.isEmpty(groupId)) return;
        openWebPage(WebPageBeanFactory.createByGroup(groupId));
    }

    public void openPageByShopAndItem(String shopId, String itemId) {
        // Only itemId is guarded; shopId goes to the factory as given, even when empty.
        if (StringUtils2.isEmpty(itemId)) return;
        openWebPage(WebPageBeanFactory.createByShopAndItem(shopId, itemId));
    }

    public void openPageByTag(String tagId) {
        // There is no guard here; tagId goes to the factory as given, null included.
        openWebPage(WebPageBeanFactory.createByTag(tagId));
    }

    public void openHomePage() {
        openWebPage(WebPageBeanFactory.createHomePage());
    }

    public void openMemberPage() {
        openWebPage(WebPageBeanFactory.createMemberPage());
    }

    public void openCartPage() {
        openWebPage(WebPageBeanFactory.createCartPage());
    }

    /**
     * 根据页面类型查询
     */
    public void openPageByType(int cardType) {
        // The int page type goes to the factory unchecked, so any value reaches it.
        openWebPage(WebPageBeanFactory.createByType(cardType));
    }

    public void openPageByOrder(String orderId, String preViewUrl) {
        openWebPage(WebPageBeanFactory.createByOrder(orderId, preViewUrl));

    }

    public void openPageByOrderItem(String orderPrimaryCode, String detailId) {
        openWebPage(WebPageBeanFactory.createByOrderItem(orderPrimaryCode, detailId));
    }

    public void openPageByCoupon(String orderPrimaryCode, String orderDetailCode) {
        openWebPage(WebPageBeanFactory.createByCoupon(orderPrimaryCode, orderDetailCode));
    }

    public void openPageByActivity(String shareId) {
        openWebPage(WebPageBeanFactory.createByActivity(shareId));
    }

    public void openServicePage() {
        openWebPage(WebPageBeanFactory.createServicePage());
    }

    /**
     * 打开指定页面(需要包含7个参数)
     */
    public void openPageWithSevenParams(String value1, String value2, String value3
            , String value4, String value5, String value6, String value7) {
        // The session business id is placed before the seven values, so AppSession.currentUser
        // must be non-null.
        openWebPage(WebPageBeanFactory.createWithSevenParams(AppSession.currentUser.getBusinessId(),
                value1, value2, value3, value4, value5, value6, value7));
    }

    /**
     * <pre>
     * 启动Web页面
     * </pre>
     *
     * @param webPageBean 需要传入对应的webPageBean
     */
    public void openWebPage(WebPageBean webPageBean) {
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        intent.putExtra("WEB_PAGE_BEAN", webPageBean);
        // Inside a BaseActivity, that activity's two-argument startActivity is used. Any other
        // Context, such as the application, needs FLAG_ACTIVITY_NEW_TASK, because Android refuses
        // to start an activity from outside an activity without it.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 通过业务编号查询，不显示加载框
     */
    public void openPageWithBusinessId(String businessCode) {
        WebPageBean webPageBean = WebPageBeanFactory.createWithBusinessId(AppSession.currentUser.getBusinessId(),
                businessCode);
        // Setting showLoading after creation overrides whatever the factory chose, so this page
        // opens without a loading indicator.
        webPageBean.setShowLoading(false);
        openWebPage(webPageBean);
    }

    /**
     * 根据门店ID与业务表编号加载H5，不显示加载框
     */
    public void openPageWithStoreAndId(String storeId, String businessItemId) {
        WebPageBean webPageBean = WebPageBeanFactory.createWithStoreAndId(AppSession.currentUser.getBusinessId(),
                storeId, businessItemId);
        webPageBean.setShowLoading(false);
        openWebPage(webPageBean);
    }

    public void openPageByBusinessKey(String businessKey) {
        // Both the business-key and the store-key lookups pass the session business id, so they
        // also need currentUser.
        openWebPage(WebPageBeanFactory.createByBusinessKey(AppSession.currentUser.getBusinessId(), businessKey));
    }

    public void openPageByStoreKey(String storeKey) {
        openWebPage(WebPageBeanFactory.createByStoreKey(AppSession.currentUser.getBusinessId(), storeKey));
    }

    public void openPageByStoreCode(String storeCode) {
        // Store-code and business-code lookups use only the code and read no session data.
        openWebPage(WebPageBeanFactory.createByStoreCode(storeCode));
    }

    public void openPageByBusinessCode(String businessCode) {
        openWebPage(WebPageBeanFactory.createByBusinessCode(businessCode));
    }


    /**
     * 打开指定标题与链接的页面
     */
    public void openWebPage(String title, String url) {
        // An empty url opens nothing; the title may be empty, as openUrl passes "".
        if (StringUtils2.isEmpty(url)) return;
        openWebPage(WebPageBeanFactory.getPlainWebPage(title, url));
    }

    public void openUrl(String url) {
        openWebPage("", url);
    }

    public void openModulePage(String url, String moduleId) {
        if (StringUtils2.isEmpty(url)) return;
        // moduleId is passed in the title position of getPlainWebPage.
        openWebPage(WebPageBeanFactory.getPlainWebPage(moduleId, url));
    }

    /**
     * H5域名下的页面，path 需带查询参数
     */
    private void openH5Path(String path) {
        // Callers pass a path that starts with '/' and already carries its query. Values are
        // joined as given, without URL encoding.
        openWebPage(WebPageBeanFactory.getFormattedPage(AppSession.getH5BaseUrl() + path));
    }

    public void openPath(String appendUrl) {
        if (StringUtils2.isEmpty(appendUrl) || "0".equals(appendUrl)) return;
        // Example: appendUrl "12" with business id 3 and store id 5 gives the base URL plus
        // "/customPage?id=12&tmallShopId=3&storeId=5".
        openH5Path("/customPage?id=" + appendUrl + "&tmallShopId=" + AppSession.getBusinessId() + "&storeId=" + AppSession.getStoreId());
    }

    public void openHome() {
        // This uses the same factory call as openStorePage, but with the session store id and the
        // last flag set to false.
        openWebPage(WebPageBeanFactory.getHomePage(AppSession.getBusinessId(), AppSession.getStoreId(), "0,0", false));
    }

    public void openMallPage(String businessId, String memberId) {
        // Null arguments pass through nullToEmpty instead of being concatenated directly, which
        // would write the text "null" into the query.
        openH5Path("/integralMall?tmallShopId=" + StringUtils2.nullToEmpty(businessId) + "&memberId=" + StringUtils2.nullToEmpty(memberId));
    }

    public void openCategory(String id) {
        if (StringUtils2.isEmpty(id)) return;
        // Example: id "7" with store 5 gives "/categoryItemList?categoryId=7&storeId=5" after the
        // base URL.
        openH5Path("/categoryItemList?categoryId=" + id + "&storeId=" + AppSession.getStoreId());
    }

    public void openWithLocation(String currentUrl, String params, String location, boolean showLoading) {
        if (StringUtils2.isEmpty(currentUrl)) return;
        // The joiner depends on whether the URL already has a query. "/p?a=1" with params "b=2"
        // and location "x" gives "/p?a=1&b=2&location=x". "/p" gives "/p?b=2&location=x". Null
        // params give "/p?&location=x".
        String url = currentUrl + (currentUrl.contains("?") ? "&" : "?") + StringUtils2.nullToEmpty(params) + "&location=" + location;
        WebPageBean webPageBean = WebPageBeanFactory.getFormattedPage(url);
        webPageBean.setShowLoading(showLoading);
        openWebPage(webPageBean);
    }

    /**
     * 订单确认页：购物车结算参数以POST提交
     */
    public void openOrderCheckPage(String params) {
        openWebPage(WebPageBeanFactory.getOrderCheckPage(params));
    }

    public void openActivityPage(String showId) {
        if (StringUtils2.isEmpty(showId)) return;
        // A non-empty showId is forwarded unchanged as the order-check params.
        openOrderCheckPage(showId);
    }

    public void openGuidePage(String guideCode) {
        // This builds the same home path as the session home, with the guide code added as
        // shareGuideId.
        openH5Path("/home?tmallShopId=" + AppSession.getBusinessId() + "&storeId=" + AppSession.getStoreId() + "&shareGuideId=" + StringUtils2.nullToEmpty(guideCode));
    }

    /** PageRouter.openH5Detail: the scan cart's settle hands its order-check query. */
    public void openDetailPage(String code) {
        if (StringUtils2.isEmpty(code)) return;
        openOrderCheckPage(code);
    }

    /**
     * 卡订单确认页：购卡的购物车参数以POST提交
     */
    public void openCouponPage(String cartParams) {
        if (StringUtils2.isEmpty(cartParams)) return;
        // Empty cart params open nothing; otherwise they go unchanged to the card order-check
        // factory.
        openWebPage(WebPageBeanFactory.getCardOrderCheckPage(cartParams));
    }

    public void openPromotionPage(String promotionId) {
        if (StringUtils2.isEmpty(promotionId)) return;
        // promotionId is inserted unencoded, followed by the session store id.
        openH5Path("/easyPromotionItemPackage?promotionId=" + promotionId + "&storeId=" + AppSession.getStoreId());
    }

    public void openExchangePage(String title, String orderNo) {
        openTitledPath(title, "/card/exchange?orderNo=" + StringUtils2.nullToEmpty(orderNo));
    }

    public void openBindPage(String title, String orderNo) {
        openTitledPath(title, "/card/bind?orderNo=" + StringUtils2.nullToEmpty(orderNo));
    }

    public void openUnbindPage(String title, String couponNo) {
        openTitledPath(title, "/card/unbind?couponNo=" + StringUtils2.nullToEmpty(couponNo));
    }

    public void openEditPage(String orderNo, String title) {
        // This takes orderNo before title, the reverse of the other card-page methods.
        openTitledPath(title, "/card/edit?orderNo=" + StringUtils2.nullToEmpty(orderNo));
    }

    private void openTitledPath(String title, String path) {
        // The URL is built the same way as in openH5Path, but the given title is set on the bean
        // before opening.
        WebPageBean webPageBean = WebPageBeanFactory.getFormattedPage(AppSession.getH5BaseUrl() + path);
        webPageBean.setTitle(title);
        openWebPage(webPageBean);
    }

    /**
     * 店铺点餐页：扫码点餐与餐饮入口按 (门店, 桌号, 城市区号, 纬度, 经度, 来源类型, 授权token) 传入
     */
    public void openShopPage(String storeId, String tableNo, String cityPhoneCode, String latitude,
                             String longitude, String type, String authToken) {
        // All seven values go into the query unencoded; null ones become empty parameters.
        openH5Path("/home?tmallShopId=" + AppSession.getBusinessId() + "&storeId=" + StringUtils2.nullToEmpty(storeId)
                + "&tableNo=" + StringUtils2.nullToEmpty(tableNo) + "&cityCode=" + StringUtils2.nullToEmpty(cityPhoneCode)
                + "&lat=" + StringUtils2.nullToEmpty(latitude) + "&lng=" + StringUtils2.nullToEmpty(longitude)
                + "&type=" + StringUtils2.nullToEmpty(type) + "&authToken=" + StringUtils2.nullToEmpty(authToken));
    }

    public void openStorePage(String storeId) {
        // The page opens for the given store rather than the session store, with the last flag set
        // to true.
        openWebPage(WebPageBeanFactory.getHomePage(AppSession.getBusinessId(), storeId, "0,0", true));
    }

    public void openSearchPage(String storeId, String keyword) {
        // Only the keyword is URL-encoded, so an '&' or a space stays inside the keyword
        // parameter; for example "a&b" becomes "a%26b".
        openH5Path("/searchItemList?storeId=" + StringUtils2.nullToEmpty(storeId) + "&keyword=" + Uri.encode(StringUtils2.nullToEmpty(keyword)));
    }

    public void openTagPage(String limitTag) {
        // limitTag is inserted unencoded, and so is brandCode in openBrandPage.
        openH5Path("/tagItemList?limitTag=" + StringUtils2.nullToEmpty(limitTag) + "&storeId=" + AppSession.getStoreId());
    }

    public void openBrandPage(String brandCode) {
        openH5Path("/brandItemList?brandCode=" + StringUtils2.nullToEmpty(brandCode) + "&storeId=" + AppSession.getStoreId());
    }

    public void openCardPage(String currentUrl) {
        if (StringUtils2.isEmpty(currentUrl)) return;
        // Example with store 5: "/card" becomes "/card?&storeId=5", and "/card?a=1" becomes
        // "/card?a=1&storeId=5".
        openWebPage(WebPageBeanFactory.getFormattedPage(currentUrl + (currentUrl.contains("?") ? "" : "?") + "&storeId=" + AppSession.getStoreId()));
    }

    public void openBargainPage(String targetUrl) {
        if (StringUtils2.isEmpty(targetUrl)) return;
        // This makes sure the URL contains '?': "/bargain" becomes "/bargain?", and a URL with a
        // query stays as it is.
        openWebPage(WebPageBeanFactory.getFormattedPage(targetUrl + (targetUrl.contains("?") ? "" : "?")));
    }

    public void openUpgradeGuide() {
        openH5Path("/memberUpgradeGuide?tmallShopId=" + AppSession.getBusinessId() + "&storeId=" + AppSession.getStoreId());
    }

    public void openLevelExplain() {
        openWebPage(WebPageBeanFactory.getHyIntroducePage());
    }

}
