/*
 * Describes one refund: when it was applied for, the order, the reason, the amount, a remark and
 * the status, plus the list of ways the money is returned. Each refundMethodListBean entry carries
 * its own account details, amount, method code and summaries. Everything is read-only through
 * getters.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class RefundServiceDetailBean implements Serializable {
    private String applyTime;
    private String orderId;
    private String reasonName;
    /**
     * Total refund as text; nothing here checks it against the amounts in the method entries.
     */
    private String refundAmont;
    private List<refundMethodListBean> refundMethodList;
    private String remark;
    /**
     * A numeric code, while statusTips is a separate text field.
     */
    private int status;
    private String statusTips;

    public String getApplyTime() {
        return applyTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReasonName() {
        return reasonName;
    }

    public String getRefundAmont() {
        return refundAmont;
    }

    public List<refundMethodListBean> getRefundMethodList() {
        return refundMethodList;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTips() {
        return statusTips;
    }

    /**
     * Static nested, so entries exist without a RefundServiceDetailBean instance.
     */
    public static class refundMethodListBean implements Serializable {
        private String account;
        private String accountName;
        private String realName;
        private String refundAccountSummary;
        private String refundAmount;
        /**
         * A numeric code, paired with the refundMethodTitle text.
         */
        private int refundMethod;
        private String refundMethodTitle;
        private String refundPeriodSummary;

        public String getAccount() {
            return account;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getRealName() {
            return realName;
        }

        public String getRefundAccountSummary() {
            return refundAccountSummary;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public int getRefundMethod() {
            return refundMethod;
        }

        public String getRefundMethodTitle() {
            return refundMethodTitle;
        }

        public String getRefundPeriodSummary() {
            return refundPeriodSummary;
        }

    }
}
