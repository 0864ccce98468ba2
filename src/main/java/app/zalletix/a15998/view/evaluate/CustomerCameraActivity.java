/*
 * Captures one photo with the legacy Camera API and hands it to the evaluation flow. The surface
 * callbacks own the camera: surfaceCreated opens it and binds the preview, surfaceChanged
 * configures and starts the preview, and surfaceDestroyed releases it, so it is reopened whenever
 * the surface comes back. A capture tap runs autofocus, a successful focus triggers takePicture,
 * and the jpeg callback saves, scales and shows the shot. The cancel and done labels then drive a
 * retake, an exit, or delivery of the bitmap to a BitmapLoader list, chosen by the intent's
 * AddbyCamera extra.
 */
package app.zalletix.a15998.view.evaluate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PictureCallback;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.zalletix.a15998.R;
import app.zalletix.utils.BitmapLoader;

import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.image.ImageDegreeUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomerCameraActivity extends Activity implements AutoFocusCallback,
		SurfaceHolder.Callback, OnClickListener {

	private static final String TAG = "CustomerCameraActivity";
	SurfaceView mySurfaceView;
	SurfaceHolder holder; /*通過SurfaceView顯示預覽; 取得surface的控制代碼*/
	Camera myCamera; /*照相類別*/
	ImageView editPic;
	Context mContext;
	Button capture;
	private TextView canceTv;
	private TextView doneTv;
	String filePath = "/sdcard/Pictures.jpg";
	/**
	 * Alternates startCamera between focusing to shoot (false) and restarting the preview after a
	 * shot (true).
	 */
	boolean isClicked = false;
	private FastClickAvoider fastClickAvoider = new FastClickAvoider();
	private Animation operatingAnim;
	/** 標識操作喚起相機 */
	private String state;
	/**
	 * Request code passed to startActivityForResult when the photo is sent on to
	 * PublishedEvaluateActivity.
	 */
	public static final int SUCSSER = 8; //返回成功
	/**
	 * Set only by a successful jpeg callback and cleared by a retake; done delivers nothing while
	 * it is false.
	 */
	private boolean isCamera; //判斷是否已經拍成
	private boolean isFirast = true;// 是否第一次點選完成
	/**
	 * Final scaled bitmap shown in editPic and handed on by done; it stays set after a retake
	 * until the next shot replaces it.
	 */
	private Bitmap icon;//拍照照片
	OnClickListener editOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
		}
	};
	/**
	 * 開始旋轉操作
	 */
	OnClickListener takePicture = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The loading image and spinning animation stay until the jpeg callback or its failure
			// path cancels them; if autofocus fails they keep running.
			editPic.setImageResource(R.drawable.loading_bg);
			editPic.startAnimation(operatingAnim);/**开始转动*/
			startCamera();
		}
	};

	/**創造jpeg圖片回撥資料物件*/
	PictureCallback jpeg = new PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			// The label switches to retake before decoding so the cancel button offers a retake;
			// the catch block switches it back if saving fails.
			canceTv.setText("重拍");
			BufferedOutputStream bos = null;
			Bitmap bitmap = null;
			try {
				// 取得圖片
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				File file = new File(filePath);
				// 流儲存圖片到指定目錄檔案
				bos = new BufferedOutputStream(new java.io.FileOutputStream(file));
				Matrix matrix = new Matrix();

				// setDisplayOrientation turns only the preview, not the captured JPEG bytes, so
				// the image is rotated here to portrait, e.g. 1920x1080 becomes 1080x1920.
				matrix.postRotate(90); //旋转90度

				//新的Bitmap
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

				//格式化为JPEG格式
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//品質100
				bos.flush();
				bos.close();
				// The degree is read back from the file just written; a positive value rotates the
				// already scaled icon once more.
				int decree = ImageDegreeUtils.readPictureDegree(filePath);
				icon = changeBitmapToDrawable(bitmap);
				if (decree > 0) {
					icon = BitmapUtils.rotateBitmap(icon, decree);
				}
				doneTv.setClickable(true);
				isCamera = true;
				isFirast = true;
				editPic.setImageBitmap(icon);
				if(operatingAnim != null) {
					operatingAnim.cancel();
				}
			} catch (Exception e) {
				e.printStackTrace();
				canceTv.setText("取消");
				editPic.setImageBitmap(null);
				if(operatingAnim != null) {
					operatingAnim.cancel();
				}
				Toast.makeText(mContext, "拍照失敗", Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Portrait is locked to match the fixed 90-degree preview and capture rotations.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		setContentView(R.layout.activity_customer_camera);
		/** 取得調入頁面的資料 */
		state = getIntent().getStringExtra("AddbyCamera");
		operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_dialog);
		LinearInterpolator lin = new LinearInterpolator();//設定動畫流程方式
		operatingAnim.setInterpolator(lin);

		// 預覽介面初始化
		mySurfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
		canceTv = (TextView) findViewById(R.id.cancel_tv);
		canceTv.setOnClickListener(this);
		doneTv = (TextView) findViewById(R.id.done_tv);
		doneTv.setClickable(false);
		doneTv.setOnClickListener(this);
		holder = mySurfaceView.getHolder();
		//surfaceHolder加入回撥介面
		holder.addCallback(this);
		mContext = this;
		//設定顯示器類型，setType必須設定
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); /*拍照按鈕*/
		capture = (Button) findViewById(R.id.capture);
		/*顯示照片按鈕*/
		editPic = (ImageView) findViewById(R.id.editPic);
		/**加入拍照按鈕監聽*/
		capture.setOnClickListener(takePicture);
		/**加入編輯按鈕監聽*/
		editPic.setOnClickListener(editOnClickListener);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Runs after surfaceCreated, so myCamera has already been opened and bound to this
		// surface.
		android.hardware.Camera.Parameters p = myCamera.getParameters();
		p.setPictureFormat(PixelFormat.JPEG);// 圖片格式
		myCamera.setParameters(p);//把引數配置到相機中
		myCamera.setDisplayOrientation(90);
		//呼叫startPreview()用以更新preview的surface
		myCamera.startPreview();

	}

	/**
	 * 已經建立預覽介面
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		/**通過open()方法取得手機的攝像頭預設攝像頭，通常為後置攝像頭*/
		if (myCamera == null) {
			// Opening only when null keeps a single camera instance; surfaceDestroyed nulls the
			// field so a recreated surface opens a fresh one.
			myCamera = Camera.open();
			try {
				/**把取得的hoder設定到camera的預覽顯示控件中*/
				myCamera.setPreviewDisplay(holder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 當預覽介面被銷毀時觸發
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		setDone();
	}

	/*開啟相機*/
	private void startCamera() {
		// The first call focuses and shoots through onAutoFocus; the next call restarts the
		// preview, which stops after takePicture, and flips the flag back, so taps alternate.
		if (!isClicked) {
			myCamera.autoFocus(CustomerCameraActivity.this);/**獲取焦點(自動對焦)*/
			isClicked = true;
		} else {
			if (myCamera != null) {
				myCamera.startPreview();/**重新開啟預覽，即重新開啟相機*/
				isClicked = false;
			}
		}
	}

	/**
	 * 當與攝像頭自動對焦完成時被呼叫
	 */
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		//當與攝像頭聚焦完成時，把相片儲存
		if (success) {
			//儲存資訊到camera物件，並設定拍攝的照片格式為PixelFormat.JPEG
			Camera.Parameters params = myCamera.getParameters();
			// A picture is taken only when focus succeeds; on failure nothing resets isClicked, so
			// the next capture tap restarts the preview instead of focusing.
			params.setPictureFormat(PixelFormat.JPEG);
			myCamera.setParameters(params);
			/**開啟照相功能，並把拍照結果給jpeg物件*/
			myCamera.takePicture(null, null, jpeg);
		}
	}

	//改變圖片大小
	public Bitmap changeBitmapToDrawable(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Scales uniformly so the width becomes 800 whatever the source size, e.g. 1080x1920 gives
		// a factor of 800/1080≈0.741 and about 800x1422; narrower sources are enlarged.
		int newWidth = 800;
		// 計算縮放比例
		float scaleWidth = ((float) newWidth) / width;
		// 取得想要縮放的矩陣引數
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleWidth);
		// 得到新的圖片
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	/*拍攝結束，釋放資源*/
	private void setDone() {
		/*停止預覽並關閉攝像頭*/
		myCamera.stopPreview();
		// Release must follow stopPreview; nulling the field lets surfaceCreated reopen the
		// camera.
		myCamera.release();
		myCamera = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
		}
		// Every key, back included, returns false, so the event is reported as unhandled.
		return false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel_tv:
				// The retake state is recognised by the label text the jpeg callback set.
				if (canceTv.getText().equals("重拍")) {
					canceTv.setText("取消");
					isCamera = false;
					editPic.setImageBitmap(null);
					// Forcing isClicked true makes startCamera take its restart branch, which
					// restarts the preview and clears the flag so the next capture tap focuses.
					isClicked = true;
					startCamera();
				} else {
					finish();
				}
				break;
			case R.id.done_tv:
				if (icon != null) {
					// isFirast is cleared when Done is hit with no fresh shot, after which Done hands
					// on no picture until the next shot sets it again.
					if (isCamera && isFirast) {
						// photo adds the icon to bitmapList and opens the publish screen,
						// addbyCamera adds it to recycledBitmaps, and any other value only
						// finishes.
						if (state.equals("photo")) {
							BitmapLoader.bitmapList.add(icon);
							Intent intent = new Intent(this, PublishedEvaluateActivity.class);
							intent.putExtra("photos", "yesphoto");
							startActivityForResult(intent, SUCSSER);
						} else if (state.equals("addbyCamera")) {
							BitmapLoader.recycledBitmaps.add(icon);
						}
						finish();
					} else {
						isFirast = false;
					}
				}
				break;
			default:
				break;
		}
	}
}
