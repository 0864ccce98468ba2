/*
 * Runs the login, registration, guider-code, password-reset and country-code screens against a
 * BackendServer started for every test, with AppSession pointed at it and no current user. The
 * static helpers type into fields, click past the screens' fast-click guard, and poll the main
 * looper until a started intent, an issued verification code or another condition appears.
 * Verification codes are read back from the server's store, keyed by area code and phone. Each
 * test builds the next activity itself from the intent the previous one started.
 */
package app.zalletix.a15998.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.phoneArea.ChoiceCountryActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.AppPreferenceUtils;

import android.support.v7.widget.RecyclerView;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs against the backend stand-in: SMS-code login, password login, the guider-code
 * page, registration with a guider code, password reset, the country-code pick.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The seeded customer's phone, which the server stores codes under with the 86- prefix.
     */
    private static final String PHONE = "13800000001";

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        // Points the app's requests at the address the server was started on.
        AppSession.apiUrl = BackendServer.apiUrl();
        // Clears any user left by an earlier test, so every test starts logged out.
        AppSession.currentUser = null;
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /**
     * Idles the main looper until the condition holds (network replies come on Volley threads).
     */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 20 ms, about four seconds, each letting the main looper run queued
        // replies; the final assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.call());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) throws InterruptedException {
        // Past the screens' one-second fast-click guard.
        Thread.sleep(1000);
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    static Intent nextStarted(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Peek leaves the intent queued, so the get below returns that same intent and
                // removes it.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    static void waitForCode(final String phone) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A non-null code means the server has handled the send request.
                return BackendServer.store().verifyCode(phone) != null;
            }
        });
    }

    @Test
    public void smsCodeLoginOfACustomerWithoutPasswordGoesOnToSetOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_cet, PHONE);
        click(login, R.id.verification_tv);
        // The key is the default area code 86 joined to the phone.
        waitForCode("86-" + PHONE);
        type(login, R.id.verification_code_cet, BackendServer.store().verifyCode("86-" + PHONE));
        click(login, R.id.login_btn);

        // The seeded customer has set no password yet: the login goes on to set one.
        Intent setPassword = nextStarted(login);
        assertEquals(DynamicSettingPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        DynamicSettingPasswordActivity page = Robolectric.buildActivity(DynamicSettingPasswordActivity.class, setPassword).setup().get();
        assertEquals(PHONE, ((TextView) page.findViewById(R.id.phone_tv)).getText().toString());
        // The code travels to the next page as an extra, so setting the password needs no second
        // code.
        assertEquals(BackendServer.store().verifyCode("86-" + PHONE), setPassword.getStringExtra("verifyCode"));
    }

    @Test
    public void wrongPasswordKeepsTheCustomerOnTheLoginPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_cet, PHONE);
        // This link switches to password login and carries the typed phone under the extra key
        // "mobeil", spelled as the screen spells it.
        click(login, R.id.dynamic_login_tv);
        Intent byAccount = shadowOf(login).getNextStartedActivity();
        assertEquals(PHONE, byAccount.getStringExtra("mobeil"));

        final LoginByAccountsActivity page = Robolectric.buildActivity(LoginByAccountsActivity.class, byAccount).setup().get();
        assertEquals(PHONE, ((TextView) page.findViewById(R.id.phone_cet)).getText().toString());
        type(page, R.id.password_et, "wrong-password");
        click(page, R.id.login_btn);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // A refused login shows the server's message, turns the button back on, sets no user and
        // leaves the page open.
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.login_btn).isEnabled());
        assertNull(AppSession.currentUser);
        assertFalse(page.isFinishing());
    }

    @Test
    public void theGuiderCodePageLooksUpAWholeCodeOnceTypedOrScanned() throws Exception {
        // A customer without a guider, as the texted-code login leaves them.
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        // Saved with only an id, so the session holds a customer without a guider.
        AppSession.saveUser(user);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started with an empty string as the guider argument.
        PageRouter.startBindGuiderPage(host, "");
        GuiderCodeActivity page = Robolectric.buildActivity(GuiderCodeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ViewGroup boxes = (ViewGroup) page.findViewById(R.id.llyt_input);
        // the keyboard's field follows the six boxes
        ((TextView) boxes.getChildAt(6)).setText("GD0501");
        // Text typed into the hidden field is spread over the six boxes, so the sixth box holds
        // the last character.
        assertEquals("1", ((TextView) boxes.getChildAt(5)).getText().toString());
        // A whole code starts the lookup at once, without any button.
        brandOpenedOnce(page);

        // The toolbar's right icon starts the scanner, and the test answers it with a scanned link
        // whose guideId is 501, the same guider as the typed code.
        page.findViewById(R.id.toolbar_right_iv).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("code", "https://shop.example/guider?guideId=501"));
        brandOpenedOnce(page);
    }

    private static void brandOpenedOnce(Activity page) throws Exception {
        Intent join = nextStarted(page);
        // Idles about half a second more after the first start, so a second start of the same page
        // would have time to show up; none must.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNull(shadowOf(page).getNextStartedActivity());
        BrandJoinActivity brand = Robolectric.buildActivity(BrandJoinActivity.class, join).setup().get();
        // The brand page shows the store name the server returned for that guider.
        assertEquals("Central Store", ((TextView) brand.findViewById(R.id.brand_store_tv)).getText().toString());
    }

    @Test
    public void aGuiderReadBackFromAParcelKeepsItsMobileAndAlias() {
        GuideBean guider = new GuideBean();
        guider.setMobile("13900000501");
        guider.setGuiderAlias("Amy");
        Parcel parcel = Parcel.obtain();
        guider.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading, since reading starts from the current position, which
        // is at the end of the written data.
        parcel.setDataPosition(0);
        GuideBean back = GuideBean.CREATOR.createFromParcel(parcel);
        assertEquals("13900000501", back.getMobile());
        assertEquals("Amy", back.getGuiderAlias());
    }

    @Test
    public void registeringWithAGuiderCodeBindsTheNewCustomerToTheGuider() throws Exception {
        String phone = "13800000002";
        // The business offers the invite field; the login page keeps that from its visitor reply,
        // on a device where nobody has logged in yet.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits for the visitor reply to set the inviter flag; the register page decides from that
        // flag whether to show the invite row.
        waitUntil(AppSession::isInviterEnabled);
        click(login, R.id.register_tv);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup().get();
        assertEquals(View.VISIBLE, register.findViewById(R.id.inviter_ll).getVisibility());
        click(register, R.id.inviter_title_ll);
        type(register, R.id.phone_cet, phone);
        click(register, R.id.verify_btn);
        waitForCode("86-" + phone);
        type(register, R.id.verify_cet, BackendServer.store().verifyCode("86-" + phone));

        type(register, R.id.guider_code_cet, "GD05");
        click(register, R.id.next_btn);
        // Checked straight after the click, without waiting on the network; four characters are
        // refused with a format error.
        assertEquals("邀请码格式错误", ShadowToast.getTextOfLatestToast());

        type(register, R.id.guider_code_cet, "GD0501");
        click(register, R.id.next_btn);
        // The password step only appears after the six-character code and the verification code
        // are accepted.
        final View passwordStep = register.findViewById(R.id.psw_ll);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return passwordStep.getVisibility() == View.VISIBLE;
            }
        });
        type(register, R.id.psw_cet, "abc123");
        click(register, R.id.confirm_btn);

        Intent main = nextStarted(register);
        // the location permission request, started on the same answer, may come first
        main = main.getComponent() == null ? nextStarted(register) : main;
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        JsonObject stored = null;
        // Finds the new customer by mobile, and if several match, the last one wins.
        for (JsonElement customer : BackendServer.store().list("customers")) {
            if (phone.equals(customer.getAsJsonObject().get("mobile").getAsString())) {
                stored = customer.getAsJsonObject();
            }
        }
        // The code GD0501 bound the customer to guider 501.
        assertEquals(501, stored.get("guiderId").getAsInt());
        // The session's user is the customer the server just created.
        assertEquals(stored.get("customerId").getAsInt(), AppSession.currentUser.getCustomerId());
    }

    @Test
    public void passwordResetChecksThePhoneThenAsksForTheNewPassword() throws Exception {
        // The extra's phone has ten digits, so the phone check fails before any code is looked at.
        ForgetPwdActivity page = Robolectric.buildActivity(ForgetPwdActivity.class,
                new Intent().putExtra("telNo", "1380000000")).setup().get();
        type(page, R.id.verify_cet, "123456");
        click(page, R.id.next_btn);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        // A failed check leaves the password step hidden.
        assertEquals(View.GONE, page.findViewById(R.id.psw_ll).getVisibility());

        type(page, R.id.phone_cet, PHONE);
        final TextView verify = (TextView) page.findViewById(R.id.verify_btn);
        // The button's label before the send, kept to tell when the countdown has replaced it.
        final String send = verify.getText().toString();
        click(page, R.id.verify_btn);
        // A reset code goes only to a registered phone.
        waitForCode("86-" + PHONE);
        // A minute on, a new code can be asked for.
        waitUntil(() -> !send.equals(verify.getText().toString()));
        // Moves the looper's clock on a full minute, so the countdown ends and the button is
        // enabled again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(verify.isEnabled());
        type(page, R.id.verify_cet, BackendServer.store().verifyCode("86-" + PHONE));
        click(page, R.id.next_btn);
        // A correct code swaps the phone-and-code step for the password step.
        assertEquals(View.VISIBLE, page.findViewById(R.id.psw_ll).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.account_ll).getVisibility());
    }

    @Test
    public void thePickedCountryCodeIsShownAndKeptForLogin() throws Exception {
        // Area-code type "1" is the setting under which the country row shows.
        AppPreferenceUtils.setPhoneAreaCodeType("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.choice_county_rl).getVisibility());
        click(login, R.id.choice_county_rl);
        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals(ChoiceCountryActivity.class.getName(), pick.getComponent().getClassName());

        ChoiceCountryActivity countries = Robolectric.buildActivity(ChoiceCountryActivity.class, pick).setup().get();
        final RecyclerView list = (RecyclerView) countries.findViewById(R.id.country_rv);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Six rows: the two hot countries, then all four.
                return list.getAdapter().getItemCount() == 6;
            }
        });
        // Rows: the two hot countries, then all four; the second is Hong Kong.
        list.measure(0, 0);
        // Rows exist only after layout, so the list is measured and laid out by hand, here 480 by
        // 2000 pixels, before getChildAt can find them.
        list.layout(0, 0, 480, 2000);
        list.getChildAt(1).performClick();
        // Picking a row finishes the screen with its area code as the result.
        assertTrue(countries.isFinishing());
        Intent picked = shadowOf(countries).getResultIntent();
        assertEquals("852", picked.getStringExtra("AreaCode"));

        // Hands the result back to the login page the way the system would on return.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("+852", ((TextView) login.findViewById(R.id.country_code_tv)).getText().toString());
        // The pick is saved in preferences as well as shown, so later logins use it.
        assertEquals("852", AppPreferenceUtils.getPhoneAreaCode(login));
    }
}
