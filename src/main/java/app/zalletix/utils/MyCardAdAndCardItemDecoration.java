/*
 * Gives a horizontal list a leading and a trailing margin. Only the first item gets the space on
 * its left, and only the item at position mTotal - 1 gets it on its right, so neighbouring items
 * have no gap between them. mTotal is fixed at construction.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyCardAdAndCardItemDecoration extends RecyclerView.ItemDecoration {

    private int mDecorationSpace;

    private int mTotal;

    public MyCardAdAndCardItemDecoration(@IntRange(from = 0) int spaceDecoration, int total) {
        this.mDecorationSpace = spaceDecoration;
        this.mTotal = total;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int viewHolderPosition = parent.getChildAdapterPosition(view);

        // If mTotal is 1, the single item at position 0 gets the space on both sides, through this
        // check and the next.
        if (viewHolderPosition + 1 == mTotal) {
            outRect.right = mDecorationSpace;
        } else {
            outRect.right = 0;
        }
        if (viewHolderPosition == 0) {
            outRect.left = mDecorationSpace;
        } else {
            outRect.left = 0;
        }
    }
}
