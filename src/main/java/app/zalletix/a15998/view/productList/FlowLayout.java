/*
 * Lays out children left to right, starting a new line when the next child plus its horizontal
 * margins would exceed the width inside the padding. onMeasure makes one pass to size the view: it
 * keeps the widest line and adds up the line heights. onLayout repeats the line breaking, records
 * each line's views, height and width in the three list fields, and then places each line by the
 * gravity read from attributes. When isLimitLine is on, the lines are capped by limitLineCount.
 * The generateLayoutParams overrides give every child MarginLayoutParams, which both passes cast
 * to.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15998.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */
public class FlowLayout extends ViewGroup {
    private static final String TAG = "FlowLayout";

    /**
     * 存储所有的View，按行记录
     */
    protected List<List<View>> mAllViews = new ArrayList<List<View>>();
    /**
     * 记录每一行的最大高度
     */
    protected List<Integer> mLineHeight = new ArrayList<Integer>();
    /**
     * 记录每一行的宽度
     */
    protected List<Integer> mLineWidth = new ArrayList<Integer>();

    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final int RIGHT = 1;
    /**
     * Cleared at the start of every onMeasure; otherwise it changes only through setOverFlow.
     */
    private boolean isOverFlow;//是否超出限定行数

    private int mGravity;//每行的对齐方式
    /**
     * Reused across layouts. It is cleared when onLayout begins and replaced with a new list after
     * each wrap, so a list already stored in mAllViews is never added to again.
     */
    private List<View> lineViews = new ArrayList<>();//每行存储View的数据

    private boolean isLimitLine;
    /**
     * Stays 1 because no setter is shown, so limited mode keeps the first line only.
     */
    private int limitLineCount = 1;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Gravity comes from the TagFlowLayout styleable and falls back to LEFT when the attribute
        // is absent.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.TagFlowLayout);
        // 对齐方式属性
        mGravity = a.getInt(2, LEFT);
        a.recycle();
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context) {
        this(context, null);
    }

    public boolean isOverFlow() {
        return isOverFlow;
    }

    public void setOverFlow(boolean overFlow) {
        isOverFlow = overFlow;
    }

    /**
     * Changing the limit changes which children fit, so it forces a new measure and a redraw.
     */
    public void setIsLimitLine(boolean isLimitLine) {
        this.isLimitLine = isLimitLine;
        requestLayout();
        invalidate();
    }

    /**
     * 计算所有的ChildView的宽度和高度 然后根据ChildView的计算结果，设置自己的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 父容器传进来的最大宽度
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        // 父容器传进来的最大高度
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 记录如果是wrap_content是设置的宽和高
        int width = 0;
        int height = 0;

        // 每一行的高度，累加至height
        int lineHeight = 0;
        // 每一行的宽度，取最大值记入width
        int lineWidth = 0;

        isOverFlow = false;
        // 获得它的子View的个数
        int cCount = getChildCount();

        // Counts lines during measuring, but it is only incremented in the unlimited branch.
        int limitLineNumber = 1;

        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // 测量子View的宽和高
            // 如果child的visibility=gone，不需要计算
            if (child.getVisibility() == View.GONE) {
                // A GONE last child still has to close the open line, or the final line's width
                // and height would be left out of the measured size.
                if (i == cCount - 1) {/*已经循环到结尾时的处理*/
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 获取子View的LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // 子View占据的宽度
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // 子View占据的高度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // 判断是否换行 根据子View占据的宽度当前ViewGroup的宽度
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // In limited mode limitLineNumber stays 1, so the break never fires. The child
                // that does not fit is added to no line, and the measured size covers only the
                // children that fitted on the first line.
                if (isLimitLine) {
                    if (limitLineNumber == limitLineCount + 1) {
                        setOverFlow(false);
                        break;
                    }
                } else {
                    width = Math.max(width, lineWidth); // 记录lineWidth的最大值
                    limitLineNumber++;
                    lineWidth = childWidth; // 重新开启新行，开始记录
                    // 叠加当前高度，
                    height += lineHeight;
                    // 开启记录下一行的高度
                    lineHeight = childHeight;
                }
            } else {
                // 否则累加值lineWidth,lineHeight取最大高度
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // 如果是最后一个，则将当前记录的最大宽度和当前lineWidth做比较
            if (i == cCount - 1) {
                // The last child also closes the line it ends on, by adding that line's height and
                // comparing its width.
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // EXACTLY takes the parent's size as given. Any other mode uses content plus padding. For
        // example, a widest line of 280 with 10 padding on each side measures 300 wide.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth :
                        width + getPaddingLeft() + getPaddingRight(),//宽度设置为wrap_content
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight :
                        height + getPaddingTop() + getPaddingBottom());//高度设置为wrap_content
    }

    /**
     * 设置子View的位置
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so the previous lines are cleared or they would pile up and
        // children would be placed twice.
        mAllViews.clear();
        mLineHeight.clear();
        mLineWidth.clear();
        lineViews.clear();

        // This is the full laid-out width, padding included. The wrap test below subtracts the
        // padding itself.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        // 记录当前行数
        int limitLineNumber = 1;
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // 是否需要换行，否则累加
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin >
                    width - getPaddingLeft() - getPaddingRight()) {
                // With limitLineCount at 1, the first wrap ends the loop. Only the first line is
                // recorded, and the remaining children are not positioned in this pass.
                if (isLimitLine && limitLineNumber == limitLineCount) {
                    break;
                }
                // 记录LineHeight
                mLineHeight.add(lineHeight);
                // 记录当前行的Views
                mAllViews.add(lineViews);
                // 记录当前行的宽度
                mLineWidth.add(lineWidth);
                // 重置行的宽和高
                lineWidth = 0;
                // The wrapping child opens the new line, so its height with margins becomes the
                // starting line height.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                // 重置当前行存储View的集合，上面已经添加mAllViews
                lineViews = new ArrayList<>();
                limitLineNumber++;
            } else {
                lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                        + lp.bottomMargin);
            }
            // The width is added after the wrap decision, so the child counts toward the line it
            // was placed on.
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            // 添加当前view到currentViews集合
            lineViews.add(child);
        }
        // 记录最后一行
        mLineHeight.add(lineHeight);
        mLineWidth.add(lineWidth);
        mAllViews.add(lineViews);

        // 设置子View的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        // 行数
        int lineNums = mAllViews.size();
        for (int i = 0; i < lineNums; i++) {
            // 当前行的所有的View
            lineViews = mAllViews.get(i);
            lineHeight = mLineHeight.get(i);
            lineWidth = mLineWidth.get(i);
            switch (mGravity) {
                case LEFT:
                    left = getPaddingLeft();
                    break;
                case CENTER:
                    // Example: width 400, lineWidth 300, paddingLeft 10 gives left = 50 + 10 = 60.
                    left = (width - lineWidth) / 2 + getPaddingLeft();
                    break;
                case RIGHT:
                    // Example: width 400, lineWidth 300, paddingLeft 10 gives left = 100 + 10 =
                    // 110.
                    left = width - lineWidth + getPaddingLeft();
                    break;
            }
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Margins surround the measured size: the child is drawn inside them, and the full
                // width with both margins moves left on.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();

                child.layout(lc, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin
                        + lp.rightMargin;
            }
            // The next line starts below this one by its recorded height, which already includes
            // the vertical margins.
            top += lineHeight;
        }

    }

    /**
     * These three overrides make every child carry MarginLayoutParams, so the casts in onMeasure
     * and onLayout succeed.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
