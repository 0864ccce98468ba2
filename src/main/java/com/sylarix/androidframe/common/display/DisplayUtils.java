package com.sylarix.androidframe.common.display;

import android.content.Context;

/**
 * 显示尺寸工具，换算方法见 {@link DensityUtils}
 */
public class DisplayUtils extends DensityUtils {

    /**
     * 按750宽的设计稿换算为当前屏幕上的像素
     */
    public static int getScaledSize(Context context, int designSize) {
        return designSize * getScreenWidth(context) / 750;
    }
}
