/*
 * Lays out four or five equal-width ad images in a row across the screen, with optional gaps, and
 * opens the ad that is tapped. setData takes the module's list and derives the image height and
 * each image's width from it. It gives the images first, middle and last layout params, and loads
 * each one through ImageLoader with a URL sized to those dimensions. An image whose height is
 * unchanged loads at once; the others load from a per-image layout-change listener that each bind
 * replaces. A tap reaches onViewClicked, which uses the index tag set in setData to pick the ad
 * from list.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.SizeConverter;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

import java.util.List;

/**
 * 横向排列的小图广告
 */

public class SmaillPicHorizontalViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.img4)
    ImageView img4;
    @Bind(R.id.img5)
    ImageView img5;
    /**
     * Ads of the last bound module. The indexes 0 to 4 match the indexTag values set on img1 to
     * img5, and the listeners and click handler read it when they run.
     */
    private List<BannerAdBean> list;
    private Context context;
    /* 四个图的默认高度 */
    private static final int DEFAULT_BANNER_HEIGHT_4 = 188;
    /* 5个图的默认高度 */
    private static final int DEFAULT_BANNER_HEIGHT_5 = 150;
    /* 4个子图广告位的个数*/
    private static final int SIZEFOUR = 4;
    /* 5个子图广告位的个数*/
    private static final int SIZEFIVE = 5;
    private BannarAd data;
    /* 屏幕的宽度*/
    private int mScreenWidth;
    /* 每个小item的左右间隔*/
    private static final int ITEM_MARGIN = SizeUtils.dp2px(8.0F);

    /**
     * mHeightAd holds the value before pixel conversion. The layout params convert it with
     * SizeConverter, while getOptBannerUrl passes it as it is.
     */
    private int mWidthAd;//广告的宽度
    private int mHeightAd; //广告的高度
    //最后一个实例化的
    private LinearLayout.LayoutParams lastParams;
    //平均分配的实例化的
    private LinearLayout.LayoutParams params;
    //第一个实例化的
    private LinearLayout.LayoutParams firstParams;
    /**
     * These are kept so the next setData can remove each view's old listener before adding a new
     * one.
     */
    private View.OnLayoutChangeListener mLayoutListener1;
    private View.OnLayoutChangeListener mLayoutListener2;
    private View.OnLayoutChangeListener mLayoutListener3;
    private View.OnLayoutChangeListener mLayoutListener4;
    private View.OnLayoutChangeListener mLayoutListener5;


    public SmaillPicHorizontalViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        mScreenWidth = ScreenUtils.getScreenWidth();
        ButterKnife.bind(this, itemView);
    }

    /**
     * setData reads entries 0 to 3 on every call, so the list needs at least four entries. Entry 4
     * is read only when there are exactly five.
     */
    public void setData(BaseDataBean<BannarAd> baseData) {
        if (data != null) {
            if (!data.equals(baseData.getData())) {
                // In either branch, data ends up as the incoming bean or an object equal to it.
                data = baseData.getData();
            }
        } else {
            data = baseData.getData();
        }
        list = data.getModularDateList();
        // size decides the image width, which image gets the trailing margin, and whether img5 is
        // shown.
        int size = list.size();
        // The tags are fixed positions. onViewClicked reads them to index into list.
        img1.setTag(R.id.indexTag, 0);
        img2.setTag(R.id.indexTag, 1);
        img3.setTag(R.id.indexTag, 2);
        img4.setTag(R.id.indexTag, 3);
        img5.setTag(R.id.indexTag, 4);
        /* 判断是否有高度，如果没有就用默认的*/
        mHeightAd = getAdHeight(baseData, size);
        boolean showSpace = isShowSpace();
        // Example: a screen 1080 px wide with an 8dp margin of 24 px and four ads gives (1080 -
        // 24*5) / 4 = 240 px each when gaps are on, or 1080 / 4 = 270 px without gaps.
        mWidthAd = calculateWidthAb(showSpace, size);
        /* 前中后不间隔*/
        params = new LinearLayout.LayoutParams(mWidthAd, SizeConverter.toPixelSize(context, mHeightAd));
        lastParams = new LinearLayout.LayoutParams(mWidthAd, SizeConverter.toPixelSize(context, mHeightAd));
        firstParams = new LinearLayout.LayoutParams(mWidthAd, SizeConverter.toPixelSize(context, mHeightAd));
        // With gaps on, every image gets a left margin and the last one also gets a right margin.
        // For n images that makes n+1 gaps, which is what calculateWidthAb subtracts.
        if (showSpace) {
            params.leftMargin = ITEM_MARGIN;
            firstParams.leftMargin = ITEM_MARGIN;
            lastParams.leftMargin = ITEM_MARGIN;
            lastParams.rightMargin = ITEM_MARGIN;

        }
        // Heights are captured before the new params are applied, so the checks below can tell
        // which images keep their size.
        int lastheight1 = img1.getLayoutParams().height;
        int lastheight2 = img2.getLayoutParams().height;
        int lastheight3 = img3.getLayoutParams().height;
        int lastheight4 = img4.getLayoutParams().height;
        int lastheight5 = img5.getLayoutParams().height;
        img1.setLayoutParams(firstParams);
        img2.setLayoutParams(params);
        img3.setLayoutParams(params);
        // With four ads img4 carries the trailing margin; with five, img5 does. Any other size
        // gives both of them the plain middle params.
        if (size == SIZEFOUR) {
            img4.setLayoutParams(lastParams);
        } else {
            img4.setLayoutParams(params);
        }
        if (size == SIZEFIVE) {
            img5.setLayoutParams(lastParams);
        } else {
            img5.setLayoutParams(params);
        }
        // Each bind replaces the previous listeners; they read list when they fire, so they always
        // load from the latest list.
        img1.removeOnLayoutChangeListener(mLayoutListener1);
        mLayoutListener1 = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(0).getBannerUrl()), img1);
            }
        };
        img1.addOnLayoutChangeListener(mLayoutListener1);
        img2.removeOnLayoutChangeListener(mLayoutListener2);
        mLayoutListener2 = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(1).getBannerUrl()), img2);
            }
        };
        img2.addOnLayoutChangeListener(mLayoutListener2);
        img3.removeOnLayoutChangeListener(mLayoutListener3);
        mLayoutListener3 = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(2).getBannerUrl()), img3);
            }
        };
        img3.addOnLayoutChangeListener(mLayoutListener3);
        img4.removeOnLayoutChangeListener(mLayoutListener4);
        mLayoutListener4 = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(3).getBannerUrl()), img4);
            }
        };
        img4.addOnLayoutChangeListener(mLayoutListener4);
        // img5 is shown only when there are five items and hidden otherwise.
        img5.removeOnLayoutChangeListener(mLayoutListener5);
        if (size == SIZEFIVE) {
            img5.setVisibility(View.VISIBLE);
            mLayoutListener5 = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(4).getBannerUrl()), img5);
                }
            };
            img5.addOnLayoutChangeListener(mLayoutListener5);
        } else {
            img5.setVisibility(View.GONE);
        }


        // An image with an unchanged height is loaded right away. An image whose height changed is
        // left to its listener, which loads it after the new layout.
        if (lastheight1 == img1.getLayoutParams().height) {
            ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(0).getBannerUrl()), img1);
        }
        if (lastheight2 == img2.getLayoutParams().height) {
            ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(1).getBannerUrl()), img2);
        }
        if (lastheight3 == img3.getLayoutParams().height) {
            ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(2).getBannerUrl()), img3);
        }
        if (lastheight4 == img4.getLayoutParams().height) {
            ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(3).getBannerUrl()), img4);
        }
        if (size == SIZEFIVE) {
            if (lastheight5 == img5.getLayoutParams().height) {
                ImageLoader.getInstance().displayImage(getOptBannerUrl(list.get(4).getBannerUrl()), img5);
            }
        }
    }

    /* 目前默认高度是固定值*/
    private int getAdHeight(BaseDataBean<BannarAd> baseData, int size) {
        // A module height of 0 falls back to 188 for four ads and 150 for any other count. Any
        // other value is used as given.
        return baseData.getModularHeight() == 0 ?
                size == SIZEFOUR ? DEFAULT_BANNER_HEIGHT_4 : DEFAULT_BANNER_HEIGHT_5 :
                baseData.getModularHeight();
    }

    private boolean isShowSpace() {
        // Gaps are shown only when the flag equals exactly 1.
        return data.getIsShowSpace() == 1;
    }

    @CheckResult
    private int calculateWidthAb(boolean isShowlinespace, int adCount) {
        // Zero ads returns 0, which avoids division by zero below.
        if (adCount == 0) {
            return 0;
        }
        return isShowlinespace ? (mScreenWidth - ITEM_MARGIN * (adCount + 1)) / adCount : mScreenWidth / adCount;
    }

    private String getOptBannerUrl(String url) {
        // Every image in the row requests the same width and height.
        return ImageUrlHelper.buildImageUrl(context, url, mWidthAd, mHeightAd, true);

    }

    @OnClick({R.id.img3, R.id.img2, R.id.img1, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        // The tag set in setData gives the ad's position in list, for example 2 for img3.
        int adPosition = (int) view.getTag(R.id.indexTag);
        BannerFactory.openBanner(context, list.get(adPosition));
    }
}
