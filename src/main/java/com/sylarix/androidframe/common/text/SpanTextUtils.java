package com.sylarix.androidframe.common.text;

/**
 * 富文本工具，方法见 {@link SpannableTextUtil}
 */
public class SpanTextUtils extends SpannableTextUtil {
}
