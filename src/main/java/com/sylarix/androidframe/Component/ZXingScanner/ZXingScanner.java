/*
 * Renders a text as a code image. Each create method picks a format and a margin and calls encode,
 * which builds the zxing hints and encodes into a BitMatrix of the configured size. It then copies
 * each module into a black or white ARGB pixel. The size fields are shared by every call on one
 * instance, so setSize must come before the create call it should affect. A null from encode is
 * set on the view as it is.
 */
package com.sylarix.androidframe.Component.ZXingScanner;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a text as a QR code or a CODE_128 bar code, through zxing, into an ImageView, at the size
 * set with {@link #setSize(int, int)}. An empty text or one the format can't hold leaves the view
 * empty.
 */
public class ZXingScanner {
    /**
     * 500 by 500 pixels until setSize is called; passed to the writer as the wanted size.
     */
    private int width = 500;
    private int height = 500;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void createQrCode(String content, ImageView imageView) {
        imageView.setImageBitmap(encode(content, BarcodeFormat.QR_CODE, 0));
    }

    public void createBarCode(String content, ImageView imageView) {
        imageView.setImageBitmap(encode(content, BarcodeFormat.CODE_128, 0));
    }

    /** A QR code with a one-module white border around it. */
    public void createQrCodeWithMargin(String content, ImageView imageView) {
        imageView.setImageBitmap(encode(content, BarcodeFormat.QR_CODE, 1));
    }

    /** The code as a bitmap; {@code margin} is the quiet zone in modules (zxing's own when 0). */
    Bitmap encode(String content, BarcodeFormat format, int margin) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // For a QR code, margin 0 asks zxing for no border at all. For CODE_128 no MARGIN hint is
        // set, so the writer's default quiet zone stays. For example, createQrCode sends MARGIN 0
        // and createQrCodeWithMargin sends MARGIN 1.
        if (margin > 0) {
            hints.put(EncodeHintType.MARGIN, margin);
        } else if (format == BarcodeFormat.QR_CODE) {
            hints.put(EncodeHintType.MARGIN, 0);
        }
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
