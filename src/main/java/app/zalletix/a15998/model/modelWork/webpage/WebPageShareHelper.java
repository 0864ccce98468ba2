/*
 * Adjusts a ShareContent for the web page being shared. Depending on the page type it records a
 * Umeng analytics event and installs a text engine with a fixed caption, or sets the watermark,
 * title and content. Then, for every type, it rewrites a non-empty target url with
 * UrlParams.appendCommonParams and falls back to the app logo for an empty image description.
 */
package app.zalletix.a15998.model.modelWork.webpage;

import android.app.Activity;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;

public class WebPageShareHelper
{
    private Activity activity;

    public WebPageShareHelper(Activity activity)
    {
        this.activity = activity;
    }

    public void applyShareConfig(ShareContent shareContent, WebPageBean webPageBean)
    {
        switch (webPageBean.getWebPageType())
        {
            case WebPageBean.WEB_ARTICLE_PAGE:
                MobclickAgent.onEvent(activity,"storeInfoEvent");
                ShareTextEngine storeText = new ShareTextEngine();
                storeText.setText("扫码查看更多资讯信息");

                shareContent.setEngine(storeText);
                break;
            case WebPageBean.WEB_HOME_SHOP_PAGE:
                MobclickAgent.onEvent(activity,"discoverMainShareEvent");
                // The fromFound flag is appended before the common-parameter rewrite below and
                // joins with "&", so the target url must already hold a query.
                shareContent.setTargetUrl(shareContent.getTargetUrl() + "&fromFound=1");
                ShareTextEngine editText = new ShareTextEngine();
                editText.setText("扫码查看店铺主页");

                shareContent.setEngine(editText);
                break;
            case WebPageBean.WEB_DYNAMIC_DETAIL:
                shareContent.setShowWatermark(true);
                shareContent.setTitle("很有意思哟，你也看看~");
                // The business name fills in content only when the share has none, and is read
                // from AppSession.currentUser.
                if (StringUtils2.isEmpty(shareContent.getContent()))
                    shareContent.setContent(AppSession.currentUser.getBusinessName());
                break;
            case WebPageBean.WEB_SELF_CUSTOM_PAGE:
                shareContent.setTitle(webPageBean.getTitle());
                break;
            default:
                break;
        }
        // An empty target url is left as it is rather than given parameters.
        if (!StringUtils2.isEmpty(shareContent.getTargetUrl()))
        {
            shareContent.setTargetUrl(UrlParams.appendCommonParams(shareContent.getTargetUrl()));
        }
        // The logo url is used only when no image description was set.
        if (StringUtils2.isEmpty(shareContent.getImageDesc()))
            shareContent.setImageDesc(AppSession.getLogoUrl());
        LogUtil.debug("shareBean:" + shareContent.toString());
    }


}
