/*
 * Adds a fixed top gap above every list item except the first, so space appears only between
 * items. For example, with a space of 20, position 0 gets a top of 0, positions 1 and up get a top
 * of 20, and no item gets a bottom offset.
 */
package app.zalletix.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyBarginListItemDecoration extends RecyclerView.ItemDecoration {

    private int mDecorationSpace;

    public MyBarginListItemDecoration(int spcaeDecore) {
        this.mDecorationSpace = spcaeDecore;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // For a view being removed this can be NO_POSITION (-1), which takes the else branch and
        // still gets the top gap.
        int viewHolderPosition = parent.getChildAdapterPosition(view);

        if (viewHolderPosition == 0) {
            outRect.top = 0;
            outRect.bottom = 0;
        } else {
            outRect.top = mDecorationSpace;
            outRect.bottom = 0;
        }
    }
}
