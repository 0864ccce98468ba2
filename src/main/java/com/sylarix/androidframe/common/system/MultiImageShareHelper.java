/*
 * Sends text and several image Uris to another app through the system share chooser, started from
 * the activity given to the constructor.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * 调用系统分享发送多张图片
 */
public class MultiImageShareHelper {

    private final Activity activity;

    public MultiImageShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * 打开系统分享选择器，附带文字和图片
     */
    public void shareImages(String text, ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Grants receivers read access to the content Uris in the stream list; the chooser has no
        // title because null is passed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
