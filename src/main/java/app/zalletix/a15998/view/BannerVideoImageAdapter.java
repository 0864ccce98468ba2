/*
 * Pages banners like a banner pager, except that page 0 can be a video. When a VideoLayout is
 * supplied, position 0 shows that layout and every other position shows an ImageView. Construction
 * builds one ImageView per banner, then sets up the video layout. The layout gets the first
 * banner's picture as its cover, plus listeners for full screen, double tap, cover tap and
 * completion. Full screen, double tap and image taps all call goVideoImageActivity. It hands the
 * state to VideoImageActivity through a sticky EventBus event. setCurrentposition tells
 * getItemPosition which page to rebuild.
 */
package app.zalletix.a15998.view;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.VideoImageEvent;
import app.zalletix.a15998.view.video.MediaController;
import app.zalletix.a15998.view.video.OnDoubleClickListener;
import app.zalletix.a15998.view.video.OnFullScreenListener;
import app.zalletix.a15998.view.video.VideoImageActivity;
import app.zalletix.a15998.view.video.VideoLayout;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class BannerVideoImageAdapter extends PagerAdapter {
    private static final String TAG = "BannerAdapter";
    private Context context;

    private ArrayList<BaseModel> banners;

    private ArrayList<ImageView> images;

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    // 默认的图片
    private int defaultImageRes = -1;

    private int height;

    private BannerViewPager mViewPager;

    /**
     * Position that getItemPosition reports as changed. It starts at 0 and changes only through
     * setCurrentposition.
     */
    private int mCurrentPosition;

    public void setCurrentposition(int position) {
        this.mCurrentPosition = position;
    }

    private String mVideoPath;
    /**
     * First banner's picture, used as the video cover and passed along in VideoImageEvent.
     */
    private String mCoverViewUrl;

    private VideoLayout mVideoLayout;
    private OnFullScreenListener mOnFullScreenListener;

    /**
     * pLVideoTextureView may be null, which makes every page an image, page 0 included. The video
     * fields are assigned before initData, because initData ends by calling initVideoPlay.
     */
    public BannerVideoImageAdapter(Context context, ArrayList<BaseModel> banners, int height, ImageView.ScaleType scaleType, int type, int defaultImageRes, String videoPath, VideoLayout pLVideoTextureView) {
        this.defaultImageRes = defaultImageRes;
        this.scaleType = scaleType;
        this.mVideoPath = videoPath;
        this.mVideoLayout = pLVideoTextureView;
        initData(context, banners, height);
    }

    private void initData(Context context, ArrayList<BaseModel> banners, int height) {
        this.banners = banners;
        this.context = context;
        this.height = height;
        this.images = new ArrayList<>();

        setImageViews();
        initOption();
        initVideoPlay();

    }

    /**
     * With a video layout, the banner list must be non-null with at least one entry, because the
     * cover comes from banners.get(0); a null first entry leaves the cover null.
     */
    private void initVideoPlay() {

        if (mVideoLayout == null) return;
        if (banners.get(0) != null) {
            mCoverViewUrl = banners.get(0).getPicUrl();
        }

        // Full screen opens the viewer with type 0, isFullScreen true and position 0.
        mOnFullScreenListener = new OnFullScreenListener() {
            @Override
            public void onFullScreen(PLVideoTextureView plVideoTextureView, MediaController mediaController) {
                goVideoImageActivity(0, true, 0);
            }
        };

        // The chained setters configure the layout, and onViewCreated is called last, once every
        // listener is in place. A tap on the cover starts the current video, and completion
        // restarts it.
        mVideoLayout.setVideoPath(mVideoPath)
                .setCoverViewUrl(mCoverViewUrl)
                .setFullScreenListener(mOnFullScreenListener)
                .setOnDoubleClickListener(new OnDoubleClickListener() {
                    @Override
                    public void onDoubleClick() {
                        // Double tap opens the same viewer as full screen, but with isFullScreen
                        // false.
                        goVideoImageActivity(0, false, 0);
                    }
                })
                .setCoverStopPlayOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVideoLayout.startCurVideoView();

                    }
                })
                .setPLOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {

                        mVideoLayout.restartCurVideoView();

                    }
                })
                .onViewCreated();
    }

    private void initOption() {
    }

    /**
     * Clears and rebuilds one ImageView per banner with a shared LayoutParams; a null list leaves
     * images empty.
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


    public ArrayList<BaseModel> getBanners() {
        return banners;
    }

    /**
     * Views are rebuilt before notifyDataSetChanged so the count matches the new list.
     */
    public void setBanners(ArrayList<BaseModel> banners) {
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

        // Page 0 attaches the shared VideoLayout when one exists. Either view is added only if the
        // container does not already hold it.
        if (position == 0 && mVideoLayout != null) {//判断是否是视频
            if (container.indexOfChild(mVideoLayout) == -1)
                container.addView(mVideoLayout);
        } else {
            if (container.indexOfChild(images.get(position)) == -1)
                container.addView(images.get(position));
        }
        // Runs only for the video page, so the layout's tag holds its own position.
        if (position == 0 && mVideoLayout != null)
            mVideoLayout.setTag(R.id.tag_position, position);
        // Page 0's ImageView still gets its image even when the video layout is the page returned.
        ImageView view = images.get(position);

        // Images are requested at a fixed width of 600, whatever the screen width.
        String imageUrl = ImageUrlHelper.getWidthImageUrl(App.getContext(), banners.get(position).getPicUrl(), 600);

        // The placeholder is picked once and stored, so later pages reuse it.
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

        view.setTag(R.id.tag_position, position);
        view.setOnClickListener(onClickListener);

        // The pager gets back the same object that was added, which is what the identity check in
        // isViewFromObject relies on.
        return position == 0 && mVideoLayout != null ? mVideoLayout : images.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Page 0 removes the video layout when one exists. Other pages remove their cached
        // ImageView, falling back to the container child at that index.
        if (position != 0) {
            if (images.size() > position && images.get(position) != null) {
                container.removeView(images.get(position));
            } else if (container.getChildAt(position) != null) {

                container.removeViewAt(position);
            }
        } else {
            if (mVideoLayout != null) {
                container.removeView(mVideoLayout);
            } else if (container.getChildAt(0) != null) {
                container.removeViewAt(0);
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        int position = (int) ((View) object).getTag(R.id.tag_position);
        // Only the page at mCurrentPosition is recreated on notifyDataSetChanged. For example,
        // after setCurrentposition(2), page 2 is rebuilt while pages 0 and 1 stay.
        if (mCurrentPosition == position) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);
            BaseModel baseModel = banners.get(position);
            // Position 0 never opens the viewer from this listener. Other pages log a Umeng event
            // and open it with type 1 at the tapped position.
            if (baseModel != null && position != 0) {
                MobclickAgent.onEvent(context, "goodsDetailPictureEvent");
                goVideoImageActivity(1, false, position);
            }
        }
    };

    /**
     * mVideoLayout must be non-null here, because its video view is detached and its texture
     * view's width and height are read. The event is posted sticky so that VideoImageActivity,
     * started afterwards, can still receive it.
     */
    public void goVideoImageActivity(int type, boolean isFullScreen, int position) {

        // The video view is detached before its texture view and current size are packed into the
        // event.
        mVideoLayout.removeVideoView();

        VideoImageEvent videoImageEvent = new VideoImageEvent(type,
                mVideoLayout.getPLVideoTextureView(),
                isFullScreen,
                banners,
                position,
                mVideoPath,
                mCoverViewUrl,
                mVideoLayout.getPLVideoTextureView().getWidth(),
                mVideoLayout.getPLVideoTextureView().getHeight());

        EventBus.getDefault().postSticky(videoImageEvent);

        Intent intent = new Intent(context, VideoImageActivity.class);

        context.startActivity(intent);
    }
}
