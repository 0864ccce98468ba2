/*
 * Extends TextView with two separate behaviors: a width cap, enforced by an input filter that
 * truncates text and may add an ellipsis, and manual wrapping that inserts newline characters into
 * the text itself. Wrapping needs the view's width, so until onMeasure has run, setText shows the
 * raw text and keeps it as pending, and onDraw later passes it back through setText to be
 * formatted. setMaxStrLength turns wrapping off. Spanned and plain text take separate wrapping
 * routes and are measured against different widths.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.shop.R;

public class U1TextView extends TextView
{

    private static final boolean DEBUG = false;
    /**
     * Unit character that is repeated repeatCount times to derive the filter width when no example
     * string is given.
     */
    private static final String DEFAULT_EXAMPLE = "城";
    private static final char NEW_LINE = '\n';
    private static final boolean MODE_FILTER = true;

    /**
     * When false, setText passes text straight to TextView without wrapping it.
     */
    private boolean isAutoLineFeed = true;
    private int repeatCount;
    private String exampleStr;

    /**
     * isMeasured decides whether setText wraps now; needFormated and mPendingText carry deferred
     * text over to onDraw.
     */
    private boolean isMeasured;
    private boolean isFirstMeasured;
    private boolean needFormated;
    private CharSequence mPendingText;

    public U1TextView(Context context)
    {
        super(context);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

    }

    public U1TextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public U1TextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.U1TextView);
        // attribute indices: 0 repeat count, 1 example string, 2 auto line feed
        repeatCount = typedArray.getInteger(0, 0);
        exampleStr = typedArray.getString(1);
        if (exampleStr == null || exampleStr.equals(""))
        {
            exampleStr = DEFAULT_EXAMPLE;
        }
        isAutoLineFeed = typedArray.getBoolean(2, true);
        typedArray.recycle();
        // A repeat count of zero, the default, installs no width filter.
        if (repeatCount > 0)
        {
            setMaxStrLength(repeatCount, exampleStr);
        }
    }

    /**
     * The cap is the ceiling of the rendered width of exampleStr repeated repeatCount times, e.g.
     * three copies measuring 41.2 px give 42 px. It is measured with the paint at call time, so a
     * later change of text size does not update it; any filters already set are replaced.
     */
    public void setMaxStrLength(int repeatCount, String exampleStr)
    {
        if (exampleStr == null || exampleStr.equals("")) exampleStr = DEFAULT_EXAMPLE;
        this.exampleStr = exampleStr;
        this.repeatCount = repeatCount;
        isAutoLineFeed = false;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < repeatCount; i++)
        {
            sb.append(exampleStr);
        }
        int maxWidth = (int) Math.ceil(Layout.getDesiredWidth(sb, getPaint()));
        setFilters(new InputFilter[]{new MaxWidthFilter(maxWidth)});
    }

    public void setMaxPxLength(int pxValue)
    {
        // Same cap with the width given directly in pixels; unlike setMaxStrLength, this leaves
        // isAutoLineFeed unchanged.
        setFilters(new InputFilter[]{new MaxWidthFilter(pxValue)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // After any measure pass, later setText calls wrap at once instead of deferring.
        isMeasured = true;
        isFirstMeasured = true;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Nothing is pending, wrapping is off, or the pending text is empty: draw normally and
        // clear the pending flag.
        if (!needFormated || !isAutoLineFeed || TextUtils.isEmpty(mPendingText))
        {
            needFormated = false;
            super.onDraw(canvas);
            return;
        }
        // The view has been measured by now, so this call formats the pending text and clears
        // needFormated; this pass skips super.onDraw, and the new text is drawn on a later pass
        // once setText has invalidated the view.
        if (mPendingText != null && !mPendingText.equals("")) setText(mPendingText);

    }

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        if (!isAutoLineFeed)
        {
            super.setText(text, type);
            return;
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Once true this stays true; otherwise it becomes true only after a first measure and only
        // when the layout width is not WRAP_CONTENT.
        isMeasured = isMeasured ? true : (isFirstMeasured && (layoutParams != null && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!isMeasured)
        {
            // Not measured yet: show the raw text now and keep it for onDraw to reformat.
            mPendingText = text;
            needFormated = true;
            super.setText(mPendingText, type);
        } else
        {

            if (text instanceof Spanned)
            {
                // Spanned text is copied with subSequence so that its spans survive, and each
                // paragraph is compared against getWidth(), which includes the padding.
                SpannableStringBuilder textBuilder = new SpannableStringBuilder();
                int start = 0;
                int next = 0;
                int end = text.length();
                CharSequence content = text;
                for (; start < end; start = next)
                {
                    // content is cut past each newline found, so each search starts at the next
                    // paragraph.
                    int lineEnd = TextUtils.indexOf(content, NEW_LINE);
                    CharSequence lineContent;
                    if (lineEnd >= 0)
                    {
                        next = lineEnd + 1;
                        lineContent = content.subSequence(0, lineEnd);
                        content = content.subSequence(lineEnd + 1, content.length());
                    } else
                    {
                        lineContent = content;
                        next = end;
                    }
                    int lineContentWidth = (int) Math.ceil(Layout.getDesiredWidth(lineContent, getPaint()));
                    //如果没有超出控件范围
                    if (lineContentWidth <= getWidth())
                    {
                        textBuilder.append(lineContent);
                        if (lineEnd >= 0) textBuilder.append(NEW_LINE);
                        continue;
                    } else
                    {
                        // An overflowing paragraph is split into pieces: for i from 1 to length -
                        // 2, each step measures the text from startIndex up to i together with the
                        // character at i + 1.
                        int lineContentLength = lineContent.length();
                        int startIndex = 0;
                        //正式进行自动换行处理
                        for (int i = 1; i < lineContentLength - 1; i++)
                        {
                            //截出最短的换行判断单位,每次向后累加一个字符进行判断
                            CharSequence lineTemp = lineContent.subSequence(startIndex, i);
                            SpannableStringBuilder lineTextBuilder = new SpannableStringBuilder();
                            lineTextBuilder.append(lineTemp);
                            //后累加一个字符,通过该值与最大宽度比较,以判断是否换行
                            lineTextBuilder.append(lineContent.charAt(i + 1));
                            // Example with 10 px characters and a width of 35, for abcdef: at i =
                            // 3, abc plus e measures 40 px, so abc and a newline are written and
                            // startIndex becomes 3; at i = 4, d plus f measures 20 px and i is the
                            // last index, so def is appended, giving abc, newline, def.
                            int tempx = (int) Math.ceil(Layout.getDesiredWidth(lineTextBuilder, getPaint()));
                            //如果仍旧小于最大宽度,则执行下面的判断
                            if (tempx < getWidth())
                            {
                                //判断如果是行尾了,则直接将内容截出添加到显示内容上
                                if (i == lineContentLength - 2)
                                {
                                    textBuilder.append(lineContent.subSequence(startIndex, lineContentLength));
                                    if (lineEnd >= 0) textBuilder.append(NEW_LINE);
                                }
                            } else
                            {
                                //超出最大宽度,截出上次换行位置到当前位置之间的内容,并换行
                                CharSequence endLineStr = lineContent.subSequence(startIndex, i);// 截断且换行后的一行
                                textBuilder.append(endLineStr);
                                //换行
                                textBuilder.append(NEW_LINE);
                                startIndex = i;
                                if (i == lineContentLength - 2)
                                {
                                    textBuilder.append(lineContent.subSequence(startIndex, lineContentLength));
                                    if (lineEnd >= 0) textBuilder.append(NEW_LINE);
                                }
                            }
                        }
                    }
                }
                text = textBuilder;
            } else
            {
                StringBuilder textBuilder = new StringBuilder();
                // Any non-Spanned CharSequence is handled as its String form; null counts as
                // empty.
                String textContent = text == null ? "" : text.toString();
                // String.split drops trailing empty strings, so line breaks at the very end of the
                // text are not kept.
                String[] lines = textContent.split(String.valueOf(NEW_LINE));
                // Plain text wraps against the measured width minus the left and right padding.
                int maxWidth = this.getMeasuredWidth() - this.getPaddingRight() - this.getPaddingLeft();
                for (int i = 0; i < lines.length; i++)
                {
                    String line = lines[i];
                    int lineWidth = (int) Math.ceil(Layout.getDesiredWidth(line, getPaint()));
                    //不超过MaxWidth
                    if (maxWidth >= lineWidth)
                    {
                        textBuilder.append(line);
                        // A newline goes between lines but not after the last one, which restores
                        // the original breaks.
                        if (i < lines.length - 1) textBuilder.append(NEW_LINE);
                        continue;
                    }
                    // Too wide: characters are added greedily, e.g. with maxWidth 25 and 10 px
                    // characters, abcd becomes ab, newline, cd.
                    char[] chars = line.toCharArray();
                    lineWidth = 0;
                    for (char c : chars)
                    {
                        int charWidth = (int) Layout.getDesiredWidth(String.valueOf(c), this.getPaint());
                        lineWidth += charWidth;
                        if (lineWidth <= maxWidth)
                        {
                            textBuilder.append(c);
                            continue;
                        }
                        // the character that does not fit starts the next line
                        lineWidth = charWidth;
                        textBuilder.append(NEW_LINE);
                        textBuilder.append(c);
                    }
                    if (i < lines.length - 1) textBuilder.append(NEW_LINE);
                }
                text = textBuilder;
            }

            needFormated = false;
            ViewGroup.LayoutParams params = getLayoutParams();
            // With WRAP_CONTENT, the next setText is deferred again until onMeasure runs.
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT)
            {
                isMeasured = false;
            }
            super.setText(text, type);
        }

    }

    /**
     * InputFilter that holds text within maxWidth pixels, measured with this view's paint, and
     * adds an ellipsis according to getEllipsize().
     */
    private class MaxWidthFilter implements InputFilter
    {


        private int maxWidth;

        MaxWidthFilter(int maxWidth)
        {
            this.maxWidth = maxWidth;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
        {
            if (MODE_FILTER)
            {
                CharSequence retSource = null;
                // Only the incoming source is measured, starting at its index 0; start, end and
                // the text already in dest are not taken into account. Below the cap, null is
                // returned, which tells the framework to keep the source unchanged.
                int desiredWidth = (int) Layout.getDesiredWidth(source, getPaint());
                if (desiredWidth >= maxWidth)
                {
                    // Grows the prefix one character at a time until it passes the cap, then steps
                    // back by one. Example: with a cap of 30 and 10 px characters, abcd overflows
                    // at length 4, so abc is kept, and with END ellipsize abc... is returned.
                    for (int i = 0; i <= source.length(); i++)
                    {
                        retSource = source.subSequence(0, i);
                        int subDesiredWidth = (int) Math.ceil(Layout.getDesiredWidth(retSource, getPaint()));
                        if (subDesiredWidth <= maxWidth)
                        {
                            continue;
                        } else
                        {
                            --i;
                            retSource = retSource.subSequence(0, i);
                            // With ellipsize unset or MARQUEE, no dots are added and the bare
                            // prefix is returned.
                            TextUtils.TruncateAt ellipsize = getEllipsize();
                            if (source instanceof Spanned)
                            {
                                SpannableStringBuilder builder = new SpannableStringBuilder(retSource);
                                if (ellipsize == TextUtils.TruncateAt.START)
                                {
                                    builder.insert(0, "...");
                                } else if (ellipsize == TextUtils.TruncateAt.MIDDLE)
                                {
                                    // MIDDLE inserts the dots at half the kept length, e.g. with 7
                                    // kept characters they go after the first 3.
                                    int insertIndex = builder.length() / 2;
                                    builder.insert(insertIndex, "...");
                                } else if (ellipsize == TextUtils.TruncateAt.END)
                                {
                                    builder.append("...");
                                }
                                retSource = builder;
                            } else
                            {
                                StringBuilder builder = new StringBuilder(retSource);
                                if (ellipsize == TextUtils.TruncateAt.START)
                                {
                                    builder.insert(0, "...");
                                } else if (ellipsize == TextUtils.TruncateAt.MIDDLE)
                                {
                                    int insertIndex = builder.length() / 2;
                                    builder.insert(insertIndex, "...");
                                } else if (ellipsize == TextUtils.TruncateAt.END)
                                {
                                    builder.append("...");
                                }
                                retSource = builder;
                            }
                            break;
                        }
                    }
                }
                // If no prefix overflows, the whole source is returned.
                return retSource;
            } else
            {
                return null;
            }
        }
    }
}
