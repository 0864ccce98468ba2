/*
 * Holds the data for the payment-code screen: available points, a prompt, the payment code and the
 * URLs of its barcode and QR images, all kept as plain strings with no conversion.
 */
package app.zalletix.a15998.model.javabean.pay;

/**
 * describe: 支付码
 */
public class ScanPayCodeBean {

    /**
     * Kept as text, unlike WaitPayInfoBean, which converts its accountAmount to a double.
     */
    private String accountAmount;//可用积分
    private String barCodeUrl;//条形码
    private String paymentCodeTips;//扫码提示语
    private String qrCodeUrl;//二维码
    private String paymentCode;//付款码

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public String getPaymentCodeTips() {
        return paymentCodeTips;
    }

    public void setPaymentCodeTips(String paymentCodeTips) {
        this.paymentCodeTips = paymentCodeTips;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
