/*
 * Holds parallel arrays of item texts and codes for a WheelView: the wheel asks for the count and
 * for each text by index, and a caller can look up a code's index to preselect that item.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.content.Context;

/**
 * Wheel items given as texts, each with a code beside it (the codes may be missing).
 */
public class CodeArrayWheelAdapter {
    private final Context context;
    private final String[] items;
    private final String[] codes;

    public CodeArrayWheelAdapter(Context context, String[] items, String[] codes) {
        this.context = context;
        this.items = items;
        this.codes = codes;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItemText(int index) {
        // The index must lie in 0..count-1; nothing is checked here.
        return items[index];
    }

    /** Position of {@code code} among the codes, or -1. */
    public int indexOfCode(String code) {
        if (codes == null || code == null) {
            return -1;
        }
        for (int i = 0; i < codes.length; i++) {
            if (code.equals(codes[i])) {
                return i;
            }
        }
        return -1;
    }
}
