/*
 * A ListView that always measures with a near-unlimited AT_MOST height, so it lays out every row
 * and leaves scrolling to its parent.
 */
package com.sylarix.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures itself tall enough for all its rows, for use inside a scrolling parent.
 */
public class ExactlyListView extends ListView {

    public ExactlyListView(Context context) {
        super(context);
    }

    public ExactlyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactlyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30-bit size field of a MeasureSpec, whose top two bits
        // hold the mode; AT_MOST lets the ListView add up the heights of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
