/*
 * A plain EditText under its own type; EmojiconsFragment.input and backspace edit it like any
 * EditText, so emoji are added and removed as ordinary characters.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that takes the emoji picked in {@link EmojiconsFragment}; the emoji are Unicode text.
 */
public class EmojiconEditText extends EditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
