/*
 * Turns the picture chosen in a picker into the text of the code it shows. handlePhotoResult opens
 * the Uri from the result Intent and decodes it to a Bitmap, and decode feeds its pixels through
 * zxing's hybrid binarizer and multi-format reader. Every failure ends as a null text and a short
 * toast with the fail message: a missing Uri, an unreadable stream, a file that is not an image,
 * or a picture with no code. A found text goes to the listener set with setPhotoScanResult.
 */
package com.sylarix.androidframe.Component.ZXingScanner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * Reads a QR or bar code from a picture the user picked, through zxing; a picture without one
 * shows the given message.
 */
public class ScannerPhotoUtil {
    /** The flag given with a code read from a picture. */
    public static final int FLAG_PHOTO = 1;

    private final Activity activity;
    private final String failMessage;
    /**
     * Optional; with none set, a decoded text is dropped without any toast.
     */
    private PhotoScanResult photoScanResult;

    private ScannerPhotoUtil(Activity activity, String failMessage) {
        this.activity = activity;
        this.failMessage = failMessage;
    }

    public static ScannerPhotoUtil create(Activity activity, String failMessage) {
        return new ScannerPhotoUtil(activity, failMessage);
    }

    public void setPhotoScanResult(PhotoScanResult photoScanResult) {
        this.photoScanResult = photoScanResult;
    }

    /** Reads the picture named by the picker's result {@code data}. */
    public void handlePhotoResult(Intent data) {
        String text = null;
        // A null Intent and one without data both leave text null and fall through to the toast.
        Uri uri = data == null ? null : data.getData();
        if (uri != null) {
            // try-with-resources closes the stream even when decoding throws; a stream that is not
            // an image gives a null Bitmap, which decode turns into null.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                text = decode(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (text == null) {
            Toast.makeText(activity, failMessage, Toast.LENGTH_SHORT).show();
        } else if (photoScanResult != null) {
            photoScanResult.getPhotoResult(FLAG_PHOTO, text);
        }
    }

    /** The text of the code in {@code bitmap}, or null. */
    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One ARGB int per pixel, row after row with stride w, the layout RGBLuminanceSource
        // reads.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public interface PhotoScanResult {
        void getPhotoResult(int flag, String code);
    }
}
