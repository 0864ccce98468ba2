/*
 * Draws the scanner viewfinder: a dimmed mask around a framing rectangle, with either a result
 * bitmap or a pulsing fixed laser line and possible result points inside it. Before drawing,
 * onDraw moves the framing rect and its matching preview rect vertically so the frame's top sits
 * at topDistance, which ScannerCameraActivity updates from the crop layout's position. Each laser
 * frame schedules a redraw of only the frame area.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class ScannerFinderView extends ViewfinderView {
    private static final String TAG = "CustomFinderView";

    /**
     * Window y that the frame top is moved to; it stays 0 until setTopDistance is called.
     */
    private int topDistance;//距离屏幕顶部的高度

    public ScannerFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 复写onDraw()，就可以制定预览图层内容了。
    //完成对扫描界面的自定义
    @Override
    public void onDraw(Canvas canvas) {
        // The rects are refreshed first; if either is still missing, nothing is drawn.
        refreshSizes();
        if (framingRect == null || previewFramingRect == null) {
            return;
        }
        //重新计算
        int recalculateTop = framingRect.top - topDistance;
        framingRect.top = framingRect.top - recalculateTop;
        framingRect.bottom = framingRect.bottom - recalculateTop;
        //previewFramingRect是预览内容对应的那个矩形框
        previewFramingRect.top = previewFramingRect.top - recalculateTop;
        previewFramingRect.bottom = previewFramingRect.bottom - recalculateTop;
        Rect frame = framingRect;//正中间的矩形(取景框)
        Rect previewFrame = previewFramingRect;//预览框,上面的预览图的
        int width = canvas.getWidth();//画布宽
        int height = canvas.getHeight();
        Log.d(TAG, "framingRect top11=" + framingRect.top + ";bottom=" + framingRect.bottom
                + "top22=" + previewFramingRect.top + ";bottom=" + previewFramingRect.bottom);

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);//阴影区域
        // The four mask rects cover everything outside the frame; the +1 on the right and bottom
        // leaves the frame's own edge rows and columns uncovered.
        canvas.drawRect(0, 0, width, frame.top, paint);//绘制完扫描框之后绘制上方外框的阴影区域
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);//绘制扫描框左边外边框阴影
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);//绘制扫描框右边外边框阴影
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);//绘制扫描框下方外边框阴影

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            //去掉移动的扫描线
            paint.setColor(laserColor);
            //扫描线不同alpha值之间跳动
            paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            // Cycles the alpha index, wrapping to 0 after the last entry, so the line pulses from
            // one redraw to the next.
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
            //扫描线的位置
            int middle = frame.height() / 2 + frame.top;
            // Draws a 3 px line (middle - 1 to middle + 2) across the frame, inset 100 px from
            // each side.
            canvas.drawRect(frame.left + 100, middle - 1, frame.right - 100, middle + 2, paint);

            // Result points are in preview coordinates, and these ratios map them into the frame.
            float scaleX = frame.width() / (float) previewFrame.width();
            float scaleY = frame.height() / (float) previewFrame.height();
            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;
            // Points from this pass are drawn at radius 6 and kept as lastPossibleResultPoints,
            // while a fresh list collects new ones. On the next pass they are drawn faintly at
            // radius 3, and they are dropped once a pass finds no new points.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            6.0F, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                float radius = 3.0F;
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            radius, paint);
                }
            }
            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(80L, frame.left - 6,
                    frame.top - 6, frame.right + 6,
                    frame.bottom + 6);

        }
    }


    public void setTopDistance(int topDistance) {
        this.topDistance = topDistance;
    }

}
