/*
 * Checks EmojiconsFragment's static input and backspace helpers on a plain EditText. An emoji
 * given as two UTF-16 chars goes in at cursor index 1, between the two characters, and a single
 * backspace then removes both of its chars.
 */
package com.sylarix.androidframe.Component.emojimaster;

import android.widget.EditText;

import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmojiconsFragmentTest {

    @Test
    public void emojiGoesInAtTheCursorAndBackspaceDeletesIt() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText("好看");
        editText.setSelection(1);
        EmojiconsFragment.input(editText, new Emojicon("\uD83D\uDC4D"));
        assertEquals("好\uD83D\uDC4D看", editText.getText().toString());
        // The cursor sits just after the inserted emoji, so one backspace takes out the whole
        // pair.
        EmojiconsFragment.backspace(editText);
        assertEquals("好看", editText.getText().toString());
    }
}
