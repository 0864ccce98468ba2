/*
 * Holds the details of a service order that is waiting for payment: identifiers, amounts,
 * balance-payment flags, server and deadline times, and the payment methods the order can use.
 * Integer flags are stored as received, and two of them also have boolean views that count only
 * the value 1 as true. All values pass through plain accessors, with no validation or computation.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class WaitPayServiceOrderInfoBean {

    private String orderId;
    private String orderNo;
    private String itemNum;
    /**
     * The amounts are doubles, so any sums a caller makes from them carry binary floating-point
     * rounding.
     */
    private double accountAmount;
    private double payment;
    private double extraAmount;
    /**
     * Raw flag; isEnableAccountBalance treats 1 as enabled and 0, an unset field or any other
     * number as disabled.
     */
    private int enableAccountBalance;
    /**
     * Has no boolean view, so callers compare the int themselves.
     */
    private int isOpenAccountBalancePwdPay;
    /**
     * Both times are kept as the strings they were set with; nothing here parses or compares them.
     */
    private String serverTime;
    private String endPayTime;
    /**
     * Null until setSupportPayMethodList is called.
     */
    private ArrayList<PayMethodBean> supportPayMethodList;
    private int isOpenNoPwdPay;//是否开通免密支付 1:是 0:否

    /**
     * Only 1 gives true; 0, 2 or -1 all give false.
     */
    public boolean isOpenNoPwdPay() {
        return isOpenNoPwdPay == 1;
    }

    public int getIsOpenNoPwdPay() {
        return isOpenNoPwdPay;
    }

    public void setIsOpenNoPwdPay(int isOpenNoPwdPay) {
        this.isOpenNoPwdPay = isOpenNoPwdPay;
    }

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

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getPayment() {
        return payment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public int getEnableAccountBalance() {
        return enableAccountBalance;
    }

    //是否开启余额支付
    public boolean isEnableAccountBalance() {
        return enableAccountBalance == 1;
    }

    public void setEnableAccountBalance(int enableAccountBalance) {
        this.enableAccountBalance = enableAccountBalance;
    }

    public int getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public void setIsOpenAccountBalancePwdPay(int isOpenAccountBalancePwdPay) {
        this.isOpenAccountBalancePwdPay = isOpenAccountBalancePwdPay;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean.
     */
    public ArrayList<PayMethodBean> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(ArrayList<PayMethodBean> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    /**
     * Not static, so each instance needs an enclosing WaitPayServiceOrderInfoBean to be created.
     */
    public class PayMethodBean {

        /**
         * A numeric code whose meaning is not defined in this class.
         */
        private int payMethod;
        private String title;
        private String picUrl;

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
