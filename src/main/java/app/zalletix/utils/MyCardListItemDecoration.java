/*
 * Sets horizontal offsets for items in a grid of mColumnNum columns. Items in the first column get
 * the space on their left, items in the last column get it on their right, and the rest get none.
 * When mModularId is 0, the first item sits outside the grid and keeps zero offsets, and every
 * later position is counted one lower, so the grid starts at the second adapter item.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.support.annotation.IntRange;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyCardListItemDecoration extends RecyclerView.ItemDecoration {

    private int mColumnNum;
    private int mDecorationSpace;
    private int mModularId;

    /**
     * 设置item间隔
     *
     * @param totalColumn     行总数
     * @param decorationSpace item间隔
     */
    public MyCardListItemDecoration(int modularId, @IntRange(from = 1) int totalColumn, int decorationSpace) {
        this.mModularId = modularId;
        this.mColumnNum = totalColumn;
        this.mDecorationSpace = decorationSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int viewHolderPosition = parent.getChildAdapterPosition(view);
        //mModularId为0时第一个不设置间隔，其余位置前移一位计算
        if (mModularId == 0){
            // Example with 2 columns and mModularId 0: adapter position 3 becomes 2, which is in
            // the first column and takes the left space.
            if (viewHolderPosition == 0) {
                return;
            } else {
                viewHolderPosition -= 1;
            }
        }

        // A first-column item gets the left space unless it is also the last adapter item. For
        // example, with 3 columns, no header and 7 items, position 6 skips this branch; (6+1) % 3
        // is not 0, so it gets no offsets.
        if (viewHolderPosition % mColumnNum == 0 && viewHolderPosition != parent.getAdapter().getItemCount() - 1) {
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
