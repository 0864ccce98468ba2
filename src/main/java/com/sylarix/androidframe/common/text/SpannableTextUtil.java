package com.sylarix.androidframe.common.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

@Deprecated
public class SpannableTextUtil {

    public static SpannableStringBuilder colorStringRange(String text, String colorStr, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorStringRangeInt(String text, int colorStr, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorStr);
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorFromIndex(SpannableStringBuilder style, int colorStr, int start) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorStr);
        style.setSpan(colorSpan, start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorFromIndexHex(SpannableStringBuilder style, String color, int start) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        style.setSpan(colorSpan, start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorStringFromIndex(String text, int color, int start) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        style.setSpan(colorSpan, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorStringFromIndexHex(String text, String color, int start) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        style.setSpan(colorSpan, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorBuilderRange(SpannableStringBuilder style, int colorStr, int start, int end) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorStr);
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    public static SpannableStringBuilder colorBuilderRangeHex(SpannableStringBuilder style, String color, int start, int end) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 加粗
     *
     * @return spannable.
     */
    public static SpannableStringBuilder boldRange(SpannableStringBuilder style, int start, int end) {
        style.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 自定义字体大小
     *
     * @param style
     * @return
     */
    public static SpannableStringBuilder absoluteSizeRange(SpannableStringBuilder style, int sizeInt, int start, int end) {
        style.setSpan(new AbsoluteSizeSpan(sizeInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 设置指定范围的文字颜色，使用SPAN_INCLUSIVE_INCLUSIVE
     *
     * @param position 开始的位置
     * @return spannable.
     */
    public static SpannableString colorStringSpannable(String text, String color, int position, int end) {
        SpannableString style = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        style.setSpan(colorSpan, position, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return style;
    }


    /**
     * 添加点击事件
     * textView需要设置setMovementMethod(LinkMovementMethod.getInstance())，否则点击没有反应
     */
    public static SpannableStringBuilder clickRange(SpannableStringBuilder style, ClickableSpan clickableSpan, int startPo, int endPo) {
        style.setSpan(clickableSpan, startPo, endPo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }
}
