/*
 * Shares one coupon to social platforms, or shows a dialog when the coupon has no share claims
 * left. The constructor stores the activity and coupon and creates the dialog. share() reads the
 * business name, logo and H5 base URL from AppSession and builds a ShareContent with a claim link,
 * a text engine and HTML helper text. It passes this to ShareHelper together with the platforms
 * from ShareConfig. terminalLabel turns the coupon's terminal code into the phrase placed in the
 * share text.
 */
package app.zalletix.a15998.view.coupon;

import android.app.Activity;
import android.text.Html;

import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.coupon.NewCouponBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.utils.share.ShareHelper;

import com.umeng.analytics.MobclickAgent;
import com.sylarix.androidframe.common.number.NumberUtils;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

/**
 * 分享的帮助类
 */
public class CouponShareHelper {

    /**
     * Created once in the constructor and used only for the message shown when the share limit has
     * been reached.
     */
    private CouponDialog dialog;
    private Activity context;
    private NewCouponBean.CouponItemBean coupon;

    public CouponShareHelper(Activity context, NewCouponBean.CouponItemBean coupon){
        this.context = context;
        this.coupon = coupon;
        dialog = new CouponDialog(context);
    }

    public void share(){
        // A null coupon makes share do nothing: no dialog, no analytics event and no share sheet.
        if(coupon != null){
            // Sharing is blocked only when the already-incremented count equals the total; in
            // every other case the event is logged and the share sheet opens.
            if(coupon.getAlreadyIncrementCoupon() == coupon.getTotalIncrementCoupon()){
                dialog.dialogShow(0, "该券分享领取次数已达上限，不能分享了哦~");
            }else {
                // 统计事件
                MobclickAgent.onEvent(context,
                        "memberShareWearfareEvent");
                String logoUrl = AppSession.getLogoUrl();
                // The user is initialised from the session when absent, because both the title and
                // the share text read the business name from it.
                if(AppSession.currentUser == null){
                    AppSession.init();
                }
                String shareTitle = "快来领取" + AppSession.currentUser.getBusinessName() + "的优惠券吧!";
                // The claim link carries the coupon's record id, for example base +
                // "/coupon/vacToGet?couponDetailId=" + recordId; the common URL parameters are
                // appended when it is set as the target URL.
                String shareUrl = AppSession.getH5BaseUrl() + "/coupon/vacToGet" +
                        "?couponDetailId=" + coupon.getRecordId();
                // The terminal code is converted with NumberUtils.toInt and then mapped by
                // terminalLabel; a code other than 0, 1 or 2 leaves an empty phrase inside the
                // sentence.
                String shareText = "领取" + AppSession.currentUser.getBusinessName() + "的优惠券，" +
                        terminalLabel( NumberUtils.toInt(-1, coupon.getUseCouponTerminal())) +
                        "时直接抵用，赶紧来领取~";
                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(shareTitle);
                shareContent.setContent(shareText);
                shareContent.setImageDesc(logoUrl);
                shareContent.setTargetUrl(UrlParams.appendCommonParams(shareUrl));
                ShareTextEngine shareTextEngine = new ShareTextEngine();
                shareTextEngine.setText("扫码免费领取优惠券");
                shareContent.setEngine(shareTextEngine);
                // HTML helper text for the share UI, with the per-friend added value shown in red;
                // a share add value of 5 renders as "5元".
                String helperText = "<font color='#343434'>每个好友成功领取后,该券都将获得</font><font color='#FF0000'>"+ coupon.getShareAddValue() +"元</font><font color='#343434'>增值</font>";
                Platform[] sharePlatforms = ShareConfig.getSharePlatforms(shareContent);
                TextShareUi textShareUi = new TextShareUi(context);
                textShareUi.setText(Html.fromHtml(helperText));
                ShareHelper.share(context, shareContent,sharePlatforms,textShareUi, null);
            }
        }
    }

    /**
     * Maps 0, 1 and 2 to the offline-store, online-shopping and either-way phrases; any other
     * value returns the empty string the label starts with.
     */
    private String terminalLabel(int type){
        String label = "";
        switch (type){
            case 0:
                label = "线下门店消费";
                break;
            case 1:
                label = "在线购物";
                break;
            case 2:
                label = "在线购物或线下消费";
                break;
        }
        return label;
    }
}
