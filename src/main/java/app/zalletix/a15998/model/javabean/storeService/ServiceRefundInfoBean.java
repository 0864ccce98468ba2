/*
 * Describes the data for a refund screen as nested beans: a total refund amount with its title, a
 * refund-method title and summary, and three lists of inner beans for service codes, refund
 * methods and refund reasons. Each refund method can carry its own list of manual account entries,
 * so the structure is three levels deep. The code only stores and returns values, keeps every
 * amount as a string and computes no total from the per-code or per-method amounts. Selection
 * flags are ints where 1 means selected, read through boolean helpers.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class ServiceRefundInfoBean {
    // 总退款现金
    private String totalRefundAmount;
    /**
     * Title text shown with totalRefundAmount; the two are set independently and nothing here ties
     * one to the other.
     */
    private String totalRefundAmountTitle;
    // 退款方式概述
    private String refundMethodTitle;
    /**
     * Summary paired with refundMethodTitle; unrelated to the per-method titles inside
     * refundMethodList.
     */
    private String refundMethodSummary;
    // 服务码列表
    private ArrayList<ServiceRefundCodeBean> serviceCodeList;
    // 退款方式列表
    private ArrayList<ServiceRefundMethodBean> refundMethodList;
    // 退款原因列表
    private ArrayList<ServiceRefundReasonBean> reasonList;


    public String getTotalRefundAmount() {
        return totalRefundAmount;
    }

    public void setTotalRefundAmount(String totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    public String getTotalRefundAmountTitle() {
        return totalRefundAmountTitle;
    }

    public void setTotalRefundAmountTitle(String totalRefundAmountTitle) {
        this.totalRefundAmountTitle = totalRefundAmountTitle;
    }

    public ArrayList<ServiceRefundCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public void setServiceCodeList(ArrayList<ServiceRefundCodeBean> serviceCodeList) {
        this.serviceCodeList = serviceCodeList;
    }

    public String getRefundMethodTitle() {
        return refundMethodTitle;
    }

    public void setRefundMethodTitle(String refundMethodTitle) {
        this.refundMethodTitle = refundMethodTitle;
    }

    public String getRefundMethodSummary() {
        return refundMethodSummary;
    }

    public void setRefundMethodSummary(String refundMethodSummary) {
        this.refundMethodSummary = refundMethodSummary;
    }

    public ArrayList<ServiceRefundMethodBean> getRefundMethodList() {
        return refundMethodList;
    }

    public void setRefundMethodList(ArrayList<ServiceRefundMethodBean> refundMethodList) {
        this.refundMethodList = refundMethodList;
    }

    public ArrayList<ServiceRefundReasonBean> getReasonList() {
        return reasonList;
    }

    public void setReasonList(ArrayList<ServiceRefundReasonBean> reasonList) {
        this.reasonList = reasonList;
    }

    /**
     * Non-static inner class, like the other three here: an instance needs an enclosing
     * ServiceRefundInfoBean, created with outer.new ServiceRefundCodeBean() outside an instance
     * method.
     */
    public class ServiceRefundCodeBean {
        private String serviceCode;
        /**
         * A string like the outer total; any sum or comparison against totalRefundAmount needs
         * parsing by the caller.
         */
        private String refundAmount;
        /**
         * Kept apart from serviceCode, so one code entry can carry both an id and a separate
         * display code.
         */
        private String serviceCodeId;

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

    public class ServiceRefundMethodBean {

        /**
         * An int code for the refund method; the values it may take are not defined in this class,
         * and a fresh bean holds 0.
         */
        private int refundMethod;
        private String refundMethodTitle;
        private String refundAccountSummary;
        private String refundPeriodSummary;
        /**
         * Per-method amount as a string, separate from the outer totalRefundAmount, which is not
         * derived from it.
         */
        private String refundAmount;
        /**
         * Account choices belonging to this method only; null unless set, so a method without
         * manual accounts can leave it empty or null.
         */
        private ArrayList<ServiceRefundManualBean> manualAccountList;

        public ArrayList<ServiceRefundManualBean> getManualAccountList() {
            return manualAccountList;
        }

        public void setManualAccountList(ArrayList<ServiceRefundManualBean> manualAccountList) {
            this.manualAccountList = manualAccountList;
        }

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

    public class ServiceRefundManualBean {

        /**
         * Int flag: 1 means selected through isSelected(), and any other value, including the
         * default 0, reads as not selected.
         */
        private int isSelected;
        /**
         * Numeric account kind, with accountTypeTitle holding its text; the two are set separately
         * and nothing here maps one to the other.
         */
        private int accountType;
        private String accountTypeTitle;
        private String account;
        /**
         * Held alongside account; nothing here copies one value into the other, so an empty
         * account stays empty even when this is set.
         */
        private String accountPlaceholder;
        private String realName;
        /**
         * Pairs with realName the same way accountPlaceholder pairs with account.
         */
        private String realNamePlaceholder;
        private String accountName;

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        /**
         * Boolean view of the int flag: true only when isSelected equals 1, so a newly built bean
         * reports false.
         */
        public boolean isSelected() {
            return isSelected == 1;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }

        public String getAccountTypeTitle() {
            return accountTypeTitle;
        }

        public void setAccountTypeTitle(String accountTypeTitle) {
            this.accountTypeTitle = accountTypeTitle;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountPlaceholder() {
            return accountPlaceholder;
        }

        public void setAccountPlaceholder(String accountPlaceholder) {
            this.accountPlaceholder = accountPlaceholder;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRealNamePlaceholder() {
            return realNamePlaceholder;
        }

        public void setRealNamePlaceholder(String realNamePlaceholder) {
            this.realNamePlaceholder = realNamePlaceholder;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }
    }

    public class ServiceRefundReasonBean {

        /**
         * Identifier for the reason, kept separate from the display text in reasonName.
         */
        private String reasonId;
        private String reasonName;
        /**
         * Same 1-means-selected convention as the manual account bean; the default 0 reads as not
         * selected.
         */
        private int isSelected;

        public String getReasonId() {
            return reasonId;
        }

        public void setReasonId(String reasonId) {
            this.reasonId = reasonId;
        }

        public String getReasonName() {
            return reasonName;
        }

        public void setReasonName(String reasonName) {
            this.reasonName = reasonName;
        }

        /**
         * Named isSelect, unlike isSelected in the manual account bean; it returns true only when
         * the int flag equals 1.
         */
        public boolean isSelect() {
            return isSelected == 1;
        }

        public int getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(int isSelected) {
            this.isSelected = isSelected;
        }
    }
}
