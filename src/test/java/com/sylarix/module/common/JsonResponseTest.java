/*
 * Builds JsonResponse objects from hand-made JSON with Code, Message and Result fields. The test
 * checks which code maps to success, warning, logout and new token, and that fields inside Result
 * can be read.
 */
package com.sylarix.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.zalletix.a15998.R;

/** The reply codes that every request's callback sorts on, and the Result string read inside. */
@RunWith(RobolectricTestRunner.class)
public class JsonResponseTest {

    /**
     * Result is put in as a string, not a nested object, so reading total or Name needs a second
     * parse inside JsonResponse.
     */
    private static JsonResponse reply(String code, String message, String result) throws Exception {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Result", result);
        return new JsonResponse(json);
    }

    @Test
    public void codesSortTheReply() throws Exception {
        // 000 means success, 001 warning, 666 logout and 888 a new token is needed; a warning is
        // neither a success nor a logout.
        assertTrue(reply("000", "", "{}").isSuccess());
        assertTrue(reply("001", "", "").isWarning());
        assertTrue(reply("666", "", "").isLoginOut());
        assertTrue(reply("888", "", "").isNeedNewToken());
        JsonResponse warning = reply("001", "no", "");
        assertFalse(warning.isSuccess());
        assertFalse(warning.isLoginOut());
    }

    @Test
    public void resultIsReadAsNestedJson() throws Exception {
        JsonResponse r = reply("000", "", "{\"total\":7,\"Name\":\"x\"}");
        assertEquals(7, r.getTotal());
        assertEquals("x", r.getResultString("Name"));
        // A Result that is not JSON gives a total of 0 rather than an exception.
        assertEquals(0, reply("000", "", "not json").getTotal());
    }

    @Test
    public void appResourcesLoad() {
        // Checks that the app module's string resources load under Robolectric.
        assertEquals("Zalletix", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
