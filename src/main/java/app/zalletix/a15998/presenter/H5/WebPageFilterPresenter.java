/*
 * Classifies URLs loaded in an H5 web page and turns some of them into native screens.
 * resolveWebPageType matches the URL against the substring constants in a fixed order and sets the
 * page's type and share flag, and for many types its filter URL. It also stores the previous page
 * state in lastPage and clears load suppression. handleFilterPage and handleBargainItemDetail then
 * read the type and filter URL, parse query parameters and open native screens, while loadPage
 * reloads the stored page unless suppression is on. goBack and canGoBack decide how the back key
 * leaves payment and order pages, using an optional OnGoBackListener and, for bank pay pages, an
 * order-status request.
 */
package app.zalletix.a15998.presenter.H5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.WindowManager;
import android.webkit.WebView;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.center.RouterManager;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;
import app.zalletix.a15998.sdk.pay.PayNavigator;
import app.zalletix.a15998.view.H5.H5PageView;
import app.zalletix.a15998.view.customer.ModifyPayPwdActivity;
import app.zalletix.a15998.view.customer.MyWalletActivity;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;

import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import org.apache.http.util.EncodingUtils;

public class WebPageFilterPresenter {
    /**
     * The host activity supplies window flags, orientation, results and finishing, and is the
     * context for every route and preference write.
     */
    private BaseActivity activity;
    /**
     * One shared debounce for handleTradeResult, so back presses, goToOrderList and the
     * order-status callback all pass through the same guard.
     */
    private FastClickAvoider clickGuard = new FastClickAvoider();
    /**
     * Copy of the page as it stood before the latest resolveWebPageType call replaced its URL;
     * loadPage reads only this copy.
     */
    private WebPageBean lastPage = new WebPageBean();
    /**
     * Within this class it is set true only by the paid-member success branch and reset to false
     * at the start of each resolveWebPageType call, so it blocks loadPage until the next URL is
     * resolved.
     */
    private boolean loadSuppressed = false;
    /**
     * Optional; goBack checks it for null before use, and on pages that may not be left a null
     * listener makes goBack do nothing.
     */
    private OnGoBackListener goBackListener;


    /**
     * All constants are matched with case-sensitive String.contains, so the slash or question mark
     * in many of them narrows the match; for example "bargainDetail?" does not match a URL holding
     * "bargainItemDetail?". ALIPAY_HOST and TIP_PAGE are the ones matched without the own-host
     * check.
     */
    public static final String ALIPAY_HOST = "mclient.alipay.com";
    public static final String LIVE_ROOM = "liveRoom";//直播间
    public static final String EASY_PROMOTION_ITEM_PACKAGE = "easyPromotionItemPackage";//微营销活动
    public static final String TO_PAY_PASSWORD = "toPayPassword";//设置支付密码
    public static final String VR_SHELF_URL = "vr/getH5VRShelf?shelfId=";//VR分享页shelfId地址
    public static final String MY_INTEGRAL = "myIntegral";//我的积分
    public static final String TEMPLATE_ID = "templateId";//装修页，参数id
    public static final String ORDER_STYLE = "pay/orderStyle";//订单样式
    public static final String BUSINESS_ITEM_DETAIL = "businessItemDetail";//天猫商品详情
    public static final String SHOP_CART = "shopCart";//购物车
    public static final String UPOP_CUSTOMS_BACK = "pay/UpopCstmsNewBack";//银联回调
    public static final String UNION_CUSTOMS_PAY = "pay/unionForCustoms/pay";//银联支付
    public static final String BANK_PATH = "/bank";//银行卡支付回调路径
    public static final String TIP_PAGE = "ppayGate/tipPage.do";//线下支付路径
    public static final String LAKALA_PATH = "/lakala";//拉卡拉支付回调路径
    public static final String PAY_FAILED = "/payFailed?";//支付失败页面
    public static final String PAY_SUCCESS = "/paySuccess?";//支付成功页面
    public static final String REQUEST_REFUND = "requestRefend?";//申请退款页面
    public static final String TRADE_DETAIL = "tradeDetail";//交易详情
    public static final String PAY_ORDER = "pay/payOrder?";//确认支付页面
    public static final String GEN_ORDER = "/genOrder?";//生成订单页面
    public static final String ORDER_CHECK = "pay/orderCheck?";//订单结果处理页面
    public static final String DYNAMIC_DETAIL = "dynamicDetail";//动态详情
    public static final String HOME_PAGE = "home?";//首页
    public static final String ANNOUNCEMENT_DETAIL = "announcementDetail";//公告详情
    public static final String ARTICLE_DETAIL = "articleDetail";//话题详情
    private static final String TMALL_STORE_LIST = "tmallStoreList";//天猫逛逛
    private static final String GO_TO_MAP = "goToMap";//地图找店
    public static final String N_OPTIONAL_DETAIL = "easyPromotionNOptionalDetail?";//会员组合商品列表
    public static final String TRADE_CHECK = "pay/tradeCheck?";//订单检查
    public static final String BARGAIN_DETAIL = "bargainDetail?";//砍价分享好友页
    public static final String BARGAIN_ITEM_DETAIL = "bargainItemDetail?";//砍价商品详情页
    public static final String EASY_PROMOTION_BARGAIN = "easyPromotionBargain?";//砍价列表页
    public static final String EASY_PROMOTION_GROUP = "easyPromotionGroup?";//拼团列表页
    public static final String CARD_DETAIL = "cardDetail?";//服务卡详情
    public static final String CARD_ORDER_CHECK = "cardPay/cardOrderCheck?";//服务卡支付成功通用页面
    public static final String FROM_TYPE_SERVICE_CARD = "fromType=6";//服务卡区域
    public static final String CATERING_ORDER_CHECK = "cateringOrderCheck?";//付钱免单通用页面
    public static final String FROM_TYPE_PAY_FREE = "fromType=5";//付钱免单活动
    public static final String LIVE_ID = "liveId";//直播间地址
    public static final String INVITE_MEMBER = "paidMember/inviteMember";//邀请好友
    public static final String PAY_MEMBER_SUCCESS = "pay/payMemberSuccess";//开通付费会员成功页面
    public static final String PERSON_WALLET = "personWallet";//我的钱包


    /**
     * onGoBack returns true when the host consumed the back press itself; the two show methods are
     * called by goBack for order-check and payment pages that cannot simply close.
     */
    public interface OnGoBackListener {
        boolean onGoBack();

        void onShowCancelOrder();

        void onShowCancelPay();
    }

    public void setGoBackListener(OnGoBackListener listener) {
        goBackListener = listener;
    }

    /**
     * No listener is set here; until setGoBackListener is called, goBack closes leavable pages
     * with result code 5 and ignores the back key on the others.
     */
    public WebPageFilterPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Public, so the host can also block loadPage; the next resolveWebPageType call overwrites the
     * value.
     */
    public void setLoadSuppressed(boolean suppressed) {
        loadSuppressed = suppressed;
    }

    /**
     * The page's current URL and webPageUrl must be non-null, because contains is called on both.
     * Branches run in order and the first match wins, so a URL matching two constants takes the
     * earlier one; a branch that sets no type leaves the previous type in place.
     */
    public void resolveWebPageType(WebPageBean page, String webPageUrl) {
        // 砍价商品详情页不记录为上一页
        if (!page.getWebPageUrl().contains("bargainItemStoreDetail?") && !page.getWebPageUrl().contains(BARGAIN_ITEM_DETAIL)) {
            // The clone is taken before setWebPageUrl below, so lastPage holds the previous URL; a
            // page whose previous URL is a bargain item detail is never stored, leaving the copy
            // taken before it.
            lastPage = page.clone();
        }
        // 重置页面加载
        setLoadSuppressed(false);

        // Replaced before isVrShelfUrl runs, because that check reads the URL from the page, not
        // from the argument.
        page.setWebPageUrl(webPageUrl);
        boolean isOwnHost = true;
        // isOwnHost is true only for URLs on the app's own host. Almost every branch requires it,
        // so a foreign URL with a matching path falls through to type 14.
        if (!webPageUrl.contains(AppSession.getH5BaseUrl())) {
            isOwnHost = false;
        }
        // Sharing is cleared first; only the article, home, dynamic detail, invite and
        // foreign-host branches switch it back on, and the Alipay branch clears it again.
        page.setSharePage(false);
        if (webPageUrl.contains(PERSON_WALLET) && isOwnHost) {// 我的钱包
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_WALLET);
        }else if (webPageUrl.contains(ARTICLE_DETAIL) && isOwnHost) {// 话题详情
            page.setWebPageType(WebPageBean.WEB_ARTICLE_PAGE);
            page.setSharePage(true);
        } else if (webPageUrl.contains(ANNOUNCEMENT_DETAIL) && isOwnHost) {// 公告详情页
            page.setWebPageType(WebPageBean.WEB_NOTICE_PAGE);
        } else if (webPageUrl.contains(HOME_PAGE) && isOwnHost) {// 首页
            if (webPageUrl.contains(TEMPLATE_ID)){//微装修模板
                page.setFilterPageUrl(webPageUrl);
                page.setWebPageType(WebPageBean.WEB_TEMPLATE);
            }else if (webPageUrl.contains(FROM_TYPE_PAY_FREE) && isOwnHost) {//付钱免单活动界面
                page.setShowLoading(false);
                page.setWebPageType(38);
            }else if (webPageUrl.contains(FROM_TYPE_SERVICE_CARD) && isOwnHost) {//服务卡区域
                page.setFilterPageUrl(webPageUrl);
                page.setWebPageType(WebPageBean.WEB_CARD_AREA);
            } else {
                page.setWebPageType(WebPageBean.WEB_HOME_SHOP_PAGE);//普通H5
            }
            page.setSharePage(true);
        } else if (webPageUrl.contains(DYNAMIC_DETAIL) && isOwnHost) {// 动态详情
            page.setWebPageType(WebPageBean.WEB_DYNAMIC_DETAIL);
            page.setSharePage(true);
        } else if (webPageUrl.contains(ORDER_CHECK) && isOwnHost) {// 订单大厅接口返回结果
            page.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        } else if (webPageUrl.contains(TRADE_CHECK) && isOwnHost) {// 订单检查
            page.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        } else if ((webPageUrl.contains(GEN_ORDER) || webPageUrl.contains(PAY_ORDER)) && isOwnHost) {// 生成/支付订单
            page.setWebPageType(WebPageBean.WEB_ORDER_PAY);
        } else if (webPageUrl.contains(TRADE_DETAIL) && isOwnHost) {// 交易详情页
            page.setWebPageType(WebPageBean.WEB_ORDER_DETAIL);
        } else if (webPageUrl.contains(REQUEST_REFUND) && isOwnHost) {// 申请退款页
            page.setWebPageType(WebPageBean.WEB_APPLY_REFUND);
        } else if (webPageUrl.contains(PAY_SUCCESS) && isOwnHost) {// 支付成功
            if(StringUtils2.isEmpty(page.getFilterPageUrl())){
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(WebPageBean.WEB_ORDER_PAY_SUCCESS);
        } else if (webPageUrl.contains(PAY_FAILED) && isOwnHost) {// 支付失败
            if(StringUtils2.isEmpty(page.getFilterPageUrl())){
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(WebPageBean.WEB_ORDER_PAY_FAILED);
        } else if (webPageUrl.contains(GO_TO_MAP) && isOwnHost) {// 地图找店页
            page.setWebPageType(WebPageBean.WEB_GO_TO_MAP);
        } else if (webPageUrl.contains(TMALL_STORE_LIST) && isOwnHost) {// 天猫逛逛
            page.setWebPageType(WebPageBean.WEB_STORE_LIST);
        } else if (webPageUrl.contains(SHOP_CART) && isOwnHost) {
            page.setWebPageType(WebPageBean.WEB_SHOPPING_CART);
            page.setFilterPageUrl(webPageUrl);
        } else if (webPageUrl.contains(LAKALA_PATH) && isOwnHost) {
            if (StringUtils2.isEmpty(page.getFilterPageUrl())) {
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(WebPageBean.WEB_LAKALA_PAY_PAGE);
        } else if (webPageUrl.contains(BANK_PATH) && isOwnHost) {
            if (StringUtils2.isEmpty(page.getFilterPageUrl())) {
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(WebPageBean.WEB_NET_BANK_PAY_PAGE);
        } else if (webPageUrl.contains(UNION_CUSTOMS_PAY) && isOwnHost) {//银联支付
            if (StringUtils2.isEmpty(page.getFilterPageUrl())) {
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(WebPageBean.WEB_UNION_BANK_PAY_PAGE);
        } else if (webPageUrl.contains(BUSINESS_ITEM_DETAIL) && isOwnHost) {// 天猫商品详情
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_PRODUCT_DETAIL);
        } else if (webPageUrl.contains(ORDER_STYLE) && isOwnHost) {//订单样式h5页面
            if (StringUtils2.isEmpty(page.getFilterPageUrl())) {
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(20);
        } else if (isVrShelfUrl(page)) {//VR商品，添加通用参数
            page.setWebPageUrl(webPageUrl + UrlParams.getCommonParams());
        } else if (webPageUrl.contains(TO_PAY_PASSWORD) && isOwnHost) {//设置支付密码
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_WALLET_FORGET_PASSWORD);
        } else if (webPageUrl.contains(TIP_PAGE)) {//线下支付处理
            page.setWebPageType(WebPageBean.WEB_OTHER_PAY_SUCCESS);
        } else if (webPageUrl.contains(EASY_PROMOTION_ITEM_PACKAGE) && isOwnHost) {//微营销活动
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_DISCOUNT_PAGE);
        }else if (webPageUrl.contains(LIVE_ROOM) && isOwnHost) {//直播间
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_LIVE_SHOW);
        } else if (webPageUrl.contains(LIVE_ID) && isOwnHost) {//企业店跳转直播间
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_LIVE_SHOW);
        } else if (webPageUrl.contains(MY_INTEGRAL) && isOwnHost) {
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_INTEGRAL);//积分
        } else if (NumberUtils.toInt(AppSession.getBusinessId()) == 15845 && webPageUrl.contains(ALIPAY_HOST)) {
            page.setWebPageType(WebPageBean.WEB_ALI_PAY_PAGE);
            page.setSharePage(false);
        } else if (webPageUrl.contains(PAY_MEMBER_SUCCESS) && isOwnHost) {
            //付费会员支付成功
            if(StringUtils2.isEmpty(page.getFilterPageUrl())){
                page.setFilterPageUrl(webPageUrl);
            }
            page.setWebPageType(WebPageBean.WEB_MEMBER_PAY_SUCCESS);
            // Keeps loadPage from reloading the stored page while this result is handled.
            setLoadSuppressed(true);
        } else if (webPageUrl.contains(INVITE_MEMBER) && isOwnHost) {//邀请好友
            page.setWebPageType(WebPageBean.WEB_INVITE_MEMBER);
            page.setSharePage(true);
        } else if (webPageUrl.contains(CARD_ORDER_CHECK) && isOwnHost) {// 服务卡支付成功结果
            page.setWebPageType(WebPageBean.WEB_ORDER_CHECK);
        } else if (webPageUrl.contains(CARD_DETAIL) && isOwnHost) {// 服务卡详情页面
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_CARD_DETAIL);
        } else if (webPageUrl.contains(EASY_PROMOTION_GROUP) && isOwnHost) {// 拼团列表页
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_EASY_PROMOTION_GROUP);
        } else if (webPageUrl.contains(EASY_PROMOTION_BARGAIN) && isOwnHost) {// 砍价列表页
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_EASY_PROMOTION_BARGAIN);
        } else if (webPageUrl.contains(BARGAIN_ITEM_DETAIL) && isOwnHost) {// 砍价商品详情页
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_BARGAIN_ITEM_DETAIL);
        } else if (webPageUrl.contains(BARGAIN_DETAIL) && isOwnHost) {// 砍价分享好友页
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_BARGAIN_DETAIL);
        } else if (webPageUrl.contains(N_OPTIONAL_DETAIL) && isOwnHost) {// 会员组合商品列表
            page.setFilterPageUrl(webPageUrl);
            page.setWebPageType(WebPageBean.WEB_EASY_PROMOTION_NOPTIONAL);
        } else if (StringUtils2.isEmpty(page.getFilterPageUrl())) {
            if (isOwnHost) {
                page.setWebPageType(WebPageBean.WEB_PAGE_OTHERS);
            } else {
                page.setWebPageType(WebPageBean.WEB_SELF_CUSTOM_PAGE);
                page.setSharePage(true);
            }
        }
    }

    /**
     * Example: base URL plus "vr/getH5VRShelf?shelfId=5" returns true; the same URL containing
     * "app=1" anywhere, or on another host, returns false.
     */
    public boolean isVrShelfUrl(WebPageBean page) {
        String curHost = AppSession.getH5BaseUrl();
        String pageUrl = page.getWebPageUrl();
        if (pageUrl.contains(VR_SHELF_URL) && pageUrl.contains(curHost) && !pageUrl.contains("app=1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Call after resolveWebPageType so the type is current. Only the foreign custom page type gets
     * fullscreen with sensor rotation; every other type is forced to non-fullscreen portrait.
     */
    public void adjustScreenOrientation(WebPageBean page, @NonNull H5PageView h5Activity) {
        if (page.getWebPageType() == WebPageBean.WEB_SELF_CUSTOM_PAGE) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Loads the copy in lastPage, not the page last passed to resolveWebPageType; POST pages
     * resend their key-value body, and all others use a plain load.
     */
    public void loadPage(WebView webView) {
        if (!loadSuppressed) {
            if (lastPage.isPost()) {
                webView.postUrl(lastPage.getWebPageUrl(), EncodingUtils.getBytes(lastPage.getPostKeyValue(), "BASE64"));
            } else {
                webView.loadUrl(lastPage.getWebPageUrl());
            }
        }
    }

    /**
     * @return 如果处理过就返回true(也就是需要编写代码跳转的页面）
     */
    public boolean handleFilterPage(WebPageBean page) {
        boolean handled = false;
        // Without a filter URL nothing is routed, so types that resolveWebPageType sets without
        // one, such as order pay, return false. Types that carry a filter URL but have no branch
        // here, such as the Lakala and bank pay pages, also return false.
        if (!StringUtils2.isEmpty(page.getFilterPageUrl())) {// 需要过滤去编写代码跳转的页面
            if (page.getWebPageType() == WebPageBean.WEB_ORDER_PAY_SUCCESS || page.getWebPageType() == WebPageBean.WEB_ORDER_PAY_FAILED) {
                this.handleTradeResult(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_PRODUCT_DETAIL) {
                this.openBusinessItemPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_SHOPPING_CART) {
                this.openTmallStorePage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_WALLET_FORGET_PASSWORD) {
                this.openModifyPayPassword();
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_DISCOUNT_PAGE) {
                this.openPromotionPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_LIVE_SHOW) {
                this.openLivePlayPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_TEMPLATE) {
                this.openTemplateGroupPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_INTEGRAL) {
                this.openIntegralPage(page);
                handled = true;
            }else if (page.getWebPageType() == WebPageBean.WEB_WALLET) {
                this.openMyWalletPage(page);
                handled = true;
            }else if (page.getWebPageType() == WebPageBean.WEB_MEMBER_PAY_SUCCESS) {//付费会员支付成功
                this.openPayVipSuccessPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_CARD_DETAIL) {//服务卡详情页面
                this.openCardDetailPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_CARD_AREA) {//服务卡区域
                this.openServiceCardAreaPage();
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_EASY_PROMOTION_GROUP) {//拼团列表页
                this.openGroupOnListPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_EASY_PROMOTION_BARGAIN) {// 砍价列表页
                this.openBargainListPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_BARGAIN_ITEM_DETAIL) {// 砍价商品详情页
            } else if (page.getWebPageType() == WebPageBean.WEB_BARGAIN_DETAIL) {// 砍价分享好友页
                this.openBargainDetailPage(page);
                handled = true;
            } else if (page.getWebPageType() == WebPageBean.WEB_EASY_PROMOTION_NOPTIONAL) {// 会员组合商品列表
                this.openNYuanOptionalPage(page);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * 砍价商品详情页
     */
    public boolean handleBargainItemDetail(WebPageBean page, String storeId) {
        boolean handled = false;
        if (!StringUtils2.isEmpty(page.getFilterPageUrl()) && !StringUtils2.isEmpty(storeId)) {// 需要过滤去编写代码跳转的页面
            if (page.getWebPageType() == WebPageBean.WEB_BARGAIN_ITEM_DETAIL) {
                this.openBargainProduct(page, storeId);
                handled = true;
            }
        }
        return handled;
    }

    /**
     * 判断页面跳转的逻辑
     *
     * @return 返回值为ture，页面可跳转
     */
    public boolean canGoBack(WebPageBean page) {
        // Six types block leaving: order pay, pay failed, Lakala, order check, UnionPay customs
        // and offline pay success. Every other type returns true, including pay success and the
        // net bank pay page.
        int pageType = page.getWebPageType();
        return pageType != WebPageBean.WEB_ORDER_PAY
                && pageType != WebPageBean.WEB_ORDER_PAY_FAILED
                && pageType != WebPageBean.WEB_LAKALA_PAY_PAGE
                && pageType != WebPageBean.WEB_ORDER_CHECK
                && pageType != WebPageBean.WEB_UNION_BANK_PAY_PAGE
                && pageType != WebPageBean.WEB_OTHER_PAY_SUCCESS;
    }

    /**
     * 根据页面情况决定返回页面方式和提示，如何处理返回事件
     */
    public void goBack(WebPageBean page) {
        int pageType = page.getWebPageType();
        if (canGoBack(page)) {
            // Pay success opens order list tab 2, broadcasts the same tab change and closes the
            // screen.
            if (pageType == WebPageBean.WEB_ORDER_PAY_SUCCESS
                    || pageType == WebPageBean.WEB_ORDER_PAY) {//支付成功，去订单列表
                RouterManager.openOrderList(activity, 2);
                RefreshBroadcasts.sendChangeOrderTab(activity, 2);
                activity.finishAnimation();
            } else if (goBackListener != null && goBackListener.onGoBack()) {
            } else {
                // Fallback close: the caller receives result code 5 with an empty intent.
                Intent homeIntent = new Intent();
                activity.setResult(5, homeIntent);
                activity.finishAnimation();
            }
        } else {// 订单大厅返回，应如何处理跳转分支
            // With no listener, the back key does nothing on these pages.
            if (goBackListener != null) {
                if (pageType == WebPageBean.WEB_OTHER_PAY_SUCCESS) {//线下支付
                    handleTradeResult(page);
                } else if (pageType == WebPageBean.WEB_ORDER_CHECK) {// 订单大厅的H5，统一处理返回样式弹窗
                    goBackListener.onShowCancelOrder();
                } else if (pageType == WebPageBean.WEB_UNION_BANK_PAY_PAGE || pageType == WebPageBean.WEB_NET_BANK_PAY_PAGE) {//银行卡、银联支付查询订单状态
                    // tradeId comes from the filter URL kept by resolveWebPageType; any exception
                    // while parsing or starting the request closes the screen at once.
                    try {
                        String tradeId = Uri.parse(page.getFilterPageUrl()).getQueryParameter("tradeId");
                        EasySupportApi.getInstance().getOrderStatus(AppSession.getCustomerId(), NumberUtils.toInt(tradeId), new ApiRequestCallback(activity) {

                            @Override
                            public void onFinish(int flag) {
                                // The request's finish hook closes the screen, in addition to
                                // whichever result branch ran.
                                activity.finishAnimation();
                            }

                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // orderStatus 1 shows the cancel-payment prompt; any other status
                                // is treated like an offline pay success.
                                if (response.getInt("orderStatus") == 1) {
                                    goBackListener.onShowCancelPay();
                                } else {
                                    // The type is switched first because handleTradeResult opens
                                    // the pay result page only for the pay success and offline pay
                                    // types.
                                    page.setWebPageType(WebPageBean.WEB_OTHER_PAY_SUCCESS);
                                    handleTradeResult(page);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.finishAnimation();
                    }

                } else {
                    // The remaining blocked types, such as order pay, pay failed and Lakala, show
                    // the cancel-payment prompt.
                    goBackListener.onShowCancelPay();
                }
            }
        }
    }


    // 从天猫逛逛通过商品详情页跳转到购物车
    private void openTmallStorePage(WebPageBean page) {
        // A missing parameter comes back null from getQueryParameter, and a parse failure leaves
        // both ids empty; in either case the cart route still opens and the refresh flag is set.
        String uri = page.getFilterPageUrl();
        String businessId = "";
        String storeId = "";
        try {
            businessId = Uri.parse(uri).getQueryParameter("tmallShopId");
            storeId = Uri.parse(uri).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("webPageUrl-filter:" + uri + " -- businessId:" + businessId + " -- storeId:" + storeId);
        RouterManager.openTmallShopCart(activity, businessId, storeId);
        // Persists REFRESH_WEB_VIEW as true after leaving for a native screen; the item, card,
        // group, bargain list and pay password openers set the same flag.
        PreferencesUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }


    // 从天猫逛逛通过商品详情页跳转到商品详情
    private void openBusinessItemPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String itemId = "";
        String storeId = "";
        try {
            itemId = Uri.parse(uri).getQueryParameter("businessItemId");
            storeId = Uri.parse(uri).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("webPageUrl-filter:" + uri + " -- itemId:" + itemId + " -- storeId:" + storeId);
        RouterManager.openBusinessItemDetail((Context) activity, itemId, storeId);
        PreferencesUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    // 处理交易结果页面中路由信息，跳转不同的页面进行显示
    private void handleTradeResult(WebPageBean page) {
        // 判断快速点击
        if (clickGuard.isFastClick()) {
            return;
        }

        String tid = "";
        String tch_tid = "";
        try {
            // Both ids are read from the filter URL, not the current URL, so they come from the
            // first matching result page.
            tid = Uri.parse(page.getFilterPageUrl()).getQueryParameter("tradeId");
            tch_tid = Uri.parse(page.getFilterPageUrl()).getQueryParameter("tradeNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("webPageUrl-filter:" + page.getFilterPageUrl() + " -- orderId:" + tid + "-- orderNo:" + tch_tid);
        OrderBean ob = new OrderBean();
        ob.setTid(tid);
        ob.setTaobaoTradeId(tch_tid);
        // The current screen is closed before the next one opens, whichever branch follows.
        activity.finishAnimation();
        // Pay success (9) and offline pay (28) open the pay result page by trade number. Every other
        // type, including failure and Lakala, bank or UnionPay, goes back to payment with an
        // OrderBean built from both ids.
        if (page.getWebPageType() == WebPageBean.WEB_ORDER_PAY_SUCCESS ||
                page.getWebPageType() == WebPageBean.WEB_OTHER_PAY_SUCCESS) {// 支付完成的结果
            RouterManager.openPayResult(activity, tch_tid, 0, true);
        } else {// 支付未完成的结果
            PayNavigator.onOrderPaid(activity, ob);
        }
    }

    // 拉卡拉、银行卡、银联支付走交易结果处理，其余回到订单列表并刷新
    public void goToOrderList(WebPageBean page) {
        // The three pay channel types go through handleTradeResult and its fast-click guard; every
        // other type closes the screen and opens order list tab 1.
        if (page.getWebPageType() == WebPageBean.WEB_LAKALA_PAY_PAGE) {//拉卡拉支付
            handleTradeResult(page);
        } else if (page.getWebPageType() == WebPageBean.WEB_NET_BANK_PAY_PAGE) {//银行支付
            handleTradeResult(page);
        } else if (page.getWebPageType() == WebPageBean.WEB_UNION_BANK_PAY_PAGE) {//银联支付
            handleTradeResult(page);
        } else {
            activity.finishAnimation();
            RouterManager.openOrderList(activity, 1);
            // Refresh broadcasts are sent for both index 0 and index 1 after the list opens.
            RefreshBroadcasts.sendRefreshOrder(activity, 0);
            RefreshBroadcasts.sendRefreshOrder(activity, 1);
        }
    }

    //付费会员支付成功
    private void openPayVipSuccessPage(WebPageBean page) {
        try {
            // Finishing happens inside the try after parsing, so a parse failure leaves the screen
            // open and opens nothing.
            String tradeNo = Uri.parse(page.getFilterPageUrl()).getQueryParameter("tradeNo");
            activity.finishAnimation();
            RouterManager.openPaidMemberSuccess(activity, tradeNo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //服务卡详情页面
    private void openCardDetailPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String cardId = "";
        String storeId = "";
        try {
            cardId = Uri.parse(uri).getQueryParameter("cardId");
            storeId = Uri.parse(uri).getQueryParameter("storeId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.debug("webPageUrl-filter:" + uri + " -- cardId:" + cardId + " -- storeId:" + storeId);
        RouterManager.openServiceCardDetail(activity, cardId);
        PreferencesUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    // 拼团列表页
    private void openGroupOnListPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String type = "";
        try {
            type = Uri.parse(uri).getQueryParameter("groupType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: groupType=1 opens list type "11"; groupType=2, a missing value or a parse
        // failure opens "40".
        RouterManager.openGroupOnList(activity, "1".equals(type) ? "11" : "40");
        PreferencesUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    //服务卡区域
    private void openServiceCardAreaPage() {
        RouterManager.openServiceCardArea(activity);
    }

    // 砍价列表页
    private void openBargainListPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String type = "";
        try {
            type = Uri.parse(uri).getQueryParameter("bargainType");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the same scheme: bargainType=1 gives "41" and anything else gives "42", with the
        // last argument passed empty.
        RouterManager.openBargainList(activity, "1".equals(type) ? "41" : "42", "");
        PreferencesUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    //砍价商品详情页
    private void openBargainProduct(WebPageBean page, String storeId) {
        String uri = page.getFilterPageUrl();
        String bargainId = "";
        try {
            bargainId = Uri.parse(uri).getQueryParameter("bargainId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // storeId comes from the caller, not from the URL; the two trailing arguments are passed
        // empty.
        RouterManager.openBargainItemDetail(activity, storeId, bargainId, "", "");
    }

    //砍价分享好友页
    private void openBargainDetailPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String myBargainId = "";
        try {
            myBargainId = Uri.parse(uri).getQueryParameter("myBargainId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing myBargainId reaches the route as null, because getQueryParameter returns null
        // for an absent key.
        RouterManager.openBargainDetail(activity, myBargainId);
    }

    //会员商品组合
    private void openNYuanOptionalPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String promotionNOptionalId = "";
        try {
            promotionNOptionalId = Uri.parse(uri).getQueryParameter("promotionNOptionalId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        RouterManager.openNOptionalDetail(activity, promotionNOptionalId);
    }

    //装修页面跳转，打开组合ID的页面
    private void openTemplateGroupPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        // Unlike the other openers there is no try block here, so an exception from parsing
        // reaches the caller of handleFilterPage.
        String indexId = Uri.parse(uri).getQueryParameter("templateId");
        String pageId = Uri.parse(uri).getQueryParameter("parentTemplateId");
        // Example: templateId=7 alone calls openTemplatePage with 7 and then the null or empty
        // parent; templateId=7&parentTemplateId=3 calls it with 3 and then 7.
        if (StringUtils2.isEmpty(pageId)) {
            RouterManager.openTemplatePage(activity, indexId, pageId);
        } else {// 有父模板id时两个参数互换
            RouterManager.openTemplatePage(activity, pageId, indexId);
        }
    }

    //我的钱包
    private void openMyWalletPage(WebPageBean page){
        // Opens the wallet screen with no extras taken from the URL.
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent,false);
    }

    //我的积分
    private void openIntegralPage(WebPageBean page) {
        // Opens the integral screen with no extras taken from the URL.
        Intent intent = new Intent(activity, IntegralParadiseActivity.class);
        activity.startActivity(intent,false);
    }

    //打开直播间
    private void openLivePlayPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String liveId = "";
        try {
            liveId = Uri.parse(uri).getQueryParameter("liveId");//直播间Id
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call builds a new LiveShowPlayPresenter and asks it to fetch the live info for the
        // parsed liveId, with the flag set to true.
        new LiveShowPlayPresenter(activity).fetchLiveInfo(liveId, true);
    }

    //打开微营销活动
    private void openPromotionPage(WebPageBean page) {
        String uri = page.getFilterPageUrl();
        String pageId = "";
        try {
            pageId = Uri.parse(uri).getQueryParameter("promotionId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // promotionId is the only parameter read, and it reaches the route as an int.
        RouterManager.openPromotionPackage(activity, NumberUtils.toInt(pageId));
    }

    //设置支付密码
    private void openModifyPayPassword() {
        // Handles the WEB_WALLET_FORGET_PASSWORD type, which shouldRefreshOnResume also lists.
        Intent intent = new Intent(activity, ModifyPayPwdActivity.class);
        activity.startActivity(intent,false);
        PreferencesUtils.putBoolean(activity, "REFRESH_WEB_VIEW", true);
    }

    /**
     * 在H5页面获取焦点时候刷新页面
     */
    public boolean shouldRefreshOnResume(WebPageBean page) {
        // True only for the plain home, article, dynamic detail and pay password types; the
        // template, pay-free and card-area home variants return false.
        boolean needRefresh = page.getWebPageType() == WebPageBean.WEB_HOME_SHOP_PAGE
                || page.getWebPageType() == WebPageBean.WEB_ARTICLE_PAGE
                || page.getWebPageType() == WebPageBean.WEB_DYNAMIC_DETAIL
                || page.getWebPageType() == WebPageBean.WEB_WALLET_FORGET_PASSWORD;
        return needRefresh;
    }
}
