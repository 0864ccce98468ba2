/*
 * Keeps a content view above the soft keyboard by padding its bottom. attach sets the window to
 * adjust-resize and, on API levels above 19, adds a global layout listener on the decor view. On
 * each layout pass the listener measures the keyboard height, reports it, and sets the bottom
 * padding to match. detach restores adjust-pan and removes the listener, so the two calls should
 * be paired.
 */
package welrevio.aliSDK.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * 键盘改变监听
 */
public class KeyboardPatch {
    private Activity activity;  //当前activity 为了得到window
    private View decorView; //根布局 顶级布局
    private View contentView;   // 修改的布局
    private int keyboardHeight; //键盘高度
    private KeyboardHeightListener heightListener;

    public KeyboardPatch(Activity activity, View contentView, KeyboardHeightListener heightListener) {
        this.activity = activity;
        // The decor view is taken once here; it is both the view that is measured and the owner of
        // the listener.
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        this.heightListener = heightListener;
    }

    public void attach() {
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 19 and below only the soft-input mode changes and no padding is applied.
        if (Build.VERSION.SDK_INT > 19) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    public void detach() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT > 19) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);  //获取显示区域
            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;//屏幕高度
            // Example: a screen 1920 pixels high with a visible frame ending at 1200 gives 720;
            // with the keyboard hidden, the bottom reaches the screen height and gives 0.
            int keyboardHeight = screenHeight - r.bottom;
            // Reported on every layout pass, zero included.
            heightListener.keyBoardHeight(keyboardHeight);
            if (keyboardHeight != 0) {
                // Only nonzero heights are stored, so getKeyboardHeight returns the last shown
                // height even after the keyboard closes.
                KeyboardPatch.this.keyboardHeight = keyboardHeight;
                // Padding is set only when it changes; setting it triggers another layout pass,
                // and this check lets that pass settle.
                if (contentView.getPaddingBottom() != keyboardHeight) {
                    // Left, top and right padding are reset to 0 here as well.
                    contentView.setPadding(0, 0, 0, keyboardHeight);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

    /**
     * 键盘高度的回调接口
     */
    public interface KeyboardHeightListener {

        /**
         * 键盘高度
         *
         * @param keyBoardHeight
         */
        void keyBoardHeight(int keyBoardHeight);
    }
}
