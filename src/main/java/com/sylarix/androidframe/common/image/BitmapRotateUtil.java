package com.sylarix.androidframe.common.image;

/**
 * 位图工具，方法见 {@link BitmapUtils}
 */
public class BitmapRotateUtil extends BitmapUtils {
}
