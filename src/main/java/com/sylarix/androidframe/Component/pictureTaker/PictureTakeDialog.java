/*
 * Bottom sheet as wide as the screen with camera, gallery and cancel entries. All three go to one
 * click handler, which closes the sheet and then calls the matching IPictureTake method.
 */
package com.sylarix.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sylarix.androidframe.R;

/**
 * Bottom sheet offering to take a photo or pick one from the gallery, through the given taker.
 */
public class PictureTakeDialog extends Dialog implements View.OnClickListener {
    /**
     * Called on every camera or gallery tap, so it must not be null.
     */
    private final IPictureTake pictureTake;

    public PictureTakeDialog(Activity activity, IPictureTake pictureTake) {
        super(activity, R.style.dialog_full_bottom);
        this.pictureTake = pictureTake;
        setContentView(R.layout.dialog_picture_take);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = activity.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(attr);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.picture_take_camera_tv).setOnClickListener(this);
        findViewById(R.id.picture_take_gallery_tv).setOnClickListener(this);
        findViewById(R.id.picture_take_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before dispatching, so the sheet is already closing when takePhoto or
        // takeGallery runs; cancel and any other id only dismiss.
        dismiss();
        int id = v.getId();
        if (id == R.id.picture_take_camera_tv) {
            pictureTake.takePhoto();
        } else if (id == R.id.picture_take_gallery_tv) {
            pictureTake.takeGallery();
        }
    }
}
