/*
 * Bridges a WebView's JavaScript calls into native actions. The page calls clickOnAndroid with a
 * numeric click type and a string payload. The work is posted to the Handler created with this
 * object, then dispatched by type to payment, navigation, refresh, scan-to-order or sharing
 * helpers. A payload is either a bare value, such as an order number or page data, or a JSON
 * object whose keys each helper reads. Several types finish the hosting activity after starting
 * the next screen, and the value returned to JavaScript is decided before any action runs.
 */
package app.zalletix.a15998.presenter.H5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.sdk.pay.MemberOrderPayer;
import app.zalletix.a15998.sdk.pay.PayManager;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.customer.scanbuy.ScanEatActivity;
import app.zalletix.a15998.view.integral.IntegralParadiseActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.LogUtil;

import java.io.File;

import welrevio.umengcenter.share.ShareContent;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidClickJsHandler {

    private BaseActivity baseActivity;
    /**
     * Bound to the Looper of the thread that constructs this object; every JavaScript-triggered
     * action below runs on that thread.
     */
    private Handler mHandler = new Handler();

    public AndroidClickJsHandler(BaseActivity baseActivity) {

        this.baseActivity = baseActivity;
    }

    /**
     * WebView calls JavaScript-interface methods on a background thread, so all activity and UI
     * work is posted to mHandler instead of being done here. Unknown click types, including 3, are
     * silently ignored.
     */
    @JavascriptInterface
    public int clickOnAndroid(final int clickType, final String data) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (clickType) {
                    case 1:
                        orderPay(1, clickType, data);
                        break;
                    case 2:
                        orderPay(2, clickType, data);
                        break;
                    case 4://关闭当前页
                        baseActivity.finish();
                        break;
                    // The -1 pay type is a placeholder that orderPay replaces with the payType
                    // field of the JSON payload.
                    case 5:
                        // pay type and order data come as JSON
                        orderPay(-1, clickType, data);
                        break;
                    case 6:
                        // Types 6 and 9 differ only in the integer passed to openPage (1 versus
                        // 0), and both close this page once the next one is started.
                        PageRouter.openPage(baseActivity, data, 1, true);
                        baseActivity.finish();
                        break;
                    case 7:
                        EventPoster.getInstance().post();
                        break;
                    case 8:
                        RefreshBroadcasts.send(baseActivity);
                        break;
                    case 9:
                        PageRouter.openPage(baseActivity, data, 0, true);
                        baseActivity.finish();
                        break;
                    case 10:
                        if (!StringUtils2.isEmpty(data)) {
                            // The refresh flag is written before parsing, so it stays set even
                            // when the JSON is malformed or lacks businessId or storeId. In that
                            // case getString throws and no detail page opens.
                            PreferencesUtils.putBoolean(baseActivity, "REFRESH_WEB_VIEW", true);
                            try {
                                JSONObject object = new JSONObject(data);
                                String businessId = object.getString("businessId");
                                String storeId = object.getString("storeId");
                                PageRouter.startBusinessDetail(baseActivity, businessId, storeId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 11:
                        PageRouter.openPageByType(baseActivity, 1);
                        baseActivity.finish();
                        break;
                    case 12:
                        PageRouter.openWithData(baseActivity,data);
                        break;
                    case 13:
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClass(baseActivity, IntegralParadiseActivity.class);
                        baseActivity.startActivity(intent);
                        break;
                    case 14:
                        //进入扫码点菜页面
                        goScanEatActivity(data);
                        break;
                    case 15:

                        memberOrderPay(1, clickType, data);
                        break;
                    case 16:

                        memberOrderPay(2, clickType, data);
                        break;
                    case 17:
                        memberShare();
                        break;
                }
            }
        });
        // Returned synchronously while the posted action is still pending, so 1 for type 10 only
        // means the request was queued, not that the detail page opened.
        if (clickType == 10) return 1;
        return -1;
    }

    /**
     * For types 1 and 2 the payload is the order number itself and payBusinessType stays 0. For
     * type 5 it is JSON supplying all three values, e.g.
     * {"orderNo":"A1","payBusinessType":3,"payType":2} leads to pay(customerId, 1, 2, "A1", 3,
     * ...). An empty payload does nothing, and a missing key or bad JSON only prints a stack
     * trace, with no payment started.
     */
    private void orderPay(int payType, int type, String data) {

        if (!StringUtils2.isEmpty(data)) {
            try {
                int payBusinessType = 0;
                String orderNo;

                if (type == 5) {
                    JSONObject object = new JSONObject(data);
                    orderNo = object.getString("orderNo");
                    payBusinessType = object.getInt("payBusinessType");
                    payType = object.getInt("payType");
                } else {
                    orderNo = data;
                }

                PayManager payManager = new PayManager(baseActivity);

                payManager.pay(AppSession.getCustomerId(), 1, payType, orderNo, payBusinessType, "", "", null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the raw payload to MemberOrderPayer without parsing it. payType is 1 for click type 15
     * and 2 for type 16, and an empty payload starts nothing.
     */
    private void memberOrderPay(int payType, int type, String data) {

        if (!StringUtils2.isEmpty(data)) {
            MemberOrderPayer memberOrderPayer = new MemberOrderPayer(baseActivity);
            memberOrderPayer.startPay(data, payType);
        }
    }

    /**
     * optString turns a missing itemId or storeId into an empty string, so only malformed JSON
     * stops the navigation.
     */
    private void startProductDetail(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String itemId = jsonObject.optString("itemId");
            String storeId = jsonObject.optString("storeId");
            LogUtil.log("startProductDetailStoreId", storeId + "");
            PageRouter.startProductDetail((Context) baseActivity, itemId, storeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入扫码点菜
     */
    private void goScanEatActivity(String data) {
        // storeId and storeName are both required: if either is missing, getString throws before
        // the activity starts, and this page is closed only after ScanEatActivity has been
        // launched.
        try {
            JSONObject object = new JSONObject(data);
            Intent intent = new Intent();
            String storeId = object.getString("storeId");
            String storeName = object.getString("storeName");
            intent.setClass(baseActivity, ScanEatActivity.class);
            intent.putExtra("storeId", storeId);
            intent.putExtra("storeName", storeName);
            baseActivity.startActivity(intent);
            baseActivity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void memberShare() {

        // The bundled member-share drawable is re-encoded to a JPEG in the app's image directory
        // on every share, and isSaved records whether that write succeeded.
        FileConfig options = new FileConfig();
        options.setType(FileConfig.TYPE_IMAGE);
        options.setFileName("share_logo.jpg");
        File imageFile = com.sylarix.androidframe.common.file.FileUtils.getFile(baseActivity, options);
        FileUtils.createOrExistsFile(imageFile);
        boolean isSaved = ImageUtils.save(BitmapFactory.decodeResource(baseActivity.getResources(), R.drawable.ic_member_share), imageFile, Bitmap.CompressFormat.JPEG);
        String imgUrl = AppSession.getLogoUrl();
        // currentUser is dereferenced just below to build the link, so the session is initialised
        // first when no user is loaded.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        StringBuffer stringBuffer = new StringBuffer(AppSession.getH5BaseUrl());
        // The link targets the H5 home page with the business id, store id and fromType=5,
        // followed by the common URL parameters; appendCommonParams is applied once more when the
        // link is set on the share content.
        String targetUrl = stringBuffer.append(String.format("/home?tmallShopId=%s&storeId=%s&&fromType=5", StringUtils2.toSafeString(AppSession.currentUser
                .getBusinessId()), StringUtils2.toSafeString(AppSession.currentUser.getStoreId()))).append(UrlParams.getCommonParams()).toString();
        // Title and description are built from the app name and the stored brand name.
        String title = "加入【" + baseActivity.getString(R.string.app_name) + AppPreferenceUtils.getBrandName() + "】，享专属会员特权";
        String desc = "开通" + AppPreferenceUtils.getBrandName() + "会员，超多专属商品任君挑选，优享尊贵"
                + AppPreferenceUtils.getBrandName() + "会员权益";

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setContent(desc);
        // local logo file if it was written, otherwise the remote logo
        shareContent.setImageDesc(isSaved ? imageFile.getAbsolutePath() : imgUrl);
        shareContent.setTargetUrl(UrlParams.appendCommonParams(targetUrl));

        // The platform list is computed from the already filled shareContent, so it sees the
        // title, text, image and link set above.
        ShareHelper.share(this.baseActivity, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
    }

    /**
     * Requires a storeId key in the JSON payload. On success the card detail page opens and this
     * page closes, while a parse failure leaves this page open.
     */
    private void goMyCardDetail(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String storeId = object.getString("storeId");
            PageRouter.startMyCardDetail(baseActivity, storeId);
            baseActivity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
