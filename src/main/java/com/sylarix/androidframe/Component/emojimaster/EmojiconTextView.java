/*
 * A plain TextView under its own type, with the constructors for code and for XML inflation; the
 * flag setter below changes nothing.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for text with emoji; the emoji are Unicode, so the system font draws them.
 */
public class EmojiconTextView extends TextView {
    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The emoji are drawn by the system font either way. */
    public void setUseSystemDefault(boolean useSystemDefault) {
    }
}
