/*
 * Arranges ProLabelView children in rows, like a flow layout: a label moves to a new row when its
 * width, its two horizontal margins and the horizontal padding would pass the container width.
 * append and addAll make one label per SparseArray, send its clicks to the
 * OnCheckedChangedListener with the label's position, and set forceLayout so the next onLayout
 * moves children even when the bounds did not change. onMeasure measures every child, stores the
 * last row index in rowNumber and derives the height. onLayout relies on that run, since it sizes
 * its per-row offset array from rowNumber. Row height and top positions assume all labels are
 * equally tall.
 */
package app.zalletix.a15998.view.productDetail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15998.view.productDetail.widget.ProLabelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多行排列标签的容器view
 */
public class MultiLineTextView extends ViewGroup {
    /**
     * Gets clicks from every appended label; while null, clicks do nothing.
     */
    private OnCheckedChangedListener listener;
    /**
     * Gravity codes checked in onLayout: any value other than LEFT gets per-row offsets, CENTER
     * halves the spare width, and every other value takes the whole spare width (right alignment).
     */
    public final int LEFT = 1;
    public final int CENTER = 0;
    private Context context;
    /**
     * Margins are used directly as pixels: each label gets childMarginHorizontal on both sides,
     * and childMarginVertical sits above each row and once more below the last.
     */
    private int childMarginHorizontal = 0;
    private int childMarginVertical = 0;
    /**
     * Also serves as the tag of the next appended label; onMeasure and onLayout reset it from
     * getChildCount.
     */
    private int childCount = 0;
    /**
     * Zero-based index of the last row found by onMeasure, so there are rowNumber + 1 rows.
     */
    private int rowNumber = 0;
    private List<SparseArray> childValues;
    private List<ProLabelView> viewList;
    private ProLabelView currentLabel;
    /**
     * Set by append so that a layout pass with changed == false still places the new label.
     */
    private boolean forceLayout;
    /**
     * Row cursor shared by both passes of onLayout; it is reset to zero after each pass so the
     * next pass starts at row 0.
     */
    private int rowIndex;
    private int rowWidth;
    private int gravity = LEFT;//left center right

    public MultiLineTextView(Context context) {
        this(context, null);
    }

    public MultiLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        childValues = new ArrayList<>();
        viewList = new ArrayList<>();
        childMarginHorizontal = 15;
        childMarginVertical = 5;
    }


    private ProLabelView getChild() {
        return new ProLabelView(context);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /**
         * changed:View的size或position是否已经发生改变
         */

        if (changed || forceLayout) {
            childCount = getChildCount();
            //每一排的 offset
            int[] rowOffset = new int[rowNumber + 1];
            if (childCount > 0) {
                // First pass for CENTER: offset = (width - rowWidth) / 2, where rowWidth includes
                // the margins; two 100px labels in a 300px view give rowWidth 260 and offset 20.
                if (gravity != LEFT) { //说明是居中或者靠右排列，计算每一行的偏移的x坐标值
                    //处理非第一行的偏移,计算每一行的offsetX
                    for (int i = 0; i < childCount; i++) {
                        View v = getChildAt(i);
                        int tempWidth = rowWidth + v.getMeasuredWidth() + childMarginHorizontal * 2 + getPaddingLeft() + getPaddingRight();
                        if (tempWidth > getWidth()) {
                            if (gravity == CENTER) {
                                rowOffset[rowIndex] = (getWidth() - rowWidth) / 2;
                            } else {
                                rowOffset[rowIndex] = getWidth() - rowWidth;
                            }


                            rowIndex++;
                            rowWidth = 0;
                        }
                        rowWidth += v.getMeasuredWidth() + childMarginHorizontal * 2;
                        //处理最后一行
                        if (i == childCount - 1) {
                            if (gravity == CENTER) {
                                rowOffset[rowIndex] = (getWidth() - rowWidth) / 2;
                            } else {
                                rowOffset[rowIndex] = getWidth() - rowWidth;
                            }
                        }
                    }
                    // Reset so the placing pass walks the rows again from the top.
                    rowIndex = 0;
                    rowWidth = 0;
                }

                for (int i = 0; i < childCount; i++) {
                    View v = getChildAt(i);
                    int tempWidth = rowWidth + v.getMeasuredWidth() + childMarginHorizontal * 2 + getPaddingLeft() + getPaddingRight();

                    // Wrap example: width 300, no padding, 100px labels, margin 15 gives tempWidth
                    // 130, then 260, then 390 > 300, so the third label starts row 1.
                    if (tempWidth > getWidth()) {
                        rowIndex++;
                        rowWidth = 0;
                    }

                    // In that example the lefts are 15 and 145, and the third label is back at 15
                    // on row 1.
                    int left = rowWidth + childMarginHorizontal + getPaddingLeft() + rowOffset[rowIndex];
                    // Row 0 has its top at 5 and row 1 at h + 10; one vertical margin is added per
                    // row.
                    int top = rowIndex * v.getMeasuredHeight() + (rowIndex + 1) * childMarginVertical;
                    int right = left + v.getMeasuredWidth();
                    int bottom = top + v.getMeasuredHeight();
                    v.layout(left, top, right, bottom);

                    rowWidth += v.getMeasuredWidth() + childMarginHorizontal * 2;
                }
            }
            rowIndex = 0;
            rowWidth = 0;
            forceLayout = false;
        } else {
            Log.d("tag", "onLayout:unChanged");
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        childCount = getChildCount();
        int rowWidth = 0;
        int rowIndex = 0;
        int measureHeight = 0;

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View v = getChildAt(i);
                /**
                 * 强制使所有的子view重新计算宽高
                 */
                measureChild(v, widthMeasureSpec, heightMeasureSpec);

                // Uses the width that super.onMeasure produced and the same wrap test as onLayout,
                // so both count the same rows.
                int tempWidth = rowWidth + v.getMeasuredWidth() + childMarginHorizontal * 2 + getPaddingLeft() + getPaddingRight();
                if (tempWidth > getMeasuredWidth()) {
                    //换行
                    rowIndex++;
                    rowWidth = 0;
                }
                measureHeight = v.getMeasuredHeight(); //因为每行高度相同，因此只取一个的高度就行
                rowWidth += v.getMeasuredWidth() + childMarginHorizontal * 2;
            }
            rowNumber = rowIndex;
        } else {
            measureHeight = 0;
        }

        // Two rows (rowIndex 1), label height 40 and margin 5 give 2 * 45 + 5 = 95 plus vertical
        // padding; with no children the result is 10 plus padding.
        int height = getPaddingBottom() + getPaddingTop() + (rowIndex + 1) * (measureHeight + childMarginVertical) + childMarginVertical;
        setMeasuredDimension(getMeasuredWidth(), height);

    }


    /**
     * 批量添加子View
     */
    public void addAll(List<SparseArray> childValues) {
        // A null or empty list adds nothing.
        if (childValues != null && childValues.size() > 0) {
            for (SparseArray value : childValues) {
                append(value);
            }
        }
    }

    /**
     * 动态添加一个Label并初始化它的一些参数
     *
     * @return 新Label的位置
     */
    public int append(SparseArray value) {
        currentLabel = getChild();
        // Passes the entries at keys 0 and 1 to the label.
        currentLabel.setLabelView(value.get(0), value.get(1));
        // The tag equals childCount before the increment, which is also the returned position and
        // the pos reported on click.
        currentLabel.setTag(childCount);
        viewList.add(currentLabel);
        addView(currentLabel);
        currentLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                if (listener != null) {
                    listener.onItemChecked((ProLabelView) v, tag);
                }
            }
        });

        childValues.add(value);
        childCount++;
        forceLayout = true;
        postInvalidate();
        return childCount - 1;
    }

    /**
     * 清除所有的子View
     */
    public void cleanAll() {
        // Clears the lists and the counter as well as the views, so the next append is tagged from
        // 0 again.
        viewList.clear();
        childValues.clear();
        childCount = 0;
        removeAllViews();
        this.postInvalidate();
    }


    public void setOnCheckChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }


    public interface OnCheckedChangedListener {
        void onItemChecked(ProLabelView label, int pos);
    }


}
