/*
 * Builds a full-screen dialog whose ViewPager holds one PhotoView per model, each loading the
 * model's picture url through ImageLoader; setShowDown reads the context, list and start index
 * that setDatas stores, so setDatas must come first. A tap on any page closes the dialog, which
 * then calls the optional DismissListener. A long press opens a bottom sheet whose save button
 * downloads that page's url on a worker thread, writes it as a JPEG into the public pictures
 * directory and toasts the outcome on the main thread.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows pictures enlarged in a full-screen pager, starting at the tapped one; a long press offers
 * to save the picture into the phone's pictures folder.
 */
public class MagnifyImageSaveTool {
    private Context context;
    private List<BaseModel> datas;
    private int position;
    private DismissListener dismissListener;

    /**
     * Stores what setShowDown reads; position is the page shown first, so 2 opens on the third
     * picture.
     */
    public void setDatas(Context context, List<BaseModel> datas, int position) {
        this.context = context;
        this.datas = datas;
        this.position = position;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** Opens the pager over the pictures given to {@link #setDatas}; {@code v} is the tapped view. */
    public void setShowDown(View v) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_reim);
        dialog.setContentView(R.layout.dialog_magnify_image);
        ViewPager pager = (ViewPager) dialog.findViewById(R.id.magnify_image_vp);
        ArrayList<View> pages = new ArrayList<>();
        for (BaseModel model : datas) {
            final String url = model.getPicUrl();
            PhotoView photoView = new PhotoView(context);
            ImageLoader.getInstance().displayImage(url, photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    setSaveDialog(context, url);
                    // Returning true consumes the long press, so it isn't also taken as the tap
                    // that dismisses the pager.
                    return true;
                }
            });
            pages.add(photoView);
        }
        pager.setAdapter(new PhotosPagerAdapter(pager, pages));
        // Set after the adapter so the pager has pages to move to; ViewPager limits an index
        // beyond the pages to the last one.
        pager.setCurrentItem(position);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }
        });
        dialog.show();
    }

    /** Offers to save the picture at {@code url}: save or cancel, at the bottom of the screen. */
    public void setSaveDialog(final Context context, final String url) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_save_photos);
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        attr.width = context.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(attr);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.shopguide_save_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the save starts; the outcome arrives later as a toast.
                dialog.dismiss();
                savePicture(context, url);
            }
        });
        dialog.findViewById(R.id.shopguide_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Downloads the picture off the main thread, writes it into the pictures folder and says so. */
    private void savePicture(final Context context, final String url) {
        // The toast must be shown on the UI thread, and save() runs on a worker thread because
        // Android doesn't allow network reads on the main thread, so the result is posted back
        // through this main-looper Handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(context, url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(context, context.getString(saved
                                ? R.string.fwviews_photo_saved : R.string.fwviews_photo_save_failed));
                    }
                });
            }
        }).start();
    }

    /**
     * Returns false when the url can't be opened or read, the data doesn't decode to a bitmap, the
     * pictures directory can't be made or the JPEG can't be written, and true otherwise. It blocks
     * on the network, so it must run off the main thread.
     */
    static boolean save(Context context, String url) {
        Bitmap bitmap;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return false;
        }
        if (bitmap == null) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The file is named after the current time in milliseconds, so saves made at different
        // moments get separate files.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The decoded bitmap is re-encoded as JPEG at quality 100, whatever format the
            // download had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            return false;
        }
        try {
            // Also hands the written file to the media store; a failure here is only printed,
            // since the picture is already on disk, and the method still reports success.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public interface DismissListener {
        void dismiss();
    }
}
