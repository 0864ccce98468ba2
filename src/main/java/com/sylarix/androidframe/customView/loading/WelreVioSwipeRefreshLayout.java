/*
 * A SwipeRefreshLayout that tints its spinner with main_color in both constructors. It takes a
 * one-method RefreshListener in place of the support library's OnRefreshListener.
 * setmRefreshListener wraps the given listener in an adapter that forwards each pull gesture, and
 * finishRefresh hides the spinner.
 */
package com.sylarix.androidframe.customView.loading;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.sylarix.androidframe.R;

public class WelreVioSwipeRefreshLayout extends SwipeRefreshLayout {

    private RefreshListener mRefreshListener;

    public WelreVioSwipeRefreshLayout(Context context) {
        super(context);
         init();
    }

    private  void init(){
        // The same color is passed four times, so the progress spinner does not cycle through
        // hues.
        setColorSchemeColors(
                getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color),
                getResources().getColor(R.color.main_color)
        );
    }

    public WelreVioSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void finishRefresh(boolean success){
        // The success argument has no effect; the spinner is simply hidden.
        setRefreshing(false);
    }

    public void setmRefreshListener(final RefreshListener listener) {
        this.mRefreshListener = listener;

        OnRefreshListener onRefreshListener = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A null listener is accepted: a pull still shows the spinner but nothing is told,
                // so the spinner stays until finishRefresh.
                if(listener != null){
                    listener.onRefresh();
                }
            }
        };
        setOnRefreshListener(onRefreshListener);
    }

    public interface RefreshListener{
        void onRefresh();
    }
}
