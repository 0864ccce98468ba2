/*
 * A two-panel vertical pager driven by one drag gesture. The touch methods decide whether a
 * vertical drag belongs to the layout or to the panels, and they store the drag distance in
 * mSlideOffset. onLayout then places both panels from mStatus plus that offset. On release the
 * offset is compared with a fifth of the height to decide whether mStatus flips, then the offset
 * is reset and the panels jump to their resting place. Status changes and the scroll positions of
 * both panels reach one listener as a single running scroll value.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上拉查看详情: holds a front panel (first child) and a behind panel (second child) one below the
 * other. Pulling up at the end of the front panel opens the behind panel; pulling down at the top
 * of the behind panel closes it again. The listener hears the status and the scroll position.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);

        void onScrollChanged(int scrollY);
    }

    /**
     * Fraction of the layout height that a release must exceed to flip the status; with a 1000 px
     * tall layout the drag must pass 200 px.
     */
    private static final float OPEN_PERCENT = 0.2f;

    private final int mTouchSlop;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    /**
     * Y of the last ACTION_DOWN, the origin for every dy in both touch methods.
     */
    private float mDownY;
    /**
     * Current drag distance added to the panel tops in onLayout: negative while pulling up from
     * CLOSE, positive while pulling down from OPEN, zero at rest.
     */
    private float mSlideOffset;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two children are wired; the behind panel reports its scroll shifted by
        // the layout height so the listener sees one continuous value, e.g. 300 px into the behind
        // panel of a 1000 px layout gives 1300.
        for (int i = 0; i < Math.min(2, getChildCount()); i++) {
            final boolean front = i == 0;
            getChildAt(i).setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    notifyScroll(front ? scrollY : getMeasuredHeight() + scrollY);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Every child is made exactly as big as the layout, which onLayout relies on when it
        // stacks the panels one height apart.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        // CLOSE puts the front panel at 0 and the behind panel just below the visible area; OPEN
        // moves both up by one height. The drag offset then shifts both, e.g. height 1000, CLOSE,
        // offset -150 gives tops -150 and 850.
        int top = mStatus == Status.OPEN ? -height : 0;
        top += (int) mSlideOffset;
        for (int i = 0; i < Math.min(2, getChildCount()); i++) {
            View child = getChildAt(i);
            child.layout(0, top, getMeasuredWidth(), top + height);
            top += height;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children there is nothing to slide to, so touches always go to the
        // children.
        if (getChildCount() < 2) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Clear a leftover offset so a new gesture starts from the resting layout.
                mSlideOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Moves within the touch slop stay with the children, so taps and small jitters
                // are not taken over.
                if (Math.abs(dy) < mTouchSlop) {
                    return false;
                }
                if (mStatus == Status.CLOSE) {
                    // From CLOSE, take over only an upward drag once the front panel can't scroll
                    // further down; from OPEN, only a downward drag once the behind panel is at
                    // its top.
                    return dy < 0 && !getChildAt(0).canScrollVertically(1);
                }
                return dy > 0 && !getChildAt(1).canScrollVertically(-1);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Clamp so the drag can only move toward the other status; dragging back past the
                // down point leaves the offset at 0 instead of moving the panels the wrong way.
                mSlideOffset = mStatus == Status.CLOSE ? Math.min(0, dy) : Math.max(0, dy);
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag longer than OPEN_PERCENT of the height flips the status; shorter
                // drags just reset the offset and the panels return.
                if (Math.abs(mSlideOffset) > getMeasuredHeight() * OPEN_PERCENT) {
                    setStatus(mStatus == Status.CLOSE ? Status.OPEN : Status.CLOSE);
                }
                mSlideOffset = 0;
                requestLayout();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setStatus(Status status) {
        mStatus = status;
        if (mListener != null) {
            mListener.onStatucChanged(status);
        }
        // After a flip the reported scroll is the layout height when OPEN, as if the behind panel
        // were at its top, or the front panel's own scroll when CLOSE, matching the values the
        // scroll listeners send.
        notifyScroll(status == Status.OPEN ? getMeasuredHeight() : getChildAt(0).getScrollY());
    }

    private void notifyScroll(int scrollY) {
        if (mListener != null) {
            mListener.onScrollChanged(scrollY);
        }
    }
}
