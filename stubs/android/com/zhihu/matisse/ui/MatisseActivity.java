/*
 * Stand-in for Matisse (image picker): ui.MatisseActivity, the picker screen. There is no media
 * store to pick from: it closes at once with nothing chosen (RESULT_CANCELED). A chosen list is
 * returned under EXTRA_RESULT_SELECTION as Uris.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.os.Bundle;

public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
