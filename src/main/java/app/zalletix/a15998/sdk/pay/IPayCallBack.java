/*
 * Receives AlipayPay's outcome code: 0 on success, -2 when the user cancels, and -1 otherwise.
 */
package app.zalletix.a15998.sdk.pay;

public interface IPayCallBack {
    void payCallBack(int result);
}
