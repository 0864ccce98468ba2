/*
 * Pages a list of BaseModel banners in a ViewPager, with one ImageView built per banner.
 * setImageViews builds the views in advance whenever the list is set. instantiateItem attaches the
 * view for a position and loads its screen-sized image with a placeholder. A shared click listener
 * reads each view's position tag. For type 1, a click opens the magnifying image viewer and posts
 * CheckState events through EventBus around it; any other type routes the banner to its link
 * target.
 */
package app.zalletix.a15998.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.CheckState;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BannerAdapter extends PagerAdapter {
    private static final String TAG = "BannerAdapter";
    private Context context;

    private List<BaseModel> banners;

    /**
     * One view per banner, in the same order as banners. getCount is driven by this list, so it
     * must be rebuilt whenever banners changes.
     */
    private ArrayList<ImageView> images;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    // 默认的图片
    private int defaultImageRes = -1;

    /**
     * Pixel height of every page. It also chooses the placeholder: a height of exactly 150dp
     * counts as the standard banner.
     */
    private int height;

    /**
     * Kept as one instance for all clicks, so repeated taps it judges too fast do not reopen the
     * viewer in type 1.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    private int type = 0;//0 带链接广告点击进入链接 1图片放大查看，保存

    private MagnifyImageSaveTool imageSaveTool;
    /**
     * Screen width captured at construction and used as the requested image width.
     */
    private int mWidthScreen;

    public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height) {
        this.mWidthScreen = ScreenUtils.getScreenWidth();
        initData(context, banners, height);
    }

    public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType, int type) {
        this.mWidthScreen = ScreenUtils.getScreenWidth();
        this.type = type;
        this.scaleType = scaleType;
        initData(context, banners, height);
    }

    /**
     * A defaultImageRes other than -1 given here bypasses the height-based placeholder choice in
     * instantiateItem.
     */
    public BannerAdapter(Context context, ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType, int type, int defaultImageRes) {
        this.mWidthScreen = ScreenUtils.getScreenWidth();
        this.defaultImageRes =defaultImageRes;
        this.type = type;
        this.scaleType = scaleType;
        initData(context, banners, height);
    }

    /**
     * The 150dp default equals the height instantiateItem compares against, so this constructor
     * always gets the list_loading_banner placeholder.
     */
    public BannerAdapter(Context context, ArrayList<BaseModel> banners){

        this(context,banners,DensityUtils.dpToPx(context,150.0F));
    }

    /**
     * Starts with no banners, so getCount is 0 until setBanners supplies a list.
     */
    public BannerAdapter(Context context, int height) {
        this(context, null, height);
    }

    private BannerViewPager mViewPager;

    public BannerAdapter(Context context, int height, BannerViewPager viewPager) {
        this(context, null, height);
        this.mViewPager = viewPager;
    }

    /**
     * Shared by the three main constructors. The dismiss listener posts CheckState(false) to pair
     * with the CheckState(true) that a type 1 click posts when it opens the viewer.
     */
    private void initData(Context context, ArrayList<BaseModel> banners, int height) {
        this.banners = banners;
        this.context = context;
        this.height = height;
        this.images = new ArrayList<>();
        imageSaveTool = new MagnifyImageSaveTool();
        imageSaveTool.setDismissListener(new MagnifyImageSaveTool.DismissListener() {
            @Override
            public void dismiss() {

                EventBus.getDefault().post(new CheckState().setChecked(false));
            }
        });
        setImageViews();
        initOption();
    }

    private void initOption() {
    }

    /**
     * Clears and rebuilds the views, one per banner, all sharing a single LayoutParams object; a
     * null list leaves images empty.
     */
    private void setImageViews() {

        images.clear();

        ViewPager.LayoutParams params = new ViewPager.LayoutParams();

        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (banners != null) {
            for (int i = 0; i < banners.size(); i++) {

                ImageView imageView = new ImageView(context);
                imageView.setScaleType(scaleType);
                imageView.setLayoutParams(params);
                images.add(imageView);
            }
        }
    }

    public List<BaseModel> getBanners() {
        return banners;
    }

    /**
     * Views are rebuilt before notifyDataSetChanged so the pager sees a count that matches the new
     * list; the old ImageView instances are dropped.
     */
    public void setBanners(List<BaseModel> banners) {
        this.banners = banners;
        setImageViews();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The pager may ask again for a position whose view is still attached, so the view is
        // added only when the container does not already hold it.
        if (container.indexOfChild(images.get(position)) == -1)
            container.addView(images.get(position));

        ImageView view = images.get(position);

        // Reads banners at the same index as images, so both lists must have the same length; the
        // image is requested at screen width by page height.
        String imageUrl = ImageUrlHelper.getSizedImageUrl(App.getContext(),banners.get(position).getPicUrl(), mWidthScreen, height, true);

        // The placeholder is chosen on first use and stored in defaultImageRes, so later pages
        // reuse it without checking the height again.
        if (height == DensityUtils.dpToPx(context, 150.0F)) {//默认banner尺寸加载
            if (defaultImageRes == -1) {
                defaultImageRes = R.drawable.list_loading_banner;
            }
        } else {
            if (defaultImageRes == -1) {
                defaultImageRes = R.drawable.list_loading_head_banner;
            }
        }

        ImageLoader.getInstance().displayImage(imageUrl, defaultImageRes, view);

        // Read back by the click listener and by getItemPosition.
        view.setTag(R.id.tag_position, position);
        view.setOnClickListener(onClickListener);

        return images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removes the cached view for the position. When none exists, it falls back to removing
        // the container's child at that index.
        if (images.size() > position && images.get(position) != null) {
            container.removeView(images.get(position));
        } else if (container.getChildAt(position) != null) {

            container.removeViewAt(position);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Only the pager's new current item is reported as changed, forcing just that page to be
        // rebuilt on notifyDataSetChanged; without the pager of the three-argument constructor
        // every page is.
        int position = (int)((View) object).getTag(R.id.tag_position);
        if(mViewPager == null || mViewPager.getNewCurrentItem()==position){
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    /**
     * A null banner entry ignores the click. Type 1 logs a Umeng event and opens the magnifier on
     * the whole list at the tapped position.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            BaseModel baseModel = banners.get(position);
            if (baseModel != null) {
                if (type == 1) {
                    if (!fastClickAvoider.isFastClick()) {
                        EventBus.getDefault().post(new CheckState().setChecked(true));
                        MobclickAgent.onEvent(context, "goodsDetailPictureEvent");
                        imageSaveTool.setDatas(context, banners, position);
                        imageSaveTool.setShowDown(v);
                    }
                } else
                    PageRouter.openLinkTarget(context, baseModel);
            }
        }
    };
}
