/*
 * Stand-in for Matisse (image picker): MimeType, the kinds of media a selection may offer.
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * The library's enum has more image and video types than these four.
 */
public enum MimeType {
    JPEG,
    PNG,
    GIF,
    MP4;

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
