/*
 * Contract between PullToRefreshBase and the view it grows at either end. The base reads
 * getContentSize as the pull threshold and reports each step: progress, below or past the
 * threshold, refreshing, and reset once closed.
 */
package com.sylarix.module.pulltorefresh;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view shown above or below the list while it is pulled; it is told each step of the pull.
 */
public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    /** Height of the part that must be pulled into view to trigger a refresh. */
    public abstract int getContentSize();

    /** The pull has reached {@code scale} of the content size. */
    public abstract void onPull(float scale);

    /**
     * Called on each move below the threshold, whereas releaseToRefresh is called at or past it.
     * refreshing follows a release past the threshold, and reset follows a close.
     */
    public abstract void pullToRefresh();

    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void reset();

    public abstract void setNote(String note);

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);
}
