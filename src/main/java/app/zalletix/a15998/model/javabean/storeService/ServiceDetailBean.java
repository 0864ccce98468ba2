/*
 * Holds the detail of one store service: store contact and location, prices, sales, pictures,
 * button styling, a detail link and a list of labels. All values are text or lists and read-only
 * through getters, so numbers such as distance, coordinates and sale count must be parsed by the
 * caller.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class ServiceDetailBean implements Serializable {
    private String address;
    /**
     * Kept as received; no colour parsing happens here.
     */
    private String buttonBackgroundColor;
    private String buttonTitle;
    private String distance;
    /**
     * Raw text, not folded to a boolean the way the cart beans handle their flags.
     */
    private String hasLike;
    /**
     * Coordinates are text, so convert them before any distance calculation.
     */
    private String lat;
    private String lng;
    private String memberPrice;
    private String mobilePhone;
    /**
     * Plain address strings, unlike StoreServiceListBean, whose picUrlList holds AdvertisementBean
     * objects.
     */
    private List<String> picUrlList;
    private String saleNum;
    private String serviceDetailTips;
    private String serviceDetailUrl;
    private List<ServiceLabelListBean> serviceLabelList;
    private String status;
    private String storeName;
    private String summary;
    private String telephone;
    private String title;

    public String getAddress() {
        return address;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getDistance() {
        return distance;
    }

    public String getHasLike() {
        return hasLike;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public List<String> getPicUrlList() {
        return picUrlList;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public String getServiceDetailTips() {
        return serviceDetailTips;
    }

    public String getServiceDetailUrl() {
        return serviceDetailUrl;
    }

    public List<ServiceLabelListBean> getServiceLabelList() {
        return serviceLabelList;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Static nested label type holding icon, name, summary and title.
     */
    public static class ServiceLabelListBean implements Serializable {
        private String labelIconUrl;
        private String labelName;
        /**
         * Shares its name with the outer summary field but holds a separate value for each label.
         */
        private String summary;
        private String title;

        public String getLabelIconUrl() {
            return labelIconUrl;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

    }
}
