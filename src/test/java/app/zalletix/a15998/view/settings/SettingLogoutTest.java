/*
 * Runs the logout path of the settings screen under Robolectric. It saves a user so the app counts
 * as logged in, taps the logout button and confirms in the MaterialDialog that appears. It then
 * checks that the session is cleared and that the login page was started.
 */
package app.zalletix.a15998.view.settings;

import android.content.Intent;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.view.login.LoginActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

    @Test
    public void confirmedLogoutClearsTheSessionAndOpensLogin() {
        // A UserBean holding only a customer id is enough here for isLogin to report true.
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        AppSession.saveUser(user);
        assertTrue(AppSession.isLogin());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.btn_loginout).performClick();
        // Idling runs the posted work that shows the confirmation dialog, so getLatestDialog finds
        // it.
        ShadowLooper.idleMainLooper();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        // Idle again so the work queued by confirming has run before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(AppSession.isLogin());
        // The started intent is read from the settings activity's shadow, and its component names
        // the page that opened.
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
