/*
 * Collects the TextView children of the layout as boxes, then appends a transparent 1x1 EditText
 * whose text is the code. Its watcher copies one character into each box and calls the listener.
 * setInputText fills the boxes without notifying the listener, while clearInput empties them and
 * does notify it.
 */
package com.sylarix.androidframe.customView;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Types a fixed-length code into a row of boxes: each TextView in the input layout shows one
 * character. Input comes from the soft keyboard through a hidden field added to the row; the
 * listener hears every typed change and, once every box is filled, the whole code.
 */
public class KeyboardUtil {
    private final Activity activity;
    private final TextView[] boxes;
    private final EditText input;
    private final InputListener listener;
    /** True while setInputText fills the boxes: the listener hears nothing of it. */
    private boolean filling;

    public KeyboardUtil(Activity activity, LinearLayout inputLayout, InputListener listener) {
        this.activity = activity;
        this.listener = listener;
        int count = 0;
        // Any TextView subclass counts as a box, EditText and Button included. The hidden field is
        // added after counting, so it is not a box.
        for (int i = 0; i < inputLayout.getChildCount(); i++) {
            if (inputLayout.getChildAt(i) instanceof TextView) {
                count++;
            }
        }
        boxes = new TextView[count];
        for (int i = 0, j = 0; i < inputLayout.getChildCount(); i++) {
            View child = inputLayout.getChildAt(i);
            if (child instanceof TextView) {
                boxes[j++] = (TextView) child;
            }
        }
        input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The length filter caps input at the box count, and it also cuts text passed to
        // setInputText.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // The field is transparent and 1x1 rather than gone, so it can still take focus and
        // keyboard input.
        input.setAlpha(0f);
        inputLayout.addView(input, new LinearLayout.LayoutParams(1, 1));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showInBoxes(s.toString());
            }
        });
    }

    private void showInBoxes(String text) {
        for (int i = 0; i < boxes.length; i++) {
            // Boxes past the end of the text are emptied, so deleted characters clear their boxes.
            boxes[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
        if (filling) {
            return;
        }
        listener.inputIng(text);
        // Fires each time the text reaches full length, for example on the sixth character with
        // six boxes, and again after a delete and retype.
        if (text.length() == boxes.length) {
            listener.inputHasOver(text);
        }
    }

    public void showKeyboard() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void setInputText(String text) {
        // setText runs afterTextChanged synchronously, so the flag is already set when showInBoxes
        // checks it.
        filling = true;
        input.setText(text);
        filling = false;
        // This runs after the flag is cleared; moving the cursor does not change the text.
        input.setSelection(input.getText().length());
    }

    public String getInputText() {
        return input.getText().toString();
    }

    public void clearInput() {
        input.setText("");
    }

    public interface InputListener {
        void inputIng(String text);

        void inputHasOver(String text);
    }
}
