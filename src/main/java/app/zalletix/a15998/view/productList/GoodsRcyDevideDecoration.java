/*
 * Gives each item room for one divider on its right and bottom in getItemOffsets, then paints the
 * same drawable into that room in onDraw. The two methods must agree on which items are skipped
 * and on the drawable's intrinsic size.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 商品列表分割线: draws the given drawable below and to the right of each item; with hasHeader the
 * first item (the list's header) gets none.
 */
public class GoodsRcyDevideDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean hasHeader;

    public GoodsRcyDevideDecoration(Context context, int drawableId, boolean hasHeader) {
        this.mDivider = ContextCompat.getDrawable(context, drawableId);
        this.hasHeader = hasHeader;
    }

    /**
     * Compares the adapter position, not the child index, so the header is still recognised after
     * scrolling.
     */
    private boolean skip(View child, RecyclerView parent) {
        return hasHeader && parent.getChildAdapterPosition(child) == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (skip(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Right inset is the drawable's intrinsic width and bottom inset its intrinsic height,
        // e.g. a 2 by 2 px drawable reserves 2 px to the right and 2 px below.
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (skip(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int bottom = child.getBottom() + params.bottomMargin;
            // The bottom strip runs one drawable width past the child's right edge, covering the
            // corner where the right and bottom strips meet.
            mDivider.setBounds(child.getLeft(), bottom, child.getRight() + mDivider.getIntrinsicWidth(),
                    bottom + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            int right = child.getRight() + params.rightMargin;
            // The right strip runs from the child's top down to the top edge of the bottom strip.
            mDivider.setBounds(right, child.getTop(), right + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }
}
