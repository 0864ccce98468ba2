/*
 * Turns a tapped banner ad into a BaseModel and passes it to PageRouter.openLinkTarget, so banner
 * taps go through the same link router as other entries.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;

import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;

import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;

public class BannerAdNavigator {

    /**
     * 跳转轮播图广告
     */
    public static void openBannerAd(Context pContext, BannerAdBean pBannerAdBean) {

        BaseModel model = new BaseModel();
        model.setContent(pBannerAdBean.getContent());
        // linkId 中可能是网址，也可能是 id
        if (StringUtils2.isEmpty(pBannerAdBean.getLinkId()) || !pBannerAdBean.getLinkId().contains("http")) {
            model.setLinkId(pBannerAdBean.getLinkId());
        } else {
            model.setUrl(pBannerAdBean.getLinkId());
        }
        model.setId(pBannerAdBean.getAdvertisementId());
        // The price is stored as text, so String.valueOf renders it before it is copied.
        model.setPrice(String.valueOf(pBannerAdBean.getPrice()));
        model.setTitle(pBannerAdBean.getTitle());
        model.setType(pBannerAdBean.getAdvertisementType());
        model.setPicUrl(pBannerAdBean.getBannerUrl());
        model.setLinkValue(pBannerAdBean.getLinkValue());
        PageRouter.openLinkTarget(pContext, model);
    }
}
