/*
 * Holds one page of card services as received data: a total kept as text and a list of
 * CardContentBean entries, each describing one service a card can be used for. Nothing is computed
 * here. Each accessor reads or writes one field directly.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.List;

public class CardContentListBean {
    /**
     * cardCanUseServiceList : [{"picUrl":"","serviceName":"","times":""}]
     * total :
     */

    private String total;
    /**
     * The getter and setter hand out and store this same list reference, so edits made through
     * either are seen by the bean; it is null until set.
     */
    private List<CardContentBean> cardCanUseServiceList;

    public List<CardContentBean> getCardCanUseServiceList() {
        return cardCanUseServiceList;
    }

    public void setCardCanUseServiceList(List<CardContentBean> cardCanUseServiceList) {
        this.cardCanUseServiceList = cardCanUseServiceList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be built without an outer instance; besides picture, name and times
     * it carries serviceId and serviceValue, all as Strings.
     */
    public static class CardContentBean {
        /**
         * picUrl :
         * serviceName :
         * times :
         */

        private String serviceId;

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        private String picUrl;
        private String serviceName;
        private String times;
        private String serviceValue;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getServiceValue() {
            return serviceValue;
        }

        public void setServiceValue(String serviceValue) {
            this.serviceValue = serviceValue;
        }
    }
}
