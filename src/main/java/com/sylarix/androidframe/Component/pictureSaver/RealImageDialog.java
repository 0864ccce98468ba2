/*
 * Shows one image full screen in a zoomable PhotoView and lets the user save it to the gallery.
 * show(String) records the URL, spins a loading indicator until the image loader reports success
 * or error, then opens the dialog. A long press opens a bottom sheet whose save button starts an
 * AsyncTask that downloads the URL again, writes it as a JPEG under the storage root plus tempDir
 * and registers it with MediaStore. The worker thread messages the handler to open and close a
 * loading dialog around the save.
 */
package com.sylarix.androidframe.Component.pictureSaver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.listener.ImageLoadingListener;
import com.sylarix.androidframe.R;
import com.sylarix.androidframe.common.file.FileUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.loading.LoadingDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import uk.co.senab.photoview.PhotoView;

public class RealImageDialog extends Dialog implements View.OnLongClickListener{
	/**
	 * Set by show(String); the save button does nothing while it is empty.
	 */
	private String photoUrl;
	/**
	 * Created on the first long press and reused afterwards.
	 */
	private SavePhotoDialog imageSaveDialog;
	/**
	 * Appended directly to the storage root path, with no separator inserted between the two.
	 */
	private String tempDir;

	/**
	 * Built with the default constructor, so messages run on the looper of the thread that created
	 * the dialog; arg1 0 opens a new loading dialog, 1 dismisses the one last opened.
	 */
	Handler handler = new Handler() {
		private LoadingDialog loadingDialog;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case 0:
					loadingDialog = new LoadingDialog(getContext());
					loadingDialog.show();
					break;
				case 1:
					loadingDialog.dialogDismiss();
					break;
			}
		}
	};

	public RealImageDialog(Activity context,String tempDir) {
		super(context, R.style.Dialog_reim);
		this.setContentView(R.layout.dialog_real_image);
		this.tempDir = tempDir;

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		int screenWidth = dm.widthPixels; // 分辨率宽
		int screenHeight = dm.heightPixels; // 分辨率高
		attr.width = screenWidth;
		attr.height = screenHeight;

		getWindow().setAttributes(attr);
		getWindow().setGravity(Gravity.CENTER_VERTICAL);
		setCanceledOnTouchOutside(true);

		// Only way the save sheet can be reached.
		findViewById(R.id.dialog_real_image_pv).setOnLongClickListener(this);
	}

	/**
	 * Use this rather than the plain show() so photoUrl is set for saving; the spinner stays
	 * visible until one listener callback fires.
	 */
	public void show(String photoUrl) {
		this.photoUrl = photoUrl;
		final PhotoView photoView = (PhotoView) findViewById(R.id.dialog_real_image_pv);
		final ImageView loadingView = (ImageView) findViewById(R.id.dialog_real_iv);
		loadingView.setVisibility(View.VISIBLE);
		Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(),
				R.anim.rotate_dialog);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		loadingView.startAnimation(rotateAnimation);
		ImageLoader.getInstance().displayImage(photoUrl, photoView, new ImageLoadingListener() {
			@Override
			public void onSuccess(ImageView view, String url) {
				loadingView.clearAnimation();
				loadingView.setVisibility(View.GONE);
			}

			@Override
			public void onError(ImageView view, String url) {
				// On failure a placeholder drawable replaces the image.
				photoView.setImageResource(R.drawable.list_loading_goods2);
				loadingView.clearAnimation();
				loadingView.setVisibility(View.GONE);
			}
		});
		this.show();
	}

	@Override
	public boolean onLongClick(View v) {
		if (imageSaveDialog == null) {
			imageSaveDialog = new SavePhotoDialog(getContext());
		}
		imageSaveDialog.show();
		// Returning true consumes the long press.
		return true;
	}
	/**
	 * Raw AsyncTask: the URL arrives as params[0] and the result is the saved Bitmap, or null on
	 * failure.
	 */
	private class SavePhotoTask extends AsyncTask {

		@Override
		protected Object doInBackground(Object[] params) {
			// The cast holds because the save button passes a String array to execute.
			return fetchAndSave((String[]) params);
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Object result) {
			showSaveResult((Bitmap) result);
		}

		/**
		 * 下载并保存图片，失败时返回null
		 */
		protected Bitmap fetchAndSave(String... params) {
			// Sent from the worker thread so the handler opens the loading dialog on its own
			// thread.
			Message msg = handler.obtainMessage();
			msg.arg1 = 0;
			handler.sendMessage(msg);
			// A failed download returns null early, so showSaveResult only closes the loader.
			Bitmap bitmap = downloadBitmap(params[0]);
			if (bitmap == null)
				return null;
			boolean success = saveToGallery(getContext(), bitmap);
            if(!success)
                return null;
			return bitmap;
		}

		private boolean saveToGallery(Context context, Bitmap bitmap) {
			String rootPath = FileUtils.getStorageRootPath(context);
			if (StringUtils2.isEmpty(rootPath))
				return false;
			File appDir = new File(rootPath + tempDir);
			if (!appDir.exists()) {
				appDir.mkdir();
			}
			// A millisecond timestamp gives saves made at different instants distinct file names.
			final String fileName = System.currentTimeMillis() + ".jpg";
			File file = new File(appDir, fileName);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Adds the bitmap to MediaStore as its own entry, separately from the file written
			// above.
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					bitmap, "title", "description");
			// 最后通知图库更新
			context.sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
					.parse("file://" + file)));
			return true;

		}

		@SuppressLint("NewApi")
		protected void showSaveResult(Bitmap bitmap) {
			// The loader is dismissed on every outcome; the toast and recycling happen only for a
			// non-null bitmap.
			Message msg = handler.obtainMessage();
			msg.arg1 = 1;
			handler.sendMessage(msg);
			if (bitmap != null) {
				ToastUtils.showToast(getContext(), "已保存到手机相册");
				// Frees the downloaded copy's pixels; the PhotoView shows a separate bitmap loaded
				// by the image loader.
				if(!bitmap.isRecycled()){
					bitmap.recycle();
					System.gc();
				}
			}
		}

		private Bitmap downloadBitmap(String url) {
			URL uri;
			Bitmap bitmap = null;
			try {
				uri = new URL(url);
				// Any IOException, including a malformed URL, leaves bitmap null; decodeStream
				// also yields null for data it cannot decode.
				bitmap = BitmapFactory.decodeStream(uri.openStream());
			} catch (IOException e) {
			}
			return bitmap;
		}
	}

	/**
	 * Bottom sheet as wide as the screen with a transparent window background; both buttons close
	 * it.
	 */
	private class SavePhotoDialog extends Dialog implements View.OnClickListener {
		public SavePhotoDialog(Context context) {
			super(context, R.style.Dialog);
			getWindow().setBackgroundDrawableResource(
					android.R.color.transparent);
			this.setContentView(R.layout.dialog_save_photos);
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			WindowManager.LayoutParams attr = getWindow().getAttributes();
			int screenWidth = dm.widthPixels; // 分辨率宽
			attr.width = screenWidth;
			setCanceledOnTouchOutside(true);
			getWindow().setGravity(Gravity.BOTTOM);
			getWindow().setAttributes(attr);

			findViewById(R.id.shopguide_save_tv).setOnClickListener(this);
			findViewById(R.id.shopguide_cancel_tv).setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.shopguide_save_tv) {//保存到手机
				if(!StringUtils2.isEmpty(photoUrl))
					new SavePhotoTask().execute(new String[]{photoUrl});
				dismiss();
			} else if (id == R.id.shopguide_cancel_tv) {
				dismiss();
			}
		}
	}

}
