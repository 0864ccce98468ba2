/*
 * Replaces smiley shortcut text with same-sized image spans. A regex of every YWSmilyMgr shortcut
 * finds candidates, SmilyBean.shortCutToRes maps each match to a drawable id, and each image is
 * sized in sp. toSmileySpannable uses the context passed to it, not the one stored by the
 * constructor.
 */
package welrevio.aliSDK.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;

import com.alibaba.mobileim.ui.chat.widget.YWSmilyMgr;

import welrevio.aliSDK.bean.SmilyBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 转换所有的表情字符串为特殊的图片，通过正则
 */
public class SmileySpanner {


    private Context context;

    public SmileySpanner(Context context){
        this.context = context;
    }

    /**
     * Rebuilt on each call. Example: shortcuts ":)" and ":(" become (\Q:)\E|\Q:(\E), with the
     * trailing '|' replaced by ')'.
     */
    private Pattern buildSmileyPattern() {
        StringBuilder patternString = new StringBuilder(YWSmilyMgr.getShortCuts().size() * 3);
        patternString.append('(');
        for (String s : YWSmilyMgr.getShortCuts()) {
            patternString.append(Pattern.quote(s));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(),
                ")");
        return Pattern.compile(patternString.toString());

    }

    /**
     * 转换文字中的表情。
     *
     * @param text
     * @param context
     * @return
     */
    public SpannableString toSmileySpannable(final String text, Context context, int dpSize) {
        // Null or empty text returns null rather than an empty spannable.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString ss = new SpannableString(text);
        Pattern smileyPattern = buildSmileyPattern();
        // An exception, such as a missing drawable, is logged, and the string is returned with the
        // spans set so far.
        try {
            applySmileySpans(context, ss, smileyPattern, 0, dpSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }

    /**
     * 给文字中的表情添加{@link ImageSpan}
     *
     * @param context
     * @param ss
     * @param spanEnd
     */

    private void applySmileySpans(Context context, SpannableString ss, Pattern pattern, int spanEnd, int dpSize) {
        // Each call scans the whole text again, skipping matches that start before spanEnd.
        Matcher matcher = pattern.matcher(ss.toString());
        while (matcher.find()) {
            String group = matcher.group();
            if (matcher.start() < spanEnd) {
                //所有下标都是从0开始， spanEnd为结束下标，表示左闭右开，所以start要从spanEnd开始
                continue;
            }
            if (TextUtils.isEmpty(group)) {
                break;
            }
            // Shortcuts with no mapped resource, or mapped to 0, stay as plain text.
            if (!SmilyBean.shortCutToRes.containsKey(group)) {
                continue;
            }
            int res = SmilyBean.shortCutToRes.get(group);
            if (res == 0)
                continue;
            Drawable drawable = context.getResources().getDrawable(res);

            // Square bounds of dpSize, converted as sp.
            drawable.setBounds(0, 0, spToPx(context, dpSize), spToPx(context, dpSize));
            ImageSpan imgSpan = new ImageSpan(drawable);
            // Example: ":)" matched at index 5 gives spanEnd 7, and the next call looks from 7.
            spanEnd = matcher.start() + group.length();
            ss.setSpan(imgSpan, matcher.start(), spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Each call sets one span and recurses for the rest, so recursion depth grows with the
            // number of smileys.
            if (spanEnd < ss.length()) {
                // 继续查找 spanEnd 之后的表情
                applySmileySpans(context, ss, pattern, spanEnd, dpSize);
            }
            break;
        }
    }

    private int spToPx(Context context, float sp) {
        // Converts with the display metrics and truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources()
                .getDisplayMetrics());
    }
}
