/*
 * Turns lists of BannerAdBean into home-page banner views in several layouts: one image, a grid, a
 * carousel, a large image with two small ones, a top image over a horizontal strip, and a
 * horizontal strip alone. Each create method inflates or builds its view, sizes images with
 * calculateHeight against a 750-wide design, loads pictures through ImageLoader, and attaches
 * click handlers. Every click handler ends in openBanner, which copies the ad into a BaseModel and
 * hands it to PageRouter. The grid, strip and carousel layouts delegate per-item binding to the
 * nested adapters and holder below.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.LinePageIndicator;

import java.util.List;

/**
 * 创建首页不同banner样式的工厂类
 */

public class BannerFactory {


    /**
     * Application context stored by getInstance; RecycleAdViewAdapter's click handler opens ads
     * with this context, not with the context passed to the create methods.
     */
    private Context context;

    /**
     * Private, so instances come only from getInstance, which builds a new factory on every call
     * rather than sharing one.
     */
    private BannerFactory(Context context) {
        this.context = context;
    }

    //传入applicationContext
    public static BannerFactory getInstance(Context ctx) {
        return new BannerFactory(ctx.getApplicationContext());
    }

    //按屏幕宽度等比计算banner高度
    public static int calculateHeight(int originBannerWidth,int originBannerHeight) {
        // A zero width returns 0 instead of dividing by zero, so callers get a zero-height view.
        if (originBannerWidth == 0) {
            return 0;
        } else {
            // Scales the height by the ratio of ScreenUtils.getScreenWidth() to the original width. Multiplying first
            // keeps precision, and integer division truncates: if ScreenUtils.getScreenWidth() were 1080, a 750x300
            // banner gives 1080*300/750 = 432.
            return ScreenUtils.getScreenWidth() * originBannerHeight
                    / originBannerWidth;
        }
    }

    /**
     * 创建单张图片
     */
    public View createSingleView(final Context context, final int height, final BannerAdBean bannerAdBean) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_single_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.single_banner_iv);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Width fills the screen and height treats the given value as measured on a 750-wide
        // design, so on a 1080-pixel screen a height of 300 becomes 432.
        params.width = DensityUtils.getScreenWidth(context);
        params.height = BannerFactory.calculateHeight(750,height);
        imageView.setLayoutParams(params);
        imageView.requestLayout();

        // With a null bean the sized view is still returned, but with no image and no click
        // handler.
        if (bannerAdBean != null) {
            // The image is requested at a resized width of 800, larger than the 400 used for grid
            // cells.
            String imageUrl = ImageUrlHelper.getResizedUrl(context, bannerAdBean.getBannerUrl(), 800);
            ImageLoader.getInstance().loadImage(imageUrl, R.drawable.ic_img_default, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBanner(context, bannerAdBean);
                }
            });
        }
        return view;
    }

    /**
     * 创建网格样式
     */
    public View createGridView(Context context, int bannerHeight, List<BannerAdBean> list, int modolarStyle) {
        ExactlyGridView view = new ExactlyGridView(context);
        view.setGravity(Gravity.CENTER);
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        //设置列数和项的间距
        if (modolarStyle == 2 || modolarStyle == 4) {
            // Styles 2 and 4 give two columns and every other style gives three;
            // GridBannerViewAdapter uses the same test to split the screen width, so the two
            // checks must stay in step.
            view.setNumColumns(2);
            view.setVerticalSpacing(DensityUtils.dip2px(context, 16.0F));
            view.setHorizontalSpacing(DensityUtils.dip2px(context, 16.0F));
        } else {
            view.setNumColumns(3);
            view.setVerticalSpacing(DensityUtils.dip2px(context, 16.0F));
            view.setHorizontalSpacing(DensityUtils.dip2px(context, 16.0F));
        }

        //设置对应的数据源
        GridBannerViewAdapter adapter = new GridBannerViewAdapter(context, bannerHeight, modolarStyle);
        adapter.setModels(list);
        view.setAdapter(adapter);
        return view;
    }


    /**
     * 创建轮播样式，显示一个或者多个item的。
     */
    public static View createCommonBanner(Context context, int originBannerWidth, int originBannerHeight, List<BannerAdBean> bannerList, int modolarStyle) {
        View bannerLayout = LayoutInflater.from(context).inflate(R.layout.common_banner_view, null);
        ConvenientBanner convenientBanner = (ConvenientBanner) bannerLayout.findViewById(R.id.convenient_banner);
        AutoScrollViewPager autoScrollViewPager = (AutoScrollViewPager) bannerLayout.findViewById(R.id.auto_scroll_view_pager);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) bannerLayout.findViewById(R.id.head_home_fragment_indicator);
        LinePageIndicator linePageIndicator = (LinePageIndicator) bannerLayout.findViewById(R.id.page_line);

        // Style 1 shows a ConvenientBanner with dot indicators; every other style shows the
        // AutoScrollViewPager with a line indicator, and the unused view is hidden.
        if (modolarStyle == 1) {
            autoScrollViewPager.setVisibility(View.GONE);
            convenientBanner.setVisibility(View.VISIBLE);
            convenientBanner.setPageTransformer(new ScaleInTransformer());
            // The creator returns a new ImageHolder for each page, and ConvenientBanner binds
            // bannerList items to those holders by position.
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return createImageHolder();
                }

                public ImageHolder createImageHolder() {
                    return new ImageHolder();
                }
            }, bannerList).setPageIndicator(new int[]{R.drawable.banner_dot_indicator_cicle_nor, R.drawable.banner_dot_indicator_cicle_current});

            // Pages advance automatically every 4000 ms.
            convenientBanner.startTurning(4000);

        } else {
            convenientBanner.setVisibility(View.GONE);
            autoScrollViewPager.setVisibility(View.VISIBLE);
            circlePageIndicator.setVisibility(View.GONE);
            linePageIndicator.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = autoScrollViewPager.getLayoutParams();
            // Height is the banner height converted from dp to pixels and then halved, so at
            // density 3 a height of 300 gives about 900 / 2 = 450 pixels.
            params.height = DensityUtils.dip2px(context, originBannerHeight) / 2;
            autoScrollViewPager.setLayoutParams(params);
            autoScrollViewPager.invalidate();
            autoScrollViewPager.stop();
            autoScrollViewPager.setAutoIncreaseCount(0);
            autoScrollViewPager.setPageTransformer(true, new ScaleInTransformer());
            // The adapter is attached before setData fills it, and the line indicator is bound
            // last, once the pager has its adapter.
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter();
            autoScrollViewPager.setAdapter(adPagerAdapter);
            adPagerAdapter.setData(bannerList, originBannerWidth, originBannerHeight, context);
            linePageIndicator.setViewPager(autoScrollViewPager);
        }
        return bannerLayout;
    }


    /**
     * 创建模式二，最左边一张大图，右边两张小图
     */
    public static View createLeftRightBanner(final Context context, int bannerHeight, final List<BannerAdBean> bannerAds) {
        // Needs at least three ads: indices 0, 1 and 2 are read here and again in the click
        // handlers, and a shorter list throws IndexOutOfBoundsException; these images load
        // unresized, unlike the single and grid views.
        View view = LayoutInflater.from(context).inflate(R.layout.left_and_right_banner, null);
        view.setVisibility(View.VISIBLE);
        ImageView bigIv = (ImageView) view.findViewById(R.id.banner_left_big_iv);
        ImageView smallOneIv = (ImageView) view.findViewById(R.id.banner_right_small_one_iv);
        ImageView smallTwoIv = (ImageView) view.findViewById(R.id.banner_right_small_two_iv);

        // Each handler reads its ad from the list at click time, so changing the list after
        // creation changes which ad opens.
        bigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBanner(context, bannerAds.get(0));
            }
        });
        smallOneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBanner(context, bannerAds.get(1));
            }
        });
        smallTwoIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBanner(context, bannerAds.get(2));
            }
        });

        //显示图片
        String bigUrl = bannerAds.get(0).getBannerUrl();
        String smallOneUrl = bannerAds.get(1).getBannerUrl();
        String smallTwoUrl = bannerAds.get(2).getBannerUrl();
        ImageLoader.getInstance().loadImage(bigUrl, R.drawable.ic_img_default, bigIv);
        ImageLoader.getInstance().loadImage(smallOneUrl, R.drawable.ic_img_default, smallOneIv);
        ImageLoader.getInstance().loadImage(smallTwoUrl, R.drawable.ic_img_default, smallTwoIv);

        return view;
    }


    /**
     * 创建模式三Top+Bottom，上面大图，下面横向recycleView
     */
    public View createTopBottomBanner(final Context context, int originWidth, int originHeight, final List<BannerAdBean> bannerAds) {
        // The first ad fills the top image and the rest go into the horizontal strip; an empty
        // list throws on subList(1, 0), and a one-item list leaves the strip empty.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_top_bottom, null);
        ImageView topIv = (ImageView) view.findViewById(R.id.banner_top_iv);
        RecyclerView bottomRecycleView = (RecyclerView) view.findViewById(R.id.banner_bottom_rv);

        bottomRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // subList is a view backed by bannerAds rather than a copy, so the strip follows later
        // changes to that list.
        final RecycleAdViewAdapter adViewAdapter = new RecycleAdViewAdapter(bannerAds.subList(1, bannerAds.size()), originWidth, originHeight);
        bottomRecycleView.setAdapter(adViewAdapter);

        //图片加载
        String topUrl = bannerAds.get(0).getBannerUrl();
        ImageLoader.getInstance().loadImage(topUrl, R.drawable.ic_img_default, topIv);
        topIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBanner(context, bannerAds.get(0));
            }
        });

        return view;
    }


    /**
     * 创建模式四：横向可滑动RecycleView
     */
    public View createHorizontalRecycleView(Context context, int height, int width, List<BannerAdBean> ads) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter takes width before height, the reverse of this method's parameter order.
        recyclerView.setAdapter(new RecycleAdViewAdapter(ads, width, height));
        return recyclerView;
    }

    /**
     * Non-static, so its click handler can reach the factory's context field.
     */
    private class RecycleAdViewAdapter extends RecyclerView.Adapter {

        private List<BannerAdBean> list;
        private int bannerWidth;
        private int bannerHeight;

        public RecycleAdViewAdapter(List<BannerAdBean> list, int bannerWidth, int bannerHeight) {
            this.list = list;
            this.bannerWidth = bannerWidth;
            this.bannerHeight = bannerHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the application context and no parent view.
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle, null);
            return new BannerRecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //只有最后一项显示右边的视图
            final int i = position;
            BannerRecycleViewHolder bannerRecycleViewHolder = (BannerRecycleViewHolder) holder;
            if (i == list.size() - 1) {
                bannerRecycleViewHolder.rightView.setVisibility(View.VISIBLE);
            } else {
                bannerRecycleViewHolder.rightView.setVisibility(View.GONE);
            }

            //对图片进行比例大小的设置
            ViewGroup.LayoutParams params = bannerRecycleViewHolder.imageView.getLayoutParams();
            // Height scales bannerHeight from the 750 design and width keeps the ad's own aspect
            // ratio: on a 1080 screen with bannerHeight 300 and ad width 250, height is 432 and
            // width 432*250/300 = 360; bannerHeight must not be zero.
            params.height = BannerFactory.calculateHeight(750,bannerHeight);
            params.width = (params.height * list.get(i).getAdvertisementWidth()) / bannerHeight;

            //图片加载
            final BannerAdBean bannerAd = list.get(i);
            // A null ad skips image loading, but the click listener is still attached.
            if (bannerAd != null) {
                String imageUrl = bannerAd.getBannerUrl();
                ImageLoader.getInstance().loadImage(imageUrl, R.drawable.ic_img_default, bannerRecycleViewHolder.imageView);
            }
            bannerRecycleViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context here is BannerFactory's application-context field.
                    openBanner(context, bannerAd);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class BannerRecycleViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;
            private View rightView;

            public BannerRecycleViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.item_banner_recycle_iv);
                rightView = view.findViewById(R.id.right_view);
            }
        }
    }


    //GridView 填充视图
    private static class GridBannerViewAdapter extends U1CityAdapter<BannerAdBean> {

        private Context context;
        private int height;
        private int modolarStyle;

        public GridBannerViewAdapter(Context context, int height, int modolarStyle) {
            super(context);
            this.context = context;
            this.height = height;
            this.modolarStyle = modolarStyle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new ImageView on every call without using convertView; CENTER_INSIDE
            // shrinks the picture to fit the cell without cropping.
            ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.WHITE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            ViewGroup.LayoutParams imageLayoutParams = imageView.getLayoutParams();
            if (modolarStyle == 2 || modolarStyle == 4) {
                // On a 1080-pixel screen cells are 540 wide in two-column styles and 360 wide
                // otherwise.
                imageLayoutParams.width = DensityUtils.getScreenWidth(context) / 2;
            } else {
                imageLayoutParams.width = DensityUtils.getScreenWidth(context) / 3;
            }
            imageLayoutParams.height = BannerFactory.calculateHeight(750,height);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.requestLayout();

            final BannerAdBean bannerAd = getModels().get(position);
            if (bannerAd != null) {
                // Grid cells request a 400-wide resized image.
                String imageUrl = ImageUrlHelper.getResizedUrl(context, bannerAd.getBannerUrl(), 400);
                ImageLoader.getInstance().loadImage(imageUrl, R.drawable.ic_img_default, imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBanner(context, bannerAd);
                }
            });
            return imageView;
        }
    }


    /**
     * createView must run before UpdateUI, because bindImage loads into the imageView field that
     * createView sets; each holder owns one image view.
     */
    private static class ImageHolder implements Holder {

        private ImageView imageView;

        @Override
        public void UpdateUI(Context context, int position, Object data) {
            bindImage(context, position, (BannerAdBean) data);
        }

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        public void bindImage(Context context, int position, BannerAdBean advertisementModel) {
            String bannerUrl = advertisementModel.getBannerUrl();
            ImageLoader.getInstance().loadImage(bannerUrl, R.drawable.ic_img_default, imageView);
        }
    }


    /**
     * Copies the ad into a BaseModel and routes it through PageRouter; advertisementModel must be
     * non-null, and price is stored as its String.valueOf form.
     */
    public static void openBanner(Context context, BannerAdBean advertisementModel) {
        BaseModel baseModel = new BaseModel();
        baseModel.setContent(advertisementModel.getContent());
        // A linkId that is empty or lacks "http" is stored as linkId (for example "12345"), while
        // any linkId containing "http" is stored as the url instead.
        if (StringUtils2.isEmpty(advertisementModel.getLinkId()) || !advertisementModel.getLinkId().contains("http")) {
            baseModel.setLinkId(advertisementModel.getLinkId());
        } else {
            baseModel.setUrl(advertisementModel.getLinkId());
        }
        baseModel.setId(advertisementModel.getAdvertisementId());
        baseModel.setPrice(String.valueOf(advertisementModel.getPrice()));
        baseModel.setTitle(advertisementModel.getTitle());
        baseModel.setType(advertisementModel.getAdvertisementType());
        baseModel.setPicUrl(advertisementModel.getBannerUrl());

        baseModel.setLinkValue(advertisementModel.getLinkValue());
        PageRouter.openLinkTarget(context, baseModel);
    }


}
