/*
 * Classifies a path as an image by its extension alone, comparing in lower case so "A.JPG"
 * matches; file contents are never read.
 */
package com.sylarix.androidframe.common.file;

import java.util.Locale;

/**
 * 文件类型判断
 */
public class FileTypeUtils {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

    /**
     * 按扩展名判断是否图片文件
     */
    public static boolean isImageFile(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
