/*
 * Describes one in-app web page to open: a page-type code taken from the class's integer
 * constants, the raw URL and a separately stored filtered URL, title and id, store and share
 * flags, an optional POST body string with its flag, and whether a loading indicator shows. All
 * state lives in plain fields reached through getters and setters, with no checks between fields.
 * clone builds a new instance and copies every field across, and toString prints every field
 * except showLoading.
 */
package app.zalletix.a15998.model.javabean.H5;

import java.io.Serializable;

/**
 * The page-type constants run from 1 through 45 with no gaps and are meant to be stored in
 * webPageType; nothing in this class checks that a stored value is one of them.
 */
public class WebPageBean implements Serializable,Cloneable{
     //文章页面
    public static final int WEB_ARTICLE_PAGE = 1;
    //通知页面
    public static final int WEB_NOTICE_PAGE = 2;
    //首页商店
    public static final int WEB_HOME_SHOP_PAGE = 3;
    //订单校验页
    public static final int WEB_ORDER_CHECK = 4;
    //动态页面
    public static final int WEB_DYNAMIC_DETAIL = 5;
    //订单支付页面
    public static final int WEB_ORDER_PAY = 6;
    //订单详情页面
    public static final int WEB_ORDER_DETAIL = 7;
    //申请退货页面
    public static final int WEB_APPLY_REFUND = 8;
    //订单支付成功页面
    public static final int WEB_ORDER_PAY_SUCCESS = 9;
    //订单支付失败页面
    public static final int WEB_ORDER_PAY_FAILED = 10;
    //跳转到地图页面
    public static final int WEB_GO_TO_MAP = 11;
    //门店列表页面
    public static final int WEB_STORE_LIST = 12;
    //积分兑换页面
    public static final int WEB_INTEGRL_EXCHANGE = 13;
    //自定义页面
    public static final int WEB_SELF_CUSTOM_PAGE = 14;
    //购物车
    public static final int WEB_SHOPPING_CART = 15;
    //拉卡拉支付
    public static final int WEB_LAKALA_PAY_PAGE = 16;
    //网银支付
    public static final int WEB_NET_BANK_PAY_PAGE = 17;
    //银联支付
    public static final int WEB_UNION_BANK_PAY_PAGE = 18;
    //商品详情页面
    public static final int WEB_PRODUCT_DETAIL = 19;
    //积分订单支付页面
    public static final int WEB_INTEGRAL_PAY = 20;
    //首次注册页面
    public static final int WEB_REGISTER_INTRODUCTION_PAGE = 21;
    //现金券界面
    public static final int WEB_CASH_COUPON_INTRODUCTION_PAGE = 22;
    //积分规则界面
    public static final int WEB_INTEGRAL_POINT_INTRODUCTION_PAGE = 23;
    //会员积分规则界面
    public static final int WEB_MEMBER_INTRODUCTION_PAGE = 24;
    //团购规则界面
    public static final int WEB_GROUPON_INTRODUCTION_PAGE = 25;
    //其他页面
    public static final int WEB_PAGE_OTHERS = 26;
    //忘记密码页面
    public static final int WEB_WALLET_FORGET_PASSWORD = 27;
    //其他支付成功页面
    public static final int WEB_OTHER_PAY_SUCCESS = 28;
    //领取优惠券
    public static final int WEB_GET_COUPON = 29;
    //统一折扣页面
    public static final int WEB_DISCOUNT_PAGE = 30;
    //直播页面
    public static final int WEB_LIVE_SHOW = 31;
    //阿里支付
    public static final int WEB_ALI_PAY_PAGE = 32;
    //自定义模版
    public static final int WEB_TEMPLATE = 33;
    //积分规则
    public static final int WEB_INTEGRAL = 34;
    //钱包
    public static final int WEB_WALLET = 35;
    //会员支付结果页面type
    public static final int WEB_MEMBER_PAY_SUCCESS = 36;
    //邀请会员
    public static final int WEB_INVITE_MEMBER = 37;
    //会员专区
    public static final int WEB_MEMBER_AREA = 38;
    //节日卡券
    public static final int WEB_CARD_DETAIL = 39;
    //活动页面-拼团
    public static final int WEB_EASY_PROMOTION_GROUP = 40;
    //活动页面-卡券专区
    public static final int WEB_CARD_AREA = 41;
    //活动页面-微砍价
    public static final int WEB_EASY_PROMOTION_BARGAIN = 42;
    //活动页面-微砍价商品详情
    public static final int WEB_BARGAIN_ITEM_DETAIL = 43;
    //活动页面-我的砍价详情
    public static final int WEB_BARGAIN_DETAIL = 44;
    //活动页面-免单详情
    public static final int WEB_EASY_PROMOTION_NOPTIONAL = 45;
    /**
     * An instance that never calls setWebPageType keeps the int default 0, which matches none of
     * the constants.
     */
    private int webPageType;//webpage webPageType 1:文章；2:最新通知；3:首页商店；4：订单校验页面
    private String webPageUrl;
    private boolean isStore;
    private boolean isStorePage;//是否是商家自己的页面
    private String title;//页面标题
    private String id;//文章id
    /**
     * Kept apart from webPageUrl: setting one never changes the other, so code that needs the
     * filtered form must set it itself.
     */
    private String filterPageUrl;//过滤后的链接

    private boolean isSharePage;//是否是分享页面
    /*添加post单传请求
     */
    private boolean isPost;
    /**
     * Stored exactly as given; this class does not tie its value to the isPost flag, so the two
     * must be kept consistent by whoever sets them.
     */
    private String postKeyValue;
    //是否显示loading框
    private boolean showLoading = true;

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public String getPostKeyValue() {
        return postKeyValue;
    }

    public void setPostKeyValue(String postKeyValue) {
        this.postKeyValue = postKeyValue;
    }

    public boolean isStorePage() {
        return isStorePage;
    }

    public void setStorePage(boolean storePage) {
        isStorePage = storePage;
    }

    public String getFilterPageUrl() {
        return filterPageUrl;
    }

    public boolean isSharePage() {
        return isSharePage;
    }

    public void setSharePage(boolean sharePage) {
        isSharePage = sharePage;
    }

    public void setFilterPageUrl(String filterPageUrl) {
        this.filterPageUrl = filterPageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getWebPageType() {
        return webPageType;
    }

    public boolean isStore() {
        return isStore;
    }

    public void setStore(boolean store) {
        isStore = store;
    }

    public void setWebPageType(int webPageType) {
        this.webPageType = webPageType;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    /**
     * Starts as true from the field initializer, so a fresh bean shows loading unless
     * setShowLoading(false) is called.
     */
    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Copies by constructing a new bean and calling each setter rather than calling Object.clone,
     * so it throws no CloneNotSupportedException and need not declare one. Every field is a
     * primitive or an immutable String, so the copy shares no mutable state with the source:
     * changing the copy's title, for example, leaves the original's title as it was. A field added
     * to the class is not copied until a matching setter call is added here.
     */
    @Override
    public WebPageBean clone() {
        WebPageBean webPageBean = new WebPageBean();
        webPageBean.setWebPageType(webPageType);
        webPageBean.setWebPageUrl(webPageUrl);
        webPageBean.setFilterPageUrl(filterPageUrl);
        webPageBean.setId(id);
        webPageBean.setPost(isPost);
        webPageBean.setPostKeyValue(postKeyValue);
        webPageBean.setSharePage(isSharePage);
        webPageBean.setStore(isStore);
        webPageBean.setStorePage(isStorePage);
        webPageBean.setTitle(title);
        // Needed even though the constructor already sets showLoading to true, because the source
        // may hold false.
        webPageBean.setShowLoading(showLoading);
        return webPageBean;
    }

    /**
     * Prints ten of the eleven fields; showLoading is left out, so two beans that differ only in
     * it produce the same text.
     */
    @Override
    public String toString() {
        return "WebPageBean{" +
                "webPageType=" + webPageType +
                ", webPageUrl='" + webPageUrl + '\'' +
                ", isStore=" + isStore +
                ", isStorePage=" + isStorePage +
                ", title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", filterPageUrl='" + filterPageUrl + '\'' +
                ", isSharePage=" + isSharePage +
                ", isPost=" + isPost +
                ", postKeyValue='" + postKeyValue + '\'' +
                '}';
    }
}
