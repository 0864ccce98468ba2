/*
 * Sets horizontal offsets for items in a grid of mColumnNum columns. The first column gets the
 * space on its left, the last column gets it on its right, and inner columns get none, so the gap
 * appears only at the outer edges of each row. When isMore is set, the item at position mTotalNum
 * - 1 gets no side offsets at all.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyCard2SmallPicsItemDecoration extends RecyclerView.ItemDecoration {

    private static final int CARDVIEW_PADDING = 4;
    private int mColumnNum;
    private int mDecorationSpace;
    private int mTotalNum;
    private boolean isMore;

    /**
     * 设置item间隔
     *
     * @param totalColumn     行总数
     * @param decorationSpace item间隔
     */
    public MyCard2SmallPicsItemDecoration(@IntRange(from = 1) int totalColumn, int decorationSpace, int totalNum, boolean isMore) {
        this.mColumnNum = totalColumn;
        this.mDecorationSpace = decorationSpace;
        this.mTotalNum = totalNum;
        this.isMore = isMore;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int viewHolderPosition = parent.getChildAdapterPosition(view);
        //最后一个不显示右间隔
        if (this.isMore && viewHolderPosition + 1 == mTotalNum) {
            // Example with 3 columns, 7 items and isMore true: position 6 matches this branch and
            // gets 0/0. Without isMore, 6 % 3 == 0 would give it the left space.
            outRect.left = 0;
            outRect.right = 0;
        } else if (viewHolderPosition % mColumnNum == 0) {
            // With 3 columns, positions 0 and 3 take the left space, 2 and 5 take the right space,
            // and 1 and 4 get none. With one column every position lands in this branch, so only
            // the left space is applied.
            outRect.left = mDecorationSpace;
            outRect.right = 0;
        }
        else if ((viewHolderPosition + 1) % mColumnNum == 0) {
            outRect.left = 0;
            outRect.right = mDecorationSpace;
        }
        else {
            outRect.left = 0;
            outRect.right = 0;
        }
    }
}
