/*
 * Carries refund data for service codes: per-code entries in serviceCodeList, a total refund
 * amount with its title, and refund method text. Two further nested shapes describe a refund
 * method option and a manually entered refund account. All money values are Strings, so sums and
 * comparisons need parsing outside this class.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be passed between screens; the service code list element class
 * implements Serializable as well.
 */
public class ModifyRefundServiceDetailBean implements Serializable{
    /**
     * serviceCodeList : [{"serviceCodeId":"xxx","serviceCode":"xxx","refundAmount":""}]
     * totalRefundAmountTitle : 退款金额
     * totalRefundAmount : 123.00
     * refundMethodTitle : 退款方式
     * refundMethodSummary : 来电优选可抵
     */

    private String totalRefundAmountTitle;
    /**
     * Kept as text such as "123.00". Nothing here ties it to the refundAmount of each entry, so
     * callers keep the two consistent.
     */
    private String totalRefundAmount;
    private String refundMethodTitle;
    private String refundMethodSummary;
    private List<serviceCodeListBean> serviceCodeList;

    /**
     * The lower-case nested name is used as it stands. It implements Serializable so that
     * serializing the outer bean does not fail on the elements of serviceCodeList; its per-code
     * refundAmount is text.
     */
    public static class serviceCodeListBean implements Serializable {
        /**
         * serviceCodeId : xxx
         * serviceCode : xxx
         * refundAmount :
         */

        private String serviceCodeId;
        private String serviceCode;
        private String refundAmount;

        public String getServiceCodeId() {
            return serviceCodeId;
        }

        public void setServiceCodeId(String serviceCodeId) {
            this.serviceCodeId = serviceCodeId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }
    }

  /**
   * Describes one refund method option: refundMethod is an int code, while the title, account
   * summary, period summary and amount are display text.
   */
  public static class refundMethodListBean {
        /**
         * refundMethod : 1
         * refundMethodTitle : 原路返回
         * refundAccountSummary : 微信理财
         * refundPeriodSummary : 预计17个工作日内退款到账
         * refundAmount : 40
         */

        private int refundMethod;
        private String refundMethodTitle;
        private String refundAccountSummary;
        private String refundPeriodSummary;
        private String refundAmount;

        public int getRefundMethod() {
            return refundMethod;
        }

        public void setRefundMethod(int refundMethod) {
            this.refundMethod = refundMethod;
        }

        public String getRefundMethodTitle() {
            return refundMethodTitle;
        }

        public void setRefundMethodTitle(String refundMethodTitle) {
            this.refundMethodTitle = refundMethodTitle;
        }

        public String getRefundAccountSummary() {
            return refundAccountSummary;
        }

        public void setRefundAccountSummary(String refundAccountSummary) {
            this.refundAccountSummary = refundAccountSummary;
        }

        public String getRefundPeriodSummary() {
            return refundPeriodSummary;
        }

        public void setRefundPeriodSummary(String refundPeriodSummary) {
            this.refundPeriodSummary = refundPeriodSummary;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

    }

    /**
     * Holder for a manual refund account. accountType and selectedAccountType are ints that
     * default to 0 when unset, and the title, account and amount are text.
     */
    public static class manualAccountListBean {
        /**
         * accountType : 1
         * accountTypeTitle : 微信
         * account :
         * refundAmount :
         */

        private int accountType;
        private String accountTypeTitle;
        private String account;
        private String refundAmount;
        private int selectedAccountType;
    }
}
