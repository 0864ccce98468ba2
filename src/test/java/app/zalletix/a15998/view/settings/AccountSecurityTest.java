/*
 * Robolectric tests of the settings and account security screens, run against BackendServer. They
 * cover the version check, the change-login-password form and the two-step change of the login
 * phone number. Screens are reached as a user reaches them: a row is clicked, and the next
 * activity is built from the intent its shadow recorded. Verification codes are read back from the
 * backend store, keyed by area code and number, so a test can type the code the server issued.
 */
package app.zalletix.a15998.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.view.VersionUpdateDialog;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.customView.ConfirmDialog;
import app.zalletix.a15998.view.customer.ModifyPwdActivity;
import app.zalletix.utils.AppPreferenceUtils;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: the version check; account security: the login password's rules and changing the login phone number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AccountSecurityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSession.start();
        // what the welcome screen keeps from GetPhoneAreaCodeType: no overseas numbers
        AppPreferenceUtils.setPhoneAreaCodeType("0");
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    /** Settings, then account security, then the row clicked. */
    private Intent fromAccountSecurity(int row) {
        // Settings opens account security, and that screen's account row shows the logged-in
        // mobile masked.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.my_setting_account_security).performClick();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // 13800000001 shows as "138*****001": the first three and last three digits are kept, and
        // the five digits between are masked.
        assertEquals("138*****001", ((TextView) security.findViewById(R.id.my_setting_modify_account)).getText().toString());
        security.findViewById(row).performClick();
        // Returns the intent that the clicked row starts; the caller builds the target activity
        // from it.
        return shadowOf(security).getNextStartedActivity();
    }

    private static void click(View view) {
        // Idling the main looper first runs any work posted to it, so the click acts on the
        // screen's current state.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    @Test
    public void theVersionRowOffersANewerVersion() throws Exception {
        // The backend reports version 1.0.6; the check opens VersionUpdateDialog, and the version
        // row shows that number.
        BackendServer.store().object("version").addProperty("versionCode", "1.0.6");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.my_setting_version_update).performClick();
        AppTestSession.await(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        assertEquals("1.0.6", ((TextView) settings.findViewById(R.id.my_setting_version)).getText().toString());
    }

    @Test
    public void loginPasswordRules() throws Exception {
        ModifyPwdActivity page = Robolectric.buildActivity(ModifyPwdActivity.class,
                fromAccountSecurity(R.id.rl_modify_pwd)).setup().get();
        View confirm = page.findViewById(R.id.activity_modify_pwd_confirm_btn);
        // Confirm starts disabled and is enabled only after the code is requested, so the tests
        // request a code before they submit.
        assertFalse(confirm.isEnabled());
        page.findViewById(R.id.activity_modify_pwd_verify_btn).performClick();
        AppTestSession.await(confirm::isEnabled);
        EditText code = (EditText) page.findViewById(R.id.activity_modify_pwd_verify_et);
        EditText password = (EditText) page.findViewById(R.id.activity_modify_pwd_next_et);
        // Each confirm made with a field missing shows a toast for the first missing field: the
        // code first, then the new password.
        click(confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // The code the backend stored for 13800000001 under area code 86.
        code.setText(BackendServer.store().verifyCode("86-13800000001"));
        click(confirm);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        // spaces and other characters are dropped as they are typed
        password.setText("ab c1\u00e92");
        assertEquals("abc12", password.getText().toString());
        // The remaining "abc12" has five characters, below the six the rule allows, so confirm
        // shows the length toast.
        click(confirm);
        assertEquals("登录密码为6至16位数字或字母或特殊符号", ShadowToast.getTextOfLatestToast());
        password.setText("abc12345678901234");
        // Seventeen typed characters are cut to sixteen, the most the rule allows.
        assertEquals("abc1234567890123", password.getText().toString());
        // (a valid password is sent digested, whose algorithm name is hidden in the sources)
    }

    @Test
    public void aMistypedCodeLeavesTheLoginPasswordUnchanged() throws Exception {
        ModifyPwdActivity page = Robolectric.buildActivity(ModifyPwdActivity.class,
                fromAccountSecurity(R.id.rl_modify_pwd)).setup().get();
        View confirm = page.findViewById(R.id.activity_modify_pwd_confirm_btn);
        page.findViewById(R.id.activity_modify_pwd_verify_btn).performClick();
        AppTestSession.await(confirm::isEnabled);
        ((EditText) page.findViewById(R.id.activity_modify_pwd_verify_et)).setText("1" + BackendServer.store().verifyCode("86-13800000001"));
        ((EditText) page.findViewById(R.id.activity_modify_pwd_next_et)).setText("abc123");
        click(confirm);
        // The wait ends either way the request can end, with the button enabled again or the page
        // finishing; the test then requires the failure toast and an open page.
        AppTestSession.await(() -> confirm.isEnabled() || page.isFinishing());
        assertEquals("更改失败", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theLoginPhoneIsChangedWithBothCodes() throws Exception {
        ModifyAccountActivity oldPhone = Robolectric.buildActivity(ModifyAccountActivity.class,
                fromAccountSecurity(R.id.rl_account)).setup().get();
        EditText number = (EditText) oldPhone.findViewById(R.id.activity_old_account_et);
        View getCode = oldPhone.findViewById(R.id.activity_modify_account_verify_btn);
        getCode.performClick();
        // An empty number and then the seven-digit "1380000" each give their own toast before any
        // code is requested.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        number.setText("1380000");
        getCode.performClick();
        assertEquals("手机号码输入有误", ShadowToast.getTextOfLatestToast());
        number.setText("13800000001");
        getCode.performClick();
        // A code for the old number exists in the store only after the request has reached the
        // backend.
        AppTestSession.await(() -> BackendServer.store().verifyCode("86-13800000001") != null);
        oldPhone.findViewById(R.id.activity_modify_account_confirm_btn).performClick();
        // Confirming with no code typed shows the code toast, and the step does not advance.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String oldCode = BackendServer.store().verifyCode("86-13800000001");
        ((EditText) oldPhone.findViewById(R.id.activity_modify_account_verify_et)).setText(oldCode);
        oldPhone.findViewById(R.id.activity_modify_account_confirm_btn).performClick();

        // Once the old number's code is accepted, the first screen starts a second
        // ModifyAccountActivity, where the new number is entered.
        ModifyAccountActivity newPhone = Robolectric.buildActivity(ModifyAccountActivity.class,
                shadowOf(oldPhone).getNextStartedActivity()).setup().get();
        ((EditText) newPhone.findViewById(R.id.activity_old_account_et)).setText("13900000002");
        newPhone.findViewById(R.id.activity_modify_account_verify_btn).performClick();
        AppTestSession.await(() -> BackendServer.store().verifyCode("86-13900000002") != null);
        ((EditText) newPhone.findViewById(R.id.activity_modify_account_verify_et))
                .setText(BackendServer.store().verifyCode("86-13900000002"));
        newPhone.findViewById(R.id.activity_modify_account_confirm_btn).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getRightButton().performClick();
        AppTestSession.await(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13900000002", BackendServer.store().find("customers", "customerId", "1001").get("mobile").getAsString());
        // both steps close, and the customer logs in again with the new number
        assertFalse(AppSession.isLogin());
        // The looper must run before both step screens report finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, oldPhone.isFinishing() && newPhone.isFinishing());
    }
}
