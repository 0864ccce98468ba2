/*
 * Turns navigation requests into Android screen launches. Each static method either fills an
 * Intent with the extras a target activity reads and starts it from the given Context, or hands
 * the request to a new WebPageLauncher for web pages. openLinkTarget is the central switch: it
 * maps a BaseModel's numeric type to one of these launchers, and openWithData builds that model
 * from a JSON string so web content can reach the same switch. Many methods read the current
 * business and store ids from AppSession.currentUser or AppPreferenceUtils, so a session user and
 * stored preferences must exist before they are called. The start* methods, and the short methods
 * after them up to setCartCountText, only forward to earlier ones; the file also formats count
 * badges and builds the group-buy share.
 */
package app.zalletix.center;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;
import app.zalletix.a15998.model.javabean.order.RefundGoodsSelectionBean;
import app.zalletix.a15998.model.javabean.productDetail.CloseProductDetailEvent;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.model.modelWork.webpage.WebPageBeanFactory;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayBinder;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.CommonUpdateDialog;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.MemberCodeDialog;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;
import app.zalletix.a15998.view.bargain.BusinessBargainListActivity;
import app.zalletix.a15998.view.bargain.product.BarginProDetailActivity;
import app.zalletix.a15998.view.bargain.productlist.MyBarginListActivity;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.customer.MyWalletActivity;
import app.zalletix.a15998.view.customer.scanbuy.ScanBuyActivity;
import app.zalletix.a15998.view.customer.scanbuy.ScanEatActivity;
import app.zalletix.a15998.view.discountpackage.DiscountPackageActivity;
import app.zalletix.a15998.view.evaluate.ProEvalutionListActivity;
import app.zalletix.a15998.view.groupOn.GroupOnActivity;
import app.zalletix.a15998.view.groupOn.deatil.GroupOnDetailNewActivity;
import app.zalletix.a15998.view.guiderTalking.DynamicDetailActivity;
import app.zalletix.a15998.view.guiderTalking.NewGuiderTalkingActivity;
import app.zalletix.a15998.view.homepage.CateringEntranceActivity;
import app.zalletix.a15998.view.homepage.NYuanOptionalActivity;
import app.zalletix.a15998.view.homepage.ProFullCutActivity;
import app.zalletix.a15998.view.homepage.custompage.CustomPageActivity;
import app.zalletix.a15998.view.homepage.storehotnews.StoreHotNewsActivity;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;
import app.zalletix.a15998.view.integral.SignInActivity;
import app.zalletix.a15998.view.liveShow.LiveTrailerActivity;
import app.zalletix.a15998.view.liveShow.NewLiveShowChannelListViewActivity;
import app.zalletix.a15998.view.login.DynamicSettingPasswordActivity;
import app.zalletix.a15998.view.login.GuiderCodeActivity;
import app.zalletix.a15998.view.offlineActivities.OffLineActivitiesListActivity;
import app.zalletix.a15998.view.offlineActivities.OfflineActivityDetailActivity;
import app.zalletix.a15998.view.order.offlineOrder.OrderOffLineDetailActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;
import app.zalletix.a15998.view.order.orderExpress.LogisticsDetailActivity;
import app.zalletix.a15998.view.order.orderExpress.MultiLogisticsDetailActivity;
import app.zalletix.a15998.view.order.orderList.OrdersListActivity;
import app.zalletix.a15998.view.order.refundAction.RefundCancelApplyActivity;
import app.zalletix.a15998.view.order.refundAction.apply.RefundOrderApplyNewActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundCancelDetatilActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundOrderDetailActivity;
import app.zalletix.a15998.view.pay.PayFailActivity;
import app.zalletix.a15998.view.pay.PayNewActivity;
import app.zalletix.a15998.view.pay.PayVipSuccessActivity;
import app.zalletix.a15998.view.pay.ServicePayNewActivity;
import app.zalletix.a15998.view.pay.paysuccess.PaySucceedActivity;
import app.zalletix.a15998.view.pay.scanPay.CodeForScanPayActivity;
import app.zalletix.a15998.view.product.productArea.SupplierZoneActivity;
import app.zalletix.a15998.view.product.productArea.brand.BrandPrefectureRcyActivity;
import app.zalletix.a15998.view.product.productArea.nextDayService.NextDayServiceActivity;
import app.zalletix.a15998.view.product.productArea.speedinesss.SpeedinessActivity;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.a15998.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.zalletix.a15998.view.product.productSearch.NewProSearchActivity;
import app.zalletix.a15998.view.product.productSearch.TakeAwayGoodsSearchActivity;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;
import app.zalletix.a15998.view.productList.ScannerCameraActivity;
import app.zalletix.a15998.view.promotion.DiscountPromotionActivity;
import app.zalletix.a15998.view.shopcart.ShopCartActivity;
import app.zalletix.a15998.view.storeService.MineServiceDetailActivity;
import app.zalletix.a15998.view.storeService.ServerModelLookMoreActivity;
import app.zalletix.a15998.view.storeService.ServiceSubscribeSuccessActivity;
import app.zalletix.a15998.view.storeService.StoreServiceActivity;
import app.zalletix.a15998.view.storeService.StoreServiceDetailActivity;
import app.zalletix.a15998.view.storeService.cardarea.CardContentListActivity;
import app.zalletix.a15998.view.storeService.cardarea.CardDetailActivity;
import app.zalletix.a15998.view.storeService.cardarea.ServiceCardAreaActivity;
import app.zalletix.a15998.view.storeService.myCard.MyServiceCardActivity;
import app.zalletix.a15998.view.storeService.myCard.myoncecard.CardApplyStoreActivity;
import app.zalletix.a15998.view.storeService.myCard.myoncecard.MyOnceCardDetailActivity;
import app.zalletix.a15998.view.storeService.order.RefundServiceDetailActivity;
import app.zalletix.a15998.view.storeService.order.ServiceAfterSaleActivity;
import app.zalletix.a15998.view.storeService.order.ServiceOrderListActivity;
import app.zalletix.a15998.view.storeService.refund.RefundServiceCodeSelectActivity;
import app.zalletix.a15998.view.storeService.refund.ServiceRefundApplyActivity;
import app.zalletix.a15998.view.storeService.subscribe.ServiceSubscribeActivity;
import app.zalletix.a15998.view.widgets.CustomerCodeDialog;

import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.framework.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareParams;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.GrouponShareUi;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面工具类
 */
public final class PageRouter {
    public static final String PARAMS = "params";
    public static final String UI_HELPER_TAG = "UIHelper";
    /**
     * Bundle keys that openLiveProductDetail uses to pass the live id and live type to the product
     * detail screen.
     */
    public static final String LIVE_ID = "liveId";
    public static final String LIVE_TYPE = "liveType";
    /**
     * Same key text that openDiscountPackage writes as a literal for the package id.
     */
    public static final String PACKAGE_ID = "packageId";

    /**
     * Private constructor: every field and method is static, so the class is used only through its
     * static members.
     */
    private PageRouter() {
    }

    /**
     * Falls back to the store id kept in AppPreferenceUtils. The "" + concatenation turns it into
     * text, so a stored id 12 becomes the storeId extra "12".
     */
    public static void openProductDetail(Context context, String itemId) {
        openProductDetailInStore(context, itemId, "" + AppPreferenceUtils.getStoreId(context));
    }

    /**
     * Passes a null stock type, so the StockType key is still written but holds null.
     */
    public static void openProductDetailInStore(Context context, String itemId, String storeId) {
        openProductDetailWithStock(context, itemId, storeId, null);
    }

    /**
     * The product detail openers share the keys itemId, ItemType, storeId and StockType and fix
     * ItemType to "1". Any key written here must match what ProDetailActivity reads, so keep the
     * variants below in step.
     */
    public static void openProductDetailWithStock(Context context, String itemId, String storeId, String stockType) {
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("ItemType", "1");
        bundle.putString("storeId", storeId);
        bundle.putString("StockType", stockType);
        intent.putExtras(bundle);
        // Only BaseActivity offers the two-argument startActivity used here, with false as its
        // second argument. Any other Context takes the else branch, and that includes a plain
        // Activity that does not extend BaseActivity.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).startActivity(intent, false);
        else {
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
            // Context such as an Application or Service; without it the launch is refused.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Writes the same extras as openProductDetailWithStock plus the serializable CityDelivery
     * object. Its else branch adds no FLAG_ACTIVITY_NEW_TASK, so a caller that is not a
     * BaseActivity has to pass an Activity context.
     */
    public static void openCityDeliveryProductDetail(Context context, String itemId, String storeId, String stockType, SpeedinessBean.CityDelivery cityDelivery) {
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("ItemType", "1");
        bundle.putString("storeId", storeId);
        bundle.putString("StockType", stockType);
        bundle.putSerializable("CityDelivery", cityDelivery);
        intent.putExtras(bundle);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).startActivity(intent, false);
        else
            context.startActivity(intent);
    }

    public static void openOfflineActivityDetail(Context context, @NonNull String id) {
        Intent intent = new Intent();
        intent.setClass(context, OfflineActivityDetailActivity.class);
        intent.putExtra("activityId", id);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).startActivity(intent, false);
        else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * @Description 打开商品详情
     */
    public static void openProductDetailWithRegion(Context context, String itemId, String storeId, String stockType, String regionCode) {
        // Region-aware variant that adds RegionCode on top of the standard product keys. Like the
        // city-delivery variant, it adds no new-task flag for contexts that are not a
        // BaseActivity.
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("ItemType", "1");
        bundle.putString("storeId", storeId);
        bundle.putString("StockType", stockType);
        bundle.putString("RegionCode", regionCode);
        intent.putExtras(bundle);
        if (context instanceof BaseActivity)
            ((BaseActivity) context).startActivity(intent, false);
        else
            context.startActivity(intent);
    }

    /**
     * Live-room variant: it carries the live id and live type under LIVE_ID and LIVE_TYPE and
     * writes no StockType.
     */
    public static void openLiveProductDetail(Context context, String liveId, String liveType, String itemId, String storeId) {
        Intent intent = new Intent();
        intent.setClass(context, ProDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("ItemType", "1");
        bundle.putString("storeId", storeId);
        bundle.putString(LIVE_ID, liveId);
        bundle.putString(LIVE_TYPE, liveType);
        intent.putExtras(bundle);
        // The CloseProductDetailEvent is posted to the default EventBus before the launch, so its
        // subscribers are notified ahead of the new detail screen starting.
        EventBus.getDefault().post(new CloseProductDetailEvent());
        if (context instanceof BaseActivity)
            ((BaseActivity) context).startActivity(intent, false);
        else
            context.startActivity(intent);
    }

    public static void openShopCart(Activity activity) {
        // Uses the session user's business id and the preference store id. AppSession.currentUser
        // is read without a check, so it must be set or this throws NullPointerException.
        openShopCartWithIds(activity, AppSession.currentUser.getBusinessId(), "" + AppPreferenceUtils.getStoreId(activity));
    }

    /**
     * Both ids go in as plain string extras. startActivity is called on an Activity, so no task
     * flag is needed.
     */
    public static void openShopCartWithIds(Activity activity, String businessId, String storeId) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopCartActivity.class);
        intent.putExtra("businessId", businessId);
        intent.putExtra("storeId", storeId);
        activity.startActivity(intent);
    }

    /**
     * Uses the same two ids as openShopCart, plus the caller's address and delivery-mode flags and
     * sortType for the cart screen.
     */
    public static void openShopCartWithOptions(Activity activity , Boolean isDefaultAddress , Boolean isFromFastSendPage , int sortType) {
        Intent intent = new Intent();
        intent.setClass(activity, ShopCartActivity.class);
        intent.putExtra("businessId", AppSession.currentUser.getBusinessId());
        intent.putExtra("storeId", "" + AppPreferenceUtils.getStoreId(activity));
        //是否已获取提货地址
        intent.putExtra("isDefaultAddress", isDefaultAddress);
        //配送服务。是否是3小时达和次日达购物车
        intent.putExtra("isFromFastSendPage", isFromFastSendPage);
        intent.putExtra("sortType", sortType);
        activity.startActivity(intent);
    }

    /**
     * Started for a result with request code 1, so the calling Activity's onActivityResult sees
     * requestCode 1 when the detail screen returns. commentFlag is sent as the int extra
     * isComment.
     */
    public static void openDynamicDetail(Activity activity, String dynamicId , int commentFlag) {
        Intent intent = new Intent(activity, DynamicDetailActivity.class);
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("isComment",commentFlag);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * @Description 统一跳转
     */
    public static void openLinkTarget(final Context context, BaseModel model) {
        // The type picks the target. linkId is an int, turned into text with "" + or
        // String.valueOf wherever a string is needed. Most branches call context.startActivity
        // without FLAG_ACTIVITY_NEW_TASK, so the context is expected to be an Activity.
        final int type = model.getType();
        switch (type) {
            // Any type without its own case lands here and shows the update dialog.
            // showCommonUpdateDialog casts the context to Activity, so an unknown type with a
            // non-Activity context throws ClassCastException.
            default:
                showCommonUpdateDialog(context);
                break;
            // These four types are known but open nothing. Breaking here keeps them out of the
            // default update dialog.
            case 0:
            case 4:
            case 34:
            case 44:
                break;

            // Type 1 hands the numeric linkId to the web launcher as path text; for example,
            // linkId 305 becomes openPath("305").
            case 1:
                openH5Path(context, model.getLinkId() + "");
                break;
            case 3:
                WebPageLauncher linkPageLauncher = new WebPageLauncher(context);
                // Type 3 replaces every {memberID} placeholder in the url with the current
                // customer id, so "/member?id={memberID}" with customer id 42 becomes
                // "/member?id=42". A url that StringUtils2 reports empty, or one without the
                // placeholder, reaches openWebPage unchanged, with an empty first argument.
                String linkUrl = model.getUrl();
                // 链接中的 {memberID} 替换为当前会员ID
                linkPageLauncher.openWebPage("", !StringUtils2.isEmpty(linkUrl) && linkUrl.contains("{memberID}")
                        ? linkUrl.replace("{memberID}", "" + AppSession.getCustomerId()) : linkUrl);
                break;
            case 5:
                PageRouter.openH5Category(context, model.getLinkId() + "");
                break;
            case 2:
                // Type 2 opens product detail for item linkId in the store held in preferences.
                openProductDetail(context, String.valueOf(model.getLinkId()));
                break;
            case 8:
                // Type 8 sends linkId as CountryId together with the preference store id, both as
                // text.
                Intent intent_brand = new Intent(context, NewNationalPavilionActivity.class);
                intent_brand.putExtra("storeId", String.valueOf(AppPreferenceUtils.getStoreId(context)));
                intent_brand.putExtra("CountryId", String.valueOf(model.getLinkId()));
                context.startActivity(intent_brand);
                break;
            case 9:
                // Type 9 parses the session user's store id with Integer.parseInt, which throws
                // NumberFormatException when that id is empty or not numeric. The brand name is
                // sent empty.
                PageRouter.openBrandPrefecture(context, model.getLinkId(), Integer.parseInt(AppSession.currentUser.getStoreId()), "");
                break;
            case 6:
                // Types 6 and 10 open the same screen with identical extras, and the guider id
                // comes from the session user.
                Intent intent3 = new Intent(context, NewGuiderTalkingActivity.class);
                intent3.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                intent3.putExtra("GUIDE_ID", AppSession.currentUser.getGuiderId() + "");
                context.startActivity(intent3);
                break;
            case 10:
                Intent intent4 = new Intent(context, NewGuiderTalkingActivity.class);
                intent4.putExtra("EXTRA_HAS_TO_CALL_REFREASH", true);
                intent4.putExtra("GUIDE_ID", AppSession.currentUser.getGuiderId() + "");
                context.startActivity(intent4);
                break;
            case 7:
                // Type 7 takes the store id from the session user, while types 2 and 8 take it
                // from preferences.
                openDiscountPromotion(context, model.getLinkId() + "", AppSession.currentUser.getStoreId());
                break;
            case 11:
                // Types 11 and 40 open the same group-buy list. They differ only in the
                // advertisementType text, "11" or "40".
                openGroupOnList(context, "11");
                break;
            case 12:
                Intent intent6 = new Intent(context, NewGoodsCategoryLevelActivity.class);
                // Type 12 opens a first-level category titled with the model title, with the
                // second-level id left empty.
                intent6.putExtra("firstLevelId", model.getLinkIdString());
                intent6.putExtra("secondLevelId", "");
                intent6.putExtra("firstLevelName", model.getTitle());
                context.startActivity(intent6);
                break;
            case 13:
                Intent intent7 = new Intent(context, NewGoodsCategoryLevelActivity.class);
                // Type 13 needs linkIdString in the form "first,second": "12,34" gives
                // firstLevelId "12" and secondLevelId "34". A value without a comma, or with any
                // count of parts other than two such as "1,2,3", opens nothing.
                String temp = model.getLinkIdString();
                if (temp.contains(",")) {
                    String[] strings = temp.split(",");
                    if (strings != null && strings.length == 2) {
                        intent7.putExtra("firstLevelId", strings[0]);
                        intent7.putExtra("secondLevelId", strings[1]);
                        intent7.putExtra("secondLevelName", model.getTitle());
                        context.startActivity(intent7);
                    }
                }
                break;
            case 14:
                Intent intent5 = new Intent(context, SignInActivity.class);
                // setFlags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone, so this
                // launch also works from a non-Activity context.
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent5);
                break;
            case 15:
                context.startActivity(new Intent(context, NewCouponActivity.class));
                break;
            case 16:
                context.startActivity(new Intent(context, IntegralParadiseActivity.class));
                break;
            case 17:
                Intent intent11 = new Intent(context, StoreHotNewsActivity.class);
                // Type 17 opens the store news list with EXTRA_HAS_TO_CALL_REFREASH set to false,
                // where the guider talking cases set it to true.
                intent11.putExtra("EXTRA_HAS_TO_CALL_REFREASH", false);
                context.startActivity(intent11);
                break;
            case 18:
                PageRouter.openFullCutProduct(context, model.getLinkId() + "");
                break;
            case 19:
                // Type 19 passes the session business id and the linkId text as the two arguments
                // of openH5PageWithParams.
                PageRouter.openH5PageWithParams(context, AppSession.currentUser.getBusinessId(), model.getLinkId() + "");
                break;
            case 20:
                Intent intent21 = new Intent(context, NewGoodsCategoryLevelActivity.class);
                // Type 20 reuses temp and needs exactly three comma parts, so "1,2,3" gives first,
                // second and third level ids "1", "2" and "3". Two parts, or no comma at all,
                // opens nothing, and unlike type 13 no name extra is set.
                temp = model.getLinkIdString();
                if (temp.contains(",")) {
                    String[] strings = temp.split(",");
                    if (strings != null && strings.length == 3) {
                        intent21.putExtra("firstLevelId", strings[0]);
                        intent21.putExtra("secondLevelId", strings[1]);
                        intent21.putExtra("threeLevelId", strings[2]);
                        context.startActivity(intent21);
                    }
                }
                break;
            case 21://3小时达
                openSpeedinessList(context);
                break;
            case 22:
                context.startActivity(new Intent(context, NewLiveShowChannelListViewActivity.class));
                break;
            case 23://动态收款码
                // Type 23 picks the dialog from the isNewUpos setting. The older MemberCodeDialog
                // receives the scan-pay switch from preferences and a listener whose callback
                // opens CodeForScanPayActivity through openScanPay.
                if (AppPreferenceUtils.isNewUpos()) {
                    CustomerCodeDialog.getInstance().showDialog(context);
                } else
                    MemberCodeDialog.getInstance().show(context, AppPreferenceUtils.isScanCodePayOpen(context), new MemberCodeDialog.OnPayListener() {
                        @Override
                        public void onPayListener() {
                            // Runs later, when the dialog reports a pay action, on the context
                            // captured as final in the method signature.
                            PageRouter.openScanPay(context);
                        }
                    });
                break;
            case 24://直播预告界面传入linkid
                int linkTrailerId = model.getLinkId();
                // A linkId of 0 opens the trailer page with no LiveBean. Any other id goes to
                // LiveShowPlayBinder, which is created with the id as text and refreshed at once.
                if (linkTrailerId == 0) {
                    openLiveTrailer(context, null);
                } else {
                    LiveShowPlayBinder binder = LiveShowPlayBinder.create(context, linkTrailerId + "");
                    binder.refresh();
                }
                break;
            case 25:
                String keyword = model.getKeyWords();//获取搜索关键字
                // Type 25 opens search only for a non-empty keyword; an empty keyword does
                // nothing.
                if (!StringUtils2.isEmpty(keyword)) {
                    openProductSearch(context, keyword);
                }
                break;
            case 26://次日达
                openNextDayService(context);
                break;
            case 27://线下优惠套餐
                // Type 27 passes linkId through as the package id, and openDiscountPackage turns
                // it into text.
                openDiscountPackage(context, model.getLinkId());
                break;
            case 28://自定义界面
                // Type 28 sends linkId as the template id text and passes linkValue unchanged.
                int linkId = model.getLinkId();
                String linkValue = model.getLinkValue();
                openCustomPage(context, String.valueOf(linkId), linkValue);
                break;
            case 29://钱包
                // Only a wallet setting of exactly 1 opens the wallet; any other value shows the
                // toast instead.
                if (AppPreferenceUtils.getWalletOpen(context) == 1)
                    context.startActivity(new Intent(context, MyWalletActivity.class));
                else
                    ToastUtils.show(context, "商家已关闭余额支付");
                break;

            case 30:
                openOffLineActivitiesList(context);  //线下活动列表
                break;

            case 31:
                openOfflineActivityDetail(context, model.getLinkId() + "");  //线下活动详情
                break;

            case 32:
                PageRouter.openStoreService(context);//to 服务列表
                break;
            case 33:
                PageRouter.openStoreServiceDetail(context, model.getLinkId() + "");
                break;
            case 35://扫码购/扫一扫
                openScanOrCamera(context);
                break;
            case 36:
                openCateringEntrance(context);//跳转到酒水楼下扫码点餐入口页
                break;
            case 37:
                openH5Store(context);//跳转到店铺h5页
                break;
            case 38:
                openServiceCardArea(context); //服务（卡）专区
                break;
            case 39:
                openCardDetail(context, String.valueOf(model.getLinkId()));
                break;
            case 40:
                openGroupOnList(context, "40");
                break;
            //砍价活动
            case 41:
            case 42:
                // Types 41 and 42 share the bargain list. The type itself becomes
                // advertisementType ("41" or "42"), and "0" is sent as excludeBargainId.
                openBargainList(context, type + "", "0");
                break;
            case 43://N元优选首页
                openNYuanOptional(context, String.valueOf(model.getLinkId()));
                break;
            case 52:
                // Type 52 reads the item id from linkValue and the bargain id from linkId, leaving
                // stock and region empty.
                openBargainProductDetail(context, model.getLinkValue(), String.valueOf(model.getLinkId()), "", "");
                break;
        }
    }

    public static void openOffLineActivitiesList(Context context) {
        // Sends no extras and adds no task flag, so it needs an Activity context, as do most of
        // the plain launchers below.
        context.startActivity(new Intent(context, OffLineActivitiesListActivity.class));
    }

    /**
     * @Description 跳转次日达
     */
    public static void openNextDayService(Context context) {
        Intent intent = new Intent(context, NextDayServiceActivity.class);

        // This check tests Activity, while several other methods test BaseActivity. Here any
        // Activity starts the screen without the extra flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void openDiscountPackageByItem(Context context, int linkId) {
        // By-item variant of the package screen. The id goes under itemId rather than packageId,
        // and no task flag is added.
        Intent discountPackageIntent = new Intent(context, DiscountPackageActivity.class);
        discountPackageIntent.putExtra("itemId", linkId + "");
        context.startActivity(discountPackageIntent);
    }

    /**
     * @param packageId 优惠套餐唯一ID
     * @describe 跳转线下优惠/买单
     */
    public static void openDiscountPackage(Context context, int packageId) {
        Intent intent = new Intent(context, DiscountPackageActivity.class);
        // The int id is turned into text, so package 7 is sent as "7".
        intent.putExtra("packageId", packageId + "");
        // Tests BaseActivity, so even a plain Activity that does not extend it gets
        // FLAG_ACTIVITY_NEW_TASK as well.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 打开3小时达商品列表
     */
    public static void openSpeedinessList(Context context) {
        Intent intent = new Intent(context, SpeedinessActivity.class);
        // Uses the same BaseActivity test as openDiscountPackage for deciding on the new-task
        // flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到自定义页面
     */
    public static void openCustomPage(Context context, String templateId, String linkValues) {
        // Both values are sent as text. linkValues is passed as given, even when it is empty.
        Intent intent = new Intent(context, CustomPageActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("linkValues", linkValues);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 根据keyword打开商品搜索
     */
    public static void openProductSearch(Context context, String keyWord) {
        Intent intent;
        // An item list show type of 4 switches to the takeaway search screen. Every other value,
        // including unknown ones, uses the standard search.
        switch (AppPreferenceUtils.getItemListShowType()) {
            case 4:
                intent = new Intent(context, TakeAwayGoodsSearchActivity.class);
                break;
            default:
                intent = new Intent(context, NewProSearchActivity.class);
                break;
        }
        intent.putExtra("keyWord", keyWord);
        context.startActivity(intent);
    }

    //直播预告页需要传liveBean（合集的时候）,需要传liveId（单个视频书否则）
    public static void openLiveTrailer(Context context, LiveBean bean) {
        // Always adds FLAG_ACTIVITY_NEW_TASK, whatever the context. The LiveBean is put even when
        // it is null, which is what the type 24 branch passes.
        Intent intent = new Intent(context, LiveTrailerActivity.class);
        intent.putExtra("LiveBean", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openH5PageWithParams(Context context, String businessId, String memberId) {
        // Each web wrapper builds a new WebPageLauncher per call and keeps nothing, so successive
        // calls do not share state.
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openMallPage(businessId, memberId);
    }

    public static void openH5PageWithTitle(Context context, String url, String moduleId) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openModulePage(url, moduleId);
    }

    public static void openH5Url(Context context, String url) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openUrl(url);
    }

    public static void openH5Home(Context context) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openHome();
    }

    /**
     * @Description 满减商品
     */
    public static void openFullCutProduct(Context context, String id) {
        // The store id comes from preferences and the full-reduce id is sent as text. The new-task
        // flag is added only for non-Activity contexts.
        Intent intent = new Intent(context, ProFullCutActivity.class);
        intent.putExtra("storeId", String.valueOf(AppPreferenceUtils.getStoreId(context)));
        intent.putExtra("fullReduceId", id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openH5Path(Context context, String appendUrl) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openPath(appendUrl);
    }

    /**
     * 分类标签
     */
    public static void openH5Category(Context context, String id) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openCategory(id);
    }

    public static void openLocationH5Page(Context context, String currentUrl, String params, boolean showLoading) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        // The cached location text defaults to "0,0" when nothing has been stored. It is passed to
        // the launcher with the url, params and loading flag.
        String location = PreferencesUtils.get(context, "CACHE_LOCATION", "0,0");
        webPageLauncher.openWithLocation(currentUrl, params, location, showLoading);
    }

    /**
     * @Description 打开活动h5页面
     */
    public static void openH5Activity(Activity activity, String showId) {
        // The web openers that take an Activity use it only as the launcher's context.
        WebPageLauncher webPageLauncher = new WebPageLauncher(activity);
        webPageLauncher.openActivityPage(showId);

    }

    /**
     * 打开导购页
     */
    public static void openH5Guide(Activity activity, String guideCode) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(activity);
        webPageLauncher.openGuidePage(guideCode);
    }

    public static void openH5Detail(Activity activity, String code) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(activity);
        webPageLauncher.openDetailPage(code);
    }

    public static void openH5Order(Activity activity, String orderNo) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(activity);
        webPageLauncher.openOrderCheckPage(orderNo);
    }

    public static void openH5Coupon(Activity activity, String couponNo) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(activity);
        webPageLauncher.openCouponPage(couponNo);
    }

    public static void openH5Promotion(Activity activity, String couponNo) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(activity);
        webPageLauncher.openPromotionPage(couponNo);

    }

    public static void openH5Exchange(Context context, String orderNo, String title) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        // Exchange, bind and unbind pass the title first and the number second, while openH5Edit
        // passes the order number first; keep each order as it is when changing these calls.
        webPageLauncher.openExchangePage(title, orderNo);
    }

    public static void openH5Bind(Context context, String orderNo, String title) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openBindPage(title, orderNo);

    }

    public static void openH5Unbind(Context context, String couponNo, String title) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openUnbindPage(title, couponNo);

    }

    public static void openH5Edit(Context context, String orderNo, String title) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openEditPage(orderNo, title);

    }

    /**
     * @Description 打开支付页面
     */
    public static void openPayPage(Activity activity, OrderBean orderBean) {
        // The whole OrderBean travels under model_order, the same key the pay, refund and cancel
        // openers use.
        Intent intent = new Intent(activity, PayNewActivity.class);
        intent.putExtra("model_order", orderBean);
        activity.startActivity(intent);
    }

    /**
     * 打开退款详情
     */
    public static void openRefundOrderDetail(Context context, String moneyId) {
        Intent refundDetailIntent = new Intent();
        // The new-task flag is added only for non-Activity contexts, and the refund id goes under
        // money_id.
        if (!(context instanceof Activity)) {
            refundDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        refundDetailIntent.putExtra("money_id", moneyId);
        refundDetailIntent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(refundDetailIntent);
    }

    public static void openRefundOrderList(Context context, String orderId, boolean actionRefundList) {
        Intent refundDetailIntent = new Intent();
        if (!(context instanceof Activity)) {
            refundDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Opens the same refund detail screen as openRefundOrderDetail. It stores the order id
        // under the same money_id key and adds OPEN_REFUND_LIST.
        refundDetailIntent.putExtra("money_id", orderId);
        refundDetailIntent.putExtra("OPEN_REFUND_LIST", actionRefundList);
        refundDetailIntent.setClass(context, RefundOrderDetailActivity.class);
        context.startActivity(refundDetailIntent);
    }

    public static void openOrderDetail(Context context, String orderId) {
        Intent orderDetailIntent = new Intent();
        if (!(context instanceof Activity)) {
            orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        orderDetailIntent.putExtra("order_id", orderId);
        orderDetailIntent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(orderDetailIntent);
    }

    public static void openOrderDetailFromRefund(Context context, String orderId, boolean isFromRefundDetail) {
        // Unlike openOrderDetail, this adds no task flag, so the context has to be an Activity.
        // IS_FROM_REFUND_ORDER carries the caller's flag.
        Intent orderDetailIntent = new Intent();
        orderDetailIntent.putExtra("order_id", orderId);
        orderDetailIntent.putExtra("IS_FROM_REFUND_ORDER", isFromRefundDetail);
        orderDetailIntent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(orderDetailIntent);
    }

    public static void openOrderDetailAndList(Context context, String orderId, boolean actionOpenOrderList, boolean flagActivityClearTop) {
        Intent orderDetailIntent = new Intent();
        if (!(context instanceof Activity)) {
            orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When requested, CLEAR_TOP finishes the activities above an existing
        // OrderDetailNewActivity in the task instead of stacking another copy on top. It combines
        // with the new-task flag for non-Activity contexts.
        if (flagActivityClearTop) {//flag activity clear top
            orderDetailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        orderDetailIntent.putExtra("order_id", orderId);
        orderDetailIntent.putExtra("ACTION_OPEN_ORDER_LIST", actionOpenOrderList);
        orderDetailIntent.setClass(context, OrderDetailNewActivity.class);
        context.startActivity(orderDetailIntent);
    }

    public static void openPaySuccess(Context context, String orderId, int type) {
        Intent paySuccessIntent = new Intent();
        // The order number goes under ORDER_PAY_SUCCEED_PARAM_ORDERNO and the page type as an int.
        // openPaySuccessFromH5 adds EXTRA_FROM_H5 to these same keys.
        paySuccessIntent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderId);
        paySuccessIntent.putExtra("pageType", type);
        paySuccessIntent.setClass(context, PaySucceedActivity.class);
        context.startActivity(paySuccessIntent);
    }

    public static void openPaySuccessFromH5(Context context, String orderId, int type, boolean fromH5) {
        Intent paySuccessIntent = new Intent();
        paySuccessIntent.putExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO", orderId);
        paySuccessIntent.putExtra("pageType", type);
        paySuccessIntent.putExtra("EXTRA_FROM_H5", fromH5);
        paySuccessIntent.setClass(context, PaySucceedActivity.class);
        context.startActivity(paySuccessIntent);
    }

    /**
     * 支付界面，订单列表弹出
     */
    public static void openPayFromOrderList(Context context, OrderBean orderBean) {
        Intent payIntent = new Intent();
        payIntent.putExtra("model_order", orderBean);
        // The order-list entry sets ORDER_PAY_PARAM_PAGETYPE to 1 and IS_ORDERLIST_INTO_PAY to 0.
        payIntent.putExtra("ORDER_PAY_PARAM_PAGETYPE", 1);
        payIntent.putExtra("IS_ORDERLIST_INTO_PAY", 0);
        payIntent.setClass(context, PayNewActivity.class);
        context.startActivity(payIntent);
    }

    /**
     * 打开退货申请
     */
    public static void openRefundApply(Activity context, int type, String orderId, boolean fromPayFailPage, boolean open) {
        Intent refundApplyIntent = new Intent(context, RefundOrderApplyNewActivity.class);
        refundApplyIntent.putExtra("REFUND_APPLY_TYPE", type);
        refundApplyIntent.putExtra("money_id", orderId);
        refundApplyIntent.putExtra("FROM_PAY_FAIL", fromPayFailPage);
        // The open flag takes effect only through BaseActivity's two-argument startActivity. A
        // plain Activity starts the screen without it.
        if (context instanceof BaseActivity)
            ((BaseActivity) context).startActivity(refundApplyIntent, open);
        else
            context.startActivity(refundApplyIntent);
    }

    public static void openRefundApplyDefault(Activity context, int type, String orderId, boolean isOpenAnimation) {
        // On this path FROM_PAY_FAIL is always false.
        PageRouter.openRefundApply(context, type, orderId, false, isOpenAnimation);
    }

    public static void openRefundApplyForOrder(Activity context, int type, OrderBean orderBean) {
        Intent intent = new Intent();
        intent.putExtra("REFUND_APPLY_TYPE", type);
        intent.putExtra("model_order", orderBean);
        intent.setClass(context, RefundOrderApplyNewActivity.class);
        context.startActivity(intent);
    }

    public static void openRefundGoodsApply(Activity context, RefundGoodsSelectionBean selectedGoodsModel, OrderBean orderBean) {
        Intent intent = new Intent();
        // The goods-based refund sets REFUND_APPLY_TYPE to 0 and sends both the goods selection
        // and the order.
        intent.putExtra("REFUND_APPLY_TYPE", 0);
        intent.putExtra("EXTRA_REFUND_GOODS_SELECTION", selectedGoodsModel);
        intent.putExtra("model_order", orderBean);
        intent.setClass(context, RefundOrderApplyNewActivity.class);
        context.startActivity(intent);
    }

    public static void openRefundCancelApply(Activity context, int pageType, OrderBean orderBean) {
        Intent intent = new Intent();
        intent.putExtra("CANCEL_APPLY_PAGE_TYPE", pageType);
        intent.putExtra("model_order", orderBean);
        intent.setClass(context, RefundCancelApplyActivity.class);
        context.startActivity(intent);
    }

    public static void openRefundCancelDetail(Activity context, String orderNo) {
        Intent intent = new Intent();
        // The order number goes under money_id, the key the refund detail openers also use.
        intent.putExtra("money_id", orderNo);
        intent.setClass(context, RefundCancelDetatilActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Description 品牌专区
     */
    public static void openBrandPrefecture(Context context, int currentBrandId, int currentStoreId, String current_brand_name) {
        Intent intent = new Intent();
        // Brand and store ids are sent as ints here, while most other screens get their ids as
        // text.
        intent.putExtra("CURRENT_BRAND_ID", currentBrandId);
        intent.putExtra("CURRENT_BRAND_STOREID", currentStoreId);
        intent.putExtra("CURRENT_BRAND_NAME", current_brand_name);
        intent.setClass(context, BrandPrefectureRcyActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Description 我的订单列表
     */
    public static void openOrdersList(Activity activity, int tabIndex) {
        Intent intent = new Intent(activity, OrdersListActivity.class);
        // The tab index is sent as EXTRA_ORDER_TAB_ID for the list screen to select.
        intent.putExtra("EXTRA_ORDER_TAB_ID", tabIndex);
        activity.startActivity(intent);
    }

    /**
     * @Description 商品评价列表
     */
    public static void openProEvaluationList(Context context, int proId) {
        Intent intent = new Intent(context, ProEvalutionListActivity.class);
        intent.putExtra("EXTRA_PRO_ID", proId);
        context.startActivity(intent);
    }

    /**
     * @Description 折扣专区ChannelPage配置跳转
     */
    public static void openDiscountPromotion(Context context, String id, String storeId) {
        Intent intent = new Intent(context, DiscountPromotionActivity.class);
        intent.putExtra("promotionId", id);
        intent.putExtra("storeId", storeId);
        // The flag check tests Activity, so any Activity starts the promotion screen without a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * @Description 拼团活动详情
     */
    public static void openGroupOnDetail(Context context, String groupOnItemId, int openType) {
        // Uses set values (not an invitation, own item, not from pay success), so the detail
        // screen always receives isInvitation false and isMyself true.
        openGroupOnDetailPage(context, groupOnItemId, false, true, false);
    }

    /**
     * @Description 拼团活动邀请活动
     */
    public static void openGroupOnInvitation(Context context, String groupOnItemId, boolean isInvitation) {
        // With isMyself set to true, the invitation extra ends up equal to isInvitation.
        openGroupOnDetailPage(context, groupOnItemId, isInvitation, true, false);
    }

    /**
     * @Description 拼团活动详情
     */
    public static void openGroupOnDetailPage(Context context, String groupOnItemId, boolean isInvitation, boolean isMyself, boolean isFromPaySuccess) {
        // The invitation extra is true only when both flags hold; for example, isInvitation true
        // with isMyself false gives false.
        boolean groupOpen = isInvitation && isMyself;
        Intent intent = new Intent(context, GroupOnDetailNewActivity.class);
        intent.putExtra("groupOnItemId", groupOnItemId);
        intent.putExtra("isInvitation", groupOpen);
        intent.putExtra("isMyself", isMyself);
        intent.putExtra("isFromPaySuccess", isFromPaySuccess);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * @Description 入住商家专区
     */
    public static void openSupplierZone(Context context, String businessId, String currentStoreId) {
        Intent intent = new Intent(context, SupplierZoneActivity.class);
        // Both text ids are converted with StringUtils2.toInt and sent as ints.
        intent.putExtra("SUPPLIER_ID", StringUtils2.toInt(businessId));
        intent.putExtra("CURRENT_STORE_ID", StringUtils2.toInt(currentStoreId));
        context.startActivity(intent);
    }

    public static void shareGroupOn(Context context, String groupOnItemId, String detailTitle, String detailContent, String storeId, String productName, String imagePath, String showTitle, String showContent) {
        // Shares without a callback and discards the returned url.
        shareGroupOnWithCallback(context, groupOnItemId, detailTitle, detailContent, storeId, productName, imagePath, showTitle, showContent, null);
    }

    public static String shareGroupOnWithCallback(Context context, String groupOnItemId, String detailTitle, String detailContent, String storeId, String productName, String imagePath, String showTitle, String showContent, ShareCallback callback) {
        String tempProductName = "我在拼团优惠购 " + productName;
        // Builds the detail link. With base "B", business "7", group item "55" and store "3", it
        // gives "B/easyPromotionGroupDetail?tmallShopId=7&groupBuyingSponDetailId=55&storeId=3".
        // It reads currentUser directly, so a session user is required.
        String url = String.format("%s/easyPromotionGroupDetail?tmallShopId=%s&groupBuyingSponDetailId=%s&storeId=%s", AppSession.getH5BaseUrl(), AppSession.currentUser.getBusinessId(), groupOnItemId, storeId);
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(tempProductName);
        shareContent.setImageUrl(imagePath);
        String shopName = "";
        // The shop name stays empty when there is no user or no business name, which leaves only
        // the fixed sentence as the content.
        if (AppSession.currentUser != null && !StringUtils2.isEmpty(AppSession.currentUser.getBusinessName()))
            shopName = AppSession.currentUser.getBusinessName();
        shareContent.setContent(shopName + "拼团活动火热进行中，赶快来看看吧~");
        // Common parameters are appended before the url is set as the target, so the shared link
        // and the returned value are the same final url.
        url = UrlParams.appendCommonParams(url);
        shareContent.setTargetUrl(url);

        ShareTextEngine textEngine = new ShareTextEngine();
        textEngine.setText("扫码查看更多商品信息");//微信二维码下面跟着的文字
        shareContent.addExtra(textEngine);

        Platform[] platforms;

        // When both custom texts are present, platform set 3 is used and a ShareParams engine
        // carries them. If either is empty, set 4 is used with no custom engine.
        if (!StringUtils2.isEmpty(showTitle) && !StringUtils2.isEmpty(showContent)) {
            platforms = ShareConfig.getPlatformsByCode(3);
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(showTitle);
            shareParams.setText(showContent);
            shareContent.setEngine(shareParams);
        } else {
            platforms = ShareConfig.getPlatformsByCode(4);
        }

        // GrouponShareUi shows detailTitle and detailContent, and ShareHelper runs the share with
        // the chosen platforms and the optional callback.
        GrouponShareUi shareUi = new GrouponShareUi(context);
        shareUi.setDetails(detailTitle, detailContent);
        ShareHelper.share(context, shareContent, platforms, shareUi, callback);
        // Returns the url with the common parameters already appended.
        return url;
    }

    static void showCommonUpdateDialog(Context context) {
        // Casts the context to Activity, so it throws ClassCastException for an Application or
        // Service context.
        CommonUpdateDialog mDialog = new CommonUpdateDialog((Activity) context);
        mDialog.show();
    }

    public static void setBadgeText(final TextView badgeView, String badgeTextValue) {
        // A null view is ignored.
        if (null == badgeView) return;
        // The text is turned into an int by StringUtils2.toInt and then capped by
        // formatBadgeCount.
        final String badgeText = formatBadgeCount(StringUtils2.toInt(badgeTextValue));
        if (!StringUtils2.isEmpty(badgeText)) {
            // Visibility changes at once. The background and text are posted to the view's queue
            // and applied on the UI thread after the current pass, which is why badgeText is
            // final.
            badgeView.setVisibility(View.VISIBLE);
            badgeView.post(new Runnable() {
                @Override
                public void run() {
                    badgeView.setBackgroundResource(R.drawable.bg_red_corner_gradient);
                    badgeView.setText(badgeText);
                }
            });
        } else {
            // INVISIBLE keeps the badge's layout space, so nearby views do not shift when the
            // count drops to zero.
            badgeView.setVisibility(View.INVISIBLE);
        }

    }

    private static String formatBadgeCount(int value) {
        // Zero or a negative count gives "", which makes setBadgeText hide the badge.
        if (value <= 0) return "";
        // Counts from 1 to 99 print as they are, so 5 gives "5". Anything larger, such as 150,
        // becomes "99+".
        if (value > 0 && value <= 99)
            return value + "";
        return "99+";
    }

    /**
     * @Description 打开支付码界面
     */
    public static void openScanPay(Context context) {
        Intent intent = new Intent(context, CodeForScanPayActivity.class);
        context.startActivity(intent);
    }

    public static void openServiceSubscribe(Context context, String serviceId) {
        Intent intent = new Intent(context, ServiceSubscribeActivity.class);
        // The service id is sent under serviceId for the booking screen.
        intent.putExtra("serviceId", serviceId);
        context.startActivity(intent);
    }

    /**
     * @Description 服务支付
     */
    public static void openServicePay(Context context, String orderId, String payAmount) {
        Intent intent = new Intent(context, ServicePayNewActivity.class);
        intent.putExtra("OrderId", orderId);
        // The payAmount argument is stored under the key PayMode, next to OrderId.
        intent.putExtra("PayMode", payAmount);
        context.startActivity(intent);
    }

    /**
     * 服务单项或服务组合详情
     */
    public static void openStoreServiceDetail(Context context, String serverId) {
        Intent intent = new Intent(context, StoreServiceDetailActivity.class);
        intent.putExtra("serverId", serverId);
        context.startActivity(intent);
    }

    /**
     * 我的服务(卡) 具体某一个服务(卡)的详情
     */
    public static void openMineServiceDetail(Context context, String serviceId) {
        Intent intent = new Intent(context, MineServiceDetailActivity.class);
        // The service id is stored under ServiceOrderDetailId.
        intent.putExtra("ServiceOrderDetailId", serviceId);
        context.startActivity(intent);
    }

    /**
     * 服务模块更多
     */
    public static void openServiceModularMore(Context context, String serviceModularId, String serviceModularName) {
        Intent intent = new Intent(context, ServerModelLookMoreActivity.class);
        intent.putExtra("serviceModularId", serviceModularId);
        // The module name goes under serviceModularTitle, next to its id.
        intent.putExtra("serviceModularTitle", serviceModularName);
        context.startActivity(intent);
    }

    /**
     * 服务预订成功
     * serviceOrderId 服务订单Id
     */
    public static void openServiceSubscribeSuccess(Context context, String serviceOrderId) {
        Intent intent = new Intent(context, ServiceSubscribeSuccessActivity.class);
        // The service order id goes under OrderId, the same key openServicePay uses.
        intent.putExtra("OrderId", serviceOrderId);
        context.startActivity(intent);
    }

    /**
     * @Description 扫码或者扫一扫
     */
    public static void openScanOrCamera(Context context) {
        Intent intent = new Intent();
        // The scan-purchase setting chooses ScanBuyActivity; when it is off, the plain scanner
        // camera opens.
        if (AppPreferenceUtils.isScanPurchaseOpen(context)) {
            intent.setClass(context, ScanBuyActivity.class);
        } else {
            intent.setClass(context, ScannerCameraActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * @Description 服务超市
     */
    public static void openStoreService(Context context) {
        context.startActivity(new Intent(context, StoreServiceActivity.class));
    }

    /**
     * 服务订单列表页
     */
    public static void openServiceOrderList(Context context) {
        context.startActivity(new Intent(context, ServiceOrderListActivity.class));
    }

    /**
     * @Description 申请退款
     */
    public static void openServiceRefundApply(Context context, String orderId, String ServiceOrderDetailId, String shopServiceName) {
        Intent intent = new Intent(context, ServiceRefundApplyActivity.class);
        intent.putExtra("orderId", orderId);
        // The service order detail id is stored under jsonServiceCodeId and the shopServiceName
        // argument under moneyId; these are the keys the refund screen receives.
        intent.putExtra("jsonServiceCodeId", ServiceOrderDetailId);
        intent.putExtra("moneyId", shopServiceName);
        context.startActivity(intent);
    }

    /**
     * @Description 退款选择服务码页面页
     */
    public static void openRefundServiceCodeSelect(Context context, String orderId) {
        Intent intent = new Intent(context, RefundServiceCodeSelectActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * @Description 售后
     */
    public static void openServiceAfterSale(Context context, String orderId) {
        Intent intent = new Intent(context, ServiceAfterSaleActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 退款服务单详情
     */
    public static void openRefundServiceDetail(Context context, String refundServiceId) {
        Intent intent = new Intent(context, RefundServiceDetailActivity.class);
        // The refund service id goes under money_id, the same key the goods refund screens use.
        intent.putExtra("money_id", refundServiceId);
        context.startActivity(intent);
    }

    /**
     * @Description 服务H5
     */
    public static void openH5Service(Context context, String serviceCategoryId) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        // Passes the category id as the second argument of openWebPage with an empty first one,
        // the same call shape the type 3 branch uses for urls.
        webPageLauncher.openWebPage("", serviceCategoryId);

    }

    /**
     * 打开物流信息
     */
    public static void openLogisticsDetail(Context context, String orderId) {
        // The logistics analytics event is recorded through MobclickAgent before the screen is
        // started.
        MobclickAgent.onEvent(context, "memberWatchLogisticsEvent");
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * 打开多个物流信息
     */
    public static void openMultiLogisticsDetail(Context context, String[] logisticIds, String trade_id) {
        Intent intent = new Intent(context, MultiLogisticsDetailActivity.class);
        // The logistics ids go as a String array beside the order id, both under key_ prefixed
        // names shared with openLogisticsDetail.
        intent.putExtra("key_logistic_ids", logisticIds);
        intent.putExtra("key_order_id", trade_id);
        context.startActivity(intent);
    }

    /**
     * 打开线下订单详情
     */
    public static void openOffLineOrderDetail(Context context, OrderOffLineBean orderBean) {
        Intent offLineDetailIntent = new Intent(context, OrderOffLineDetailActivity.class);
        // The whole offline order object is sent under store_order.
        offLineDetailIntent.putExtra("store_order", orderBean);
        context.startActivity(offLineDetailIntent);
    }

    public static void openScanEat(Context context, String storeId, String storeName) {
        Intent intent = new Intent(context, ScanEatActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        context.startActivity(intent);
    }

    /**
     * @Description 跳转到酒水模板楼下扫码点餐入口页
     */
    public static void openCateringEntrance(Context context) {
        Intent intent = new Intent(context, CateringEntranceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到H5店铺页面
     */
    public static void openH5Shop(@NonNull Context context, @NonNull String storeId,
                                  @Nullable String currentUrl, String source,
                                  String sourceId, String location,
                                  String remark, String businessId) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        // All arguments are passed through in order; currentUrl may be null, as its annotation
        // allows.
        webPageLauncher.openShopPage(storeId, currentUrl, source, sourceId, location, remark, businessId);
    }
    public static void openH5Store(@NonNull Context context){
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        // Without a session user, the store page gets an empty store id.
        webPageLauncher.openStorePage(AppSession.currentUser != null ? AppSession.currentUser.getStoreId() : "");
    }
    /**
     * @Description 店铺--H5搜索
     */
    public static void openH5Search(@NonNull Context context, String storeId, String keyword) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openSearchPage(storeId, keyword);
    }

    /**
     * @Description 店铺-打开标签H5
     */
    public static void openH5Tag(@NonNull Context context, String limitTag) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openTagPage(limitTag);
    }

    /**
     * @Description 店铺-品牌
     */
    public static void openH5Brand(@NonNull Context context, String brandCode) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openBrandPage(brandCode);
    }

    /**
     * @Description 已入会，绑会员支付成功页面
     */
    public static void openPayVipSuccess(Context context, String orderNo) {
        Intent intent = new Intent(context, PayVipSuccessActivity.class);
        intent.putExtra("orderNo", orderNo);
        // REORDER_TO_FRONT brings an existing PayVipSuccessActivity in the task to the front
        // instead of creating another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * @Description 我的服务卡
     */
    public static void openMyServiceCard(Context context) {
        Intent intent = new Intent(context, MyServiceCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Description 服务卡专区
     */
    public static void openServiceCardArea(Context context) {
        Intent intent = new Intent(context, ServiceCardAreaActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Description 服务卡详情
     */
    public static void openCardDetail(Context context, String cardId) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        // This screen reads the card id under lower-case cardId, while the card apply and card
        // content screens use CARD_ID.
        intent.putExtra("cardId", cardId);
        context.startActivity(intent);
    }

    /**
     * @Description 次卡详情
     */
    public static void openMyOnceCardDetail(Context context, String cardNo) {
        Intent intent = new Intent(context, MyOnceCardDetailActivity.class);
        intent.putExtra("CARD_NO", cardNo);
        context.startActivity(intent);
    }

    public static void openCardApplyStore(Context context, String cardId, String serviceId, String storeName) {
        Intent intent = new Intent(context, CardApplyStoreActivity.class);
        intent.putExtra("CARD_ID", cardId);
        intent.putExtra("SERVICE_ID", serviceId);
        // The storeName argument is stored under SERVICE_NAME.
        intent.putExtra("SERVICE_NAME", storeName);
        context.startActivity(intent);
    }

    /**
     * 打开H5会员卡相关
     */
    public static void openH5Card(@NonNull Context context, String currentUrl) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openCardPage(currentUrl);
    }

    /**
     * @Description 砍价列表
     */
    public static void openBargainList(Context context, String advertisementType, String barginId) {
        Intent intent = new Intent(context, BusinessBargainListActivity.class);
        intent.putExtra("advertisementType", advertisementType);
        // The bargain id is sent as excludeBargainId; openLinkTarget passes "0" here.
        intent.putExtra("excludeBargainId", barginId);
        context.startActivity(intent);
    }

    /**
     * @Description 砍价详情
     */
    public static void openBargainDetail(Context context, String bargainDetailId) {
        Intent intent = new Intent(context, BargainDetailActivity.class);
        intent.putExtra("bargainDetailId", bargainDetailId);
        context.startActivity(intent);
    }

    /**
     * @Description 次卡内容列表
     */
    public static void openCardContentList(Context context, String cardId) {
        Intent intent = new Intent(context, CardContentListActivity.class);
        intent.putExtra("CARD_ID", cardId);
        context.startActivity(intent);
    }

    /**
     * @Description 砍价商品详情
     */
    public static void openBargainProductDetail(Context context, String itemId, String barginId, String stockInfo, String regionInfo) {
        Intent intent = new Intent(context, BarginProDetailActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("barginId", barginId);
        // Stock and region text go under StockType and RegionCode, the same keys the product
        // detail openers use.
        intent.putExtra("StockType", stockInfo);
        intent.putExtra("RegionCode", regionInfo);
        context.startActivity(intent);
    }

    /**
     * @Description 打开H5砍价
     */
    public static void openH5Bargain(@NonNull Context context, String tragetUrl) {
        WebPageLauncher webPageLauncher = new WebPageLauncher(context);
        webPageLauncher.openBargainPage(tragetUrl);
    }

    /**
     * @Description 我的砍价列表
     */
    public static void openMyBargainList(@NonNull Context context) {
        Intent intent = new Intent(context, MyBarginListActivity.class);
        context.startActivity(intent);
    }

    /**
     * @Description 打开拼团列表
     */
    public static void openGroupOnList(Context context, String advertisementType) {
        Intent intent = new Intent(context, GroupOnActivity.class);
        // The type text chooses the list flavour; openLinkTarget passes "11" or "40".
        intent.putExtra("advertisementType", advertisementType);
        context.startActivity(intent);
    }

    /**
     * @Description 打开N元优选列表
     */
    public static void openNYuanOptional(Context context, String promotionId) {
        Intent intent = new Intent(context, NYuanOptionalActivity.class);
        // The promotion id arrives as text; openLinkTarget converts linkId with String.valueOf.
        intent.putExtra("promotionId", promotionId);
        context.startActivity(intent);
    }

    /**
     * @Description 设置密码
     */
    public static void openDynamicSettingPassword(Context context, JSONObject customerResponse, String mPhone, String mAreaCode, String mVerifyCode) {
        Intent intent = new Intent(context, DynamicSettingPasswordActivity.class);
        // customerResponse is sent as its JSON text through toString, so a null object throws
        // NullPointerException. Phone, area code and code follow as text.
        intent.putExtra("cuastomerResponse", customerResponse.toString());
        intent.putExtra("phone", mPhone);
        intent.putExtra("phoneAreaCode", mAreaCode);
        intent.putExtra("verifyCode", mVerifyCode);
        context.startActivity(intent);
    }

    /**
     * @Description 扫描导购码
     */
    public static void openGuiderCode(Context context, String customerId) {
        Intent intent = new Intent(context, GuiderCodeActivity.class);
        // The customer id is stored under the key verifyCode.
        intent.putExtra("verifyCode", customerId);
        context.startActivity(intent);
    }

    public static void openMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void openPayFail(Context context, int type, String id, String moneyId, String money) {
        Intent intent = new Intent();
        // Order id, money id, payment amount and the int type all go to PayFailActivity.
        intent.putExtra("order_id", id);
        intent.putExtra("money_id", moneyId);
        intent.putExtra("payment", money);
        intent.putExtra("type", type);
        intent.setClass(context, PayFailActivity.class);
        context.startActivity(intent);
    }

    /*
     * The callers below (push click handler, JS bridge, Me tab and others) name their targets in
     * this form; each opens the screen of the matching open* method above.
     */

    public static void startHomePage(Context context) {
        openMainActivity(context);
    }

    /**
     * @Description 注册后绑定导购
     */
    public static void startBindGuiderPage(Context context, String verifyCode) {
        openGuiderCode(context, verifyCode);
    }

    public static void startGoodsDetail(Context context, String itemId) {
        // The two-argument form uses the preference store; the five-argument overload below uses
        // the region variant.
        openProductDetail(context, itemId);
    }

    public static void startGoodsDetail(Context context, String itemId, String storeId, String stockType, String regionCode) {
        openProductDetailWithRegion(context, itemId, storeId, stockType, regionCode);
    }

    public static void startProductDetail(Context context, String itemId, String storeId) {
        openProductDetailInStore(context, itemId, storeId);
    }

    /**
     * 资讯/文章详情
     */
    public static void startArticleDetail(Context context, String articleId) {
        // Article and info ids both reach openH5Path as path text.
        openH5Path(context, articleId);
    }

    public static void startInfoDetail(Context context, String wikipediaId) {
        openH5Path(context, wikipediaId);
    }

    public static void startOrderDetail(Context context, String orderId) {
        openOrderDetail(context, orderId);
    }

    public static void startOrderDetail(Context context, String orderId, boolean isFromRefundDetail) {
        // This overload adds no task flag, like openOrderDetailFromRefund.
        openOrderDetailFromRefund(context, orderId, isFromRefundDetail);
    }

    public static void startRefundDetail(Context context, String moneyId) {
        openRefundOrderDetail(context, moneyId);
    }

    public static void startRefundApply(Activity context, int type, OrderBean orderBean) {
        openRefundApplyForOrder(context, type, orderBean);
    }

    public static void startGroupOrder(Context context, String groupOnItemId, int openType) {
        openGroupOnDetail(context, groupOnItemId, openType);
    }

    public static void startGroupDetail(Context context, String groupOnItemId, boolean isInvitation, boolean isMyself, boolean isFromPaySuccess) {
        // Forwards all three flags, so only here can a caller set isMyself or isFromPaySuccess.
        openGroupOnDetailPage(context, groupOnItemId, isInvitation, isMyself, isFromPaySuccess);
    }

    public static void startBrandZone(Context context, int brandId, int storeId, String brandName) {
        openBrandPrefecture(context, brandId, storeId, brandName);
    }

    public static void startBusinessDetail(Context context, String businessId, String storeId) {
        openSupplierZone(context, businessId, storeId);
    }

    /**
     * 促销商品列表(折扣)
     */
    public static void startPromotionGoodsList(Context context, String promotionId, String storeId) {
        // This method and startPromotion open the same discount promotion screen.
        openDiscountPromotion(context, promotionId, storeId);
    }

    public static void startPromotion(Context context, String promotionId, String storeId) {
        openDiscountPromotion(context, promotionId, storeId);
    }

    /**
     * 满减活动详情
     */
    public static void startPromotionDetail(Context context, String promotionId) {
        // This method and startFullReduce open the same full-cut product screen.
        openFullCutProduct(context, promotionId);
    }

    public static void startFullReduce(Context context, String fullReduceId) {
        openFullCutProduct(context, fullReduceId);
    }

    /**
     * N元任选
     */
    public static void startConditionalPromotion(Context context, String promotionId) {
        openNYuanOptional(context, promotionId);
    }

    public static void startPackageDetail(Context context, int packageId) {
        openDiscountPackage(context, packageId);
    }

    public static void startQuickDelivery(Context context) {
        openSpeedinessList(context);
    }

    public static void startNextDayService(Context context) {
        openNextDayService(context);
    }

    public static void startCustomPage(Context context, String templateId, String linkValues) {
        openCustomPage(context, templateId, linkValues);
    }

    public static void startOfflineActivityDetail(Context context, String activityId) {
        openOfflineActivityDetail(context, activityId);
    }

    public static void startServiceDetail(Context context, String serverId) {
        openStoreServiceDetail(context, serverId);
    }

    public static void startServiceStoreList(Context context, String cardId, String serviceId, String serviceName) {
        // The service name is forwarded as the storeName argument and ends up under SERVICE_NAME.
        openCardApplyStore(context, cardId, serviceId, serviceName);
    }

    public static void startMyCardDetail(Context context, String storeId) {
        openMyServiceCard(context);
    }

    public static void openMyCard(Context context) {
        openMyServiceCard(context);
    }

    public static void openMyBargain(Context context) {
        openMyBargainList(context);
    }

    public static void openPayCode(Context context) {
        openScanPay(context);
    }

    public static void openWebView(Context context, String url) {
        // Any url given here goes through the card web page opener.
        openH5Card(context, url);
    }

    public static void setCartCountText(TextView countView, String count) {
        // Forwards to setBadgeText, so cart counts follow the same 99+ cap and visibility rules.
        setBadgeText(countView, count);
    }

    /**
     * @Description 黑卡(付费会员)特权
     */
    public static void openSvipCard(Context context) {
        // The member privilege page is built from the session user's business and store ids, so a
        // session user is required.
        new WebPageLauncher(context).openWebPage(WebPageBeanFactory.getMemberPrivilegePage(
                AppSession.currentUser.getBusinessId(), AppSession.currentUser.getStoreId()));
    }

    /**
     * @Description 黑卡服务经理
     */
    public static void openServiceManager(Context context, String storeId) {
        // Unlike openSvipCard, the store id comes from the caller while the business id still
        // comes from the session user.
        new WebPageLauncher(context).openWebPage(WebPageBeanFactory.getInviteMemberPage(
                AppSession.currentUser.getBusinessId(), storeId));
    }

    /**
     * H5 支付完成后打开支付结果页
     */
    public static void openPage(Context context, String orderNo, int pageType, boolean fromH5) {
        // Forwards the H5 flag so the result page gets EXTRA_FROM_H5.
        openPaySuccessFromH5(context, orderNo, pageType, fromH5);
    }

    public static void openPageByType(Activity activity, int orderTab) {
        // The order tab index is passed through unchanged.
        openOrdersList(activity, orderTab);
    }

    /**
     * H5 传来的链接数据({type, linkId, linkValue, url, title})按统一跳转打开
     */
    public static void openWithData(Context context, String data) {
        try {
            // Malformed JSON throws JSONException, which is caught below, and nothing opens.
            JSONObject object = new JSONObject(data);
            BaseModel model = new BaseModel();
            // optInt gives 0 for a missing or non-numeric type, and type 0 opens nothing in
            // openLinkTarget. optString gives "" for any missing text field.
            model.setType(object.optInt("type"));
            model.setLinkId(object.optString("linkId"));
            model.setLinkValue(object.optString("linkValue"));
            model.setUrl(object.optString("url"));
            model.setTitle(object.optString("title"));
            // For example, {"type":2,"linkId":"123"} reaches the type 2 branch, which opens
            // product detail for the model's link id in the preference store.
            openLinkTarget(context, model);
        } catch (JSONException e) {
            // The error is only printed, and the caller gets no signal that nothing opened.
            e.printStackTrace();
        }
    }
}
