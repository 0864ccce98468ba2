/*
 * Builds and queues the app's JSON POST requests. Build a client with client info, device id and
 * the token choice, and call setToken for a user. If a Sign is needed, run signJson or signMap on
 * a body before sending it. All clients share one static Volley queue started by the first
 * constructor, and each request uses the callback as both its listener and its error listener.
 */
package com.sylarix.module.base;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.sylarix.module.common.RequestCallback;

import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sends the requests of the micro-service API over Volley. Every call to the API address is a POST
 * of one JSON envelope: {"method": name, "params": body, "clientInfo": .., "deviceId": .., "token": ..}.
 * The reply ({Code, Message, Result}) goes to the RequestCallback as Volley's listener.
 */
public class ApiClient {

    /**
     * Volley's timeout for one request; a POST is not resent on timeout.
     */
    private static final int TIMEOUT_MS = 15000;

    private static RequestQueue requestQueue;

    private String clientInfo;
    private String deviceId;
    private boolean useToken;
    private String userToken = "";
    private String userSecret = "";

    public ApiClient(Context context, String clientInfo, String deviceId, boolean useToken) {
        this.clientInfo = clientInfo;
        this.deviceId = deviceId;
        this.useToken = useToken;
        // The class lock makes the check and the creation one step, so clients built at the same
        // time still share a single started queue.
        synchronized (ApiClient.class) {
            if (requestQueue == null) {
                // Over HttpURLConnection: the legacy Apache client is not on the platform.
                requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
                // start launches Volley's dispatcher threads; with NoCache and
                // setShouldCache(false), no reply is stored.
                requestQueue.start();
            }
        }
    }

    /**
     * The token sent with the following requests; empty strings mean no user.
     */
    public void setToken(String userToken, String userSecret) {
        this.userToken = userToken;
        this.userSecret = userSecret;
    }

    public void request(String url, String method, JSONObject json, RequestCallback callback) {
        send(url, method, json, callback);
    }

    /**
     * Same envelope as request; used for the bodies signed with signJson.
     */
    public void postRequest(String url, String method, JSONObject json, RequestCallback callback) {
        send(url, method, json, callback);
    }

    public void requestWithMap(String url, String method, Map<String, String> params, RequestCallback callback) {
        // new JSONObject(map) turns the pairs into the params object; call signMap on the map
        // first if a Sign is needed.
        send(url, method, new JSONObject(params), callback);
    }

    /**
     * Posts the body as it is to a full address (the live-show service): no envelope, no token.
     */
    public void requestUrl(String url, JSONObject json, RequestCallback callback) {
        // The url stands in as the method label given to the callback.
        callback.setRequestMethod(url);
        enqueue(url, json, callback);
    }

    /**
     * Puts "Sign" into the body: MD5 of the method, the fields present now (sorted by name) and
     * the user secret. Fields put after this call are not signed.
     */
    public void signJson(JSONObject json, String method) throws JSONException {
        // The TreeMap sorts the keys, so the digest ignores JSONObject key order. Example: method
        // m, fields {b:2, a:1} and secret s give the text m&a=1&b=2&s.
        Map<String, String> fields = new TreeMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString gives every value as text: a number by its string form and a nested object
            // as its JSON. A Sign already present is signed as a field, so sign a body only once.
            fields.put(key, json.optString(key));
        }
        json.put("Sign", sign(method, fields));
    }

    public void signMap(Map<String, String> params, String method) {
        // The map is copied and sorted before Sign is added, so Sign is not part of its own
        // digest; the caller's map gains Sign in place.
        params.put("Sign", sign(method, new TreeMap<>(params)));
    }

    /**
     * Cancels the pending requests of the screen (Context or Fragment) their callback holds.
     */
    public void cancel(Object context) {
        // cancelAll with a tag drops every pending request carrying that tag in the shared queue,
        // whichever client sent it, and a cancelled request reaches neither listener.
        requestQueue.cancelAll(context);
    }

    private String sign(String method, Map<String, String> sortedFields) {
        StringBuilder text = new StringBuilder(method);
        for (Map.Entry<String, String> field : sortedFields.entrySet()) {
            text.append('&').append(field.getKey()).append('=').append(field.getValue());
        }
        text.append('&').append(userSecret);
        // md5Hex gives 32 lowercase hex digits.
        return DigestUtils.md5Hex(text.toString());
    }

    private void send(String url, String method, JSONObject json, RequestCallback callback) {
        JSONObject envelope = new JSONObject();
        try {
            envelope.put("method", method);
            envelope.put("params", json);
            envelope.put("clientInfo", clientInfo);
            envelope.put("deviceId", deviceId);
            // With useToken false, the token is always empty, whatever setToken stored.
            envelope.put("token", useToken ? userToken : "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.setRequestMethod(method);
        enqueue(url, envelope, callback);
    }

    private void enqueue(String url, JSONObject body, RequestCallback callback) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, callback, callback);
        // A 15000 ms socket timeout, zero retries and backoff 1 mean a slow request fails once
        // after 15 s.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        request.setShouldCache(false);
        // Tagged with the screen the callback holds, so cancel(screen) drops its requests.
        Object tag = callback.getContext() != null ? callback.getContext() : callback.getFragment();
        // A Context wins over the fragment; with neither, the request has no tag and cancel cannot
        // reach it.
        if (tag != null) {
            request.setTag(tag);
        }
        callback.showLoading();
        requestQueue.add(request);
    }
}
