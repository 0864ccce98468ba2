/*
 * Turns gestures on a chat list into string events posted on the default EventBus: a single tap
 * posts "actionDown", and a fling posts "clean" if it moves right or "returnBack" otherwise,
 * unless its vertical travel is over 120 pixels. The shorter constructors chain to the
 * three-argument one, which builds the detector around the listener field. That field is already
 * set at that point because field initializers run right after the super call.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import com.sylarix.module.common.LogUtil;

public class ChatListView extends ListView {
    private GestureDetector gestureDetector;

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            EventBus.getDefault().post("actionDown");
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float deltaX = e2.getX() - e1.getX();
            float deltaY = e2.getY() - e1.getY();
            LogUtil.info("滑动" + deltaX + " === " + deltaY);
            // flings with too much vertical movement are not handled
            if (Math.abs(deltaY) > 120) {
                return false;
            }
            if (deltaX > 0) {
                LogUtil.info(deltaX + " ===== 右滑 ====" + deltaY);
                EventBus.getDefault().post("clean");
            } else {
                LogUtil.info(" ===== Left =====");
                EventBus.getDefault().post("returnBack");
            }
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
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
    };

    public ChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, onGestureListener);
    }

}
