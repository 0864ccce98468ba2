/*
 * Changes the status bar and soft keyboard behaviour of one activity's window. init lets content
 * run under a transparent status bar on Lollipop and up. titleBar calls init and pushes a view
 * down by the status bar height. setStatusBarColor paints the bar and picks the icon tone, and
 * setOnKeyboardListener infers keyboard visibility from layout passes. The only state kept is the
 * keyboard listener, which destroy removes.
 */
package com.sylarix.androidframe.immersion;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.barlibrary.OnKeyboardListener;

/**
 * 描述：沉浸式状态栏管理
 * <p>
 * The page draws under a transparent status bar; a title bar handed in gets the status bar's
 * height added on top so its content stays below the status bar. The status bar colour and icon
 * tone, full screen, and the soft keyboard (resize and show/hide listener) are set through here
 * too. {@link #destroy()} removes the keyboard listener.
 */
public class ImmersionManager {

    protected Activity activity;
    /**
     * The single listener registered on the decor view's tree observer, or null when none is
     * registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public ImmersionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * 透明状态栏, content laid out under it
     */
    public void init() {
        // Below Lollipop the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status flag would stop the transparent colour set below from taking
            // effect, so it is cleared and the window draws the bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // ORed into the existing flags so others survive. LAYOUT_FULLSCREEN places content
            // under the status bar, and LAYOUT_STABLE keeps the insets steady when bars change.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void apply() {
        init();
    }

    public void initWithoutToolbar() {
        init();
    }

    /**
     * 全屏: the status bar is hidden
     */
    public void fullScreen() {
        // Only adds the flag; nothing here clears it again.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 软键盘弹出时页面缩小, so inputs stay above the keyboard
     */
    public void keyboardEnable() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 标题栏沉浸
     *
     * @param titleBar  标题栏
     * @param immersion true 沉浸, false 不沉浸
     */
    public void titleBar(View titleBar, boolean immersion) {
        // A null view or false does nothing, and init is not called either.
        if (titleBar == null || !immersion) {
            return;
        }
        init();
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // Only a fixed height grows; match_parent and wrap_content are negative constants. For
        // example, a 144px bar with a 72px status bar becomes 216px, and the extra top padding
        // leaves the content 144px.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        // Adds to the existing padding, so each call on the same view (through any alias) pushes
        // it down again.
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    /**
     * This method and every one down to setTitleBarImmersion only forward to titleBar with the
     * same arguments.
     */
    public void setTitleBar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setImmersionToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void applyToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void initToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setToolbarImmersion(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void fitToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void applyToToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setImmersionBar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void initWithToolbar(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setTitleBarView(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setImmersionView(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    public void setTitleBarImmersion(View titleBar, boolean immersion) {
        titleBar(titleBar, immersion);
    }

    /**
     * 状态栏颜色
     *
     * @param colorRes 颜色资源id
     * @param darkFont true 深色状态栏图标/文字
     */
    public void setStatusBarColor(int colorRes, boolean darkFont) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorRes is a resource id, resolved to a colour against the activity.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            // LIGHT_STATUS_BAR gives dark icons and text and takes effect on API 23 and up.
            // Clearing it gives light icons.
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    /**
     * 软键盘弹出/收起监听: the keyboard counts as shown when it covers more than a quarter of
     * the window.
     */
    public void setOnKeyboardListener(final OnKeyboardListener listener) {
        final View decor = activity.getWindow().getDecorView();
        // Any earlier listener is removed first, so only one reports at a time.
        removeKeyboardListener();
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Last state reported. It starts false, so the first report comes when the keyboard
            // first appears.
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int height = decor.getRootView().getHeight();
                // Root height minus the visible bottom: root 2000 with bottom 1200 gives 800. That
                // is above 2000/4 = 500, so the keyboard counts as shown with 800.
                int keyboardHeight = height - visible.bottom;
                boolean isShow = keyboardHeight > height / 4;
                if (isShow != shown) {
                    shown = isShow;
                    // Reports only when the state flips, and sends 0 as the height when the
                    // keyboard is hidden.
                    listener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    private void removeKeyboardListener() {
        if (keyboardLayoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
    }

    private int getStatusBarHeight() {
        // Looks up the system status bar dimension by name and returns 0 when that resource is not
        // found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 销毁
     */
    public void destroy() {
        // Only the keyboard listener is removed here; the activity reference stays.
        removeKeyboardListener();
    }
}
