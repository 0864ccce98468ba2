/*
 * Sizes and colours a single spacer view in a list row from a spacing bean. The height and
 * background colour come from the bean, and a missing or unparseable colour falls back to
 * transparent.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;

class SpaceItemHolder {
    private View mSpaceView;
    SpaceItemHolder(BaseViewHolder baseViewHolder) {
        // The row layout must contain space_view; this is the only view the holder changes.
        mSpaceView = baseViewHolder.getView(R.id.space_view);
    }

    public void setData(BaseDataBean<SpaceItemBean> itemEntity) {
        // 设置背景颜色及高度
        SpaceItemBean spaceItemBean = itemEntity.getData();
        ViewGroup.LayoutParams layoutParams = mSpaceView.getLayoutParams();
        layoutParams.height = NumberUtils.toInt(0,spaceItemBean.getSpacingHeight());
        int spacingColor;
        try {
            // A null colour string throws NullPointerException and an unknown one such as "abc"
            // throws IllegalArgumentException; both leave the spacer transparent instead of
            // failing the bind.
            spacingColor = Color.parseColor(spaceItemBean.getSpacingColor());
        } catch (IllegalArgumentException | NullPointerException e) {
            spacingColor = Color.TRANSPARENT;
        }
        mSpaceView.setBackgroundColor(spacingColor);
        // The changed height takes effect once the params are set back on the view; the redraw
        // then shows the new background.
        mSpaceView.setLayoutParams(layoutParams);
        mSpaceView.invalidate();
    }
}
