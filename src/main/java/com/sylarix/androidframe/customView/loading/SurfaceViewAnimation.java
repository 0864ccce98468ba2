/*
 * Drawing happens on a separate thread started each time the surface is created, so a recreated
 * surface replays the frames from the first one. The thread paints one frame per gapTime
 * milliseconds and posts onStart and onStop to the UI thread. surfaceDestroyed stops it through
 * the running flag and an interrupt. The frame ids and listener must be set before the surface is
 * created, because the thread reads them as it runs.
 */
package com.sylarix.androidframe.customView.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * SurfaceView that plays a list of drawables as a frame animation, one frame every gap time, from
 * the moment its surface exists; the listener hears the start and, after the last frame, the
 * stop.
 */
public class SurfaceViewAnimation extends SurfaceView implements SurfaceHolder.Callback {
    private int[] bitmapResourceIds = new int[0];
    /**
     * This is a delay in milliseconds after each frame. With three frames, one pass takes about
     * 150 ms plus drawing time.
     */
    private int gapTime = 50;
    private OnFrameFinishedListener onFrameFinishedListener;
    /**
     * Written on the UI thread and read by the draw thread; volatile makes the stop visible to the
     * loop without locking.
     */
    private volatile boolean running;
    private Thread drawThread;

    public SurfaceViewAnimation(Context context) {
        this(context, null);
    }

    public SurfaceViewAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setBitmapResoursID(int[] ids) {
        this.bitmapResourceIds = ids;
    }

    public void setGapTime(int gapTime) {
        this.gapTime = gapTime;
    }

    public void setOnFrameFinisedListener(OnFrameFinishedListener listener) {
        this.onFrameFinishedListener = listener;
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        running = true;
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (onFrameFinishedListener != null) {
                    // post moves the callback onto the UI thread, so listeners may touch views.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onFrameFinishedListener.onStart();
                        }
                    });
                }
                // running is checked before every frame, so a destroyed surface stops the loop at
                // the next frame.
                for (int i = 0; i < bitmapResourceIds.length && running; i++) {
                    drawFrame(holder, bitmapResourceIds[i]);
                    try {
                        Thread.sleep(gapTime);
                    } catch (InterruptedException e) {
                        // An interrupt from surfaceDestroyed wakes the sleep and ends the thread
                        // without reporting onStop.
                        return;
                    }
                }
                // onStop is reported only when every frame played, not when the surface went away
                // mid-animation.
                if (running && onFrameFinishedListener != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onFrameFinishedListener.onStop();
                        }
                    });
                }
            }
        });
        drawThread.start();
    }

    private void drawFrame(SurfaceHolder holder, int resId) {
        Canvas canvas = holder.lockCanvas();
        // lockCanvas returns null when the surface cannot be drawn on. The frame is then skipped,
        // but the loop still sleeps and moves on.
        if (canvas == null) {
            return;
        }
        try {
            // The canvas is cleared before each frame so that transparent areas of a frame do not
            // show the one before it.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Drawable frame = ContextCompat.getDrawable(getContext(), resId);
            // Each frame is stretched to the whole surface, whatever its own size.
            frame.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            frame.draw(canvas);
        } finally {
            // The canvas is unlocked in finally so that a failing draw still releases the surface
            // for the next frame.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        if (drawThread != null) {
            drawThread.interrupt();
        }
    }

    public interface OnFrameFinishedListener {
        void onStart();

        void onStop();
    }
}
