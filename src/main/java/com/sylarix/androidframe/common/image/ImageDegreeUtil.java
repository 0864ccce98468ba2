package com.sylarix.androidframe.common.image;

/**
 * 图片旋转角度，方法见 {@link ImageDegreeUtils}
 */
public class ImageDegreeUtil extends ImageDegreeUtils {
}
