/*
 * Takes a picture with the camera or picks one from the gallery, optionally sends it through the
 * system crop activity, and reports the result to a bitmap listener, a path listener, or both.
 * takePhoto and takeGallery first request a permission. On success, createTempFiles makes the
 * crop, original and scaled files in the image cache directory, and an activity is started with
 * one of the three request codes. The host activity must forward its result to onActivityResult,
 * which branches on the request code. The file and URI fields are instance state set at request
 * time and read at result time, so the result must reach the same instance that started the
 * request.
 */
package com.sylarix.androidframe.Component.pictureTaker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.file.FileUtils;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.image.ImageDegreeUtils;
import com.sylarix.androidframe.common.image.ImageFileUtils;
import com.sylarix.androidframe.common.permission.PermissionCallBack;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 拍照
 */
public class PictureTaker implements IPictureTake {
	/**
	 * Log tag for every AppLogger call, taken from the class name.
	 */
	private final String tag = PictureTaker.class.getName();
	private Activity activity;
	private OnTakePictureListener listener;
	private OnTakePicturePathListener pathListener;

	/**
	 * The camera writes here. On SDK 24 and above, startCamera replaces originalUri with a
	 * MediaStore content URI for originalFile, so from then on the two fields no longer share a
	 * form.
	 */
	private File originalFile;
	private Uri originalUri;

	/**
	 * Target of the crop activity; its absolute path is what pathListener receives after a crop.
	 */
	private File cropFile;
	private Uri cropUri;

	/**
	 * scaleImage writes its downscaled, rotated bitmap to this URI's path; no File field is kept
	 * for it.
	 */
	private Uri scaledUri;

	/**
	 * Reset to true by each createTempFiles call and set to false when there is no image cache
	 * directory; both start methods then show a toast and return without starting anything.
	 */
	private boolean storageAvailable = true;

	/**
	 * 请求码
	 */
	public static final int requestCodeCamera = 9999;
	/**
	 * The host must pass these codes unchanged to onActivityResult, which matches on them alone.
	 */
	public static final int requestCodeGallery = 9998;
	public static final int requestCodeCrop = 9997;

	/**
	 * 是否裁剪,默认不裁剪
	 */
	private boolean crop = false;

	/**
	 * Width cap used only by scaleImage; crop output size comes from outputX and outputY instead.
	 */
	private int maxWidth = 480;

	public Uri getScaledUri() {
		return scaledUri;
	}

	public Uri getOriginalUri() {
		return originalUri;
	}

	public Uri getCropUri() {
		return cropUri;
	}

	/**
	 * Passed as extras to the crop intent. scale and scaleUpIfNeeded have no setters, so they stay
	 * true.
	 */
	private int aspectX = 1;
	private int aspectY = 1;
	private int outputX = 480;
	private int outputY = 480;
	private boolean scale = true;
	private boolean scaleUpIfNeeded = true;

	/**
	 * Both arguments must be non-null or a NullPointerException is thrown; only the activity is
	 * stored.
	 */
	public PictureTaker(Activity activity, String tag) {
		if (activity == null || tag == null)
			throw new NullPointerException("PictureTaker 的参数不能为空");
		this.activity = activity;
	}

	public float getAspectX() {
		return aspectX;
	}

	public void setAspectX(int aspectX) {
		this.aspectX = aspectX;
	}

	public float getAspectY() {
		return aspectY;
	}

	public void setAspectY(int aspectY) {
		this.aspectY = aspectY;
	}

	public int getOutputX() {
		return outputX;
	}

	public void setOutputX(int outputX) {
		this.outputX = outputX;
	}

	public int getOutputY() {
		return outputY;
	}

	public void setOutputY(int outputY) {
		this.outputY = outputY;
	}

	public boolean isCrop() {
		return crop;
	}

	public void setCrop(boolean crop) {
		this.crop = crop;
	}

	public boolean isStorageAvailable() {
		return storageAvailable;
	}

	/**
	 * Each call makes new timestamped names and replaces the previous URIs, while earlier files
	 * stay on disk until deleteTempFiles removes empty ones. If the cache directory is missing, it
	 * returns before touching any file field, so values from an earlier call (or null on the first
	 * call) remain.
	 */
	private void createTempFiles() {
		storageAvailable = true;

		FileConfig fileNamer = new FileConfig();
		fileNamer.setFileType(FileConfig.TYPE_IMAGE);

		if (FileUtils.getImageCacheDir(activity) == null) {
			storageAvailable = false;
			return;
		}

		// crop
		fileNamer.setFileName("crop_" + System.currentTimeMillis() + ".jpg");
		// The same FileConfig is reused and only the name changes. The prefixes keep the three
		// names distinct even when the timestamps fall in the same millisecond.
		cropFile = FileUtils.createFile(activity, fileNamer);
		createWritableFile(cropFile);
		cropUri = Uri.fromFile(cropFile);

		// original
		fileNamer.setFileName("original_" + System.currentTimeMillis() + ".jpg");
		originalFile = FileUtils.createFile(activity, fileNamer);
		createWritableFile(originalFile);
		originalUri = Uri.fromFile(originalFile);

		// scaled
		fileNamer.setFileName("scaled_" + System.currentTimeMillis() + ".jpg");
		File scaleFile = FileUtils.createFile(activity, fileNamer);
		createWritableFile(scaleFile);
		scaledUri = Uri.fromFile(scaleFile);
	}

	/**
	 * Deletes only files whose names contain one of the three prefixes and whose size reads as 0,
	 * i.e. temp files that were created but never written, such as the crop file when no crop ran.
	 * Non-empty results survive, so paths already given to pathListener stay valid.
	 */
	public void deleteTempFiles() {
		// 删除多余的缓存图片
		File dirFile = FileUtils.getImageCacheDir(activity);
		if (dirFile != null) {
			File[] files = dirFile.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].getName().contains("crop_") || files[i].getName().contains("original_") || files[i].getName().contains("scaled_")) {
					// 如果图片大小为0KB，直接删除
					if (getFileSize(files[i]) == 0)
						files[i].delete();
				}
			}
		}
	}

	/**
	 * Returns the count from FileInputStream.available(), or 0 when the file is missing or an IO
	 * error occurs; such files therefore count as empty in deleteTempFiles.
	 */
	public long getFileSize(File img) {
		long filesize = 0L;
		if (img.exists()) {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(img);
				filesize = fis.available();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return filesize;
	}

	/**
	 * Creates an empty file so the camera or crop app has a target. Errors are only printed, and
	 * the caller still builds a URI for the file.
	 */
	private void createWritableFile(File file) {
		try {
			file.createNewFile();
			file.setWritable(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	}

	public interface OnTakePictureListener {
		public void onPictureTaked(final Bitmap image);
	}

	public interface OnTakePicturePathListener {
		public void onPictureTaked(final String imagePath);
	}

	public OnTakePictureListener getListener() {
		return listener;
	}

	public void setListener(OnTakePictureListener listener) {
		this.listener = listener;
	}

	public void setPathListener(OnTakePicturePathListener listener) {
		this.pathListener = listener;
	}

	/**
	 * Callback for the CAMERA request. On a grant it creates the temp files before starting the
	 * camera, because startCamera needs originalUri; on a denial every listener gets null.
	 */
	PermissionCallBack permissionCallBack = new PermissionCallBack() {
		@Override
		public void onSuccess(String permissionName) {
			createTempFiles();
			startCamera();
		}

		@Override
		public void onfail(String permissionName) {
			notifyFailure();
		}
	};

	/**
	 * Decodes twice. The first pass reads only the bounds. The second pass decodes with a sample
	 * size when the width exceeds maxWidth, then applies the EXIF rotation, saves the result to
	 * the scaled file and returns it.
	 */
	@SuppressWarnings("deprecation")
	private Bitmap scaleImage(String scaleImagePath) {
		int degree = ImageDegreeUtils.readPictureDegree(scaleImagePath);//读取原图角度
		AppLogger.log(tag, "PictureTaker, scaleImagePath:" + scaleImagePath + " -- degree:" + degree);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		File file = new File(scaleImagePath);
		BitmapFactory.decodeFile(file.getAbsolutePath(), opt);

		AppLogger.log(tag, "outWidth:" + opt.outWidth + " -- outHeight:" + opt.outHeight);

		// Example with maxWidth 480 and a 4000x3000 image: inSampleSize = 4000/480 = 8, so the
		// decode gives about 500x375. The adjusted outWidth 480 and outHeight 360 are only logged,
		// and the second decode overwrites them. Images 480 wide or narrower are decoded at full
		// size.
		if (opt.outWidth > maxWidth) {
			opt.inSampleSize = opt.outWidth / maxWidth;
			opt.outHeight = opt.outHeight * maxWidth / opt.outWidth;
			opt.outWidth = maxWidth;
			AppLogger.log(tag, "outWidth:" + opt.outWidth + " -- outHeight:" + opt.outHeight);
		}

		opt.inJustDecodeBounds = false;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
		
		//修正图片方向
		if (degree  > 0) 
			bitmap = BitmapUtils.rotateBitmap(bitmap, degree);
		
		//保存scaleImage
		String scaledPath = scaledUri.getPath().replace("file://", "");
		// The scaled copy always goes to scaledUri's file, whatever image was the source.
		ImageFileUtils.saveBitmap(bitmap, new File(scaledPath));

		return bitmap;
	}

	/**
	 * Decodes the camera output at full size and rewrites the same file in place only when the
	 * EXIF degree is above 0.
	 */
	private void fixImageOrientation() {
		String scaleImagePath = getPathFromUri(originalUri);
		
		int degree = ImageDegreeUtils.readPictureDegree(scaleImagePath);//读取原图角度
		File file = new File(scaleImagePath);
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		if (degree  > 0) {
			bitmap = BitmapUtils.rotateBitmap(bitmap, degree);
			ImageFileUtils.saveBitmap(bitmap, new File(scaleImagePath));
		}
	}

	/**
	 * On SDK 24 and above, originalUri is the content URI inserted by startCamera, so
	 * ImageFileUtils resolves it. Below that it is a file URI and its path is used directly.
	 */
	private String getPathFromUri(Uri uri) {
		if (Build.VERSION.SDK_INT >= 24) {
			return ImageFileUtils.getPathFromUri(activity, uri);
		} else {
			return uri.getPath().replace("file://", "");
		}
	}


	/**
	 * For file URIs, it decodes the path and looks it up in MediaStore by the DATA column; a match
	 * replaces the path with the stored DATA value from the last row. For content URIs, it reads
	 * DATA from the first row. Other schemes, or a content query with no DATA, give null.
	 */
	public File getFileFromUri(Uri uri) {
		if(uri == null){
			return null;
		}
		File file = null;
		// 以file://开头的
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			Cursor cursor = null;
			String path = null;
			try {
				path = uri.getEncodedPath();
				if (null != path) {
					path = Uri.decode(path);
					ContentResolver cr = activity.getContentResolver();
					StringBuffer buff = new StringBuffer();
					buff.append("(")
							.append(MediaStore.Images.ImageColumns.DATA)
							.append("=?").append(")");
					cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							new String[] { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA }, buff.toString(), new String[] { path }, null);
					int index = 0;
					int dataIdx = 0;
					for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
						index = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID));
						dataIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

						path = cursor.getString(dataIdx);
					}
					cursor.close();
					// index is non-zero only when a matching row was found; the content URI built
					// from it is only printed.
					if (index != 0) {
						Uri u = Uri.parse("content://media/external/images/media/" + index);
						System.out.println("temp uri is :" + u);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
			// The decoded path is returned even when no MediaStore row matched.
			if (null != path) {
				return new File(path);
			}
		} else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) { // 以content://开头的，比如 content://media/extenal/images/media/17
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor actualimagecursor = null;
			try {
				actualimagecursor = activity.getContentResolver().query(uri, proj, null, null, null);
				String actual_image_path = null;
				if (actualimagecursor.moveToFirst()) {
					int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					actual_image_path = actualimagecursor.getString(actual_image_column_index);
				}
				if (null != actual_image_path) {
					return new File(actual_image_path);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != actualimagecursor) {
					actualimagecursor.close();
				}
			}
		}
		return file;
	}

	@Override
	public void takePhoto() {
		// Only CAMERA is requested here; the files are created afterwards in permissionCallBack.
		PermissionManager.getInstance().requestPermission(activity, permissionCallBack, android.Manifest.permission.CAMERA);
	}

	private void startCamera() {
		if (!storageAvailable) {
			ToastUtils.showToast(activity, "外部存储不可用,无法拍照");
			return;
		} 

		// When createTempFiles stopped early, originalUri can still be null. Then no camera starts
		// and no listener is called.
		if (originalUri != null) {
			// Registers the original file's path in MediaStore and hands the camera the returned
			// content URI instead of a file URI; getOriginalUri then returns that content URI.
			if (Build.VERSION.SDK_INT >= 24) {
				ContentValues contentValues = new ContentValues(1);
				contentValues.put(MediaStore.Images.Media.DATA, originalFile.getAbsolutePath());
				originalUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
			}

			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, originalUri);
			activity.startActivityForResult(intent, requestCodeCamera);
		}
	}

	@Override
	public void takeGallery() {
		// Asks for WRITE_EXTERNAL_STORAGE, then creates the temp files so cropUri exists if the
		// pick is cropped later.
		PermissionManager.getInstance().requestPermission(activity, new PermissionCallBack() {

			@Override
			public void onSuccess(String permissionName) {
				createTempFiles();
				startGallery();
			}

			@Override
			public void onfail(String permissionName) {
				notifyFailure();
			}
		}, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

	}

	private void startGallery() {
		if (!storageAvailable) {
			ToastUtils.showToast(activity, "外部存储不可用,无法选择图片");
			return;
		}

		Intent intent = new Intent();
		// 开启Pictures画面Type设定为image
		intent.setType("image/*");
		// 使用Intent.ACTION_PICK这个Action
		intent.setAction(Intent.ACTION_PICK);
		// 取得相片后返回本画面
		activity.startActivityForResult(intent, requestCodeGallery);
	}

	/**
	 * Prefers the "data" extra bitmap. When that is absent and cropUri is set, it scales the crop
	 * file through scaleImage, which also writes the scaled file.
	 */
	private Bitmap getBitmapFromIntent(Intent data) {
		if (data == null)
			return null;

		Bundle extras = data.getExtras();
		if (extras == null)
			return null;

		// 调用时不指定本地URI，将获取压缩照片。分辨率小。
		Bitmap photo = (Bitmap) extras.get("data");

		// 指定本地URI后将获取压缩照片。分辨率较大
		if (photo == null && cropUri != null)
			photo = scaleImage(cropUri.getPath().replace("file://", ""));

		return photo;
	}

	/**
	 * No result code is passed in, so each branch acts on the request code alone.
	 */
	public void onActivityResult(Intent data, int requestCode) {

		if (requestCode == requestCodeCamera) {
			fixImageOrientation();
			
			// When cropping, delivery is deferred to the requestCodeCrop branch that follows the
			// crop activity.
			if (this.crop) {
				cropPicture(originalUri);
			} else {
				String path = getPathFromUri(originalUri);
				notifyPictureTaken(path);
			}
		} else if (requestCode == requestCodeGallery) {
			if (data != null) {
				if (this.crop) {
					cropPicture(data.getData());
				} else {
					File file = getFileFromUri(data.getData());
					String path = file != null ? file.getAbsolutePath() : null;
					// Delivers only a non-null, non-empty path; an unresolved URI reports null to
					// the listeners.
					if (path != null && !StringUtils2.isEmpty(path))
						notifyPictureTaken(path);
					else
						notifyFailure();
				}
			} else
				notifyFailure();

		} else if (requestCode == requestCodeCrop) {
			// listener gets the decoded crop output and pathListener gets the crop file path; both
			// may fire.
			if (listener != null) {
				try {
					// The file URI is read through the content resolver. A FileNotFoundException
					// is only printed, and then neither the listener nor deleteTempFiles runs.
					Bitmap bitmap = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(cropUri));
					
					listener.onPictureTaked(bitmap);

					deleteTempFiles();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			if (pathListener != null) {
				// Receives the crop file path without any check that the crop wrote to it.
				pathListener.onPictureTaked(cropFile.getAbsolutePath());
			}
				
		}
	}

	/**
	 * listener gets a scaled bitmap and pathListener the unscaled path. Scaling also writes the
	 * scaled file.
	 */
	private void notifyPictureTaken(String path) {
		// deleteTempFiles runs after the bitmap is delivered and removes only empty temp files;
		// the path handed to pathListener survives as long as its file is non-empty.
		if (listener != null) {
			listener.onPictureTaked(scaleImage(path));

			deleteTempFiles();
		}
		
		if (pathListener != null) {
			pathListener.onPictureTaked(path);
		}
	}

	/**
	 * Both listeners get null, and cleanup runs even when no listener is set.
	 */
	private void notifyFailure() {
		if (listener != null) {
			listener.onPictureTaked(null);
		}
		
		if (pathListener != null) {
			pathListener.onPictureTaked(null);
		}

		deleteTempFiles();
	}

	/**
	 * 对图像进行裁剪
	 *
	 * @param uri 照片的uri地址
	 */
	private void cropPicture(Uri uri) {
		// With a null URI no crop is started and no listener is ever called.
		if (uri != null) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			// The crop result is written to cropFile and read back in the requestCodeCrop branch
			// of onActivityResult.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
			intent.putExtra("crop", "true");
			
			intent.putExtra("aspectX", aspectX);
			intent.putExtra("aspectY", aspectY);
			intent.putExtra("scale", scale);
			intent.putExtra("scaleUpIfNeeded", scaleUpIfNeeded);
			intent.putExtra("outputX", outputX);
			intent.putExtra("outputY", outputY);
			// Passes the enum's name, "JPEG", as the format string.
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			
			activity.startActivityForResult(intent, requestCodeCrop);
		}
	}
}
