/*
 * Handles a click that shares a cash-value coupon. If the coupon's share claims are used up, it
 * shows a message in a CouponDialog. Otherwise it builds a ShareContent with a title, description,
 * logo image and target link. It adds a colored HTML caption and passes everything to ShareHelper
 * with the platforms from ShareConfig. The business name and URLs come from AppSession, and the
 * session is initialised when no current user is loaded.
 */
package app.zalletix.a15998.view.coupon;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.coupon.CashAddValueCouponBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.utils.share.ShareHelper;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

/**
 * 分享优惠券监听
 */

public class CouponShareListener implements View.OnClickListener{
    private Activity activity;
    private CashAddValueCouponBean couponBean;
    private CouponDialog couponDialog;

    public CouponShareListener(Activity activity, CashAddValueCouponBean couponBean) {
        this.activity = activity;
        this.couponBean = couponBean;
        // The dialog is created once per listener and reused on every click that hits the share
        // limit.
        couponDialog = new CouponDialog(activity);
    }

    @Override
    public void onClick(View v) {
        // With a null coupon the click does nothing.
        if (couponBean != null){
            // Sharing is blocked only when the already-incremented count equals the total count.
            if (couponBean.getAlreadyIncrementCoupon() == couponBean.getTotalIncrementCoupon()){
                couponDialog.dialogShow(0, "该券分享领取次数已达上限，不能分享了哦~");
            }else {
                String imgUrl = AppSession.getLogoUrl();
                // currentUser is dereferenced twice below for the business name, so the session is
                // initialised first when it is absent.
                if (AppSession.currentUser == null) AppSession.init();
                String shareTitle = "快来领取" + AppSession.currentUser.getBusinessName() + "的优惠券吧!";
                // For recordId 12 this gives the H5 base URL plus
                // "/coupon/vacToGet?couponDetailId=12". The common parameters are appended when it
                // is set as the target URL.
                String link = AppSession.getH5BaseUrl() + "/coupon/vacToGet?couponDetailId=" + couponBean.getRecordId();
                String description = "领取" + AppSession.currentUser.getBusinessName() + "的优惠券，"
                        + getTerminalText(couponBean.getUseCouponTerminal()) + "时直接抵用，赶紧来领取~";// 拼接优惠券信息

                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(shareTitle);
                shareContent.setContent(description);
                shareContent.setImageDesc(imgUrl);
                shareContent.setTargetUrl(UrlParams.appendCommonParams(link));
                ShareTextEngine engine = new ShareTextEngine();
                String text = "扫码免费领取优惠券";
                engine.setText(text);
                shareContent.setEngine(engine);
                // For a share add value of 5 the caption ends with "5元" in red, followed by "增值"
                // in dark grey.
                String contextText = "<font color='#343434'>每个好友成功领取后,该券都将获得</font>"
                        +"<font color='#FF0000'>" + couponBean.getShareAddValue() + "元</font><font color='#343434'>增值</font>";
                Platform[] platforms = ShareConfig.getSharePlatforms(shareContent);
                TextShareUi textUi = new TextShareUi(activity);
                textUi.setText(Html.fromHtml(contextText));
                ShareHelper.share(activity, shareContent, platforms, textUi, null);
            }
        }
    }

    /**
     * Maps terminal code 0 to in-store, 1 to online and 2 to both. Any other code returns an empty
     * string, so the description goes straight from the comma to "时直接抵用".
     */
    private String getTerminalText(int terminal) {
        if (terminal == 0) {
            return "线下门店消费";
        } else if (terminal == 1) {
            return "在线购物";
        } else if (terminal == 2) {
            return "在线购物或线下消费";
        }
        return "";
    }

}
