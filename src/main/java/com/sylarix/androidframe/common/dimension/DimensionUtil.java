/*
 * Converts dp to pixels by delegating to DensityUtils.dip2px, so rounding matches that method
 * exactly.
 */
package com.sylarix.androidframe.common.dimension;

import android.content.Context;

import com.sylarix.androidframe.common.display.DensityUtils;

/**
 * 尺寸换算
 */
public class DimensionUtil {

    /**
     * dp转px
     */
    public static int toPx(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
