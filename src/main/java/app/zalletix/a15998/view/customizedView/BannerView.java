/*
 * Home-page banner widget that inflates one layout holding four alternative presentations: a
 * single image, a paging carousel, a two-image row and a three-image row. setBannerData picks one
 * by modularStyle, hides the others, sizes images with BannerFactory.calculateHeight against a
 * 750-wide design and loads pictures through ImageLoader. The static images keep their
 * BannerAdBean in the R.id.tag view tag, and one shared listener reads that tag, logs an analytics
 * event named after the current style, builds a BaseModel and opens it with PageRouter. The
 * carousel gets its pages from BannerAdapter instead.
 */
package app.zalletix.a15998.view.customizedView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.BannerAdapter;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {

    private RelativeLayout bannerPagerLayout;
    private BannerViewPager bannerViewPager;
    private ImageView singleView;
    private LinearLayout twoImageLayout;
    private ImageView bannerTwoIv1;
    private ImageView bannerTwoIv2;
    private LinearLayout threeImageLayout;
    private ImageView bannerThreeIv1;
    private ImageView bannerThreeIv2;
    private ImageView bannerThreeIv3;
    /**
     * Despite its name this is a CirclePageIndicator; it starts hidden and is shown only for the
     * carousel style.
     */
    private CirclePageIndicator linePageIndicator;

    //设置整个控件的类型
    private int modularStyle;
    /**
     * Set by setBannerData and used by the listener for analytics and routing, so it is null until
     * data has been set.
     */
    private Activity activity;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run right after the super constructor, so listener is already
        // assigned when initView attaches it to the images.
        initView(context);
    }

    private void initView(Context context) {
        View view = inflate(context, R.layout.banner_home, this);
        bannerPagerLayout = (RelativeLayout) view.findViewById(R.id.banner_pager_rl);
        bannerViewPager = (BannerViewPager) view.findViewById(R.id.head_home_banner_bvp);


        singleView = (ImageView) view.findViewById(R.id.banner_single_iv);
        // The tag stays unset until data is bound, and the listener ignores clicks on views
        // without a tag.
        singleView.setOnClickListener(listener);


        twoImageLayout = (LinearLayout) view.findViewById(R.id.banner_two_img_ll);
        bannerTwoIv1 = (ImageView) view.findViewById(R.id.banner_two_iv1);
        bannerTwoIv2 = (ImageView) view.findViewById(R.id.banner_two_iv2);
        bannerTwoIv1.setOnClickListener(listener);
        bannerTwoIv2.setOnClickListener(listener);

        threeImageLayout = (LinearLayout) view.findViewById(R.id.banner_three_img_ll);
        bannerThreeIv1 = (ImageView) view.findViewById(R.id.banner_three_iv1);
        bannerThreeIv2 = (ImageView) view.findViewById(R.id.banner_three_iv2);
        bannerThreeIv3 = (ImageView) view.findViewById(R.id.banner_three_iv3);
        bannerThreeIv1.setOnClickListener(listener);
        bannerThreeIv2.setOnClickListener(listener);
        bannerThreeIv3.setOnClickListener(listener);

        linePageIndicator = (CirclePageIndicator) view.findViewById(R.id.head_home_fragment_indicator);
        linePageIndicator.setVisibility(GONE);
    }


    /**
     * Stores activity and style, then shows one presentation; the two- and three-image styles read
     * indices 0..1 or 0..2 without checking size.
     */
    public void setBannerData(Activity activity, int modularStyle, List<BannerAdBean> originalBanners, int originalHeight) {
        this.activity = activity;
        BannerAdBean singleBanner = null;
        // An empty list leaves singleBanner null, so style 0 then changes no visibility.
        if (originalBanners.size() > 0) {
            singleBanner = originalBanners.get(0); //第一张广告
        }
        this.modularStyle = modularStyle;
        switch (modularStyle) {
            case 0:
                if (singleBanner != null) {
                    bannerPagerLayout.setVisibility(GONE);
                    twoImageLayout.setVisibility(GONE);
                    threeImageLayout.setVisibility(GONE);
                    singleView.setVisibility(VISIBLE);
                    // On a 1080-pixel screen an originalHeight of 300 gives a 432-pixel image.
                    singleView.getLayoutParams().height = BannerFactory.calculateHeight(750,originalHeight);
                    singleView.requestLayout();
                    if (originalBanners.size() != 0) {
                        String imageUrl = ImageUrlHelper.getResizedUrl(activity, originalBanners.get(0).getBannerUrl(), 800);
                        ImageLoader.getInstance().loadImage(imageUrl, R.drawable.ic_img_default, singleView);
                        // The bean is kept on the view so the shared listener can recover it on
                        // click.
                        singleView.setTag(R.id.tag,originalBanners.get(0));
                    }
                }
                break;
            // 轮播图
            case 1:
                linePageIndicator.setVisibility(VISIBLE);
                bannerPagerLayout.setVisibility(VISIBLE);
                singleView.setVisibility(GONE);
                twoImageLayout.setVisibility(GONE);
                threeImageLayout.setVisibility(GONE);
                List<BaseModel> bannerViews = new ArrayList<>();
                // With an empty list the pager layout is shown but no adapter is attached.
                if (originalBanners.size() != 0) {
                    for (int i = 0; i < originalBanners.size(); i++) {
                        BannerAdBean advertisementModel = originalBanners.get(i);
                        BaseModel baseModel = new BaseModel();
                        baseModel.setPicUrl(advertisementModel.getBannerUrl());
                        baseModel.setType(advertisementModel.getAdvertisementType());
                        baseModel.setTitle(advertisementModel.getTitle());
                        baseModel.setContent(advertisementModel.getContent());
                        // Same rule as BannerFactory.openBanner: an empty linkId or one without
                        // "http" stays a linkId, anything else becomes the url; only picture,
                        // type, title, content, link and id are copied here.
                        if (StringUtils2.isEmpty(advertisementModel.getLinkId()) || !advertisementModel.getLinkId().contains("http")) {
                            baseModel.setLinkId(advertisementModel.getLinkId());
                        } else {
                            baseModel.setUrl(advertisementModel.getLinkId());
                        }
                        baseModel.setId(advertisementModel.getAdvertisementId());
                        bannerViews.add(baseModel);
                    }
                    initBanner(bannerViews, activity, 750, originalHeight);
                }
                break;
            // 两张图片的布局
            case 2:
                // Style 2 needs at least two ads and style 3 at least three, or get throws
                // IndexOutOfBoundsException.
                setGridView(activity, 2, originalBanners, originalHeight);
                break;
            // 三张图片的布局
            case 3:
                setGridView(activity, 3, originalBanners, originalHeight);
                break;
            // Other styles change no views, though modularStyle has already been updated for the
            // listener.
            default:

                break;
        }
    }


    //只用于轮播广告使用
    private void initBanner(List<BaseModel> bannerViews, Activity activity, int originalWidth, int originalHeight) {
        //处理图片大小
        int bannerHeight = BannerFactory.calculateHeight(originalWidth,originalHeight);
        // Both the container and the pager get the same computed height, e.g. 432 pixels for 750
        // by 300 on a 1080-pixel screen.
        bannerPagerLayout.getLayoutParams().height = bannerHeight;
        requestLayout();

        BannerAdapter bannerAdapter = new BannerAdapter(activity, bannerHeight);
        ViewGroup.LayoutParams l = bannerViewPager.getLayoutParams();
        l.height = bannerHeight;
        bannerViewPager.setLayoutParams(l);
        bannerAdapter.setBanners(bannerViews);
        bannerViewPager.setAdapter(bannerAdapter);
        linePageIndicator.setViewPager(bannerViewPager);
        // One page hides the indicator with INVISIBLE, which keeps its space in the layout instead
        // of collapsing it.
        if (bannerAdapter.getCount() > 1) {
            linePageIndicator.setVisibility(VISIBLE);
        } else {
            linePageIndicator.setVisibility(INVISIBLE);
        }
    }

    /**
     * Any picCount other than 2 takes the three-image branch.
     */
    private void setGridView(Context context, int picCount, List<BannerAdBean> advertisementModules, int originHeight) {
        bannerPagerLayout.setVisibility(GONE);
        singleView.setVisibility(GONE);
        int height = BannerFactory.calculateHeight(750,originHeight);


        if (picCount == 2) {
            threeImageLayout.setVisibility(GONE);
            twoImageLayout.setVisibility(VISIBLE);
            bannerTwoIv1.getLayoutParams().height = height;
            bannerTwoIv2.getLayoutParams().height = height;
            requestLayout();
            // Tags are what the listener reads to know which ad was tapped.
            bannerTwoIv1.setTag(R.id.tag,advertisementModules.get(0));
            bannerTwoIv2.setTag(R.id.tag,advertisementModules.get(1));
            String imageUrl1 = ImageUrlHelper.getResizedUrl(context, advertisementModules.get(0).getBannerUrl(), 400);
            String imageUrl2 = ImageUrlHelper.getResizedUrl(context, advertisementModules.get(1).getBannerUrl(), 400);
            ImageLoader.getInstance().loadImage(imageUrl1, R.drawable.ic_img_default, bannerTwoIv1);
            ImageLoader.getInstance().loadImage(imageUrl2, R.drawable.ic_img_default, bannerTwoIv2);
        } else {
            twoImageLayout.setVisibility(GONE);
            threeImageLayout.setVisibility(VISIBLE);
            bannerThreeIv1.getLayoutParams().height = height;
            bannerThreeIv2.getLayoutParams().height = height;
            bannerThreeIv3.getLayoutParams().height = height;
            requestLayout();

            String imageUrl1 = ImageUrlHelper.getResizedUrl(context, advertisementModules.get(0).getBannerUrl(), 400);
            String imageUrl2 = ImageUrlHelper.getResizedUrl(context, advertisementModules.get(1).getBannerUrl(), 400);
            String imageUrl3 = ImageUrlHelper.getResizedUrl(context, advertisementModules.get(2).getBannerUrl(), 400);
            ImageLoader.getInstance().loadImage(imageUrl1, R.drawable.ic_img_default, bannerThreeIv1);
            ImageLoader.getInstance().loadImage(imageUrl2, R.drawable.ic_img_default, bannerThreeIv2);
            ImageLoader.getInstance().loadImage(imageUrl3, R.drawable.ic_img_default, bannerThreeIv3);

            bannerThreeIv1.setTag(R.id.tag,advertisementModules.get(0));
            bannerThreeIv2.setTag(R.id.tag,advertisementModules.get(1));
            bannerThreeIv3.setTag(R.id.tag,advertisementModules.get(2));
        }
    }


    /**
     * 广告图片的点击跳转
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A missing tag, as on an image never bound, makes the click do nothing.
            BannerAdBean bannerAdBean = (BannerAdBean) v.getTag(R.id.tag);
            if (bannerAdBean!=null){
                // The event name follows the style last passed to setBannerData; unknown styles
                // log nothing but still navigate.
                switch (modularStyle) {
                    case 0:
                        MobclickAgent.onEvent(activity, "bannerSingle");
                        break;
                    case 1:
                        MobclickAgent.onEvent(activity, "bannerCarousel");
                        break;
                    case 2:
                        MobclickAgent.onEvent(activity, "bannerTwo");
                        break;
                    case 3:
                        MobclickAgent.onEvent(activity, "bannerThree");
                        break;
                    default:

                        break;
                }

                // Builds the same BaseModel as BannerFactory.openBanner, including price and
                // linkValue, then routes with the stored activity.
                BaseModel baseModel = new BaseModel();
                baseModel.setContent(bannerAdBean.getContent());
                if (StringUtils2.isEmpty(bannerAdBean.getLinkId()) || !bannerAdBean.getLinkId().contains("http")) {
                    baseModel.setLinkId(bannerAdBean.getLinkId());
                } else {
                    baseModel.setUrl(bannerAdBean.getLinkId());
                }
                baseModel.setId(bannerAdBean.getAdvertisementId());
                baseModel.setPrice(String.valueOf(bannerAdBean.getPrice()));
                baseModel.setTitle(bannerAdBean.getTitle());
                baseModel.setType(bannerAdBean.getAdvertisementType());
                baseModel.setPicUrl(bannerAdBean.getBannerUrl());
                baseModel.setLinkValue(bannerAdBean.getLinkValue());
                PageRouter.openLinkTarget(activity, baseModel);

            }
        }
    };
}
