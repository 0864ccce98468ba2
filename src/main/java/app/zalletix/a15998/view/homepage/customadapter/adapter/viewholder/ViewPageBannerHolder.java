/*
 * Fills a home-page banner pager from a banner ad bean. Each ad is copied into a BaseModel, with
 * its link id stored as a URL when it contains "http" and as a link id otherwise. The models go to
 * a new BannerAdapter. The root layout and the pager are both given a height computed from the
 * base width 750 and the caller's height. The page indicator follows the pager and is visible only
 * when there is more than one banner.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :home fragment 的banner
 */
public class ViewPageBannerHolder {
    //广告的基本宽度
    private static final int BANNER_BASE_WIDTH = 750;
    @Bind(R.id.ad_banner_pager_rl)
    RelativeLayout mRlRoot;
    @Bind(R.id.ad_head_home_banner_bvp)
    BannerViewPager mViewPage;
    @Bind(R.id.ad_head_home_fragment_indicator)
    CirclePageIndicator mIndicator;
    private Context mContext;
    /**
     * Reused across setData calls and cleared before each refill, so banners from an earlier bind
     * do not remain.
     */
    private List<BaseModel> mModels;

    public ViewPageBannerHolder(View view) {
        mContext = view.getContext();
        mModels = new ArrayList<>();
        ButterKnife.bind(this, view);
    }
    public void setData(BaseDataBean<BannarAd> item, int height) {
        // A null item, null data or an empty list returns early and keeps whatever banners were
        // shown before.
        if (item != null && item.getData() != null) {
            List<BannerAdBean> modularDateBeanList = item.getData().getModularDateList();
            if (CollectionUtils.isEmpty(modularDateBeanList)) {
                return;
            }
            mModels.clear();
            BannerAdBean bannerBean;
            BaseModel model;
            for (int i=0;i<modularDateBeanList.size();i++) {
                bannerBean = modularDateBeanList.get(i);
                model = new BaseModel();
                model.setPicUrl(bannerBean.getBannerUrl());
                model.setType(bannerBean.getAdvertisementType());
                model.setTitle(bannerBean.getTitle());
                model.setContent(bannerBean.getContent());
                model.setLinkValue(bannerBean.getLinkValue());
                //判断是id,还是URL
                if (!StringUtils2.isEmpty(bannerBean.getLinkId()) && bannerBean.getLinkId().contains("http")) {
                    model.setUrl(bannerBean.getLinkId());
                } else {
                    model.setLinkId(bannerBean.getLinkId());
                }
                model.setId(bannerBean.getAdvertisementId());
                mModels.add(model);
            }
            initBanners(mModels, mContext, BANNER_BASE_WIDTH, height);
        }

    }
    /**
     * 添加Banner
     *
     * @param context 上下文
     */
    private void initBanners(List<BaseModel> topBannerModels,
                             Context context, int baseImageWidth, int baseImageHeight) {
        //计算Banner高度
        int bannerHeight = BannerFactory.calculateHeight(baseImageWidth, baseImageHeight);
        // The root, the pager and the adapter all get the same computed height, so the pager fills
        // its container.
        mRlRoot.getLayoutParams().height = bannerHeight;
        BannerAdapter topBannerAdapter = new BannerAdapter(context, bannerHeight,mViewPage);
        ViewGroup.LayoutParams params = mViewPage.getLayoutParams();
        params.height = bannerHeight;
        mViewPage.setLayoutParams(params);
        topBannerAdapter.setBanners(topBannerModels);
        mViewPage.setAdapter(topBannerAdapter);
        mIndicator.setViewPager(mViewPage);
        // INVISIBLE rather than GONE keeps the indicator's space, so with a single banner the
        // layout does not change.
        if (topBannerAdapter.getCount() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.INVISIBLE);
        }
    }
}
