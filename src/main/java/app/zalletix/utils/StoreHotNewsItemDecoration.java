/*
 * Adds a bottom gap below every list item before position mTotal - 1, so the last counted item and
 * any position past it get no bottom offset. For example, with mTotal 4 and a space of 10,
 * positions 0 to 2 get a bottom of 10 and position 3 gets 0.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StoreHotNewsItemDecoration extends RecyclerView.ItemDecoration {

    private int mDecorationSpace;

    private int mTotal;

    public StoreHotNewsItemDecoration(@IntRange(from = 0) int spaceDecoration, int total) {
        this.mDecorationSpace = spaceDecoration;
        this.mTotal = total;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //最后一个不显示底部间隔
        int viewHolderPosition = parent.getChildAdapterPosition(view);

        // Only positions strictly before the last one enter this branch; every other position
        // keeps the zero offsets left by the superclass.
        if (mTotal > viewHolderPosition + 1) {
            outRect.bottom = (viewHolderPosition + 1) != mTotal ? mDecorationSpace : 0;
        }
    }
}
