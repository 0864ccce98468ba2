/*
 * Gathers share data from the current page and then shows the share flow. handleShare only starts
 * reads through WebSourceJsHandler, which deliver their values later. Those values come in through
 * the three setter methods, which fill the shared ShareContent field, so shareWebPage should run
 * after they have arrived. shareWebPage applies the page config and then picks a path by page
 * type. Articles or products get points when the saved share config enables them, invite pages get
 * a member-card share built separately, and all others get a plain share.
 */
package app.zalletix.a15998.presenter.H5;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.model.javabean.share.ShareBusinessConfigBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.model.modelWork.webpage.WebPageShareHelper;
import app.zalletix.sdk.umeng.share.ProductShareCallback;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.text.StringUtils2;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.view.ProductShareUi;

import java.io.File;

/**
 * Web页面分享的处理
 */
public class WebShareHelper {
    /**
     * One ShareContent is reused across calls, and since the setters ignore empty input, earlier
     * values stay until overwritten.
     */
    private ShareContent shareHelper = new ShareContent();
    private WebSourceJsHandler jsHandler;

    public WebShareHelper(@NonNull WebSourceJsHandler jsHandler) {
        this.jsHandler = jsHandler;
    }

    /**
     * 处理分享数据
     *
     * @param webPageBean 网页bean
     */
    public void handleShare(WebPageBean webPageBean) {

        // A page not marked as a share page gets no target URL and no reads.
        if (!webPageBean.isSharePage()) return;

        shareHelper.setTargetUrl(webPageBean.getWebPageUrl());
        //会员分享页面
        if (webPageBean.getWebPageType() == WebPageBean.WEB_MEMBER_AREA) {
            // Member-area pages read different element ids. Each call only queues JavaScript and
            // returns before the value exists.
            jsHandler.getMemberShareTitle();//分享标题
            jsHandler.getMemberShareContent();//分享内容
            jsHandler.getMemberSharePicUrl();//分享图片
        } else {
            jsHandler.getShareTitle();//分享标题
            jsHandler.getShareContent();
            jsHandler.getSharePicUrl();
        }
    }

    /**
     * 设置分享标题
     *
     * @param shareTitle 分享标题
     */
    public void shareToWeChat(String shareTitle) {
        // Despite its name, this only stores the title; empty text is ignored, so an earlier title
        // survives.
        if (StringUtils2.isEmpty(shareTitle)) return;
        shareHelper.setTitle(shareTitle);
    }

    /**
     * 设置分享内容
     *
     * @param shareContent 分享内容
     */
    public void shareToWeChatMoments(String shareContent) {
        if (StringUtils2.isEmpty(shareContent)) return;
        // This only stores the share content text, and empty input is ignored.
        shareHelper.setContent(shareContent);
    }

    /**
     * 设置分享图片
     *
     * @param sharePicUrl 分享图片地址
     */
    public void shareToQq(String sharePicUrl) {
        if (StringUtils2.isEmpty(sharePicUrl)) return;
        // This stores the picture address as the share image; empty input is ignored.
        shareHelper.setImageDesc(sharePicUrl);
    }

    /**
     * 分享Web页面
     *
     * @param webPageBean 网页对象
     * @param activity    当前页面
     */
    public void shareWebPage(WebPageBean webPageBean, Activity activity) {
        // Page config is applied first, so every branch that uses the shared field shares the
        // configured content.
        new WebPageShareHelper(activity).applyShareConfig(shareHelper, webPageBean);

        ShareBusinessConfigBean shareBusinessConfigBean = AppPreferenceUtils.getShareConfig();
        if (webPageBean.getWebPageType() == WebPageBean.WEB_ARTICLE_PAGE
                && shareBusinessConfigBean.isOpenShareArticleSendIntegral()) {//分享文章送积分
            ProductShareCallback umengShareHelper = new ProductShareCallback(activity);
            umengShareHelper.setShareType(2);//1为分享商品，2为分享文章
            umengShareHelper.setGoodsId(webPageBean.getId());

            ProductShareUi shareUI = new ProductShareUi(activity);
            // This shows the article points per share and the maximum; the trailing 2 matches the
            // share type set above.
            shareUI.showPoints(shareBusinessConfigBean.getShareArticleIntegralNum(),
                    shareBusinessConfigBean.getMaxArticleIntegralNum(), 2);

            ShareHelper.share(activity, shareHelper, ShareConfig.getSharePlatforms(shareHelper), shareUI, umengShareHelper);

        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_PRODUCT_DETAIL
                && shareBusinessConfigBean.isOpenShareItemSendIntegral()) {//分享商品送积分

            ProductShareCallback umengShareHelper = new ProductShareCallback(activity);
            umengShareHelper.setShareType(1);//1为分享商品，2为分享文章
            umengShareHelper.setGoodsId(webPageBean.getId());

            ProductShareUi shareUI = new ProductShareUi(activity);
            // This shows the product points per share and the maximum; the trailing 1 matches the
            // product share type.
            shareUI.showPoints(shareBusinessConfigBean.getShareItemIntegralNum(),
                    shareBusinessConfigBean.getMaxItemIntegralNum(), 1);

            ShareHelper.share(activity, shareHelper, ShareConfig.getSharePlatforms(shareHelper), shareUI, umengShareHelper);
        } else if (webPageBean.getWebPageType() == WebPageBean.WEB_INVITE_MEMBER) {
            //分享会员卡
            shareMemberCard(activity);
        } else {
            // Other page types get neither a points UI nor a callback.
            ShareHelper.share(activity, shareHelper, ShareConfig.getSharePlatforms(shareHelper), null, null);
        }
    }


    /**
     * This ignores the data gathered from the page and shares a fresh ShareContent that points at
     * the H5 home page with fromType 5.
     */
    private void shareMemberCard(Activity activity) {

        String shareImageUrl = AppSession.getLogoUrl();
        String shareTitle = "";
        String shareUrl = "";
        String shareContent = "开通" + AppPreferenceUtils.getMemberBrandName() + "会员，超多专属商品任君挑选，优享尊贵" + AppPreferenceUtils.getMemberBrandName() + "会员权益";
        shareTitle = "加入【" + activity.getString(R.string.app_name) + AppPreferenceUtils.getMemberBrandName() + "】，享专属会员特权";

        //文件准备
        FileConfig fileOptions = new FileConfig();
        fileOptions.setFileType(FileConfig.TYPE_IMAGE);
        fileOptions.setFileName("share_logo.jpg");
        File imageFile = com.sylarix.androidframe.common.file.FileUtils.getFile(activity, fileOptions);
        FileUtils.createOrExistsFile(imageFile);
        // The bundled member image is written to a local JPEG. reLong is true only if the save
        // succeeded, and it decides below between the file path and the logo URL.
        boolean reLong = ImageUtils.save(BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_member_share), imageFile, Bitmap.CompressFormat.JPEG);

        // The session is initialised first, because the next lines read currentUser's business and
        // store ids.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        String hostUrl = AppSession.getH5BaseUrl();
        StringBuffer shareBuffer = new StringBuffer(hostUrl);
        shareBuffer.append(String.format("/home?tmallShopId=%s&storeId=%s&&fromType=5",
                StringUtils2.toSafeString(AppSession.currentUser.getBusinessId()), StringUtils2.toSafeString(AppSession.currentUser.getStoreId())));
        shareBuffer.append(UrlParams.getCommonParams());
        shareUrl = shareBuffer.toString();
        ShareContent shareHelper = new ShareContent();
        shareHelper.setTitle(shareTitle);
        shareHelper.setContent(shareContent);
        // When the local image could not be written, the remote logo URL from the session is used
        // instead.
        shareHelper.setImageDesc(reLong ? imageFile.getAbsolutePath() : shareImageUrl);
        shareHelper.setTargetUrl(UrlParams.appendCommonParams(shareUrl));
        ShareHelper.share(activity, shareHelper, ShareConfig.getSharePlatforms(shareHelper), null, null);
    }
}
