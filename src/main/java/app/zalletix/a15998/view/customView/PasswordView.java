/*
 * An EditText that accepts only numeric input, shown as password dots, and caps the text at six
 * characters.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Entry of the six-digit payment password in the balance pay dialog; the digits stay hidden.
 */
public class PasswordView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter cuts typed or pasted text down to six characters instead of rejecting the
        // whole edit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
    }
}
