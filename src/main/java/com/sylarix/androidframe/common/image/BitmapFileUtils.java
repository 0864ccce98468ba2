package com.sylarix.androidframe.common.image;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 位图文件工具，方法见 {@link BitmapUtils}
 */
public class BitmapFileUtils extends BitmapUtils {

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return path != null && saveBitmap(new File(path), bitmap);
    }
}
