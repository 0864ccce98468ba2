/*
 * Holds a customer's account-balance view: the balance amount, store and business names, a tips
 * text, and four on/off switches for balance password payment, card recharge display, online
 * recharge and scan-to-pay. Unlike the other beans here, every getter returns the stored String
 * unchanged. Callers therefore compare the flag texts themselves, with "1" meaning on per the
 * field comments.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

/**
 * describe:余额实体
 */

public class MyWalletBean implements Serializable {

    //账户余额
    private String accountAmount;
    //门店名称
    private String storeName;
    //行业名称
    private String businessName;
    //账户余额绑定支付密码（1，开始，0：关闭）
    private String isOpenAccountBalancePwdPay;
    //电子会员卡-是否显示充值（1：开启充值，0：关闭充值）
    private String isOpenRechargeableCard;
    //账户余额-是否开启充值（1：开启充值 ，0：关闭充值）
    private String isOpenOnlineRecharge;
    //扫码支付开关（1开启支付，0关闭）
    private String isOpenScanCodePay;
    //账户余额文案
    private String accountBalanceTips;

    /**
     * This is returned as raw text, while CustomerCodeBean exposes a field of the same name as a
     * boolean, so the two beans are read differently.
     */
    public String getIsOpenScanCodePay() {
        return isOpenScanCodePay;
    }

    public void setIsOpenScanCodePay(String isOpenScanCodePay) {
        this.isOpenScanCodePay = isOpenScanCodePay;
    }

    public String getAccountBalanceTips() {
        return accountBalanceTips;
    }

    public void setAccountBalanceTips(String accountBalanceTips) {
        this.accountBalanceTips = accountBalanceTips;
    }

    public String getIsOpenOnlineRecharge() {
        return isOpenOnlineRecharge;
    }

    public void setIsOpenOnlineRecharge(String isOpenOnlineRecharge) {
        this.isOpenOnlineRecharge = isOpenOnlineRecharge;
    }

    /**
     * The balance stays text, so no parsing or rounding happens here, and any numeric formatting
     * is left to the caller.
     */
    public String getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public void setIsOpenAccountBalancePwdPay(String isOpenAccountBalancePwdPay) {
        this.isOpenAccountBalancePwdPay = isOpenAccountBalancePwdPay;
    }

    /**
     * This switch controls showing recharge on the electronic member card. It is separate from
     * isOpenOnlineRecharge, which controls recharging the account balance itself.
     */
    public String getIsOpenRechargeableCard() {
        return isOpenRechargeableCard;
    }

    public void setIsOpenRechargeableCard(String isOpenRechargeableCard) {
        this.isOpenRechargeableCard = isOpenRechargeableCard;
    }

    @Override
    public String toString() {
        // Lists all eight fields, with each value in single quotes.
        return "MyWalletBean{" +
                "accountAmount='" + accountAmount + '\'' +
                ", storeName='" + storeName + '\'' +
                ", businessName='" + businessName + '\'' +
                ", isOpenAccountBalancePwdPay='" + isOpenAccountBalancePwdPay + '\'' +
                ", isOpenRechargeableCard='" + isOpenRechargeableCard + '\'' +
                ", isOpenOnlineRecharge='" + isOpenOnlineRecharge + '\'' +
                ", isOpenScanCodePay='" + isOpenScanCodePay + '\'' +
                ", accountBalanceTips='" + accountBalanceTips + '\'' +
                '}';
    }
}
