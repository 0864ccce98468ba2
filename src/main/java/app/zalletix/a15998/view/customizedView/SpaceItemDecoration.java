/*
 * Adds horizontal gaps around RecyclerView items, given in dp and converted to pixels per item.
 * Every item gets space on its right; the first adapter item gets twice the space on its left.
 */
package app.zalletix.a15998.view.customizedView;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylarix.androidframe.common.display.DensityUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 第一项左侧间距加倍
        if (parent.getChildAdapterPosition(view) == 0) {
            // With space 5, the first item gets a 10 dp left gap and every other item gets 5 dp.
            // Each item's right gap is always 5 dp.
            outRect.left = DensityUtils.dip2px(view.getContext(), space * 2);
        } else {
            outRect.left = DensityUtils.dip2px(view.getContext(), space);
        }
        outRect.right = DensityUtils.dip2px(view.getContext(), space);
    }

}
