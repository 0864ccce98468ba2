/*
 * Checks how three watchers turn a shared button on or off from the text of one or two EditText
 * fields. Each test builds a watcher over the same phone, code and button views and calls watch().
 * It then sets text and reads button.isEnabled(), so the button state after each setText is what
 * the watcher worked out. The cases show that the phone must be eleven characters and that the
 * second field is trimmed before its length is checked.
 */
package app.zalletix.a15998.view.login;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FormWatcherTest {

    /**
     * JUnit makes a new test instance for each test method, so these views are fresh every time
     * and a watcher from one test never sees another test's fields.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final EditText phone = new EditText(context);
    private final EditText code = new EditText(context);
    private final Button button = new Button(context);

    /**
     * Sets the phone first, then the code, and returns the button state after both. Only the state
     * after the second change is read, because the first change may fire the watcher while the old
     * code text is still in place.
     */
    private boolean enabledWith(String phoneText, String codeText) {
        phone.setText(phoneText);
        code.setText(codeText);
        return button.isEnabled();
    }

    @Test
    public void codeFormNeedsAnElevenDigitPhoneAndASixCharacterCode() {
        new CodeFormWatcher(phone, code, button).watch();
        // With both fields still empty, the button starts disabled.
        assertFalse(button.isEnabled());
        assertTrue(enabledWith("13800000001", "123456"));
        // Padded input still passes because lengths are compared after trimming: 13 characters
        // become 11, and 8 become 6.
        assertTrue(enabledWith(" 13800000001 ", " 123456 "));
        // Seven characters fail, so the code form needs exactly six, unlike the login form below.
        assertFalse(enabledWith("13800000001", "1234567"));
        assertFalse(enabledWith("13800000001", "12345"));
        assertFalse(enabledWith("1380000000", "123456"));
        assertFalse(enabledWith("138000000012", "123456"));
        assertFalse(enabledWith("", "123456"));
    }

    @Test
    public void loginFormNeedsAnElevenDigitPhoneAndAtLeastSixCharacters() {
        new LoginFormWatcher(phone, code, button).watch();
        assertFalse(button.isEnabled());
        assertTrue(enabledWith("13800000001", "123456"));
        // Eight characters pass here, so the login form needs at least six rather than exactly
        // six.
        assertTrue(enabledWith("13800000001", "12345678"));
        assertFalse(enabledWith("13800000001", "12345"));
        // Six spaces fail, so blanks are trimmed away before the count.
        assertFalse(enabledWith("13800000001", "      "));
        assertFalse(enabledWith("1380000000", "123456"));
    }

    @Test
    public void passwordNeedsAtLeastSixCharacters() {
        PasswordWatcher watcher = new PasswordWatcher(code, button);
        // Building the watcher alone leaves the button disabled, even before watch() is called.
        assertFalse(button.isEnabled());
        watcher.watch();
        // Five characters, one short of the minimum.
        code.setText("abc12");
        assertFalse(button.isEnabled());
        code.setText("abc123");
        assertTrue(button.isEnabled());
        code.setText("      ");
        assertFalse(button.isEnabled());
    }
}
