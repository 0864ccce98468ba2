/*
 * Carries the data for a customer's payment QR code: the code number, a bottom label, a version
 * type, payment tips text and two feature switches. The switches are stored as strings and exposed
 * as booleans that are true only when NumberUtils.toInt yields 1.
 */
package app.zalletix.a15998.model.javabean.customer;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * describe: 二维码实体
 */

public class CustomerCodeBean {

    //顾客二维码编号
    private String customerCode;
    //底部标签
    private String bottomLabel;
    //VersionType
    private String versionType;
    //扫码支付开关(1启用)
    private String isOpenScanCodePay;
    //展示客户是否开启余额支付 1 是 0 否
    private String isOpenAccountBalance;
    //展示客户支付码相关文案
    private String paymentCodeTips;

    public String getPaymentCodeTips() {
        return paymentCodeTips;
    }

    public void setPaymentCodeTips(String paymentCodeTips) {
        this.paymentCodeTips = paymentCodeTips;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getBottomLabel() {
        return bottomLabel;
    }

    public void setBottomLabel(String bottomLabel) {
        this.bottomLabel = bottomLabel;
    }

    /**
     * versionType is set as text but read as an int, so callers branch on the parsed number.
     */
    public int getVersionType() {
        return NumberUtils.toInt(versionType);
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    /**
     * Any text that does not parse to 1, such as "0" or "2", gives false.
     */
    public boolean getIsOpenScanCodePay() {
        return NumberUtils.toInt(isOpenScanCodePay) == 1;
    }

    public void setIsOpenScanCodePay(String isOpenScanCodePay) {
        this.isOpenScanCodePay = isOpenScanCodePay;
    }

    /**
     * This uses the same test as the scan-pay switch: only a parsed 1 counts as enabled.
     */
    public boolean getIsOpenAccountBalance() {
        return NumberUtils.toInt(isOpenAccountBalance) == 1;
    }

    public void setIsOpenAccountBalance(String isOpenAccountBalance) {
        this.isOpenAccountBalance = isOpenAccountBalance;
    }
}
