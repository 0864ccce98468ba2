/*
 * One page of the customer's collected services, with a total count held alongside the list.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

public class ServiceCollectListBean implements Serializable {
    private List<ServiceCollect> serviceFavorList;
    /**
     * The total is carried separately from the list, and nothing here ties it to the size of
     * serviceFavorList.
     */
    private int total;

    public List<ServiceCollect> getServiceFavorList() {
        return serviceFavorList;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Each collected service is read-only and is reached through serviceFavorList.
     */
    public static class ServiceCollect implements Serializable {
        /**
         * The member price is text, so a caller must parse it before comparing or adding prices.
         */
        private String memberPrice;
        private String picUrl;
        private String serviceId;
        private String summary;
        private String title;

        public String getMemberPrice() {
            return memberPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

    }
}
