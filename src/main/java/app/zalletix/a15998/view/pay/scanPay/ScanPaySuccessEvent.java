package app.zalletix.a15998.view.pay.scanPay;

/**
 * 扫码付支付成功时发出
 */
public class ScanPaySuccessEvent {
}
