/*
 * Converts dp to pixels through DensityUtils.dip2px, so it rounds the same way as every other dp
 * helper.
 */
package com.sylarix.androidframe.common.display;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SizeConverter {

    /**
     * dp转px
     */
    public static int toPixelSize(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
