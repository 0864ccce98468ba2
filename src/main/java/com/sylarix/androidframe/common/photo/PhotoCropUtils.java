/*
 * Starts a crop activity for an image Uri through an implicit intent and leaves the result to
 * onActivityResult.
 */
package com.sylarix.androidframe.common.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 调用系统裁剪
 */
public class PhotoCropUtils {

    /**
     * 打开系统裁剪，结果写入cropUri，结果以requestCode返回
     */
    public static void cropImage(Activity activity, Uri origUri, Uri cropUri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(origUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        // Lets the crop activity read origUri even when it comes from this app's content provider;
        // if no activity handles the action, startActivityForResult throws
        // ActivityNotFoundException.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
