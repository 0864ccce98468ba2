package app.zalletix.a15998.view.pay.scanPay;

/**
 * 关闭放大的付款码页面 (条形码、二维码)
 */
public class CloseBarCodeEvent {
}
