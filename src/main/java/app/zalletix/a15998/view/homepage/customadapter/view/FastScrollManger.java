/*
 * A linear layout manager, vertical by default, that changes two behaviours. A layout pass that
 * throws is logged instead of propagating. Smooth scrolls to a position finish quickly because
 * their timing is computed from at most 100 pixels of travel.
 */
package app.zalletix.a15998.view.homepage.customadapter.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;

public class FastScrollManger extends LinearLayoutManager {
    public FastScrollManger(Context context) {
        this(context, VERTICAL, false);
    }

    public FastScrollManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Any exception from the standard layout pass is caught and logged with its stack trace but
     * not rethrown, so the pass simply ends early.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            Log.e("bbbbbbb", "onLayoutChildren: ");
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request. Its direction comes from this manager's own
        // computeScrollVectorForPosition, which accounts for orientation and reverse layout.
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return FastScrollManger.this.computeScrollVectorForPosition(targetPosition);
                    }

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return super.calculateSpeedPerPixel(displayMetrics);
                    }

                    // 滚动时间按最多100像素计算，长距离滚动也很快完成
                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        // Distances of 100 or less pass through unchanged; for example, dx 2400 is
                        // timed as 100 pixels and dx 40 as 40.
                        return super.calculateTimeForScrolling(dx>100?100:dx);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
