/*
 * Manages one overlay window added through WindowManager. showWindow builds a black frame with a
 * SurfaceView, attaches it, and hands that surface to the app's LiveShowManager so playback draws
 * into it. shrinkWindow and expandWindow only resize while showing, and removeWindow detaches the
 * frame. setScreenWidth must come before showWindow, because every size is a fraction of that
 * width and a width left at 0 gives a 0-sized window. liveBean is read only when the window is
 * built, while intent is read on each tap.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;

/**
 * 直播小窗：悬浮在其他界面之上继续播放，点击回到全屏，点关闭结束小窗。
 * 应用退到后台时缩小，回到前台时恢复。
 */
public class LiveShowFloatWindow {

    private Context context;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private FrameLayout rootView;
    private Intent intent;
    private LiveBean liveBean;
    private int screenWidth;
    private boolean showing;

    public LiveShowFloatWindow(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * 小窗宽为屏幕宽的三分之一，高宽比16:9竖屏
     */
    public void showWindow() {
        // Prevents a second overlay view from being added while one is attached.
        if (showing) {
            return;
        }
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        // -1 is MATCH_PARENT, so the video fills the frame; the -2 used for the close button is
        // WRAP_CONTENT.
        rootView.addView(surfaceView, new FrameLayout.LayoutParams(-1, -1));
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(12, 4, 12, 4);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the window first, then releases the player. The child consumes this
                // click, so it does not also fire the frame's tap-to-fullscreen.
                removeWindow();
                App.getContext().getLiveShowManager().release(App.getContext());
            }
        });
        rootView.addView(closeView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an intent, a tap on the frame does nothing.
                if (intent != null) {
                    App.getContext().getLiveShowManager().showFullScreen(intent);
                }
            }
        });
        if (liveBean != null) {
            rootView.setContentDescription(liveBean.getLiveTitle());
        }

        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used only on
        // older versions.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params = new WindowManager.LayoutParams(type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        sizeWindow(screenWidth / 3);
        windowManager.addView(rootView, params);
        showing = true;
        // Runs after addView, so the player gets a surface that is already attached to a window.
        App.getContext().getLiveShowManager().setDisplayView(surfaceView);
    }

    private void sizeWindow(int width) {
        params.width = width;
        // Integer arithmetic. A 1080-pixel screen width gives 360 × 640 at full size and 180 × 320
        // when shrunk to a sixth.
        params.height = width * 16 / 9;
    }

    /**
     * 应用在后台：缩成一半
     */
    public void shrinkWindow() {
        if (showing) {
            sizeWindow(screenWidth / 6);
            windowManager.updateViewLayout(rootView, params);
        }
    }

    /**
     * 应用回到前台：恢复大小
     */
    public void expandWindow() {
        if (showing) {
            sizeWindow(screenWidth / 3);
            windowManager.updateViewLayout(rootView, params);
        }
    }

    public void removeWindow() {
        if (showing) {
            windowManager.removeView(rootView);
            // Dropping the reference makes the next showWindow build a fresh view tree instead of
            // reusing a detached one.
            rootView = null;
            showing = false;
        }
    }
}
