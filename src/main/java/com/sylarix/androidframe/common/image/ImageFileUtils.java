/*
 * Extends BitmapUtils so its static helpers can be called through this class, and adds a lookup
 * from a Uri to a file-system path.
 */
package com.sylarix.androidframe.common.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片文件工具，方法见 {@link BitmapUtils}
 */
public class ImageFileUtils extends BitmapUtils {

    /**
     * Uri对应的文件路径：file类型直接取路径，content类型查媒体库，取不到时为null
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Any scheme other than file, including content, is queried for the DATA column; a
        // provider without that column makes getColumnIndexOrThrow throw IllegalArgumentException.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
