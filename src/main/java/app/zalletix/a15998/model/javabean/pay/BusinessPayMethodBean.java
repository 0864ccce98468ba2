/*
 * Tells which payment methods a store allows, along with balance and deposit options. Most
 * switches come in pairs: a getter returning the raw string, and an is method that is true only
 * when NumberUtils.toInt of that string equals 1. isCrossBorderOrder, isCanUseDeposit,
 * businessAccountType and businessAppType instead get only an int getter, leaving callers to
 * compare values themselves. Every conversion runs on each call and nothing is cached.
 */
package app.zalletix.a15998.model.javabean.pay;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 微商城支付方式
 */

public class BusinessPayMethodBean {
    private String enableAlipay;//1开启，0关闭
    private String enableWechatpay;//1开启，0关闭

    private String enableAccountBalance;//1开启，0关闭
    private String enableLakalaPay;//1开启，0关闭
    private String isCrossBorderOrder;

    /**
     * enableOnlineBankPay and enableUnionPay have no trailing note but are read the same way: only
     * a value that converts to 1 turns them on.
     */
    private String enableOnlineBankPay;
    private String enableUnionPay;
    //1开启，0关闭
    private String enableCashOnDelivery;
    /**
     * Both account and app type are exposed only as converted ints, with no boolean helper.
     */
    private String businessAccountType;
    private String businessAppType;

    private String accountBalanceTips;
    /**
     * The boolean method isOpenAccountBalancePwdPay() reads this field, while
     * getIsOpenAccountBalancePwdPay() returns its raw string.
     */
    private String isOpenAccountBalancePwdPay;
    private String isCanUseDeposit;
    private String canUseDepositTips;

    private String isOpenNoPwdPay;

    /**
     * A stored value that converts to 1 enables this method, and one that converts to 0 or 2
     * disables it. getEnableAlipay below keeps the raw string for callers that need it.
     */
    public boolean isEnableAlipay() {
        return NumberUtils.toInt(enableAlipay) == 1;
    }

    public String getEnableAlipay() {
        return enableAlipay;
    }

    public void setEnableAlipay(String enableAlipay) {
        this.enableAlipay = enableAlipay;
    }

    public boolean isEnableWechatpay() {
        return NumberUtils.toInt(enableWechatpay) == 1;
    }

    public String getEnableWechatpay() {
        return enableWechatpay;
    }

    public void setEnableWechatpay(String enableWechatpay) {
        this.enableWechatpay = enableWechatpay;
    }

    public boolean isEnableAccountBalance() {
        return NumberUtils.toInt(enableAccountBalance) == 1;
    }

    public String getEnableAccountBalance() {
        return enableAccountBalance;
    }

    public void setEnableAccountBalance(String enableAccountBalance) {
        this.enableAccountBalance = enableAccountBalance;
    }

    public boolean isEnableLakalaPay() {
        return NumberUtils.toInt(enableLakalaPay) == 1;
    }

    public String getEnableLakalaPay() {
        return enableLakalaPay;
    }

    public void setEnableLakalaPay(String enableLakalaPay) {
        this.enableLakalaPay = enableLakalaPay;
    }

    /**
     * Returns the converted int rather than a boolean, so the caller decides which values count.
     */
    public int getIsCrossBorderOrder() {
        return NumberUtils.toInt(isCrossBorderOrder);
    }

    public void setIsCrossBorderOrder(String isCrossBorderOrder) {
        this.isCrossBorderOrder = isCrossBorderOrder;
    }

    public String getAccountBalanceTips() {
        return accountBalanceTips;
    }

    public void setAccountBalanceTips(String accountBalanceTips) {
        this.accountBalanceTips = accountBalanceTips;
    }

    public int getBusinessAccountType() {
        return NumberUtils.toInt(businessAccountType);
    }

    public void setBusinessAccountType(String businessAccountType) {
        this.businessAccountType = businessAccountType;
    }

    public int getBusinessAppType() {
        return NumberUtils.toInt(businessAppType);
    }

    public void setBusinessAppType(String businessAppType) {
        this.businessAppType = businessAppType;
    }

    public boolean isEnableOnlineBankPay() {
        return NumberUtils.toInt(enableOnlineBankPay) == 1;
    }

    public String getEnableOnlineBankPay() {
        return enableOnlineBankPay;
    }

    public void setEnableOnlineBankPay(String enableOnlineBankPay) {
        this.enableOnlineBankPay = enableOnlineBankPay;
    }

    public boolean isEnableUnionPay() {
        return NumberUtils.toInt(enableUnionPay) == 1;
    }

    public String getEnableUnionPay() {
        return enableUnionPay;
    }

    public void setEnableUnionPay(String enableUnionPay) {
        this.enableUnionPay = enableUnionPay;
    }

    public boolean isEnableCashOnDelivery() {
        return NumberUtils.toInt(enableCashOnDelivery) == 1;
    }

    public String getEnableCashOnDelivery() {
        return enableCashOnDelivery;
    }

    public void setEnableCashOnDelivery(String enableCashOnDelivery) {
        this.enableCashOnDelivery = enableCashOnDelivery;
    }

    public boolean isOpenAccountBalancePwdPay() {
        return NumberUtils.toInt(isOpenAccountBalancePwdPay) == 1;
    }

    public String getIsOpenAccountBalancePwdPay() {
        return isOpenAccountBalancePwdPay;
    }

    public void setIsOpenAccountBalancePwdPay(String isOpenAccountBalancePwdPay) {
        this.isOpenAccountBalancePwdPay = isOpenAccountBalancePwdPay;
    }

    /**
     * Like getIsCrossBorderOrder, this gives the converted int and leaves the meaning of each
     * value to the caller.
     */
    public int getIsCanUseDeposit() {
        return NumberUtils.toInt(isCanUseDeposit);
    }

    public void setIsCanUseDeposit(String isCanUseDeposit) {
        this.isCanUseDeposit = isCanUseDeposit;
    }

    public String getCanUseDepositTips() {
        return canUseDepositTips;
    }

    public void setCanUseDepositTips(String canUseDepositTips) {
        this.canUseDepositTips = canUseDepositTips;
    }

    /**
     * Goes through getIsOpenNoPwdPay instead of calling NumberUtils directly, so changing that
     * getter changes this result too. It is the only boolean helper here whose matching getter
     * returns an int rather than a String.
     */
    public boolean isOpenNoPwdPay() {
        return getIsOpenNoPwdPay() == 1;
    }

    public int getIsOpenNoPwdPay() {
        return NumberUtils.toInt(isOpenNoPwdPay);
    }

    public void setIsOpenNoPwdPay(String isOpenNoPwdPay) {
        this.isOpenNoPwdPay = isOpenNoPwdPay;
    }
}
