/*
 * Splits the raw result on semicolons and keeps only the resultStatus value; parseResult must run
 * first, or getResultStatus returns null.
 */
package app.zalletix.a15998.sdk.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果: the text PayTask.pay answers, "resultStatus={..};memo={..};result={..}".
 */
public class PayResult {

    private String rawResult;

    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            }
        }
    }

    private String value(String part, String key) {
        String prefix = key + "={";
        if (!part.startsWith(prefix) || !part.endsWith("}")) {
            return "";
        }
        // Strips the key, "={" and the closing brace, so "resultStatus={abc}" gives "abc"; a part
        // without that framing gives an empty string.
        return part.substring(prefix.length(), part.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
