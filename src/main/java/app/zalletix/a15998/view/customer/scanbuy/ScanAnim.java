/*
 * Plays a "fly to target" effect for a scanned item. loadItem prepares an ImageView of the item at
 * its start location and size. playFlyAnimation then moves and scales it toward a target view, on
 * a full-screen transparent layer added to the activity's decor view. A sound plays while it
 * moves. The ready flag is false while an animation runs, and the listener hears about each stage.
 * loadItem must come before playFlyAnimation, and release must be the last call.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.Size;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class ScanAnim {

    private ViewGroup overlay;
    /**
     * Screen coordinates and pixel size of the loaded item. Each loadItem overwrites them.
     */
    private int[] startLocation = new int[2];
    private Context context;
    private ImageView itemImage;
    private ScanAnimBean item;
    private SoundPool soundPool;
    private int soundId;
    /**
     * Cleared when playFlyAnimation starts and set again only at the animation's end, so callers
     * can use isReady to avoid overlapping runs.
     */
    private boolean ready = true;
    private ScanAnimListener listener;
    private int[] itemSize = new int[2];

    public ScanAnim(Context context) {
        ready = true;
        this.context = context;
        // SoundPool.load works asynchronously, so a play right after construction can be silent
        // until loading finishes.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundId = soundPool.load(context, R.raw.scan_finish, 1);
    }


    public ScanAnim setListener(ScanAnimListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadItem(ScanAnimBean item) {
        // An item without a two-element location or without layout params is ignored, and the
        // previously loaded image stays in use.
        if (item.getLocation() == null || item.getLocation().length != 2 || item.getParams() == null) {
            return;
        }
        this.item = item;
        // A new ImageView is made for every load. playFlyAnimation always animates the most recent
        // one.
        itemImage = new ImageView(context);
        startLocation[0] = item.getLocation()[0];
        startLocation[1] = item.getLocation()[1];
        itemSize[0] = item.getParams().width;
        itemSize[1] = item.getParams().height;
        itemImage.setLayoutParams(item.getParams());
        itemImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.getInstance().loadImage(item.getImageUrl(), itemImage);
    }


    public void playFlyAnimation(View view) {
        if (itemImage == null) {
            return;
        }

        // ready is cleared before onScanAnimReady fires, so the listener already sees isReady() as
        // false.
        ready = false;

        if (listener != null) {
            listener.onScanAnimReady();
        }

        if (overlay == null) {
            overlay = createOverlay();
        }
        // The overlay is created once and reused. Clearing it leaves only the current item's image
        // on the layer.
        overlay.removeAllViews();
        overlay.addView(itemImage);
        int[] endLocation = new int[2];
        view.getLocationOnScreen(endLocation);
        // A target reported at (0, 0) is treated as unplaced. initStartLocation overwrites
        // endLocation, not startLocation, with (60, screen height − 60).
        if (endLocation[0] == 0 && endLocation[1] == 0) {
            initStartLocation(endLocation);
        }

        //动画1
        int moveX = endLocation[0] - startLocation[0];
        // Example: start (500, 800) and end (60, 1860) give moveX −440 and moveY 1060. The linear
        // X move combined with the accelerating Y move curves the path downward.
        int moveY = endLocation[1] - startLocation[1];
        TranslateAnimation animationTranslateX = new TranslateAnimation(
                0,
                moveX,
                0,
                0);
        animationTranslateX.setInterpolator(new LinearInterpolator());
        animationTranslateX.setRepeatCount(0);
        animationTranslateX.setFillAfter(true);

        //动画2
        TranslateAnimation animationTranslateY = new TranslateAnimation(
                0, 0, 0, moveY);
        animationTranslateY.setInterpolator(new AccelerateInterpolator());
        animationTranslateY.setRepeatCount(0);
        animationTranslateY.setFillAfter(true);

        //动画3：大小
        int[] startSize = new int[]{view.getLayoutParams().width, view.getLayoutParams().height};
        // Float division: a 100px target and 300px item gives 0.33. A zero item size keeps scale 1.
        float scaleX = itemSize[0] == 0 ? 1f : (float) startSize[0] / itemSize[0];
        float scaleY = itemSize[1] == 0 ? 1f : (float) startSize[1] / itemSize[1];
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, scaleX, 1f, scaleY);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);

        // With false, each child keeps its own interpolator, so X stays linear while Y
        // accelerates.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(animationTranslateY);
        animationSet.addAnimation(animationTranslateX);
        // The 500 ms duration set here applies to all three child animations.
        animationSet.setDuration(500);
        itemImage.startAnimation(animationSet);
        // The listener is attached after startAnimation, but it still gets the start callback.
        // That callback comes when the view draws the animation, which happens after this method
        // returns.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                itemImage.setVisibility(View.VISIBLE);
                playSound();
                if (listener != null) {
                    listener.onScanAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is hidden and the listener gets the item before ready becomes true. A
                // new play started from onScanAnimEnd still finds isReady() false.
                itemImage.setVisibility(View.GONE);
                stopSound();
                if (listener != null) {
                    listener.onScanAnimEnd(item);
                }
                ready = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 创建起始坐标
     */
    private void initStartLocation(@Size(2) int[] location) {
        // Requires the constructor's context to be an Activity. Only the display height is used.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        location[0] = 60;
        location[1] = height - 60;
    }

    /**
     * 创建添加了移动视图ImageView的View
     *
     * @return anim layer
     */
    private ViewGroup createOverlay() {
        // Adds a transparent, full-size LinearLayout to the window's decor view, so the flying
        // image can draw over the whole screen.
        ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        animLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        viewGroup.addView(animLayout);
        return animLayout;
    }

    private void playSound() {
        // Plays at full volume in both channels, with priority 0, no looping and normal rate.
        soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
    }

    private void stopSound() {
        soundPool.stop(R.raw.scan_finish);
    }


    /**
     * Nulls every reference, so no further call to loadItem or playFlyAnimation may follow.
     */
    public void release() {
        context = null;
        itemImage = null;
        overlay = null;
        startLocation = null;
        soundPool = null;
        listener = null;
        itemSize = null;
    }

    /**
     * Called in this order: onScanAnimReady at the start of playFlyAnimation, onScanAnimStart when
     * the animation begins drawing, and onScanAnimEnd with the loaded item when it finishes.
     */
    public interface ScanAnimListener {
        void onScanAnimReady();

        void onScanAnimStart();

        void onScanAnimEnd(ScanAnimBean item);
    }
}
