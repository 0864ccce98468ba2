/*
 * Detects the soft keyboard being shown or hidden in an Activity by watching layout passes of its
 * decor view and comparing the visible window frame with the screen height. attach builds a
 * manager and registers the layout listener at once. The listener keeps the last height and shown
 * state between passes and reports only transitions to the callback. The Activity is held weakly,
 * and no code here removes the layout listener.
 */
package com.sylarix.androidframe.common.system;

import android.app.Activity;
import android.content.Context;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylarix.androidframe.common.display.DensityUtils;

import java.lang.ref.WeakReference;

/**
 * 输入法控制管理
 */
public class KeyboardControlMnanager {
	private WeakReference<Activity> activityRef;// 界面
	private OnKeyboardStateChangeListener listener;// 输入法监听

	/**
	 * 输入法控制管理
	 */
	private KeyboardControlMnanager(Activity activity, OnKeyboardStateChangeListener listener) {
		this.activityRef = new WeakReference<Activity>(activity);
		this.listener = listener;
	}

	/**
	 * 监听输入法变化
	 */
	public void observeKeyboard() {
		// Without a listener or a live Activity, nothing is registered.
		if (this.listener == null) {
			return;
		}

		final Activity activity = activityRef.get();
		if (activity == null) {
			return;
		}
		setListener(listener);

		final View decorView = activity.getWindow().getDecorView();
		// The anonymous listener refers to this manager's fields, so the manager lives as long as
		// the registration.
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			private int lastKeyboardHeight = -1;// 上次的输入法高度
			private Rect visibleFrame = new Rect();// 获取屏幕工作区
			private boolean keyboardShown = false;

			@Override
			public void onGlobalLayout() {
				visibleFrame.setEmpty();// 重置
				decorView.getWindowVisibleDisplayFrame(visibleFrame);

				int visibleFrameHeight = visibleFrame.height();// 可见区域的高度
				int screenHeight = DensityUtils.getScreenHeight((Context)activityRef.get());
				int statusBarHeight = DensityUtils.getStatusBarHeight((Context)activityRef.get());
				// E.g. screen 2000, visible 1200 and status bar 80 give a keyboard height of 720.
				int keyboardHeight = screenHeight - visibleFrameHeight - statusBarHeight;
				// 算出输入法高度变化
				if (lastKeyboardHeight != keyboardHeight) {
					// 可见区域不足屏幕高度的3/4时视为输入法已弹出
					boolean isKeyboardShown = ((visibleFrameHeight * 1.0f) / screenHeight * 1.0f) < 0.75f;
					// 输入法显示状态变化
					if (isKeyboardShown ^ keyboardShown) {
						// Reports only when the shown state flips: 1200/2000 = 0.6 is below 0.75,
						// so it counts as shown; keyboardShown starts false, so a first pass with
						// the keyboard hidden reports nothing.
						listener.onKeyboardChange(keyboardHeight, isKeyboardShown);
						keyboardShown = isKeyboardShown;
					}
				}
				// Updated on every pass so that the next pass only re-evaluates when the height
				// changes.
				lastKeyboardHeight = keyboardHeight;
			}
		});
	}

	/**
	 * 监听输入法变化
	 * 
	 * @param activity
	 * @param listener
	 */
	public static void attach(Activity activity, OnKeyboardStateChangeListener listener) {
		// The manager is not returned, and the registered layout listener is what keeps it
		// reachable.
		KeyboardControlMnanager controlManager = new KeyboardControlMnanager(activity, listener);
		controlManager.observeKeyboard();
	}

	public OnKeyboardStateChangeListener getListener() {
		return listener;
	}

	public void setListener(OnKeyboardStateChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * 输入法监听接口
	 */
	public interface OnKeyboardStateChangeListener {
		/**
		 * 输入法变化
		 * 
		 * @param keyboardHeight
		 * @param isShown
		 */
		void onKeyboardChange(int keyboardHeight, boolean isShown);
	}
}
