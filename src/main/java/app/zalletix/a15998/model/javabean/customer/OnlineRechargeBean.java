/*
 * Carries the options for an online recharge: minimum and maximum amounts, tip text, a list of
 * strings in onlineRechargeList, and the supported payment methods as nested PayMethod entries. It
 * is a plain Serializable holder with no database base class. Its only logic is in
 * getMinRechargeAmount, which rewrites the stored minimum when read.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

public class OnlineRechargeBean implements Serializable {
    private String minRechargeAmount;
    private String maxRechargeAmount;
    private String rechargeTips;

    private List<String> onlineRechargeList;

    private List<PayMethod> supportPayMethodList;

    // Strips a ".00" suffix from the stored value before returning it
    public String getMinRechargeAmount() {
        // The null check keeps contains from failing on an unset value. The stripped text is
        // written back into the field, so later calls and toString show it too. For example,
        // "50.00" becomes "50", while "50.5" is left as it is.
        if (minRechargeAmount != null && minRechargeAmount.contains(".00")) {
            minRechargeAmount = minRechargeAmount.replace(".00", "");
        }
        return minRechargeAmount;
    }

    public void setMinRechargeAmount(String minRechargeAmount) {
        this.minRechargeAmount = minRechargeAmount;
    }

    /**
     * Returned exactly as stored; no ".00" stripping is applied to the maximum.
     */
    public String getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public void setMaxRechargeAmount(String maxRechargeAmount) {
        this.maxRechargeAmount = maxRechargeAmount;
    }

    public String getRechargeTips() {
        return rechargeTips;
    }

    public void setRechargeTips(String rechargeTips) {
        this.rechargeTips = rechargeTips;
    }

    /**
     * Hands out the same list object the bean holds, so changes made by the caller show up in the
     * bean.
     */
    public List<String> getOnlineRechargeList() {
        return onlineRechargeList;
    }

    public void setOnlineRechargeList(List<String> onlineRechargeList) {
        this.onlineRechargeList = onlineRechargeList;
    }

    public List<PayMethod> getSupportPayMethodList() {
        return supportPayMethodList;
    }

    public void setSupportPayMethodList(List<PayMethod> supportPayMethodList) {
        this.supportPayMethodList = supportPayMethodList;
    }

    @Override
    public String toString() {
        return "OnlineRechargeBean{" +
                "minRechargeAmount='" + minRechargeAmount + '\'' +
                ", maxRechargeAmount='" + maxRechargeAmount + '\'' +
                ", rechargeTips='" + rechargeTips + '\'' +
                ", onlineRechargeList=" + onlineRechargeList +
                ", supportPayMethodList=" + supportPayMethodList +
                '}';
    }

    /**
     * Inner, non-static class: each instance is tied to an enclosing OnlineRechargeBean and is
     * created through one. Java serialization of a PayMethod also writes that enclosing bean.
     */
    public class PayMethod implements Serializable {
        private String picUrl;
        private String title;
        private String payMethod;

        public String getPayMethod() {
            return payMethod;
        }
        public void setPayMethod(String payMethod) {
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
        @Override
        public String toString() {
            return "PayMethod{" +
                    "picUrl='" + picUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", payMethod='" + payMethod + '\'' +
                    '}';
        }
    }
}
