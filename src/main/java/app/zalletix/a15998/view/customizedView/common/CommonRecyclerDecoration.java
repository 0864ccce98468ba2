/*
 * Gives each RecyclerView item a bottom gap of dividerHeight and fills that gap with a solid
 * rectangle in the divider colour; the one-argument constructor uses a transparent colour, so the
 * gap stays blank.
 */
package app.zalletix.a15998.view.customizedView.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每项下方留出 dividerHeight 像素，并画成 dividerColor 颜色
 */
public class CommonRecyclerDecoration extends RecyclerView.ItemDecoration {

    private int dividerHeight;
    private Paint paint = new Paint();

    public CommonRecyclerDecoration(int dividerHeight) {
        this(dividerHeight, Color.TRANSPARENT);
    }

    public CommonRecyclerDecoration(int dividerHeight, int dividerColor) {
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set, so the last item gets a gap too.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Each strip spans the parent's width inside its horizontal padding and starts at the
        // child's bottom edge, where the offset left room.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + dividerHeight, paint);
        }
    }
}
