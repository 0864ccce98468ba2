/*
 * Layout that reads its own touches through a gesture detector and posts string events on the
 * default EventBus: "actionDown" on a single tap, "clean" on a rightward fling with little
 * vertical travel, and "returnBack" on any other fling. onTouchEvent hands every event to the
 * detector and returns its answer. Because onDown checks the isShowGoods flag, that flag decides
 * whether this view takes a touch at all. Each constructor builds the detector after the listener
 * field has been initialized.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;

import com.sylarix.module.common.LogUtil;

public class CleanLinearLayout extends LinearLayout {
    private GestureDetector gestureDetector;
    private float downX;
    private float downY;
    /**
     * While true, touches go unclaimed and no tap or fling events are posted; it is toggled
     * through setShowGoods.
     */
    private boolean isShowGoods = false;
    private float moveX;
    private float moveY;

    public CleanLinearLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, onGestureListener);
    }

    public CleanLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, onGestureListener);
    }

    public CleanLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, onGestureListener);
    }

    public boolean isShowGoods() {
        return isShowGoods;
    }

    public void setShowGoods(boolean showGoods) {
        isShowGoods = showGoods;
    }


    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            EventBus.getDefault().post("actionDown");
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false on the down makes the detector, and so onTouchEvent, report the
            // touch as unhandled, and this view then gets no further events of that gesture.
            return !isShowGoods;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float deltaX = e2.getX() - e1.getX();
            float deltaY = e2.getY() - e1.getY();

            // A fling with too much vertical travel is not dropped here; it falls to the else
            // branch, so deltaX 200 with deltaY 150 posts "returnBack".
            if (deltaX > 0 && Math.abs(deltaY) < 120) {
                LogUtil.info(deltaX + " ===== 右滑 ====" + deltaY);
                EventBus.getDefault().post("clean");
            } else {
                LogUtil.info(" ===== Left =====");
                EventBus.getDefault().post("returnBack");
            }


            return true;
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private void reset() {
        moveX = 0;
        moveY = 0;
        downX = 0;
        downY = 0;
    }

    /**
     * Lets other code feed events to this same detector, so those events pass the same isShowGoods
     * check and produce the same EventBus posts.
     */
    public GestureDetector getGestureDetector() {
        return gestureDetector;
    }
}
