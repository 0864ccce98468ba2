/*
 * Callback that receives the wheel together with its previous and new current-item indexes.
 */
package com.sylarix.androidframe.Component.wheelview;

/**
 * Told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
