/*
 * Shortens a title so it fits beside the other children of a container row. calculateTitleWidth
 * starts from the screen width and subtracts the measured widths and margins of the visible
 * children, except the one whose id is excludeViewId, plus a 20 dp reserve. ellipsize then cuts
 * the title and appends "..." when its measured width at textSize dp exceeds that space. Because
 * measured widths are read directly, results are only meaningful after the container has been
 * measured. textSize is stored in dp and converted to pixels for each measurement.
 */
package com.sylarix.androidframe.common.text;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.module.common.LogUtil;

public class TitleEllipsizer {

    private int textSize = 20;
    private int reservedWidth = 20;
    private ViewGroup container;
    private Context context;
    private int excludeViewId;


    public TitleEllipsizer(@NonNull ViewGroup container, int excludeViewId) {
        this.container = container;
        this.excludeViewId = excludeViewId;
        context = container.getContext();
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * 屏幕宽度减去其他可见子View所占宽度及预留宽度，得到标题可用宽度
     */
    public int calculateTitleWidth() {
        int screenWidth = DensityUtils.getScreenWidth(context);

        int childCount = container.getChildCount();

        int excludeWidthSum = 0;
        String logStr = "screen:" + DensityUtils.getScreenWidth(context);
        for (int i = 0; i < childCount; i++) {
            View childAt = container.getChildAt(i);
            if (childAt.getId() == excludeViewId) {
                continue;
            }
            if (childAt.getVisibility()==View.GONE) {
                continue;
            }
            
            // Every counted child must use MarginLayoutParams, or this cast throws
            // ClassCastException. GONE children are skipped, but INVISIBLE ones still take space
            // and are counted.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
            int sum = childAt.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;

            logStr+= " -- viewWidth:" + sum + "(measureWidth:" + childAt.getMeasuredWidth() + "leftMargin:" + layoutParams.leftMargin + "rightMargin:" + layoutParams.rightMargin + ")";
            excludeWidthSum += sum;
        }
        // The full screen width is the starting point, not the container's width, so container
        // padding or outer margins are not subtracted.
        int titleWidth = screenWidth - excludeWidthSum - DensityUtils.dpToPx(context, reservedWidth);

        LogUtil.debug("titleWidth", (logStr) + " -- titleWidth:" + titleWidth);
        return titleWidth;
    }


    /**
     * Starts from the width of "..." and adds one char's width at a time, returning the index of
     * the last char that still fits. Example: titleWidth 100, "..." 15 and 20 px chars. Four chars
     * total 95 and the fifth makes 115, so index 3 is returned and four chars are kept. If even
     * the first char does not fit, 0 is still returned and that char is kept.
     */
    private int getEllipsizeIndex(String text, int titleWidth, int textSize) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        char[] chars = text.toCharArray();
        float ellipsizeWidth = paint.measureText("...");

        String str = "ellipsizeWidth:" + ellipsizeWidth;
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];

            char[] charsNum = new char[1];
            charsNum[0] = aChar;
            // Widths are summed char by char, so spacing between neighbouring chars is ignored and
            // the sum may differ slightly from measuring the whole string.
            float charSize = paint.measureText(charsNum, 0, 1);
            ellipsizeWidth += charSize;

            str += (" -- char:" + aChar+"~charSize:" +charSize);
            if (ellipsizeWidth > titleWidth) {
                break;
            } else {
                index = i;
            }
        }
        str += ("ellipsizeWidth:" + ellipsizeWidth);

        LogUtil.debug("titleWidth", str);
        return index;
    }

    public String ellipsize(String title) {
        if (!StringUtils2.isBlankOrNull(title)) {
            Paint paint = new Paint();
            paint.setTextSize(DensityUtils.dpToPx(context, textSize));
            float titleRawWidth = paint.measureText(title);
            int titleWidth = calculateTitleWidth();
            LogUtil.debug("titleWidth", "titleRawWidth:" + titleRawWidth);
            if (titleRawWidth > titleWidth) {
                int index = getEllipsizeIndex(title, titleWidth, DensityUtils.dpToPx(context, textSize));
                if (title.length() > index) {
                    // index is inclusive, hence index + 1. A null, blank or "null" title is
                    // returned unchanged.
                    title = title.substring(0, index + 1) + "...";
                }
            }
        }
        return title;
    }
}
