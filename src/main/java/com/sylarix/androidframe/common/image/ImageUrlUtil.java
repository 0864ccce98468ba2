package com.sylarix.androidframe.common.image;

/**
 * 图片地址尺寸参数，方法见 {@link ImageUrlHelper}
 */
public class ImageUrlUtil extends ImageUrlHelper {
}
