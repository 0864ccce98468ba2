/*
 * Encodes bitmaps as JPEG, either to a Base64 string or to a file, and rotates bitmaps with a
 * Matrix; the extra saveBitmap and compress overloads only reorder or rename arguments.
 */
package com.sylarix.androidframe.common.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图工具
 */
public class BitmapUtils {

    /**
     * 按质量压缩为JPEG后做Base64编码（用于上传）
     */
    public static String encodeToString(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // JPEG drops transparency; NO_WRAP keeps the Base64 text on one line with no inserted
        // newlines.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Returns the Base64 text from encodeToString, not a smaller bitmap.
     */
    public static String compress(Bitmap bitmap, int quality) {
        return encodeToString(bitmap, quality);
    }

    /**
     * 以JPEG保存到文件，返回是否成功
     */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        if (file == null || bitmap == null) {
            return false;
        }
        // FileOutputStream truncates an existing file, and try-with-resources closes the stream
        // even when compress fails or throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveBitmap(Bitmap bitmap, File file) {
        return saveBitmap(file, bitmap);
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        return path != null && saveBitmap(new File(path), bitmap);
    }

    /**
     * 按角度旋转，角度为0时返回原图
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Returns a new bitmap and leaves the source untouched; a 90-degree turn of a 400x300
        // bitmap gives 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
