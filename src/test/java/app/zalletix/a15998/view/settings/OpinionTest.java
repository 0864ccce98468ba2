/*
 * Drives the feedback page under Robolectric against a local BackendServer with customer 1001
 * logged in. It checks that blank input and over-long input are each refused with a toast and that
 * nothing reaches the server.
 */
package app.zalletix.a15998.view.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;

import backend.BackendServer;
import backend.Session;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Feedback against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class OpinionTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start(0);
        AppSession.apiUrl = BackendServer.apiUrl();
        // Opens a server session for customer 1001 and copies its tokens into the saved user, so
        // any request the page sends carries that session; tearDown stops the server so each test
        // starts from fresh data.
        Session session = BackendServer.store().openSession(1001);
        UserBean user = new UserBean();
        user.setCustomerId("1001");
        user.setMobile("13800000001");
        user.setBusinessId("15998");
        user.setUserToken(session.userToken);
        user.setUserSecret(session.userSecret);
        user.setRefreshToken(session.refreshToken);
        AppSession.saveUser(user);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Builds a fresh feedback page on every call, types the text and taps submit; the latest toast
     * then holds the page's answer.
     */
    private void submit(String text) {
        OpinionActivity page = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.et_opinion_content)).setText(text);
        page.findViewById(R.id.bt_submit).performClick();
    }

    // (Sending needs the content encrypted with AesEncryptor, whose key is blank in the sources.)
    @Test
    public void feedbackIsCheckedBeforeSending() throws Exception {
        // Spaces alone count as no input, as the empty-input toast asserted next shows.
        submit("   ");
        assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());
        // new char[201] is all '\0', and replace turns each into 'a', giving 201 characters, one
        // past the limit of 200 named in the toast.
        submit(new String(new char[201]).replace('\0', 'a'));
        assertEquals("意见描述已超过200字", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the server: its advises list is still empty.
        assertEquals(0, BackendServer.store().list("advises").size());
    }
}
