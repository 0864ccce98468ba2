/*
 * Stand-in for ImmersionBar (barlibrary) 2.x: OnKeyboardListener, told when the soft keyboard
 * opens or closes, with its height in pixels.
 */
package com.gyf.barlibrary;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
