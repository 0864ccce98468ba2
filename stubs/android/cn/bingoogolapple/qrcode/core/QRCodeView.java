/*
 * Stand-in for BGAQRCode-Android: QRCodeView, a camera preview with a scan box that reports the
 * codes it recognises to its Delegate. There is no camera: the preview stays empty, and a code is
 * reported only when a picture is handed to decodeQRCode while recognition is on (after
 * startSpotDelay, until stopSpot).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    private final View mScanBoxView;
    private Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mSpotting;

    private final Runnable mSpotTask = new Runnable() {
        @Override
        public void run() {
            mSpotting = mCameraOn;
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs only reach RelativeLayout; the library's scan-box attributes are not read, and the box
     * is always a 200dp white frame.
     */
    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        mScanBoxView = new View(context);
        GradientDrawable box = new GradientDrawable();
        box.setStroke((int) (2 * getResources().getDisplayMetrics().density), Color.WHITE);
        mScanBoxView.setBackground(box);
        mScanBoxView.setVisibility(GONE);
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(mScanBoxView, params);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only sets a flag: no camera is opened, so onScanQRCodeOpenCameraError is never called,
     * whereas BGAQRCode-Android calls it when the camera cannot be opened.
     */
    public void startCamera() {
        mCameraOn = true;
    }

    /** Turns recognition off and the preview and scan box off. */
    public void stopCamera() {
        stopSpot();
        mCameraOn = false;
        hiddenScanRect();
    }

    public void showScanRect() {
        mScanBoxView.setVisibility(VISIBLE);
    }

    private void hiddenScanRect() {
        mScanBoxView.setVisibility(GONE);
    }

    /** Turns recognition on after the given number of ms, if the camera is on by then. */
    public void startSpotDelay(int delay) {
        removeCallbacks(mSpotTask);
        postDelayed(mSpotTask, delay);
    }

    public void stopSpot() {
        removeCallbacks(mSpotTask);
        mSpotting = false;
    }

    /** There is no camera, so there is no light to turn on. */
    public void openFlashlight() {
    }

    /**
     * Empty here; in BGAQRCode-Android this turns the camera flash off.
     */
    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Hands a camera picture to the view, as a preview frame would; a code found in it goes to the Delegate. */
    public void decodeQRCode(Bitmap picture) {
        if (!mSpotting) {
            return;
        }
        String result = processBitmapData(picture);
        if (result != null && result.length() > 0 && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
