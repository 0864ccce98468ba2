/*
 * Holds a quick-delivery page: banner, title and tips, business name and logo, a link id and
 * value, a list of goods with a total, store and location data, and CityDelivery entries. Each
 * entry describes an area as a list of Location points together with a fee and minimum and
 * free-delivery amounts. All fields are read-only, filled from outside, and otherwise default to
 * null or 0.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;
import java.util.List;

public class SpeedinessBean implements Serializable {
    private int advertisementType;
    private String businessLogo;
    private String businessName;
    private List<CityDelivery> cityDeliveryList;
    /**
     * The customer* coordinates and address sit apart from latitude, longitude and locationAdress;
     * both sets are text and must be parsed before numeric use.
     */
    private String customerLatitude;
    private String customerLocationAdress;
    private String customerLongitude;
    /**
     * deliveryTime is text stored next to the isSetDeliveryTime flag, and nothing here checks that
     * the two agree.
     */
    private String deliveryTime;
    private String deliveryTips;
    /**
     * The isSet* and isShowCategoryFilter flags are ints that read 0 when absent; this class gives
     * no meaning to their values.
     */
    private int isSetDefaultAddress;
    private int isSetDeliveryTime;
    private int isSetLocationAddress;
    private int isShowCategoryFilter;
    private List<TakeAwayGoodsBean> itemList;
    private String latitude;
    private String linkId;
    private String linkValue;
    private String locationAdress;
    private String longitude;
    private String quickDeliveryBannerUrl;
    private String quickDeliveryTips;
    private String quickDeliveryTitle;
    private String storeId;
    private String storeName;
    private int total;

    public int getAdvertisementType() {
        return advertisementType;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public List<CityDelivery> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public String getCustomerLocationAdress() {
        return customerLocationAdress;
    }

    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public int getIsSetDefaultAddress() {
        return isSetDefaultAddress;
    }

    public int getIsSetDeliveryTime() {
        return isSetDeliveryTime;
    }

    public int getIsSetLocationAddress() {
        return isSetLocationAddress;
    }

    public int getIsShowCategoryFilter() {
        return isShowCategoryFilter;
    }

    public List<TakeAwayGoodsBean> getItemList() {
        return itemList;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getQuickDeliveryBannerUrl() {
        return quickDeliveryBannerUrl;
    }

    public String getQuickDeliveryTips() {
        return quickDeliveryTips;
    }

    public String getQuickDeliveryTitle() {
        return quickDeliveryTitle;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotal() {
        return total;
    }

    public static class CityDelivery implements Serializable {
        /**
         * Null when absent; the points keep the order in which they were received.
         */
        private List<SpeedinessBean.Location> deliveryAreaLocationList;
        /**
         * These amounts are text, so convert them before comparing them with a basket total.
         */
        private String deliveryFee;
        private String maxFreeDeliveryAmount;
        private String minDeliveryAmount;

        public List<SpeedinessBean.Location> getDeliveryAreaLocationList() {
            return deliveryAreaLocationList;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public String getMaxFreeDeliveryAmount() {
            return maxFreeDeliveryAmount;
        }

        public String getMinDeliveryAmount() {
            return minDeliveryAmount;
        }

    }

    /**
     * Static nested class holding text coordinates; CityDelivery refers to it as
     * SpeedinessBean.Location.
     */
    public static class Location implements Serializable {
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

    }
}
