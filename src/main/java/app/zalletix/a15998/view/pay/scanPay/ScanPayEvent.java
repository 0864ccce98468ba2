package app.zalletix.a15998.view.pay.scanPay;

/**
 * 会员码弹窗关闭 (支付成功或取消) 时发出
 */
public class ScanPayEvent {
}
