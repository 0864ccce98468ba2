/*
 * Builds WebPageBean descriptors for the app's H5 pages: each static method sets a page type,
 * often an id or title, and a full url made from AppSession's H5 base url, a path with its query,
 * and usually the common agent, app and version parameters from UrlParams. Where
 * StringUtils2.nullToEmpty wraps an argument, a null becomes an empty query value. The order-check
 * builders differ: they mark the bean as POST, put the form body in the post key-value and leave
 * the url bare. The create methods are thin wrappers around createPage or the older get builders,
 * and several read the current store and business ids from AppSession at call time.
 */
package app.zalletix.a15998.model.modelWork.webpage;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;

import com.sylarix.androidframe.common.text.StringUtils2;

public class WebPageBeanFactory
{
    public static WebPageBean getArticlePage(String articleId, String storeId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_ARTICLE_PAGE);
        pageBean.setId(articleId);
        pageBean.setWebPageUrl(new StringBuffer(AppSession.getH5BaseUrl()).append("/articleDetail?id=").append(StringUtils2.nullToEmpty(articleId))
                .append("&storeId=" + StringUtils2.nullToEmpty(storeId))
                .append("&tmallShopId=" + StringUtils2.nullToEmpty(AppSession.currentUser.getBusinessId()))
                .append(UrlParams.getCommonParams())
                .toString());
        return pageBean;
    }

    /**
     * Only the announcement id and the common parameters are added; no store or shop id is sent.
     */
    public static WebPageBean getAnnouncementPage(String announcementId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_NOTICE_PAGE);
        pageBean.setId(announcementId);
        pageBean.setWebPageUrl(new StringBuffer(AppSession.getH5BaseUrl()).append("/announcementDetail?id=")
                .append(StringUtils2.nullToEmpty(announcementId))
                .append(UrlParams.getCommonParams())
                .toString());
        return pageBean;
    }

    /**
     * isEwm sets both the store-page and the store flag of the bean, and the tmall shop id doubles
     * as the bean id.
     */
    public static WebPageBean getHomePage(String tmallShopId, String storeId, String location, boolean isEwm)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_HOME_SHOP_PAGE);
        pageBean.setId(tmallShopId);
        pageBean.setStorePage(isEwm);
        pageBean.setStore(isEwm);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append("/home?tmallShopId=");
        webUrl.append(StringUtils2.nullToEmpty(tmallShopId));
        webUrl.append("&location=");
        // The placeholder "0,0" leaves the location value empty, e.g.
        // "/home?tmallShopId=12&location=&storeId=3"; any other string is appended as given, and a
        // null appends the text null.
        if (!"0,0".equals(location))
            webUrl.append(location);
        webUrl.append("&storeId=" + StringUtils2.nullToEmpty(storeId));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    /**
     * Payment pages carry only tradeId and tradeNo, without the common parameters, and store the
     * same url as both page url and filter url; the bank and union-pay builders below follow the
     * same pattern with another path and type.
     */
    public static WebPageBean getLakalaPayPage(String id, String tradeNo)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_LAKALA_PAY_PAGE);
        pageBean.setId(id);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append("/pay/lakala/pay?tradeId=");
        webUrl.append(StringUtils2.nullToEmpty(id));
        webUrl.append("&tradeNo=" + StringUtils2.nullToEmpty(tradeNo));
        pageBean.setWebPageUrl(webUrl.toString());
        pageBean.setFilterPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getBankPayPage(String id, String tradeNo)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_NET_BANK_PAY_PAGE);
        pageBean.setId(id);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append("/pay/bank/pay?tradeId=");
        webUrl.append(StringUtils2.nullToEmpty(id));
        webUrl.append("&tradeNo=" + StringUtils2.nullToEmpty(tradeNo));
        pageBean.setWebPageUrl(webUrl.toString());
        pageBean.setFilterPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getUnionPayPage(String id, String tradeNo)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_UNION_BANK_PAY_PAGE);
        pageBean.setId(id);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append("/pay/unionForCustoms/pay?tradeId=");
        webUrl.append(StringUtils2.nullToEmpty(id));
        webUrl.append("&tradeNo=" + StringUtils2.nullToEmpty(tradeNo));
        pageBean.setWebPageUrl(webUrl.toString());
        pageBean.setFilterPageUrl(webUrl.toString());
        return pageBean;
    }

    /**
     * Sent as a POST: str is the caller's form body, the common parameters are appended to it, and
     * the url stays the bare /pay/orderCheck path.
     */
    public static WebPageBean getOrderCheckPage(String str)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        pageBean.setPost(true);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl()).append("/pay/orderCheck");

        str = str + UrlParams.getCommonParams();
        // Location is added only when both coordinates are non-zero, latitude first; e.g. 30.25
        // and 120.16 add "&location=30.25,120.16", while a latitude of 0.0 with any longitude adds
        // nothing.
        if (App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0)
        {
            String customerLocation = String.valueOf(App.getContext().customerLat) + "," + String.valueOf(App.getContext().customerLng);
            str += "&location=" + customerLocation;
        }

        pageBean.setPostKeyValue(str);
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    /**
     * Same body rules as getOrderCheckPage, posted to /pay/tradeCheck instead.
     */
    public static WebPageBean getTradeCheckPage(String str)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        pageBean.setPost(true);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl()).append("/pay/tradeCheck");

        str = str + UrlParams.getCommonParams();
        if (App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0)
        {
            String customerLocation = String.valueOf(App.getContext().customerLat) + "," + String.valueOf(App.getContext().customerLng);
            str += "&location=" + customerLocation;
        }

        pageBean.setPostKeyValue(str);
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    /**
     * Posts to the same /pay/tradeCheck path as getTradeCheckPage but never adds the location.
     */
    public static WebPageBean getTradeCheckPostPage(String str)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        pageBean.setPost(true);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl()).append("/pay/tradeCheck");

        str = str + UrlParams.getCommonParams();

        pageBean.setPostKeyValue(str);
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getCardOrderCheckPage(String str)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        pageBean.setPost(true);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl()).append("/cardPay/cardOrderCheck");

        // Card orders get fixed source=1 and pagefrom=1 values and the current user's store id,
        // and no location.
        str = str + UrlParams.getCommonParams() + "&source=1&pagefrom=1" + "&storeId=" + AppSession.currentUser.getStoreId();
        pageBean.setPostKeyValue(str);
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getBargainOrderCheckPage(String myBargainId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        pageBean.setPost(true);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl()).append("/bargainPay/bargainOrderCheck");

        // The body starts from the bargain id alone, followed by the common parameters and, when
        // both coordinates are non-zero, the location.
        String sb = "myBargainId=" + myBargainId + UrlParams.getCommonParams();
        if (App.getContext().customerLat != 0.0 && App.getContext().customerLng != 0.0)
        {
            String customerLocation = String.valueOf(App.getContext().customerLat) + "," + String.valueOf(App.getContext().customerLng);
            sb += "&location=" + customerLocation;
        }
        pageBean.setPostKeyValue(sb);
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }


    /**
     * The url is used exactly as passed, without the H5 base url or the common parameters.
     */
    public static WebPageBean getPlainWebPage(String title, String url)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_SELF_CUSTOM_PAGE);
        pageBean.setWebPageUrl(url);
        pageBean.setTitle(title);
        return pageBean;
    }

    public static WebPageBean getRegisterPage(String title)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setTitle(title);
        pageBean.setWebPageType(WebPageBean.WEB_REGISTER_INTRODUCTION_PAGE);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());

        // The shop id is added only when the session has one; otherwise the bare register path is
        // used.
        if (AppSession.hasShopId())
            webUrl.append("/ldyUserRegister?tmallShopId=" + StringUtils2.nullToEmpty(AppSession.getBusinessId()));
        else
            webUrl.append("/ldyUserRegister");

        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }


    public static WebPageBean getDjqIntroducePage()
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_CASH_COUPON_INTRODUCTION_PAGE);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // Reads the business id from AppSession.currentUser, so a current user must exist.
        webUrl.append("/djqIntroduce?tmallShopId=" + StringUtils2.nullToEmpty(AppSession.currentUser.getBusinessId()));
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getJfIntroducePage()
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_INTEGRAL_POINT_INTRODUCTION_PAGE);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // This and the member intro below put the customer id straight in as easyAgentId and add
        // no other common parameters.
        webUrl.append("/jfIntroduce?easyAgentId=" + AppSession.getCustomerId());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getHyIntroducePage()
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_MEMBER_INTRODUCTION_PAGE);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append("/hyIntroduce?easyAgentId=" + AppSession.getCustomerId());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }


    public static WebPageBean getGroupBuyingIntroducePage(int type)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_GROUPON_INTRODUCTION_PAGE);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // The int type is written in decimal, e.g. 2 gives "groupType=2".
        webUrl.append("/groupBuyingIntroduce?groupType=" + type);
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getRedeemConfirmPage(String couponId, String skuId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_INTEGRL_EXCHANGE);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(String.format("/pay/redeemConfirm?couponId=%s&skuId=%s",
                StringUtils2.nullToEmpty(couponId),
                StringUtils2.nullToEmpty(skuId)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getCouponPage(String tmallShopId, String couponId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_GET_COUPON);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // storeId comes from the current user rather than an argument; the receive-coupon builder
        // below sends no storeId.
        webUrl.append(String.format("/coupon/getCouponPage?tmallShopId=%s&couponId=%s&storeId=%s",
                StringUtils2.nullToEmpty(tmallShopId),
                StringUtils2.nullToEmpty(couponId),
                StringUtils2.nullToEmpty(AppSession.currentUser.getStoreId())));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getReceiveCouponPage(String tmallShopId, String couponId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_GET_COUPON);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(String.format("/coupon/receiveCouponPage?tmallShopId=%s&couponId=%s",
                StringUtils2.nullToEmpty(tmallShopId),
                StringUtils2.nullToEmpty(couponId)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getScanPayDetailPage(String orderId)
    {
        // No page type is set here, so the bean keeps the type WebPageBean starts with.
        WebPageBean pageBean = new WebPageBean();
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(String.format("/scanPayDetail?tmallShopId=%s", StringUtils2.nullToEmpty(orderId)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getScanBuyExplainPage()
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append("/pay/scanBuyExplain");
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getCateringPage(String tmallShopId, String storeId, String tableId, String cityPhoneCode, String location, String straightLat, String isStorePage,String authToken)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // Arguments fill the format slots by position: location becomes latitude, straightLat
        // becomes longitude and isStorePage becomes buyType.
        webUrl.append(String.format("/catering/cateringCustom?tmallShopId=%s&storeId=%s&tableNo=%s&cityPhoneCode=%s&latitude=%s&longitude=%s&buyType=%s&authToken=%s",
                StringUtils2.nullToEmpty(tmallShopId),
                StringUtils2.nullToEmpty(storeId),
                StringUtils2.nullToEmpty(tableId),
                StringUtils2.nullToEmpty(cityPhoneCode),
                StringUtils2.nullToEmpty(location),
                StringUtils2.nullToEmpty(straightLat),
                StringUtils2.nullToEmpty(isStorePage),
                StringUtils2.nullToEmpty(authToken)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getScanHomePage(String tmallShopId, String location)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // fromType is fixed at 5, and the second argument is written as the storeId value.
        webUrl.append(String.format("/home?tmallShopId=%s&storeId=%s&fromType=5",
                StringUtils2.nullToEmpty(tmallShopId), StringUtils2.nullToEmpty(location)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getShareGuidePage(String tmallShopId, String location, String shareGuideId)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        // Same home url as getScanHomePage plus the share guide id.
        webUrl.append(String.format("/home?tmallShopId=%s&storeId=%s&fromType=5&shareGuideId=%s",
                StringUtils2.nullToEmpty(tmallShopId),
                StringUtils2.nullToEmpty(location),
                StringUtils2.nullToEmpty(shareGuideId)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getInviteMemberPage(String tmallShopId, String location)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(String.format("/paidMember/inviteMember?tmallShopId=%s&storeId=%s",
                StringUtils2.nullToEmpty(tmallShopId),
                StringUtils2.nullToEmpty(location)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getMemberPrivilegePage(String tmallShopId, String location)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(String.format("/memberPrivilegeExplain?tmallShopId=%s&storeId=%s&shareAgentId=%s&guideId=%s",
                StringUtils2.nullToEmpty(tmallShopId),
                StringUtils2.nullToEmpty(location),
                StringUtils2.nullToEmpty(""),
                StringUtils2.nullToEmpty("")));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getFormattedPage(String url)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
        // Starts from the caller's full url instead of the H5 base url, so that url needs a query
        // of its own for the appended "&" parameters to join it.
        StringBuffer webUrl = new StringBuffer();
        webUrl.append(url);
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean getBargainWayPage(String myBargainId)
    {
        WebPageBean pageBean = new WebPageBean();
        // No page type is set; shop and store ids come from AppSession.currentUser.
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(String.format("/bargainWay?tmallShopId=%s&storeId=%s&bargainId=%s",
                StringUtils2.nullToEmpty(AppSession.currentUser.getBusinessId()),
                StringUtils2.nullToEmpty(AppSession.currentUser.getStoreId()),
                StringUtils2.nullToEmpty(myBargainId)));
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }
    /**
     * path is appended to the H5 base url and must already hold a query.
     */
    private static WebPageBean createPage(int type, String path)
    {
        WebPageBean pageBean = new WebPageBean();
        pageBean.setWebPageType(type);
        StringBuffer webUrl = new StringBuffer(AppSession.getH5BaseUrl());
        webUrl.append(path);
        webUrl.append(UrlParams.getCommonParams());
        pageBean.setWebPageUrl(webUrl.toString());
        return pageBean;
    }

    public static WebPageBean createById(String webPageId, String storeId)
    {
        // The page id also becomes the bean id, and the store id is passed in rather than read
        // from the session.
        WebPageBean pageBean = createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/customPage?id=%s&storeId=%s",
                StringUtils2.nullToEmpty(webPageId), StringUtils2.nullToEmpty(storeId)));
        pageBean.setId(webPageId);
        return pageBean;
    }

    public static WebPageBean createByUrl(String url)
    {
        // Delegates with a blank title, so the url gets neither the base url nor the common
        // parameters.
        return getPlainWebPage("", url);
    }

    public static WebPageBean createWithParams(String storeId, String pageId, String pageType, boolean showLoading)
    {
        // Adds pageType to the customPage query and carries the showLoading choice on the bean.
        WebPageBean pageBean = createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/customPage?id=%s&storeId=%s&pageType=%s",
                StringUtils2.nullToEmpty(pageId), StringUtils2.nullToEmpty(storeId), StringUtils2.nullToEmpty(pageType)));
        pageBean.setId(pageId);
        pageBean.setShowLoading(showLoading);
        return pageBean;
    }

    public static WebPageBean createByPair(String storeId, String pageId)
    {
        // Arguments arrive as storeId then pageId and are handed to createById in its own order,
        // page id first.
        return createById(pageId, storeId);
    }

    public static WebPageBean createByKeyValue(String storeId, String shareId)
    {
        // A shop home page typed like getHomePage but with a shareId and the session's business
        // id; no location is sent.
        return createPage(WebPageBean.WEB_HOME_SHOP_PAGE, String.format("/home?tmallShopId=%s&storeId=%s&shareId=%s",
                StringUtils2.nullToEmpty(AppSession.getBusinessId()), StringUtils2.nullToEmpty(storeId), StringUtils2.nullToEmpty(shareId)));
    }

    public static WebPageBean createByTitle(String storeId, String nwbpageName)
    {
        WebPageBean pageBean = createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/customPage?storeId=%s&name=%s",
                StringUtils2.nullToEmpty(storeId), StringUtils2.nullToEmpty(nwbpageName)));
        // The page name is used both as the name query value and as the bean title.
        pageBean.setTitle(nwbpageName);
        return pageBean;
    }

    public static WebPageBean createByCode(String marketRuleCode)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, "/marketRule?code=" + StringUtils2.nullToEmpty(marketRuleCode));
    }

    public static WebPageBean createByShopId(String shopId)
    {
        // The store id is read from AppSession at each call, not passed in.
        return createPage(WebPageBean.WEB_HOME_SHOP_PAGE, String.format("/home?tmallShopId=%s&storeId=%s",
                StringUtils2.nullToEmpty(shopId), StringUtils2.nullToEmpty(AppSession.getStoreId())));
    }

    public static WebPageBean createByItemId(String itemId)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/itemDetail?itemId=%s&storeId=%s",
                StringUtils2.nullToEmpty(itemId), StringUtils2.nullToEmpty(AppSession.getStoreId())));
    }

    public static WebPageBean createByCategory(String categoryId)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/categoryItemList?categoryId=%s&storeId=%s",
                StringUtils2.nullToEmpty(categoryId), StringUtils2.nullToEmpty(AppSession.getStoreId())));
    }

    public static WebPageBean createByGroup(String groupId)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/groupItemList?groupId=%s&storeId=%s",
                StringUtils2.nullToEmpty(groupId), StringUtils2.nullToEmpty(AppSession.getStoreId())));
    }

    public static WebPageBean createByShopAndItem(String shopId, String itemId)
    {
        // Carries only shop and item ids, with no store id unlike createByItemId.
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/itemDetail?tmallShopId=%s&itemId=%s",
                StringUtils2.nullToEmpty(shopId), StringUtils2.nullToEmpty(itemId)));
    }

    /**
     * The tag names the agreement page, e.g. the register agreement.
     */
    public static WebPageBean createByTag(String tagId)
    {
        // The tag becomes the page title; the url is the register page, with the shop id when the
        // session has one.
        return getRegisterPage(tagId);
    }

    public static WebPageBean createHomePage()
    {
        // The "0,0" location leaves the location value empty, and isEwm false sets both store
        // flags to false.
        return getHomePage(AppSession.getBusinessId(), AppSession.getStoreId(), "0,0", false);
    }

    public static WebPageBean createMemberPage()
    {
        // Delegates to the integral intro page, so the url carries only easyAgentId.
        return getJfIntroducePage();
    }

    public static WebPageBean createCartPage()
    {
        // Typed WEB_SHOPPING_CART, with shop and store ids from the session.
        WebPageBean pageBean = createPage(WebPageBean.WEB_SHOPPING_CART, String.format("/shopCart?tmallShopId=%s&storeId=%s",
                StringUtils2.nullToEmpty(AppSession.getBusinessId()), StringUtils2.nullToEmpty(AppSession.getStoreId())));
        return pageBean;
    }

    public static WebPageBean createByType(int cardType)
    {
        // The card type is used as the group-buying groupType.
        return getGroupBuyingIntroducePage(cardType);
    }

    public static WebPageBean createByOrder(String orderId, String preViewUrl)
    {
        // A non-empty preview url wins and is opened as a plain page; otherwise a trade detail
        // page typed WEB_ORDER_DETAIL is built from the order id.
        if (!StringUtils2.isEmpty(preViewUrl))
            return getPlainWebPage("", preViewUrl);
        return createPage(WebPageBean.WEB_ORDER_DETAIL, "/tradeDetail?tradeId=" + StringUtils2.nullToEmpty(orderId));
    }

    public static WebPageBean createByOrderItem(String orderPrimaryCode, String detailId)
    {
        // Typed WEB_APPLY_REFUND; the order code is sent as tradeNo.
        return createPage(WebPageBean.WEB_APPLY_REFUND, String.format("/requestRefend?tradeNo=%s&detailId=%s",
                StringUtils2.nullToEmpty(orderPrimaryCode), StringUtils2.nullToEmpty(detailId)));
    }

    public static WebPageBean createByCoupon(String orderPrimaryCode, String orderDetailCode)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/coupon/orderCoupon?tradeNo=%s&detailNo=%s",
                StringUtils2.nullToEmpty(orderPrimaryCode), StringUtils2.nullToEmpty(orderDetailCode)));
    }

    public static WebPageBean createByActivity(String shareId)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/activityDetail?shareId=%s&storeId=%s",
                StringUtils2.nullToEmpty(shareId), StringUtils2.nullToEmpty(AppSession.getStoreId())));
    }

    public static WebPageBean createServicePage()
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/storeService?tmallShopId=%s&storeId=%s",
                StringUtils2.nullToEmpty(AppSession.getBusinessId()), StringUtils2.nullToEmpty(AppSession.getStoreId())));
    }

    public static WebPageBean createWithSevenParams(String businessId, String value1, String value2, String value3,
                                                    String value4, String value5, String value6, String value7)
    {
        // The eight arguments fill tmallShopId and value1 to value7 in that order.
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/customPage?tmallShopId=%s&value1=%s&value2=%s&value3=%s&value4=%s&value5=%s&value6=%s&value7=%s",
                StringUtils2.nullToEmpty(businessId), StringUtils2.nullToEmpty(value1), StringUtils2.nullToEmpty(value2),
                StringUtils2.nullToEmpty(value3), StringUtils2.nullToEmpty(value4), StringUtils2.nullToEmpty(value5),
                StringUtils2.nullToEmpty(value6), StringUtils2.nullToEmpty(value7)));
    }

    public static WebPageBean createWithBusinessId(String businessId, String businessCode)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/businessPage?tmallShopId=%s&businessCode=%s",
                StringUtils2.nullToEmpty(businessId), StringUtils2.nullToEmpty(businessCode)));
    }

    public static WebPageBean createWithStoreAndId(String businessId, String storeId, String businessItemId)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/businessPage?tmallShopId=%s&storeId=%s&businessItemId=%s",
                StringUtils2.nullToEmpty(businessId), StringUtils2.nullToEmpty(storeId), StringUtils2.nullToEmpty(businessItemId)));
    }

    public static WebPageBean createByBusinessKey(String businessId, String businessKey)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/businessPage?tmallShopId=%s&businessKey=%s",
                StringUtils2.nullToEmpty(businessId), StringUtils2.nullToEmpty(businessKey)));
    }

    public static WebPageBean createByStoreKey(String businessId, String storeKey)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, String.format("/storePage?tmallShopId=%s&storeKey=%s",
                StringUtils2.nullToEmpty(businessId), StringUtils2.nullToEmpty(storeKey)));
    }

    public static WebPageBean createByStoreCode(String storeCode)
    {
        // The single-code store and business pages carry no shop id.
        return createPage(WebPageBean.WEB_PAGE_OTHERS, "/storePage?storeCode=" + StringUtils2.nullToEmpty(storeCode));
    }

    public static WebPageBean createByBusinessCode(String businessCode)
    {
        return createPage(WebPageBean.WEB_PAGE_OTHERS, "/businessPage?businessCode=" + StringUtils2.nullToEmpty(businessCode));
    }
}
