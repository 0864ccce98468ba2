/*
 * Sets each grid item's offsets from its column, position % spanCount, which assumes every item
 * takes one span. With includeEdge and spanCount 3, spacing 30, the left and right offsets are
 * 30/10, 20/20 and 10/30. Without it they are 0/20, 10/10 and 20/0. Either way the gap between
 * neighbours is 30.
 */
package app.zalletix.a15998.view.homepage.customadapter.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：列与行之间留 spacing 像素，includeEdge 时四周也留
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap; every row gets a bottom gap, so the outer edges
            // and the gaps between rows are all spacing.
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges the spacing goes above every row but the first, so nothing is added
            // outside the grid.
            if (position >= spanCount) outRect.top = spacing;
        }
    }
}
