/*
 * Pages through banner models in a ViewPager with one inflated view per banner, and sends taps
 * either to an image viewer or to the banner's link. Views are built up front by setImageViews and
 * kept in images, so getCount follows images rather than banners; setBanners rebuilds them and
 * notifies the pager. instantiateItem reuses the prebuilt view, loads its picture, and tags both
 * the image and the root with the position. The click listener and getItemPosition read those tags
 * back. type selects the click behaviour: 1 opens the image viewer, and any other value opens the
 * link.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CardBannerAdapter extends PagerAdapter {
    private static final String TAG = "BannerAdapter";
    private BannerViewPager mViewPager;

    private List<com.sylarix.androidframe.common.javabean.BaseModel> banners;

    private Context context;

    private ArrayList<View> images;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    /**
     * Passed to ImageLoader as the placeholder resource; it stays -1 unless the six-argument
     * constructor sets it.
     */
    private int defaultImageRes = -1;

    private MagnifyImageSaveTool imageSaveTool;

    /**
     * Drops quick repeat taps in image-viewer mode.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    private int height;

    private int type = 0; //{0,1} 1:打开图片


    public CardBannerAdapter(Context context, ArrayList<com.sylarix.androidframe.common.javabean.BaseModel> banners, int height) {
        // Keeps the field defaults: type 0, which opens links, and CENTER_CROP.
        initData(context, banners, height);
    }

    public CardBannerAdapter(Context context, ArrayList<com.sylarix.androidframe.common.javabean.BaseModel> banners, int height, ImageView.ScaleType scaleType, int type) {
        this.type = type;
        this.scaleType = scaleType;
        initData(context, banners, height);
    }

    public CardBannerAdapter(Context context, ArrayList<com.sylarix.androidframe.common.javabean.BaseModel> banners, int height, ImageView.ScaleType scaleType, int type, int defaultImageRes) {
        this.defaultImageRes = defaultImageRes;
        this.type = type;
        this.scaleType = scaleType;
        initData(context, banners, height);
    }

    public CardBannerAdapter(Context context, ArrayList<com.sylarix.androidframe.common.javabean.BaseModel> banners) {
        // Height defaults to 150dp converted to pixels.
        this(context, banners, DensityUtils.dip2px(context, 150.0F));
    }

    public CardBannerAdapter(Context context, int height) {
        // With no banners, getCount is 0 until setBanners supplies a list.
        this(context, null, height);
    }

    /**
     * Only this constructor sets mViewPager; without it getItemPosition rebuilds every page
     * on notifyDataSetChanged.
     */
    public CardBannerAdapter(Context context, int height, BannerViewPager viewPager) {
        this(context, null, height);
        this.mViewPager = viewPager;
    }

    /**
     * Views are inflated right away, so the context must be able to inflate layouts when the
     * adapter is constructed.
     */
    private void initData(Context context, ArrayList<com.sylarix.androidframe.common.javabean.BaseModel> banners, int height) {
        this.banners = banners;
        this.context = context;
        this.height = height;
        images = new ArrayList<>();
        imageSaveTool = new MagnifyImageSaveTool();
        setImageViews();
        initOption();
    }

    private void initOption() {
    }


    private void setImageViews() {
        // Clearing first keeps exactly one view per banner across repeated setBanners calls; a
        // null list leaves no pages.
        images.clear();
        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_card_banner_item, null);
                images.add(view);
            }
        }
    }


    public List<com.sylarix.androidframe.common.javabean.BaseModel> getBanners() {
        return banners;
    }

    /**
     * The list is stored as given, and images is rebuilt from it only here, so it should be
     * replaced through this method.
     */
    public void setBanners(List<com.sylarix.androidframe.common.javabean.BaseModel> banners) {
        this.banners = banners;
        setImageViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts prebuilt views, which equals banners.size() after each setImageViews.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The prebuilt view may already be attached, for example when the pager asks again for a
        // page it kept; adding a view that already has a parent would throw.
        if (container.indexOfChild(images.get(position)) == -1) {
            container.addView(images.get(position));
        }
        ImageView imageView = (ImageView) images.get(position).findViewById(R.id.iv_card);

        // Indexing banners by the pager position requires banners and images to have the same
        // size, which setBanners maintains.
        final String image = banners.get(position).getPicUrl();

        ImageLoader.getInstance().displayImage(image, defaultImageRes, imageView);

        // Both views get the same tag: the click listener reads the image's, and getItemPosition
        // reads the root's.
        imageView.setTag(R.id.tag_position, position);
        images.get(position).setTag(R.id.tag_position, position);

        imageView.setOnClickListener(onClickListener);

        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Normally removes the prebuilt view. If images is now shorter than this position, it
        // falls back to removing whatever child sits at that index in the container.
        if (images.size() > position && images.get(position) != null) {
            container.removeView(images.get(position));
        } else {
            if (container.getChildAt(position) != null) {
                container.removeViewAt(position);
            }
        }

    }

    @Override
    public int getItemPosition(Object object) {

        // Reads the tag that instantiateItem put on the item root view.
        int position = (int) ((View) object).getTag(R.id.tag_position);
        // POSITION_NONE makes the pager recreate the page. With a pager, only the page at
        // getNewCurrentItem is recreated; for example, with a new current item of 2, page 2 is
        // rebuilt and the others are kept.
        if (mViewPager == null || mViewPager.getNewCurrentItem() == position) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;

    }

    /**
     * One listener is shared by every page, and it finds the banner through the position tag on
     * the tapped image.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            int position = (int) v.getTag(R.id.tag_position);

            BaseModel bannerModel = banners.get(position);
            // Null entries in banners are ignored.
            if (bannerModel == null) {
                return;
            }


            if (type == 1) { // 打开图片
                // Too-quick repeat taps are dropped.
                if (fastClickAvoider.isFastClick()) {
                    // 不让快速点击
                } else {
                    // Logs an analytics event, gives the image tool the whole banner list and the
                    // tapped index, then passes the tapped view to setShowDown.
                    MobclickAgent.onEvent(context, "goodsDetailPictureEvent");
                    imageSaveTool.setDatas(context, banners, position);
                    imageSaveTool.setShowDown(v);
                }
            } else {

                // Any type other than 1 opens the banner's link through PageRouter.
                PageRouter.openLinkTarget(context, bannerModel);
            }


        }
    };

}
