/*
 * Converts a picture's Exif orientation tag into a rotation angle in degrees, the same unit
 * BitmapUtils.rotateBitmap takes.
 */
package com.sylarix.androidframe.common.image;

import android.media.ExifInterface;

import java.io.IOException;

/**
 * 图片旋转角度
 */
public class ImageDegreeUtils {

    /**
     * 读取图片Exif中的旋转角度（0、90、180、270），读取失败时为0
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL; mirrored and transposed orientations also
            // fall to the default branch and give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
