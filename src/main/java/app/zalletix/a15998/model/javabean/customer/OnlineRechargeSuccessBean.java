/*
 * Holds the result of an online recharge as strings: status, the resulting account balance, the
 * recharged and donated amounts, the order number, the payment type with its tip text, the pay
 * time and a VIP-level tip for the donation. No value is parsed or checked; each getter returns
 * exactly what its setter stored, and Serializable lets the result be passed on through Java
 * serialization.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class OnlineRechargeSuccessBean implements Serializable {
    private String status;
    /**
     * Kept as text here, whereas NewCustomerMineInfoBean parses its own accountAmount to a Double
     * on read.
     */
    private String accountAmount;
    private String rechargeAmount;
    private String donationAmount;
    private String rechargeOrderNo;
    private String payType;
    private String payTypeTips;
    private String payTime;

    /**
     * Added after the core fields and left out of toString below.
     */
    private String donationVipLevelTips;

    public String getDonationVipLevelTips() {
        return donationVipLevelTips;
    }

    public void setDonationVipLevelTips(String donationVipLevelTips) {
        this.donationVipLevelTips = donationVipLevelTips;
    }

    /**
     * Status stays a string, so callers compare the text themselves.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    public String getRechargeOrderNo() {
        return rechargeOrderNo;
    }

    public void setRechargeOrderNo(String rechargeOrderNo) {
        this.rechargeOrderNo = rechargeOrderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeTips() {
        return payTypeTips;
    }

    public void setPayTypeTips(String payTypeTips) {
        this.payTypeTips = payTypeTips;
    }

    /**
     * Kept as the received text, with no date parsing.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    @Override
    public String toString() {
        // Lists the eight core fields in declaration order; donationVipLevelTips is not included.
        return "OnlineRechargeSuccessBean{" +
                "status='" + status + '\'' +
                ", accountAmount='" + accountAmount + '\'' +
                ", rechargeAmount='" + rechargeAmount + '\'' +
                ", donationAmount='" + donationAmount + '\'' +
                ", rechargeOrderNo='" + rechargeOrderNo + '\'' +
                ", payType='" + payType + '\'' +
                ", payTypeTips='" + payTypeTips + '\'' +
                ", payTime='" + payTime + '\'' +
                '}';
    }
}
