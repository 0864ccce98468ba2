/*
 * Builds styled text for TextViews by attaching spans (foreground color, bold, absolute size or
 * click handling) to a character range of a SpannableStringBuilder. The core helpers take either a
 * String, which is copied into a new builder, or an existing builder, which is changed in place
 * and returned. The many CharSequence overloads pass through toBuilder and then call one of those
 * core helpers. Colors come either as a packed int or as a string handed to Color.parseColor,
 * which throws IllegalArgumentException for text it cannot parse. Ranges are start-inclusive and
 * end-exclusive, and setSpan throws when they fall outside the text.
 */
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

    /**
     * The text is wrapped in a new builder, so the caller's String is unchanged. The
     * exclusive-exclusive flag means text later inserted at either edge of the range does not take
     * the color.
     */
    public static SpannableStringBuilder colorStringRange(String text, String colorStr, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Same as colorStringRange, but the color is an already resolved int, so no color parsing can
     * fail.
     */
    public static SpannableStringBuilder colorStringRangeInt(String text, int color, int start, int end) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * Colors from start to the builder's length as read at call time. Because the span is
     * exclusive at its end, text appended afterwards is not colored.
     */
    public static SpannableStringBuilder colorFromIndex(SpannableStringBuilder style, int color, int start) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        style.setSpan(colorSpan, start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * String-color form of colorFromIndex; the builder passed in is modified and returned.
     */
    public static SpannableStringBuilder colorFromIndexHex(SpannableStringBuilder style, String color, int start) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
        style.setSpan(colorSpan, start, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * text.length() is used as the end; it equals the new builder's length because the builder was
     * created from that text.
     */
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

    /**
     * Mutates and returns the same builder, so calls can be chained to stack several spans on one
     * text.
     */
    public static SpannableStringBuilder colorBuilderRange(SpannableStringBuilder style, int color, int start, int end) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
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
        // Each call adds another StyleSpan; spans already on the range stay in place.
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
        // AbsoluteSizeSpan's single-argument constructor reads the size as pixels, not dp, so
        // callers working in dp must convert first.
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
        // Unlike the other helpers, this returns a SpannableString and uses the
        // inclusive-inclusive flag. That flag only matters if the spans later live in editable
        // text, where insertions at either edge would also take the color.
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
        // The span object is attached exactly as given. Setting one instance on a second range
        // moves it rather than copying it, so each clickable range needs its own span object.
        style.setSpan(clickableSpan, startPo, endPo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * SpannableStringBuilder直接在其上设置；其它文本先包装为新的SpannableStringBuilder
     */
    private static SpannableStringBuilder toBuilder(CharSequence text) {
        // An existing builder is returned as is, so every CharSequence wrapper below modifies a
        // builder passed to it. Strings, SpannableStrings and other inputs are copied, with their
        // spans, into a fresh builder.
        return text instanceof SpannableStringBuilder ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
    }

    /**
     * 截取指定范围（保留样式）
     */
    public static CharSequence getSpannableSubSequence(CharSequence text, int start, int end) {
        // On a SpannableString or SpannableStringBuilder the result carries the spans overlapping
        // the range, clipped to it; on a plain String it is just a substring.
        return text.subSequence(start, end);
    }

    /**
     * Int-color range alias. This method and colorSpan, setForegroundColor, colorRange,
     * getColoredText, setColorSpan, getColorSpan, createColorSpan, createColoredText,
     * getColorText, highlight, highlightRange and setTextColor, when called with an int color plus
     * start and end, all forward to colorBuilderRange.
     */
    public static SpannableStringBuilder buildColorSpan(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder colorSpan(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    /**
     * String-color range alias. This method and setForegroundColor, setColorSpan, applySpan,
     * buildSpannable and spanRange, when called with a String color plus start and end, all
     * forward to colorBuilderRangeHex.
     */
    public static SpannableStringBuilder colorSpan(CharSequence text, String color, int start, int end) {
        return colorBuilderRangeHex(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder setForegroundColor(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder setForegroundColor(CharSequence text, String color, int start, int end) {
        return colorBuilderRangeHex(toBuilder(text), color, start, end);
    }

    /**
     * The three-argument int-color overloads color from start to the end of the text via
     * colorFromIndex. These are setForegroundColor, colorFrom, buildColorText, getColorSpannable,
     * getSpannableText, highlight and setColor.
     */
    public static SpannableStringBuilder setForegroundColor(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder colorFrom(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder colorRange(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder getColoredText(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableString getColoredText(CharSequence text, String color, int start, int end) {
        // The colored builder is copied into a new SpannableString, so later edits to the builder
        // do not reach the result. A builder passed in as text has still been modified.
        return new SpannableString(colorBuilderRangeHex(toBuilder(text), color, start, end));
    }

    public static SpannableStringBuilder setColorSpan(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder setColorSpan(CharSequence text, String color, int start, int end) {
        return colorBuilderRangeHex(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder buildColorText(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder getColorSpan(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder getSpannableText(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder applySpan(CharSequence text, String color, int start, int end) {
        return colorBuilderRangeHex(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder buildSpannable(CharSequence text, String color, int start, int end) {
        return colorBuilderRangeHex(toBuilder(text), color, start, end);
    }

    /**
     * colorSpanFrom and spanFrom both color from start to the end of the text, using a color
     * string parsed by Color.parseColor.
     */
    public static SpannableStringBuilder colorSpanFrom(CharSequence text, String color, int start) {
        return colorFromIndexHex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder createColorSpan(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder createColoredText(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder getColorSpannable(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder getColorText(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder highlight(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder highlight(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder highlightRange(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    /**
     * Although it shares its name with the color overload, this two-index form applies bold, not a
     * color.
     */
    public static SpannableStringBuilder highlightRange(CharSequence text, int start, int end) {
        return boldRange(toBuilder(text), start, end);
    }

    public static SpannableStringBuilder setColor(CharSequence text, int color, int start) {
        return colorFromIndex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder setTextColor(CharSequence text, int color, int start, int end) {
        return colorBuilderRange(toBuilder(text), color, start, end);
    }

    public static SpannableStringBuilder spanFrom(CharSequence text, String color, int start) {
        return colorFromIndexHex(toBuilder(text), color, start);
    }

    public static SpannableStringBuilder spanRange(CharSequence text, String color, int start, int end) {
        return colorBuilderRangeHex(toBuilder(text), color, start, end);
    }

    /**
     * Each colorText overload returns a fresh SpannableString copy, like getColoredText with a
     * String color.
     */
    public static SpannableString colorText(CharSequence text, int color, int start, int end) {
        return new SpannableString(colorBuilderRange(toBuilder(text), color, start, end));
    }

    public static SpannableString colorText(CharSequence text, String color, int start, int end) {
        return new SpannableString(colorBuilderRangeHex(toBuilder(text), color, start, end));
    }

    public static SpannableString colorText(CharSequence text, int color, int start) {
        return new SpannableString(colorFromIndex(toBuilder(text), color, start));
    }

    /**
     * The six size aliases (setTextSize, setSizeSpan, setAbsoluteSize, sizeSpan, sizeText and
     * applyTextSize) all forward to absoluteSizeRange, so size is in pixels.
     */
    public static SpannableStringBuilder setTextSize(CharSequence text, int size, int start, int end) {
        return absoluteSizeRange(toBuilder(text), size, start, end);
    }

    public static SpannableStringBuilder setSizeSpan(CharSequence text, int size, int start, int end) {
        return absoluteSizeRange(toBuilder(text), size, start, end);
    }

    public static SpannableStringBuilder setAbsoluteSize(CharSequence text, int size, int start, int end) {
        return absoluteSizeRange(toBuilder(text), size, start, end);
    }

    public static SpannableStringBuilder sizeSpan(CharSequence text, int size, int start, int end) {
        return absoluteSizeRange(toBuilder(text), size, start, end);
    }

    public static SpannableStringBuilder sizeText(CharSequence text, int size, int start, int end) {
        return absoluteSizeRange(toBuilder(text), size, start, end);
    }

    public static SpannableStringBuilder applyTextSize(CharSequence text, int size, int start, int end) {
        return absoluteSizeRange(toBuilder(text), size, start, end);
    }

    /**
     * styleSpan, styleRange, setBold, applyStyle and setTextRange all make the range bold through
     * boldRange.
     */
    public static SpannableStringBuilder styleSpan(CharSequence text, int start, int end) {
        return boldRange(toBuilder(text), start, end);
    }

    public static SpannableStringBuilder styleRange(CharSequence text, int start, int end) {
        return boldRange(toBuilder(text), start, end);
    }

    public static SpannableStringBuilder setBold(CharSequence text, int start, int end) {
        return boldRange(toBuilder(text), start, end);
    }

    public static SpannableStringBuilder applyStyle(CharSequence text, int start, int end) {
        return boldRange(toBuilder(text), start, end);
    }

    public static SpannableStringBuilder setTextRange(CharSequence text, int start, int end) {
        return boldRange(toBuilder(text), start, end);
    }

    /**
     * Forwards to clickRange, so the same TextView requirement noted there applies.
     */
    public static SpannableStringBuilder setClickableSpan(CharSequence text, ClickableSpan clickableSpan, int start, int end) {
        return clickRange(toBuilder(text), clickableSpan, start, end);
    }
}
