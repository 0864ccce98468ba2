/*
 * Wraps a tip text and a list of selectable service codes. Each code has an id, an amount, an
 * enabled flag, a tip and a boolean check mark. Both classes are Serializable, so an instance can
 * be passed around as a whole. The nested class shares its simple name with the top-level
 * ServiceCodeBean in this package.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class ServiceCodeListBean implements Serializable {

    private String returnTips;
    /**
     * Inside this class, ServiceCodeBean means the nested class below, which shadows the top-level
     * class of the same name. Code elsewhere must write ServiceCodeListBean.ServiceCodeBean to
     * reach it.
     */
    private List<ServiceCodeBean> serviceCodeList;

    public String getReturnTips() {
        return returnTips;
    }

    public void setReturnTips(String returnTips) {
        this.returnTips = returnTips;
    }

    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public void setServiceCodeList(List<ServiceCodeBean> serviceCodeList) {
        this.serviceCodeList = serviceCodeList;
    }

    /**
     * Static, so it can be created and serialized without an outer instance.
     */
    public static class ServiceCodeBean implements Serializable {

        private String serviceCodeId;
        private String serviceCode;
        private String serviceAmount;
        private String isEnabled;
        private String enabledTips;
        /**
         * A boolean alongside the string fields. Its accessors are named isCheck and setCheck
         * rather than getIsCheck.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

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

        public String getServiceAmount() {
            return serviceAmount;
        }

        public void setServiceAmount(String serviceAmount) {
            this.serviceAmount = serviceAmount;
        }

        public String getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(String isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getEnabledTips() {
            return enabledTips;
        }

        public void setEnabledTips(String enabledTips) {
            this.enabledTips = enabledTips;
        }
    }
}
