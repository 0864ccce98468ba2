/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager system service.
 */
package com.sylarix.androidframe.common.system;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入法控制管理
 */
public class InputMethodUtils {

	/**
	 * 设置并显示输入法
	 *
	 * @param view
	 * @param context
	 */
	public static void showKeyboard(EditText view, Context context) {
		// Focusability and focus are set before showSoftInput, because the input method attaches
		// to the focused view.
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService
				(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
		inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	public static void hideKeyboard(EditText view, Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Hiding goes by the view's window token and uses no flags.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
