/*
 * Keeps an EditText's numeric value inside the inclusive range minNum to maxNum. After each edit
 * the text is parsed, and a value outside the range is replaced with the nearer bound. The cursor
 * is then moved to the end, and the optional listener is told which bound was hit. Only
 * afterTextChanged does any work; the other two callbacks are empty.
 */
package com.sylarix.androidframe.common.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 *
 * <pre>
 *
 * 描述	：设置某个edittext输入数字的范围，小于最小数字或者大于最大数字时重置为边界值并回调
 * </pre>
 */
public class NumRangeTextWatcher implements TextWatcher {


    private int minNum;
    private int maxNum;
    private EditText editText;
    private NumRangeListener listener;

    /**
     * The listener may be set at any time or never; when it is null the callbacks are skipped and
     * only the reset happens.
     */
    public void setListener(NumRangeListener listener) {
        this.listener = listener;
    }

    public NumRangeTextWatcher(EditText editText, int minNum, int maxNum) {
        this.editText = editText;
        this.minNum = minNum;
        this.maxNum = maxNum;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Calling setText below fires this method again on the same watcher. When the bound's text
        // parses back to the bound, that second pass changes nothing and stops. So minNum must not
        // exceed maxNum, or each reset would trigger the opposite one without end.
        int num = NumberUtils.parseNum(s.toString());
        if (num < minNum) {
            editText.setText(String.valueOf(minNum));
            // The whole text was replaced, so the cursor is put back at its end instead of where
            // the user was typing.
            editText.setSelection(editText.getText().length());
            if (null != listener) {
                listener.onMinNum();
            }
        } else if (num > maxNum) {
            editText.setText(String.valueOf(maxNum));
            editText.setSelection(editText.getText().length());
            if (null != listener) {
                listener.onMaxNum();
            }
        }

    }

    public interface NumRangeListener {

        /**
         * 最小
         */
        void onMinNum();

        /**
         * 最大
         */
        void onMaxNum();
    }
}
