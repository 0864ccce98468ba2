// Pending test: belongs in src/test/java/com/sylarix/module/base/ once ApiClient and RequestCallback are in the compile set.
package com.sylarix.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.HttpTokenCallBack;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.zalletix.a15998.R;
import backend.BackendServer;

/** A request through ApiClient to the backend stand-in, and how ApiRequestCallback sorts each reply. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private static final String MOBILE = "13800000001";

    private Application app;
    private ApiClient client;
    private String apiUrl;

    static class Recorder extends ApiRequestCallback {
        JsonResponse success;
        JsonResponse result;
        Integer finish;

        Recorder(Context context) {
            super(context);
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

        boolean answered() {
            return success != null || finish != null;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        BackendServer.start(0);
        apiUrl = BackendServer.apiUrl();
        client = new ApiClient(app, "android", "device-1", true);
        client.setToken("", "");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private interface Condition {
        boolean met();
    }

    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply", condition.met());
    }

    private Recorder send(String method, JSONObject body) throws Exception {
        final Recorder recorder = new Recorder(app);
        client.request(apiUrl, method, body, recorder);
        await(recorder::answered);
        return recorder;
    }

    private JSONObject login() throws Exception {
        JSONObject phone = new JSONObject().put("Mobile", MOBILE).put("Type", 2).put("PhoneAreaCode", "");
        assertNotNull(send("EasySupport.GetNewVerifyCode", phone).success);
        String code = BackendServer.store().verifyCode("86-" + MOBILE);
        Recorder login = send("EasySupport.GetMobileLogin", phone.put("VerifyCode", code));
        return login.success.getResultObject();
    }

    @Test
    public void successAndWarningReachTheirHooks() throws Exception {
        JSONObject wrongCode = new JSONObject().put("Mobile", MOBILE).put("Type", 2).put("VerifyCode", "000000x");
        Recorder warning = send("EasySupport.GetMobileLogin", wrongCode);
        assertNull(warning.success);
        assertTrue(warning.result.isWarning());
        assertEquals(Integer.valueOf(ApiRequestCallback.STATE_DONE), warning.finish);

        Recorder unknown = send("EasySupport.NoSuchMethod", new JSONObject());
        assertTrue(unknown.result.isWarning());
        assertTrue(unknown.result.getMessage().contains("EasySupport.NoSuchMethod"));

        JSONObject user = login();
        assertEquals(1001, user.getInt("customerId"));
        assertFalse(user.getString("userToken").isEmpty());
        assertFalse(user.has("password"));
    }

    @Test
    public void unknownTokenLogsOut() throws Exception {
        client.setToken("never-issued", "x");
        Recorder recorder = new Recorder(app);
        client.request(apiUrl, "EasySupport.GetPhoneAreaCodeType", new JSONObject(), recorder);
        final String action = "com.zalletix.action_lgoin_out" + app.getString(R.string.business_id);
        await(() -> {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            return !sent.isEmpty() && action.equals(sent.get(sent.size() - 1).getAction());
        });
        assertFalse(recorder.answered());
    }

    @Test
    public void expiredTokenAsksForANewOne() throws Exception {
        JSONObject user = login();
        BackendServer.store().expireToken(user.getInt("customerId"));
        client.setToken(user.getString("userToken"), user.getString("userSecret"));
        final Recorder recorder = new Recorder(app);
        final Context[] asked = new Context[1];
        recorder.setTokenCallBack(new HttpTokenCallBack() {
            @Override
            public void getNewUserToken(Context context) {
                asked[0] = context;
            }

            @Override
            public void getNewUserTokenAgain(Context context, String strToken) {
            }

            @Override
            public void requestAgain() {
            }
        });
        client.request(apiUrl, "EasySupport.GetPhoneAreaCodeType", new JSONObject(), recorder);
        await(() -> asked[0] != null);
        assertFalse(recorder.answered());

        // The refresh the hook makes: the old refresh token buys a new pair, which is accepted.
        client.setToken("", "");
        JSONObject refresh = new JSONObject().put("CustomerId", user.getInt("customerId"))
                .put("OldRefreshToken", user.getString("refreshToken"));
        JSONObject fresh = send("EasySupport.GetUserTokenInfo", refresh).success.getResultObject();
        assertEquals("009", send("EasySupport.GetUserTokenInfo", refresh).result.getCode());
        client.setToken(fresh.getString("userToken"), fresh.getString("userSecret"));
        assertNotNull(send("EasySupport.GetPhoneAreaCodeType", new JSONObject()).success);
    }

    @Test
    public void networkFailureEndsAsFailed() throws Exception {
        BackendServer.stop();
        Recorder recorder = send("EasySupport.GetPhoneAreaCodeType", new JSONObject());
        assertNull(recorder.success);
        assertEquals(Integer.valueOf(ApiRequestCallback.STATE_FAILED), recorder.finish);
    }
}
