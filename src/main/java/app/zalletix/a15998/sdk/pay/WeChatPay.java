/*
 * pay() stores the caller's callback in a static field, checks that WeChat is installed, and then
 * runs unifiedOrder on a new thread. That thread signs a sorted parameter map, posts it as XML and
 * pulls prepay_id out of the reply with a regex. The result is posted back to the main thread,
 * where payRequest signs a second parameter set and the request goes to the WeChat app. Local
 * failures call the callback with -1 directly.
 */
package app.zalletix.a15998.sdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微信支付: places the unified order (address from the setting
 * R.string.wechat_unified_order_url), then hands the signed PayReq to the WeChat app. The result
 * comes back through wxapi/WXPayEntryActivity, which reads the callback from {@link #getCallBack()}.
 * Callback codes: 0 paid, -1 failed, -2 cancelled.
 */
public class WeChatPay {

    /**
     * Static so the result screen can reach it; every pay() call replaces it, so only the latest
     * payment's callback can be reached.
     */
    private static IPayCallBack callBack;

    private Activity activity;

    private WeChatPayParams payParams;

    private IPayCallBack payCallBack;

    private IWXAPI api;

    /**
     * Bound to the main looper, so the work done after the network call runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public WeChatPay(Activity activity, WeChatPayParams params, IPayCallBack payCallBack) {
        this.activity = activity;
        this.payParams = params;
        this.payCallBack = payCallBack;
    }

    /**
     * 当前支付的回调 (WXPayEntryActivity)
     */
    public static IPayCallBack getCallBack() {
        return callBack;
    }

    public void pay() {
        // Set first, before the install check and the order request, so the callback is already in
        // place when the WeChat app answers.
        callBack = payCallBack;
        api = WXAPIFactory.createWXAPI(activity, payParams.getAppId());
        if (!api.isWXAppInstalled()) {
            ToastUtils.showMessage(activity, "请先安装微信");
            result(-1);
            return;
        }
        api.registerApp(payParams.getAppId());
        final String url = activity.getString(R.string.wechat_unified_order_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Network I/O stays off the main thread; unifiedOrder returns null for any
                // failure.
                final String prepayId = unifiedOrder(url);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prepayId == null) {
                            ToastUtils.showMessage(activity, "获取订单失败");
                            result(-1);
                        } else {
                            // From here on, the outcome arrives later through the static callback,
                            // not through result.
                            api.sendReq(payRequest(prepayId));
                        }
                    }
                });
            }
        }).start();
    }

    private void result(int code) {
        if (payCallBack != null) {
            payCallBack.payCallBack(code);
        }
    }

    /**
     * 统一下单, prepay_id or null
     */
    private String unifiedOrder(String url) {
        // A TreeMap keeps the keys in ascending order, and both the signature string and the XML
        // element order follow it.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appid", payParams.getAppId());
        params.put("mch_id", payParams.getMerchantId());
        params.put("nonce_str", nonce());
        params.put("body", payParams.getBody());
        params.put("out_trade_no", payParams.getOrderNo());
        params.put("total_fee", payParams.getTotalAmount());
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("notify_url", payParams.getNotifyUrl());
        params.put("trade_type", "APP");
        // Signed before "sign" is put into the map, so the signature never covers itself.
        params.put("sign", sign(params));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            xml.append('<').append(entry.getKey()).append('>').append(entry.getValue() == null ? "" : entry.getValue())
                    .append("</").append(entry.getKey()).append('>');
        }
        xml.append("</xml>");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most 10 seconds; a timeout lands in the catch
            // and gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            OutputStream out = connection.getOutputStream();
            out.write(xml.toString().getBytes(Charset.forName("UTF-8")));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads until read returns 0 or -1, and collects the whole reply before decoding it as
            // UTF-8.
            while ((n = in.read(buffer)) > 0) {
                reply.write(buffer, 0, n);
            }
            in.close();
            String text = reply.toString("UTF-8");
            // Both return_code and result_code must be SUCCESS; if either is missing or different,
            // the result is null.
            if (!"SUCCESS".equals(field(text, "return_code")) || !"SUCCESS".equals(field(text, "result_code"))) {
                return null;
            }
            // This can still be null if the reply has no prepay_id element, and pay() treats that
            // as a failure.
            return field(text, "prepay_id");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private PayReq payRequest(String prepayId) {
        PayReq req = new PayReq();
        req.appId = payParams.getAppId();
        req.partnerId = payParams.getMerchantId();
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonce();
        // timeStamp is in whole seconds: 12345678 ms becomes "12345".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // These lowercase keys, not the PayReq field names, are what the signature covers.
        SortedMap<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        req.sign = sign(params);
        return req;
    }

    /**
     * MD5 of the sorted non-empty parameters and the api key, upper case
     */
    private String sign(SortedMap<String, String> params) {
        // Example: {appid=A, body=, mch_id=M} builds "appid=A&mch_id=M&key=K" before hashing, with
        // the empty body skipped.
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null && entry.getValue().length() > 0) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(payParams.getApiKey());
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X pads each byte to two upper-case hex digits, which gives 32 characters for
                // the 16-byte digest.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static String field(String xml, String name) {
        // Non-greedy match of the first element with that name, with an optional CDATA wrapper:
        // "<a><![CDATA[x]]></a>" and "<a>x</a>" both give "x".
        Matcher matcher = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">").matcher(xml);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String nonce() {
        // 32 hex characters from a random UUID with the dashes removed; each signed set gets a
        // fresh nonce.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Adds the merchant id and the signing key to the PayParams fields read above: app id, body,
     * order number, amount and notify url.
     */
    public static class WeChatPayParams extends PayParams {

        private String apiKey;

        private String merchantId;

        public String getApiKey() {
            return apiKey;
        }

        public void setApiKey(String apiKey) {
            this.apiKey = apiKey;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }
    }
}
