/*
 * Holds an unpaid order that is waiting for payment: its identity, the amount due, the account
 * balance, the item count, the payment deadline and a cash-on-delivery tip. Amounts and counts are
 * stored as text and converted through NumberUtils on each getter call. endPayTime and serverTime
 * stay raw strings for the caller to parse and compare. Unlike PaySuccessBean, it does not
 * implement Serializable.
 */
package app.zalletix.a15998.model.javabean.pay;

import com.sylarix.androidframe.common.number.NumberUtils;

public class WaitPayInfoBean {
    private String orderId;//订单Id
    private String orderNo;//订单编号
    private String accountAmount;//账号可用余额
    private String payment;//应支付金额
    private String itemNum;
    private String extraAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Both this getter and getPayment return doubles, so "30.00" becomes 30.0 and "25.50" becomes
     * 25.5.
     */
    public double getAccountAmount() {
        return NumberUtils.toDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getPayment() {
        return NumberUtils.toDouble(payment);
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
    public int getItemNum() {
        return NumberUtils.toInt(itemNum);
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * extraAmount is converted like the other amounts, to a double on each call.
     */
    public double getExtraAmount() {
        return NumberUtils.toDouble(extraAmount);
    }

    public void setExtraAmount(String extraAmount) {
        this.extraAmount = extraAmount;
    }

    private String endPayTime;//支付的结束时间
    private String serverTime;// 当前服务器时间
    private String isReOpenGroup;//是否再次开启拼团

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the re-open flag as an int rather than a boolean, leaving callers to decide which
     * values mean re-open.
     */
    public int getIsReOpenGroup() {
        return NumberUtils.toInt(isReOpenGroup);
    }

    public void setIsReOpenGroup(String isReOpenGroup) {
        this.isReOpenGroup = isReOpenGroup;
    }

    public String getCashOnDeliveryTips() {
        return cashOnDeliveryTips;
    }

    public void setCashOnDeliveryTips(String cashOnDeliveryTips) {
        this.cashOnDeliveryTips = cashOnDeliveryTips;
    }

    private String cashOnDeliveryTips;//货到付款提示

}
