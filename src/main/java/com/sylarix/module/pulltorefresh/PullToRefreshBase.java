/*
 * LinearLayout that stacks a header loading layout, the refreshable view and a footer loading
 * layout, with both loading layouts starting at height 0. onInterceptTouchEvent claims a vertical
 * drag once the view is at the matching edge and the mode allows it. onTouchEvent then sets the
 * loading layout's height to the pull distance divided by FRICTION. Releasing at or past
 * getContentSize leaves the layout open, sets refreshing and calls the listener. onRefreshComplete
 * closes the layout again.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A scrolling view that can be pulled down at its top (or up at its bottom) to ask for a refresh
 * (or the next page). While pulled, a loading layout grows above (or below) it; let go past the
 * loading layout's size, it stays open as "refreshing" and the listener is called, until
 * {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** Told of a pull from the start (down) and from the end (up). */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The layout opens at half the finger's travel; a 120 px drag opens it 60 px.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private LoadingLayoutBase headerLayout;
    private LoadingLayoutBase footerLayout;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener2;
    /**
     * Defaults to false, which makes every touch during a refresh intercepted and consumed, so the
     * list cannot scroll.
     */
    private boolean scrollingWhileRefreshingEnabled;
    /**
     * Set only in setRefreshing and cleared only in onRefreshComplete.
     */
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * Chosen when a drag starts; it selects the header or footer layout and which listener method
     * is called.
     */
    private boolean pullingFromStart;
    /**
     * The Y coordinate of ACTION_DOWN; all pull distances are measured from it.
     */
    private float initialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        headerLayout = new DefaultLoadingLayout(context);
        footerLayout = new DefaultLoadingLayout(context);
        // Header and footer start at height 0 while the list takes the remaining space, so a
        // growing header pushes the list down.
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    public void setScrollingWhileRefreshingEnabled(boolean enabled) {
        this.scrollingWhileRefreshingEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Puts {@code footer} where the pull-up loading layout is. */
    public void setFooterLayout(LoadingLayoutBase footer) {
        // The old index is kept so the new footer stays below the list. It is added at height 0,
        // which means closed.
        int index = indexOfChild(footerLayout);
        removeView(footerLayout);
        footerLayout = footer;
        addView(footerLayout, index, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /** Ends the refresh: the loading layouts close and the view can be pulled again. */
    public void onRefreshComplete() {
        refreshing = false;
        // Both layouts are closed, whichever one was pulled.
        setLayoutHeight(headerLayout, 0);
        setLayoutHeight(footerLayout, 0);
        headerLayout.reset();
        footerLayout.reset();
    }

    private boolean isReadyForPullStart() {
        // canScrollVertically(-1) is false when the view is already at its top.
        return !refreshableView.canScrollVertically(-1);
    }

    private boolean isReadyForPullEnd() {
        return !refreshableView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing without scrolling enabled this returns true and swallows the gesture;
        // in DISABLED mode it returns false and leaves touches to the list.
        if (mode == Mode.DISABLED || (refreshing && !scrollingWhileRefreshingEnabled)) {
            return refreshing && !scrollingWhileRefreshingEnabled;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture measures from its own start and begins undragged.
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // When scrolling is enabled during a refresh, moves go to the list and never start
                // a second pull.
                if (refreshing) {
                    return false;
                }
                float dy = event.getY() - initialY;
                // A drag starts only after more than touchSlop of movement (positive dy is
                // downward), in a permitted direction, and at that edge. Once set, beingDragged
                // stays true until ACTION_UP or ACTION_CANCEL.
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    beingDragged = true;
                    pullingFromStart = true;
                } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    beingDragged = true;
                    pullingFromStart = false;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the list.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!beingDragged) {
            // Without a drag, ACTION_DOWN is claimed (unless DISABLED) so that the later moves of
            // a gesture the list did not take still arrive here.
            return event.getAction() == MotionEvent.ACTION_DOWN && mode != Mode.DISABLED;
        }
        LoadingLayoutBase layout = pullingFromStart ? headerLayout : footerLayout;
        // The floor of 1 avoids dividing by zero in the progress value when the content size is 0.
        int contentSize = Math.max(1, layout.getContentSize());
        // Example: content size 60 and a finger travel of 150 give pulled 75, which is at least
        // 60, so the release label shows.
        int pulled = Math.round(Math.abs(event.getY() - initialY) / FRICTION);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setLayoutHeight(layout, pulled);
                layout.onPull((float) pulled / contentSize);
                if (pulled >= contentSize) {
                    layout.releaseToRefresh();
                } else {
                    layout.pullToRefresh();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // Past the threshold the layout stays open at exactly contentSize; below it, the
                // layout snaps shut.
                if (pulled >= contentSize) {
                    setRefreshing(layout, contentSize);
                } else {
                    setLayoutHeight(layout, 0);
                    layout.reset();
                }
                return true;
            default:
                return true;
        }
    }

    private void setRefreshing(LoadingLayoutBase layout, int contentSize) {
        // The flag is set before the listener is called, so further pulls are already blocked
        // while it runs.
        refreshing = true;
        setLayoutHeight(layout, contentSize);
        layout.refreshing();
        if (onRefreshListener2 != null) {
            if (pullingFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    /**
     * setLayoutParams is called only when the height changes, which avoids a relayout on every
     * move that leaves the height the same.
     */
    private static void setLayoutHeight(View view, int height) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
