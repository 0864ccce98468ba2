/*
 * Builds a signed Alipay order string from AlipayParams and runs the Alipay SDK PayTask on a
 * worker thread. It then turns the SDK's result string into a toast and an integer outcome for the
 * IPayCallBack. pay drives the flow: buildOrderParams, then sign, then URL-encoding, then the
 * background PayTask, whose result returns to the creating thread through handler. The constructor
 * takes an Activity because the worker casts context back to Activity for PayTask.
 */
package app.zalletix.a15998.sdk.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.zalletix.a15998.core.AppSession;

import com.alipay.sdk.app.PayTask;

import com.sylarix.androidframe.common.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.lang.StringUtils;

public class AlipayPay {

    private static final String RSA_ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHM = "SHA1WithRSA";

    private static final String CHARSET_UTF8 = "UTF-8";

    private Context context;

    private AlipayParams payOrder;

    private IPayCallBack payCallBack;

    public AlipayPay(Activity activity, AlipayParams order, IPayCallBack payCallback) {
        context = activity;
        payOrder = order;
        payCallBack = payCallback;
    }

    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;

    /**
     * A Handler built without a Looper argument binds to the thread that constructs AlipayPay.
     * That thread therefore needs a Looper, normally the main thread, and the toasts and
     * payCallBack run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // Outcome codes: "9000" gives 0, "6001" gives -2, and "8000" or any other
                    // status gives -1. A caller therefore cannot tell a pending result from a
                    // failure by the code alone.
                    int result = -1;

                    // msg.obj is the raw string that PayTask.pay returned on the worker thread.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showMessage(context, "支付成功");
                        result = 0;
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showMessage(context, "支付结果确认中");
                        result = -1;
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.showMessage(context, "您取消了支付");
                        result = -2;
                    } else {
                        ToastUtils.showMessage(context, "支付失败");
                        result = -1;
                    }

                    if (payCallBack != null) {
                        payCallBack.payCallBack(result);
                    }

                    break;
                case MSG_CHECK_RESULT:
                    ToastUtils.showMessage(context, "检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    public void pay() {

        final String orderInfo = buildOrderParams();

        String sign = sign(orderInfo);
        // sign returns null when any step of key decoding or signing throws; the payment is then
        // abandoned with a toast.
        if (sign == null) {
            ToastUtils.showMessage(context, "支付参数填写有误");
            return;
        }
        // Base64 characters +, / and = become %2B, %2F and %3D. If encoding fails, the unencoded
        // signature is used.
        try {
            sign = URLEncoder.encode(sign, CHARSET_UTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Resulting shape: partner="…"&…&sign="abc%3D"&sign_type="RSA". The signature covers
        // orderInfo only, not the sign and sign_type pairs appended after it.
        signedOrderInfo = orderInfo + "&sign=" + "\"" + sign + "\"&" + getSignTypeParam();

        // PayTask.pay blocks until the payment finishes, so it runs on a new thread and posts its
        // result back as MSG_PAY_RESULT.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                if (context != null) {
                    PayTask alipay = new PayTask((Activity) context);
                    String result = alipay.pay(signedOrderInfo, true);

                    android.os.Message msg = new android.os.Message();
                    msg.what = MSG_PAY_RESULT;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Written by pay before the thread starts, and read inside the runnable.
     */
    String signedOrderInfo = "";

    /**
     * Every value is wrapped in double quotes and the pairs are joined with & in a fixed order.
     * This exact string is what sign signs and what the SDK receives.
     */
    private String buildOrderParams() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.format("partner=\"%s\"", payOrder.getPartnerId()));
        stringBuilder.append(String.format("&seller_id=\"%s\"", payOrder.getSellerId()));
        stringBuilder.append(String.format("&out_trade_no=\"%s\"", payOrder.getOrderNo()));
        stringBuilder.append(String.format("&subject=\"%s\"", payOrder.getSubject()));
        stringBuilder.append(String.format("&body=\"%s\"", payOrder.getBody()));

        // Channel code 2 sends the amount as rmb_fee, and further down adds forex_biz and, unless
        // the session store id equals the literal, product_code. Any other code sends total_fee.
        if (payOrder.getPayChannelCode() == 2) {
            stringBuilder.append(String.format("&rmb_fee=\"%s\"", payOrder.getTotalAmount()));
        } else {
            stringBuilder.append(String.format("&total_fee=\"%s\"", payOrder.getTotalAmount()));
        }

        stringBuilder.append(String.format("&notify_url=\"%s\"", payOrder.getNotifyUrl()));
        stringBuilder.append(String.format("&service=\"%s\"", "mobile.securitypay.pay"));
        stringBuilder.append(String.format("&payment_type=\"%s\"", "1"));
        stringBuilder.append(String.format("&_input_charset=\"%s\"", "utf-8"));
        stringBuilder.append(String.format("&it_b_pay=\"%s\"", "30m"));
        stringBuilder.append(String.format("&enable_pay_channels=\"%s\"", "balance,moneyFund,creditCard,pcredit"));

        if (!StringUtils.isEmpty(payOrder.getSign())) {
            stringBuilder.append(String.format("&currency=\"%s\"", payOrder.getSign()));
        }

        if (payOrder.getPayChannelCode() == 2) {
            stringBuilder.append(String.format("&forex_biz=\"%s\"", "FP"));

            if (!"15424".equals(AppSession.getStoreId())) {
                stringBuilder.append(String.format("&product_code=\"%s\"", "NEW_WAP_OVERSEAS_SELLER"));
            }
        }

        // return_url is omitted while unset, since returnUrl defaults to the empty string.
        if (!StringUtils.isEmpty(payOrder.getReturnUrl())) {
            stringBuilder.append(String.format("&return_url=\"%s\"", payOrder.getReturnUrl()));
        }

        return stringBuilder.toString();
    }

    /**
     * Decodes the Base64 private key as PKCS#8, loads it through the "BC" provider, signs the
     * UTF-8 bytes with SHA1WithRSA and returns the signature Base64-encoded. Any exception yields
     * null.
     */
    public String sign(String content) {
        String sign = null;
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Codec.decode(payOrder.getPrivateKey()));
            KeyFactory keyf = KeyFactory.getInstance(RSA_ALGORITHM, "BC");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            java.security.Signature signature = java.security.Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET_UTF8));
            byte[] signed = signature.sign();
            sign = Base64Codec.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }

    private String getSignTypeParam() {
        return "sign_type=\"" + "RSA" + "\"";
    }

    /**
     * Adds Alipay account fields to PayParams. buildOrderParams and sign read the partner, seller,
     * return URL and private key from here, while the order number, subject, body, amount, notify
     * URL and channel code come from inherited getters.
     */
    public static class AlipayParams extends PayParams {
        private String partnerId;

        private String sellerId;

        private String returnUrl = "";

        private String privateKey;

        private String extraInfo;

        private String publicKey;

        public void setPartnerId(String id) {
            partnerId = id;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setSellerId(String id) {
            sellerId = id;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getReturnUrl() {
            return this.returnUrl;
        }

        public void setPrivateKey(String key) {
            privateKey = key;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public void setExtraInfo(String info) {
            extraInfo = info;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public void setPublicKey(String key) {
            publicKey = key;
        }
    }
}
