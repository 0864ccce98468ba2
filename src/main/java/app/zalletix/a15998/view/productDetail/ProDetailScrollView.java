/*
 * Narrows NestedScrollView touch interception: a drag is taken from the children only when the
 * scroll view's own check and a gesture detector both find the move more vertical than horizontal.
 * Horizontal swipes are left to inner views.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ProDetailScrollView extends NestedScrollView {
    private LinearLayout wrapperMenu;
    private int mScreenHeight;
    private boolean isSetted = false;
    private boolean ispageOne = true;
    private GestureDetector mGestureDetector;

    public ProDetailScrollView(Context context) {
        this(context, null);
    }

    public ProDetailScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new HorizontalScrollListener());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The non-short-circuit & feeds every event to the detector even when super returns false,
        // so it can track the gesture from its down event. The default onDown returns false, so a
        // down event is never intercepted.
        return super.onInterceptTouchEvent(ev) & mGestureDetector.onTouchEvent(ev);
    }

    // Only intercepts when the scroll is more vertical than horizontal
    class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX 3 and distanceY 10 give true; equal distances give false.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }
}
