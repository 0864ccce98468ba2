/*
 * Sends real EasySupportApi requests to BackendServer under Robolectric and records which
 * ApiRequestCallback hooks each reply reaches. Recorder keeps the last value of each hook, and the
 * tests wait on its answered() through AppTestSession.await. The token tests change the stored
 * session or the server's token state first, then wait either for an answer or for the logout
 * broadcast. setUp must set app before any Recorder is built, because Recorder's constructor hands
 * it to the superclass.
 */
package com.sylarix.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.List;

import app.zalletix.a15998.AppTestSession;
import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import backend.BackendServer;

/** Requests through EasySupportApi and ApiClient to the backend stand-in, and how ApiRequestCallback sorts each reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ApiClientTest {

    /**
     * Set in setUp; Recorder's constructor reads it, so no Recorder may be created before setUp
     * has run.
     */
    private Application app;

    /**
     * An inner class rather than a static one, so its constructor can reach the test's app field.
     */
    class Recorder extends ApiRequestCallback {
        JsonResponse success;
        JsonResponse result;
        Integer finish;

        Recorder() {
            super(app);
        }

        @Override
        public void onSuccess(JsonResponse json) {
            success = json;
        }

        @Override
        public void onFinish(int state) {
            finish = state;
        }

        @Override
        public void onResult(JsonResponse json) {
            result = json;
        }

        /**
         * Only onSuccess or onFinish count as an answer; onResult alone does not. A warning
         * therefore counts only through its onFinish.
         */
        boolean answered() {
            return success != null || finish != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestSession.start();
    }

    @After
    public void tearDown() {
        AppTestSession.stop();
    }

    private Recorder mineInfo(int customerId) throws InterruptedException {
        Recorder recorder = new Recorder();
        EasySupportApi.getInstance().getCustomerMineInfo(customerId, recorder);
        AppTestSession.await(recorder::answered);
        return recorder;
    }

    @Test
    public void successAndWarningReachTheirHooks() throws Exception {
        Recorder version = new Recorder();
        EasySupportApi.getInstance().getCustomerVersionInfo(AppSession.getBusinessId(), "0.1", "", version);
        AppTestSession.await(version::answered);
        assertEquals("true", version.success.getResultString("updateFlag"));

        assertEquals(1001, mineInfo(1001).success.getResultObject().getInt("customerId"));

        AppSession.resetSession(app);
        Recorder warning = mineInfo(99999);
        assertNull(warning.success);
        assertTrue(warning.result.isWarning());
        // A warning does not end in failure: onFinish gets STATE_DONE, and onSuccess is never
        // called.
        assertEquals(Integer.valueOf(ApiRequestCallback.STATE_DONE), warning.finish);
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        AppSession.currentUser.setUserToken("never-issued");
        Recorder recorder = new Recorder();
        EasySupportApi.getInstance().getCustomerMineInfo(1001, recorder);
        // The expected action is the prefix as the code spells it, followed by the business_id
        // string resource.
        final String action = "com.zalletix.action_lgoin_out" + app.getString(R.string.business_id);
        AppTestSession.await(() -> {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only the newest broadcast is compared, so an earlier broadcast with another action
            // does not end the wait.
            return !sent.isEmpty() && action.equals(sent.get(sent.size() - 1).getAction());
        });
        // After the logout no hook of the request has run, neither success nor finish.
        assertFalse(recorder.answered());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        String old = AppSession.currentUser.getUserToken();
        BackendServer.store().expireToken(1001);
        Recorder recorder = mineInfo(1001);
        assertEquals(1001, recorder.success.getResultObject().getInt("customerId"));
        String fresh = AppSession.currentUser.getUserToken();
        assertNotEquals(old, fresh);
        assertEquals(1001, BackendServer.store().sessionByToken(fresh).customerId);
        assertEquals(1001, AppSession.getCustomerId());
        // The flag the next test sets to mark a refresh under way has to be false again once the
        // refresh and the repeated request are over.
        assertFalse(EasySupportApi.getInstance().getEnabled());
    }

    @Test
    public void aRequestWaitingOnASlowRefreshStartsNoRefreshOfItsOwn() throws Exception {
        String refreshToken = AppSession.currentUser.getRefreshToken();
        BackendServer.store().expireToken(1001);
        // another request's refresh is under way and takes longer than the two-second wait
        EasySupportApi.getInstance().setEnabled(true);
        Recorder recorder = new Recorder();
        EasySupportApi.getInstance().getCustomerMineInfo(1001, recorder);
        // The test waits 4.5 seconds, well past the two-second wait, while the flag still marks
        // another refresh as running.
        final long later = System.currentTimeMillis() + 4500;
        AppTestSession.await(() -> System.currentTimeMillis() > later);
        // The old refresh token still has a session on the server, so the waiting request did not
        // spend it on a refresh of its own.
        assertNotNull(BackendServer.store().sessionByRefreshToken(refreshToken));
        // that refresh ends: the waiting request goes again with the new token
        AppTestSession.logIn(BackendServer.store().openSession(1001));
        EasySupportApi.getInstance().setEnabled(false);
        AppTestSession.await(recorder::answered);
        assertEquals(1001, recorder.success.getResultObject().getInt("customerId"));
    }

    @Test
    public void networkFailureEndsAsFailed() throws Exception {
        int port;
        // Binding to port 0 gets a free port, and closing the socket right away leaves nothing
        // listening there, so the request's connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // apiUrl is static, so every later request in this test goes to that closed port.
        AppSession.apiUrl = "http://127.0.0.1:" + port + "/api";
        Recorder recorder = mineInfo(1001);
        assertNull(recorder.success);
        assertEquals(Integer.valueOf(ApiRequestCallback.STATE_FAILED), recorder.finish);
    }
}
