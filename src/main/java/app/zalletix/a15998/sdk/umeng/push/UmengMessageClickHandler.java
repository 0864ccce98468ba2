/*
 * Turns a click on an Umeng push notification into navigation inside the app. The handler reads
 * the message's raw JSON, takes its "extra" object, and starts one screen chosen by which
 * notification key is present or non-empty. Some targets get a direct Intent, others go through
 * PageRouter or H5Presenter. The two private helpers build Intents for voucher and goods-category
 * screens from values the main method pulls out of the payload. All JSON parse failures end in one
 * catch block that prints the stack trace, so nothing further is opened.
 */
package app.zalletix.a15998.sdk.umeng.push;

import android.content.Context;
import android.content.Intent;

import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.presenter.H5.H5Presenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;
import app.zalletix.a15998.view.coupon.NewCouponActivity;
import app.zalletix.a15998.view.coupon.VoucherDetailNewActivity;
import app.zalletix.a15998.view.groupOn.GroupOnActivity;
import app.zalletix.a15998.view.integral.IntegralDetailActivity;
import app.zalletix.a15998.view.integral.SignInActivity;
import app.zalletix.a15998.view.liveShow.NewLiveShowChannelListViewActivity;
import app.zalletix.a15998.view.login.WelcomeActivity;
import app.zalletix.a15998.view.message.MyMsgDetailActivity;
import app.zalletix.a15998.view.offlineActivities.MyOfflineActivityDetailActivity;
import app.zalletix.a15998.view.offlineActivities.OffLineActivitiesListActivity;
import app.zalletix.a15998.view.order.refundOrder.RefundGoodsOrderDetailsActivity;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.a15998.view.product.productList.goodsCategoryLevel.NewGoodsCategoryLevelActivity;
import app.zalletix.a15998.view.storeService.MyServiceActivity;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the Umeng click handler; only custom-action clicks are routed here, through
 * dealWithCustomAction.
 */
public class UmengMessageClickHandler extends UmengNotificationClickHandler {

    /**
     * Context from the constructor, used only by openVoucherDetail and openGoodsCategory;
     * dealWithCustomAction uses the Context passed to it instead, so both must be usable for
     * startActivity.
     */
    private Context context;

    public UmengMessageClickHandler(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        // The raw payload must hold an "extra" object; if it is missing, getJSONObject throws and
        // the catch below ends the handler without navigating.
        JSONObject jsonObject = msg.getRaw();
        LogUtil.info("消息推送2", jsonObject.toString());
        try {
            JSONObject extra = jsonObject.getJSONObject("extra");

            // optString returns an empty string rather than null when "noti_type" is absent, so
            // the type comparisons below simply fail to match.
            String type = extra.optString("noti_type");
            if (type != null) {
                // These two type checks stand apart from the else-if chain below, so a
                // "sendCoupon" or "couponExipre" click starts its screen and the chain is still
                // evaluated, which can start a second screen.
                if ("sendCoupon".equals(type)) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, MainActivity.class);
                    context.startActivity(intent);
                }
            }
            if (type != null) {
                if ("couponExipre".equals(type)) {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, NewCouponActivity.class);
                    context.startActivity(intent);
                }
            }
            // From here on, branches are tested in order and only the first match runs. If extra
            // holds both noti_cashCoupon and noti_giftCoupon, only the cash branch fires and
            // passes type 1.
            if (type != null && "signTips".equals(type)) {
                Intent intent = new Intent(context, SignInActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_hotActiveInfo"))) {
                PageRouter.startArticleDetail(context, extra.getString("noti_hotActiveInfo"));
            } else if (!StringUtils2.isEmpty(extra.optString("noti_customUrl"))) {
                // Value has the form "pageUrl!@#titleName"
                String sourceUrl = extra.getString("noti_customUrl");
                // The limit of -1 keeps trailing empty parts. "page.html!@#Sale" gives pageUrl
                // "page.html" and title "Sale"; "page.html" alone gives a one-element array and an
                // empty title.
                String[] urlParts = sourceUrl.split("!@#", -1);
                String titleName = urlParts.length > 1 ? urlParts[1] : "";
                String pageUrl = urlParts[0];
                H5Presenter h5Presenter = new H5Presenter(context);
                h5Presenter.openWebPage(titleName, pageUrl);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_sysMessage"))) {
                String msgId = extra.getString("noti_sysMessage");
                Intent intent;
                intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id arrives as a string and is passed through NumberUtils.parse before being
                // put on the Intent under "messageId".
                intent.putExtra("messageId", NumberUtils.parse(msgId));
                intent.setClass(context, MyMsgDetailActivity.class);
                context.startActivity(intent);
                return;
            } else if (!StringUtils2.isEmpty(extra.optString("noti_sendCoupon"))) {
                // optString is checked for non-empty but the value is read with optInt, so a
                // non-numeric value reaches NewCouponActivity as 0.
                int CouponType = extra.optInt("noti_sendCoupon");
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CouponType", CouponType);
                intent.setClass(context, NewCouponActivity.class);
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_sendGoods"))) {
                String sendGoods = extra.optString("noti_sendGoods");
                // The value is expected to be "orderNo,second". Without a comma, the second part
                // is empty; only the first part is used.
                String[] goodsParts = sendGoods.split(",", -1);
                String orderNo = goodsParts[0];
                String secondPart = goodsParts.length > 1 ? goodsParts[1] : "";
                PageRouter.startOrderDetail(context,orderNo);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_returnGoods"))) {
                String returnGoodsId = extra.optString("noti_returnGoods");
                // isPush tells the refund detail screen it was opened from a notification; the
                // return id is passed as the raw string.
                Intent intentRed = new Intent();
                intentRed.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentRed.putExtra("isPush", true);
                intentRed.putExtra("return_goods_id", returnGoodsId);
                intentRed.setClass(context, RefundGoodsOrderDetailsActivity.class);
                context.startActivity(intentRed);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_refundMoney"))) {
                PageRouter.startRefundDetail(context,extra.optString("noti_refundMoney"));
            } else if (!StringUtils2.isEmpty(type) && "getIntegral".equals(type)) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, IntegralDetailActivity.class);
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(type) && "birthday".equals(type)) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MainActivity.class);
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_walfareCoupon"))) {
                Intent intentRed = new Intent();
                intentRed.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentRed.putExtra("CouponType", 5);
                intentRed.setClass(context, NewCouponActivity.class);
                context.startActivity(intentRed);
            } else if(!StringUtils2.isEmpty(extra.optString("noti_expireService"))){
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, MyServiceActivity.class);
                context.startActivity(intent);
            }else if (!StringUtils2.isEmpty(extra.optString("noti_orderPickedUp"))) {
                PageRouter.startOrderDetail(context,extra.optString("noti_orderPickedUp"));
            } else if (!StringUtils2.isEmpty(extra.optString("noti_cashCoupon"))) {
                // Each coupon kind has a normal and an "expire" key that open the same detail
                // screen with the same type number: cash and expire cash pass 1, discount 3, gift
                // 4, welfare 5.
                this.openVoucherDetail(extra.optString("noti_cashCoupon"), 1);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_disCountCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_disCountCoupon"), 3);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_giftCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_giftCoupon"), 4);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_welfareCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_welfareCoupon"), 5);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_expireCashCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_expireCashCoupon"), 1);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_expireDisCountCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_expireDisCountCoupon"), 3);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_expireGiftCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_expireGiftCoupon"), 4);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_expireWelfareCoupon"))) {
                this.openVoucherDetail(extra.optString("noti_expireWelfareCoupon"), 5);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_failGroupActivity"))) {
                // A failed group activity opens the group order screen with the fixed argument 3,
                // while a successful one opens the order detail screen.
                PageRouter.startGroupOrder(context,extra.optString("noti_failGroupActivity"),3);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_successGroupActivity"))) {
                PageRouter.startOrderDetail(context,extra.optString("noti_successGroupActivity"));
            } else if (extra.toString().contains("noti_allCustomer")) {
                if (StringUtils2.isEmpty(extra.optString("noti_allCustomer"))) {
                    if (!App.getContext().isAppStart()) {
                        Intent intent = new Intent(context, WelcomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            } else if (extra.toString().contains("noti_msgHome")) {
                // As with noti_allCustomer, the key's presence selects the branch, but
                // MainActivity is opened only when the value is empty.
                if (StringUtils2.isEmpty(extra.optString("noti_msgHome"))) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else if (!StringUtils2.isEmpty(extra.optString("noti_msgBrandZone"))) {
                // Reads the store id from AppSession.currentUser, which must be set at this
                // point.
                PageRouter.startBrandZone(context, NumberUtils.parse(extra.getString("noti_msgBrandZone")), NumberUtils.parse(AppSession.currentUser.getStoreId()), "");
            } else if (!StringUtils2.isEmpty(extra.optString("noti_msgNationHall"))) {
                String storeId = extra.getString("noti_msgNationHall");
                Intent intent = new Intent(context, NewNationalPavilionActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The store id comes from saved preferences, not from the notification; the
                // notification value is passed as "CountryId".
                intent.putExtra("storeId", String.valueOf(AppPreferenceUtils.getStoreId(context)));
                intent.putExtra("CountryId", storeId);
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_msgPromotion"))) {
                // Unlike the brand zone branch, the store id is passed as the string from
                // currentUser without parsing, so currentUser must also be set here.
                PageRouter.startPromotion(context, extra.getString("noti_msgPromotion") , AppSession.currentUser.getStoreId());
            } else if (extra.toString().contains("noti_msgGroup")) {
                Intent intent = new Intent(context, GroupOnActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (extra.toString().contains("noti_msgItemDetail") && !StringUtils2.isEmpty(extra.optString("noti_msgItemDetail"))) {
                PageRouter.startGoodsDetail(context,extra.getString("noti_msgItemDetail"));
            } else if (extra.toString().contains("noti_msgArticleDetail") && !StringUtils2.isEmpty(extra.optString("noti_msgArticleDetail"))) {
                PageRouter.startArticleDetail(context,""+extra.getString("noti_msgArticleDetail"));
            } else if (extra.toString().contains("noti_msgFirstCategory") && !StringUtils2.isEmpty(extra.optString("noti_msgFirstCategory"))) {
                String categoryInfo = extra.getString("noti_msgFirstCategory");
                // The value must itself be JSON text; malformed text throws here and is handled by
                // the outer catch, before openGoodsCategory runs.
                this.openGoodsCategory(new JSONObject(categoryInfo), 1);
            } else if (extra.toString().contains("noti_msgSecondCategory") && !StringUtils2.isEmpty(extra.optString("noti_msgSecondCategory"))) {
                String categoryInfo = extra.getString("noti_msgSecondCategory");
                this.openGoodsCategory(new JSONObject(categoryInfo), 2);
            } else if (extra.toString().contains("noti_msgThirdCategory") && !StringUtils2.isEmpty(extra.optString("noti_msgThirdCategory"))) {
                String categoryInfo = extra.getString("noti_msgThirdCategory");
                this.openGoodsCategory(new JSONObject(categoryInfo), 3);
            } else if (extra.toString().contains("noti_msgLiveTrailer") && !StringUtils2.isEmpty(extra.optString("noti_msgLiveTrailer"))) {
                String liveMovieTitle = extra.optString("noti_msgLiveTrailer");
                // Opens the live channel list without extras; the trailer value read above is not
                // put on the Intent.
                context.startActivity(new Intent(context, NewLiveShowChannelListViewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (extra.toString().contains("noti_quickDelivery")) {
                PageRouter.startQuickDelivery(context);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_package"))) {
                String packageActivityId = extra.getString("noti_package");
                PageRouter.startPackageDetail(context, NumberUtils.parse(packageActivityId));
            } else if (extra.toString().contains("noti_nextDayService")) {
                PageRouter.startNextDayService(context);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_fullReduce"))) {
                PageRouter.startFullReduce(context,extra.optString("noti_fullReduce"));
            } else if (extra.toString().contains("noti_customPage")) {
                PageRouter.startCustomPage(context, extra.optString("noti_customPage"), "");
            } else if (extra.toString().contains("noti_activityList")) {
                context.startActivity(new Intent(context, OffLineActivitiesListActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (!StringUtils2.isEmpty(extra.optString("noti_activityDetail"))) {
                PageRouter.startOfflineActivityDetail(context, extra.getString("noti_activityDetail"));
            } else if (!StringUtils2.isEmpty(extra.optString("noti_customerActivityDetail"))) {
                Intent intent = new Intent(context, MyOfflineActivityDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ACTIVITY_DETAIL_ID", extra.getString("noti_customerActivityDetail"));
                context.startActivity(intent);
            } else if (!StringUtils2.isEmpty(extra.optString("noti_bargainDetail"))) {
                String bargainDetailId = extra.optString("noti_bargainDetail");
                Intent intent = new Intent(context, BargainDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bargainDetailId", bargainDetailId);
                context.startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the voucher detail screen for one record id, using the context field; couponCode is
     * always sent empty. setFlags replaces any flags on the Intent, which for this new Intent
     * amounts to setting only NEW_TASK.
     */
    private void openVoucherDetail(String which, int couponType) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(this.context, VoucherDetailNewActivity.class);
        intent.putExtra("recordId", which);
        intent.putExtra("CouponType", couponType);
        intent.putExtra("couponCode", "");
        this.context.startActivity(intent);
    }

    // categoryLevel: 1 = first level, 2 = second level, 3 = third level
    private void openGoodsCategory(JSONObject messageInfo, int categoryLevel) {
        try {
            // CategoryInfo is a string holding a second JSON document, so the payload is parsed
            // twice: once by the caller and again here.
            String categoryInfo = messageInfo.getString("CategoryInfo");
            JSONObject categoryInfoObject = new JSONObject(categoryInfo);
            // FirstCategoryId, FirstCategoryName and SecondCategoryName are required; if any is
            // missing, getString throws and no screen opens. Both optional ids default to "0".
            String firstLevelId = categoryInfoObject.getString("FirstCategoryId");
            String secondLevelId = categoryInfoObject.optString("SecondCategoryId", "0");
            String firstLevelName = categoryInfoObject.getString("FirstCategoryName");
            String secondLevelName = categoryInfoObject.getString("SecondCategoryName");
            String thirdLevelId = categoryInfoObject.optString("ThirdCategoryId", "0");
            Intent intent = new Intent(context, NewGoodsCategoryLevelActivity.class);
            intent.putExtra("firstLevelId", firstLevelId);
            intent.putExtra("secondLevelId", secondLevelId);
            // Both ids are always sent; the level only adds one more extra. Level 3 with no
            // SecondCategoryId or ThirdCategoryId sends secondLevelId "0" and threeLevelId "0".
            // Any other level value adds nothing.
            switch (categoryLevel) {
                case 1:
                    intent.putExtra("firstLevelName", firstLevelName);
                    break;
                case 2:
                    intent.putExtra("secondLevelName", secondLevelName);
                    break;
                case 3:
                    intent.putExtra("threeLevelId", thirdLevelId);
                    break;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
