package com.sylarix.androidframe.common.screen;

import com.sylarix.androidframe.common.display.DensityUtils;

/**
 * 屏幕工具，方法见 {@link DensityUtils}
 */
public class ScreenUtils extends DensityUtils {
}
