/*
 * Lays out a list of strings as styled TextView labels that flow left to right and wrap onto a new
 * row when the next label would not fit. The constructor reads the label style from XML
 * attributes, and setLabels rebuilds the children. onMeasure computes the total height with the
 * same wrapping rule that onLayout uses to place each child. mForceLayout makes the next layout
 * pass place new children even when the view's bounds are unchanged.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.blankj.utilcode.util.SizeUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;

public class MultiLabelView extends ViewGroup {

    private float textSize;
    private int textColor;
    private int textBg;
    private int textPaddingLeft;
    private int textPaddingRight;
    private int textPaddingTop;
    private int textPaddingBottom;
    private int wordMargin;
    private int lineMargin;
    private Context mContext;
    private boolean mForceLayout;

    public MultiLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Attributes are read by position within MultipleStyle, so the indices below must match
        // the order of that styleable's entries.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultipleStyle);

        textColor = typedArray.getColor(0, 0xFFFF5252);
        textSize = typedArray.getDimensionPixelSize(1, SizeUtils.sp2px(10));
        // The dimension comes back in pixels and is converted to sp, because setTextSize(float) on
        // a TextView reads its argument as sp.
        textSize = SizeUtils.px2sp(textSize);
        textBg = typedArray.getResourceId(4, R.drawable.bg_frame_main_color);
        wordMargin = typedArray.getDimensionPixelSize(2, 0);
        lineMargin = typedArray.getDimensionPixelSize(3, 0);
        textPaddingLeft = typedArray.getDimensionPixelSize(5, 0);
        textPaddingRight = typedArray.getDimensionPixelSize(6, 0);
        textPaddingTop = typedArray.getDimensionPixelSize(7, 0);
        textPaddingBottom = typedArray.getDimensionPixelSize(8, 0);

        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are recomputed only after a size change or after setLabels; otherwise the
        // children keep their earlier placement.
        if (changed || mForceLayout) {
            mForceLayout = false;
            int count = getChildCount();
            if (count > 0) {
                int left = 0;
                int top = 0;

                for (int i = 0; i < count; i++) {
                    View v = getChildAt(i);
                    // A label wraps when its width plus the current offset plus wordMargin exceeds
                    // the view width, so the margin counts even for the last label on a row.
                    if (v.getMeasuredWidth() + left + wordMargin > this.getWidth()) {
                        left = 0;
                        // The next row's top grows by this child's own height, not by the tallest
                        // label on the row above.
                        top = v.getMeasuredHeight() + top + lineMargin;
                    }
                    v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
                    left = left + v.getMeasuredWidth() + wordMargin;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int left = 0;
        int top = 0;
        int height = 0;
        int count = getChildCount();

        if (count > 0) {

            for (int i = 0; i < count; i++) {
                View v = getChildAt(i);
                measureChild(v, widthMeasureSpec, heightMeasureSpec); //计算view的宽高
                // Example: width 100, wordMargin 10, lineMargin 5, labels 40 wide and 20 high. The
                // first two labels fit (checks of 50 and 100), the third gives 150 and wraps to
                // top 25, so the height becomes 45.
                if (v.getMeasuredWidth() + left + wordMargin > this.getMeasuredWidth()) {
                    left = 0;
                    top = v.getMeasuredHeight() + top + lineMargin;
                }
                left = v.getMeasuredWidth() + left + wordMargin;
                height = (i == count - 1) ? (v.getMeasuredHeight() + top) : height;
            }
        } else {
            height = 0;
        }


        // The width stays as the superclass measured it, and with no children the height is 0.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    public void setLabels(ArrayList<String> attrs) {
        removeAllViews();
        if (CollectionUtils.isEmpty(attrs)) {
            return;
        }
        for (String attr : attrs) {
            TextView styleText = new TextView(mContext);
            styleText.setText(attr);
            styleText.setTextSize(textSize);
            styleText.setTextColor(textColor);
            styleText.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
            styleText.setBackgroundResource(textBg);
            addView(styleText);
        }
        mForceLayout = true;
        postInvalidate();
    }


}
