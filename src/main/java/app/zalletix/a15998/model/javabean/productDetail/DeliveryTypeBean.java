/*
 * Carries one product's delivery options as read-only data: city delivery entries and delivery
 * type items, the chosen delivery type, store pickup details, two sets of coordinates and address
 * text, and a block of next-day delivery settings. Every field is private with only a getter, so
 * values arrive from outside, for example by reflective deserialization, and otherwise stay null,
 * 0 or false. Yes/no settings such as isCrossStorePick or nextDayIsRange are held as text, and
 * nextDayDelivery is the one real boolean.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import app.zalletix.a15998.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.a15998.model.javabean.shopcart.DeliveryTypeItemBean;
import java.io.Serializable;
import java.util.List;

public class DeliveryTypeBean implements Serializable {
    /**
     * Both lists are null, not empty, when the source left them out, so a caller that loops over
     * them needs a null check first.
     */
    private List<CityDeliveryBean> cityDeliveryList;
    private String customerDeliveryId;
    /**
     * The customer* coordinates and address sit beside the plain latitude, longitude and
     * locationAdress fields below; the two sets are kept separately and nothing here links or
     * compares them.
     */
    private String customerLatitude;
    private String customerLocationAddress;
    private String customerLongitude;
    private String deliveryBusinessType;
    private String deliveryId;
    private String deliveryTips;
    /**
     * deliveryTypeId is the only int identifier; the other ids, such as deliveryId and storeId,
     * are text, so comparing them with it needs a conversion first.
     */
    private int deliveryTypeId;
    private List<DeliveryTypeItemBean> deliveryTypeList;
    private String deliveryTypeName;
    /**
     * These is* settings are strings, unlike the int fields of the same names in
     * NextDayServiceBean, so read them with string equality and expect null when absent.
     */
    private String isCrossStorePick;
    private String isSetDefaultAddress;
    private String isSetLocationAddress;
    /**
     * Coordinates are text, so they must be parsed before any distance or map arithmetic, and a
     * null value has to be handled before parsing.
     */
    private String latitude;
    private String locationAdress;
    private String longitude;
    /**
     * The fields from here to nextDayServiceTips describe next-day delivery; the nextDayCustomer*
     * ones mirror the plain nextDay* ones as a separate set.
     */
    private String nextDayCityName;
    private String nextDayCustomerCityName;
    private String nextDayCustomerDeliveryId;
    private String nextDayCustomerProvinceName;
    private String nextDayCustomerRegionCode;
    private String nextDayCustomerRegionName;
    private String nextDayDeliveryId;
    private String nextDayIsCustomerRange;
    private String nextDayIsRange;
    private String nextDayIsSetCustomerAddress;
    private String nextDayIsSetDefaultAddress;
    /**
     * Amounts are kept as text, so a threshold must be parsed before it is compared with a basket
     * value.
     */
    private String nextDayMaxFreeDeliveryAmount;
    private String nextDayMaxFreeDeliveryAmountTips;
    private String nextDayMinDeliveryAmount;
    private String nextDayProvinceName;
    private String nextDayRegionCode;
    private String nextDayRegionName;
    private String nextDayServiceTips;
    private String storeId;
    private String storeName;
    private String storePickTips;
    private String withoutDefaultAdressTips;
    /**
     * The only primitive boolean. It is false unless set from outside and is read through
     * isNextDayDelivery rather than a get-prefixed getter.
     */
    private boolean nextDayDelivery;

    public List<CityDeliveryBean> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public String getCustomerDeliveryId() {
        return customerDeliveryId;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public String getCustomerLocationAddress() {
        return customerLocationAddress;
    }

    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public String getDeliveryBusinessType() {
        return deliveryBusinessType;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryTips() {
        return deliveryTips;
    }

    public int getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public List<DeliveryTypeItemBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }

    public String getIsCrossStorePick() {
        return isCrossStorePick;
    }

    public String getIsSetDefaultAddress() {
        return isSetDefaultAddress;
    }

    public String getIsSetLocationAddress() {
        return isSetLocationAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocationAdress() {
        return locationAdress;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNextDayCityName() {
        return nextDayCityName;
    }

    public String getNextDayCustomerCityName() {
        return nextDayCustomerCityName;
    }

    public String getNextDayCustomerDeliveryId() {
        return nextDayCustomerDeliveryId;
    }

    public String getNextDayCustomerProvinceName() {
        return nextDayCustomerProvinceName;
    }

    public String getNextDayCustomerRegionCode() {
        return nextDayCustomerRegionCode;
    }

    public String getNextDayCustomerRegionName() {
        return nextDayCustomerRegionName;
    }

    public String getNextDayDeliveryId() {
        return nextDayDeliveryId;
    }

    public String getNextDayIsCustomerRange() {
        return nextDayIsCustomerRange;
    }

    public String getNextDayIsRange() {
        return nextDayIsRange;
    }

    public String getNextDayIsSetCustomerAddress() {
        return nextDayIsSetCustomerAddress;
    }

    public String getNextDayIsSetDefaultAddress() {
        return nextDayIsSetDefaultAddress;
    }

    public String getNextDayMaxFreeDeliveryAmount() {
        return nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMaxFreeDeliveryAmountTips() {
        return nextDayMaxFreeDeliveryAmountTips;
    }

    public String getNextDayMinDeliveryAmount() {
        return nextDayMinDeliveryAmount;
    }

    public String getNextDayProvinceName() {
        return nextDayProvinceName;
    }

    public String getNextDayRegionCode() {
        return nextDayRegionCode;
    }

    public String getNextDayRegionName() {
        return nextDayRegionName;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStorePickTips() {
        return storePickTips;
    }

    public String getWithoutDefaultAdressTips() {
        return withoutDefaultAdressTips;
    }

    public boolean isNextDayDelivery() {
        return nextDayDelivery;
    }
}
