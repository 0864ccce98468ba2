/*
 * Runs a swipeable onboarding pager of guide images with a row of indicator dots, ending on a page
 * whose button leads to the login screen. onCreate reads the page count from a string resource,
 * builds one page view and one dot per image, and hands the page list to the inner PagerAdapter.
 * The page-change listener moves the selected dot and keeps currentPosition, which the touch
 * listener reads to decide whether a fast leftward fling on the last page should open login. The
 * skip image, the go button and that fling all start LoginActivity and finish this activity.
 */
package app.zalletix.a15998.view.login;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends LdyBaseActivity {

    /**
     * 跳转速率，手指在X方向移动的速率
     */
    public static final int SNAP_VELOCITY = 600;

    /**
     * Pages in display order. Every entry but the last is a bare ImageView, and the last is the
     * inflated button layout. The adapter gets this same list, and both listeners use its size to
     * find the last index.
     */
    private List<View> datas = new ArrayList<>();
    private ViewPager viewPager;
    LayoutInflater inflater;
    private LinearLayout indicatorLl;
    private Button goBtn;
    /**
     * Starts at 0, which matches the first dot being drawn selected in onCreate. It changes only
     * in onPageSelected.
     */
    private int currentPosition;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void setImmersion() {
        getImmersion().initWithoutToolbar();
    }

    @Override
    protected void onCreate() {
        setImmersion();
        inflater = LayoutInflater.from(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorLl = (LinearLayout) findViewById(R.id.activity_guide_indicator_ll);
        final String numString = getResources().getString(R.string.guide_image_num);
        int imageNum;
        // The literal "guideImageNum" counts as unset and gives four pages. Any other value is
        // parsed as the count. A count below one means the loop never runs, so the pager stays
        // empty and the button page is never added.
        if (!"guideImageNum".equals(numString)) {
            imageNum = NumberUtils.toInt(numString);
        }else {
            imageNum = 4;
        }
        // 最后一页使用带按钮的布局
        View layout4 = inflater.inflate(R.layout.item_guide, null);
        ImageView lastImageView = (ImageView) layout4.findViewById(R.id.iv);
        goBtn = (Button) layout4.findViewById(R.id.btn_go);
        goBtn.setOnClickListener(onClickListener);
        findViewById(R.id.activity_guide_skip_iv).setOnClickListener(onClickListener);
        ImageView imageView4;
        // Pages are numbered from 1, so the drawables looked up are ic_guide_1 to ic_guide_N. With
        // four pages, iterations 1 to 3 create new ImageViews and iteration 4 reuses the ImageView
        // inside the button layout.
        for (int i = 1; i <= imageNum; i++){
            if (i != imageNum){
                imageView4 = new ImageView(this);
            }else {
                imageView4 = lastImageView;
            }
            final int imageRes = SystemUtils.getDrawableResId(this, "ic_guide_" + i);
            // imageView4 is reassigned on every pass, so the anonymous listener below cannot
            // capture it. It captures this final copy instead.
            final ImageView imageView = imageView4;
            imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (i != imageNum){
                datas.add(imageView4);
            }else {
                datas.add(layout4);
            }
            // The drawable is applied on every layout change of the view rather than once here.
            imageView4.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    imageView.setImageResource(imageRes);
                }
            });

            ImageView indicatorImageView = new ImageView(this);
            // Only the first dot starts selected. Every later dot gets a 6 dp left margin,
            // converted to pixels, so gaps appear only between dots.
            if(i == 1){
                ViewUtils.setBackground(indicatorImageView, ViewUtils.getDrawable(R.drawable.ic_guide_image_indicator_selected));
            }else{
                ViewUtils.setBackground(indicatorImageView, ViewUtils.getDrawable(R.drawable.ic_guide_image_indicator));
                LinearLayout.LayoutParams lp =  new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtils.dip2px(this,6),0,0,0);
                indicatorImageView.setLayoutParams(lp);
            }
            indicatorLl.addView(indicatorImageView);
        }

        viewPager.setAdapter(new GuidePagerAdapter(datas));
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setOnTouchListener(onTouchListener);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Shows the button once a scroll reports the last position. Nothing in this class
            // hides it again.
            if (position == datas.size()-1 && goBtn.getVisibility() == View.GONE){
                goBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageSelected(int position) {
            LogUtil.debug("GuideActivity", "onPageSelected");
            // getChildAt returns null for an index outside the dot row, so each background change
            // is skipped in that case. The new dot is highlighted first, and the previous one is
            // reset after it.
            if(indicatorLl.getChildAt(position) != null){
               ViewUtils.setBackground(indicatorLl.getChildAt(position), ViewUtils.getDrawable(R.drawable.ic_guide_image_indicator_selected));
            }
            if(indicatorLl.getChildAt(currentPosition) != null) {
                ViewUtils.setBackground(indicatorLl.getChildAt(currentPosition), ViewUtils.getDrawable(R.drawable.ic_guide_image_indicator));
            }

            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Shared by the skip image and the go button.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //登录
            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
            finish();
        }
    };

    /**
     * Tracks fling velocity on the pager. onTouch always returns false, so the ViewPager still
     * receives every event and performs its own paging.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        private VelocityTracker velocityTracker = null;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN://按下
                    // A single tracker is kept per listener and cleared at the start of each new
                    // gesture.
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    break;
                case MotionEvent.ACTION_MOVE://移动：判断X方向的速率
                    //计算移动的速率
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                    velocityTracker.addMovement(event);
                    //指定时间内移动的像素数量，例：1秒内移动了300个像素
                    velocityTracker.computeCurrentVelocity(1000);
                    break;
                case MotionEvent.ACTION_UP://松开
                    VelocityTracker vt = velocityTracker;
                    if (velocityTracker != null) {
                        //计算速率
                        vt.computeCurrentVelocity(1000);
                        // The velocity is truncated to an int before the tracker is recycled. For
                        // example, −800 is below −600, so on the last page it opens login, while
                        // +800 does nothing.
                        int xVelocity = (int) vt.getXVelocity();
                        velocityTracker.recycle();

                        // Set to null so the next down obtains a fresh tracker instead of reusing
                        // a recycled one.
                        velocityTracker = null;
                        /**
                         *xVelocity > 0:手指从左向右滑动
                         *xVelocity < 0:手指从右向左滑动
                         */
                        if (xVelocity > SNAP_VELOCITY) {
                            //从左向右滑动时不跳转
                        } else if (xVelocity < -SNAP_VELOCITY) {
                            // On any earlier page a fast leftward fling is left to the ViewPager's
                            // normal page change.
                            if (currentPosition == datas.size() - 1) {
                                //登录
                                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                                finish();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL://事件被上层拦截
                    //释放
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Maps each position to a fixed view from the activity's list. Views are created once and
     * re-added when a page is revisited.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private List<View> imageViews;

        public GuidePagerAdapter(List<View> imageViews) {
            this.imageViews = imageViews;
        }

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Appends the view (index −1) with width and height of −1, which is MATCH_PARENT.
            container.addView(imageViews.get(position), -1, -1);
            return imageViews.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter answer keeps existing pages in place after a data-set
            // change.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page from the pager but keeps it in the list for later reuse.
            container.removeView(imageViews.get(position));
        }
    }
}
