/*
 * Sizes an ImageView from one fixed side and a width-to-height ratio. The ratio comes from the
 * ratio XML attribute, falls back to 1.585, and can be replaced later through setRatio. During
 * measurement, the side whose spec is EXACTLY is kept and the other side is derived from the
 * ratio. When neither side is EXACTLY, or the ratio is zero, measurement throws.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.shop.R;

/**
 * description: 带有宽高比的ImageView,只需要设定宽度或高度中的一个,另一个根据设定的宽高比自动计算.
 * 若要调整宽高比,请使用 "setRatio"方法. 若要修改宽高比对应的xml属性请修改styles.xml文件中的"ratio"属性
 * 示例:
 * <app.zalletix.a15998.view.customView.CustomScaleImageView
 * android:id="@+id/iv_menu_log"
 * android:layout_width="@dimen/intval_130"
 * android:layout_height="wrap_content"
 * android:layout_gravity="center_horizontal"
 * android:adjustViewBounds="true"
 * android:src="@drawable/ic_menu_log"
 * app:ratio="1.585"/>
 */
public class CustomScaleImageView extends ImageView {

    /**
     * Used when the XML does not set ratio; like every ratio here it is width divided by height.
     */
    private static final float DEFAULT_RATIO = 1.585f;
    private float ratio;

    public CustomScaleImageView(Context context) {
        this(context, null);
    }

    public CustomScaleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the ratio attribute, and the TypedArray is recycled right after because only this
        // one float is needed.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomScaleImageView);
        ratio = a.getFloat(R.styleable.CustomScaleImageView_ratio, DEFAULT_RATIO);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int wMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        int hMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // With width fixed and height free, height = width / ratio rounded to the nearest pixel;
        // for example, width 130 with ratio 1.585 gives 82.02, plus 0.5 is 82.52, and the cast
        // gives 82.
        if (wMode == View.MeasureSpec.EXACTLY && hMode != View.MeasureSpec.EXACTLY && ratio != 0) {
            // match_parent or exactly dp
            h = (int) (w / ratio + 0.5f);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY);
        } else if (wMode != View.MeasureSpec.EXACTLY && hMode == View.MeasureSpec.EXACTLY & ratio != 0) {
            // match_parent or exactly dp
            w = (int) (h * ratio + 0.5f);
            // With height fixed and width free, width = height * ratio rounded; for example,
            // height 40 with ratio 1.585 gives 63.4, plus 0.5 is 63.9, and the cast gives 63.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        } else if (wMode == View.MeasureSpec.EXACTLY && hMode == View.MeasureSpec.EXACTLY & ratio != 0) {
            // When both sides are EXACTLY the ratio is not applied and both sizes are kept as
            // given.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY);
        } else {
            // Reached when neither spec is EXACTLY (for example, both sides are wrap_content) or
            // when the ratio is 0, because then no side can anchor the other; the message says the
            // ratio cannot be set.
            throw new RuntimeException("无法设定宽高比");
        }

        super.setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设定宽高比
     *
     * @param ratio         宽高比
     * @param withRequest   新的宽高比是否需要重新测量
     */
    public void setRatio(float ratio, boolean withRequest) {
        // Without withRequest, the view keeps its current size until something else triggers a new
        // layout pass.
        this.ratio = ratio;
        if(withRequest){
            requestLayout();
        }
    }

    /**
     * 获取当前设定的宽高比
     * @return 宽高比
     */
    public float getRatio() {
        return ratio;
    }
}
