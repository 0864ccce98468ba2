/*
 * Reserves gaps in getItemOffsets and paints them in onDraw. onDraw calls getItemOffsets again for
 * each visible child, so drawing and layout agree. Each cell gets space only on its right and
 * bottom, decided from its adapter position and the span count of a GridLayoutManager.
 */
package app.zalletix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线: gaps of dividerWidth (px) between the cells of a grid, filled with the colour;
 * none after the last column or below the last row.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;
    private final Paint paint;

    /**
     * colorResId must be a colour resource id; it is resolved once, here.
     */
    public GridDividerItemDecoration(Context context, int dividerWidth, int colorResId) {
        this.dividerWidth = dividerWidth;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, colorResId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        // With 3 spans and 7 items, positions 2 and 5 end their row and get no right gap. The last
        // row is (7 - 1) / 3 = 2, holding only position 6. Position 4 gets both gaps.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // Every cell is taken to fill one span, so its row is its position divided by the span
        // count.
        boolean lastRow = position / spanCount == (itemCount - 1) / spanCount;
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth, lastRow ? 0 : dividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Recomputed on every draw rather than stored, so the painting matches the current
            // layout.
            Rect offsets = new Rect();
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bounds include the child's margins, so the strips start just outside them.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (offsets.right > 0) {
                // The right strip runs down through the bottom gap too, filling the corner where
                // the two gaps meet.
                c.drawRect(right, top, right + offsets.right, bottom + offsets.bottom, paint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(left, bottom, right, bottom + offsets.bottom, paint);
            }
        }
    }

    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Any other layout manager counts as one column: every item is then last in its row and
        // gets only a bottom gap.
        return 1;
    }
}
