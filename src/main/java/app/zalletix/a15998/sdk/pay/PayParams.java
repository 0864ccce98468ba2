/*
 * Holds the fields shared by the payment channels, normalizing the amount text on the way in and
 * exposing the channel as a number.
 */
package app.zalletix.a15998.sdk.pay;

import com.sylarix.androidframe.common.number.NumberUtils;

public class PayParams {

    /**
     * 支付信息
     */
    private String subject; //商品名称
    private String body; //商品描述
    private String totalAmount; //总金额
    private String orderNo; //订单号
    private String tradeNo; //交易流水号

	private String appId; //公号appId
    private String payChannel; //交易服务方
    /**
     * PayManager fills this from the response's currency field after passing it through desCrypt.
     */
    private String sign;

    /**
     * 异步通知地址
     */
    private String notifyUrl;

    public PayParams() {
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        // When a point appears after the first character, trailing zeros and then a dangling point
        // are removed: "12.50" becomes "12.5" and "12.00" becomes "12". "1250" and ".50" are kept
        // as given, and a null amount throws NullPointerException.
        if (totalAmount.indexOf(".") > 0) {
            totalAmount = totalAmount.replaceAll("0+?$", "");//去掉多余的0
            totalAmount = totalAmount.replaceAll("[.]$", "");//如最后一位是.则去掉
            this.totalAmount = totalAmount;
        } else {
            this.totalAmount = totalAmount;
        }
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * Converts the text from setPayChannel, which PayManager fills from the response's
     * accountType, with NumberUtils.toInt.
     */
    public int getPayChannelCode() {
        return NumberUtils.toInt(this.payChannel);
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
