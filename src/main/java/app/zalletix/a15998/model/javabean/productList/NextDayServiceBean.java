/*
 * Holds a next-day service page: banner, title, alias and tips, the business name and logo, a link
 * id and value, a list of goods with a total count, and the next-day location, fee and amount
 * settings. Only the name and alias fields have setters, so code can overwrite the shown province,
 * city, region and alias after loading, while ids, codes, flags and amounts stay as received.
 * Unset int fields read 0 and unset text fields read null.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;
import java.util.List;

public class NextDayServiceBean implements Serializable {
    /**
     * advertisementType is an int code kept as received; it reads 0 when absent.
     */
    private int advertisementType;
    private String businessLogo;
    private String businessName;
    /**
     * itemList is a list and total a separate count; nothing here ties the two together.
     */
    private List<TakeAwayGoodsBean> itemList;
    /**
     * linkId and linkValue are kept as text, and this class does not interpret them.
     */
    private String linkId;
    private String linkValue;
    private String nextDayCityName;
    private String nextDayCustomerCityName;
    private String nextDayCustomerProvinceName;
    /**
     * The region codes have no setters, so renaming a region through setNextDayRegionName leaves
     * its code unchanged and the pair can drift apart.
     */
    private String nextDayCustomerRegionCode;
    private String nextDayCustomerRegionName;
    /**
     * Fee and amount fields are text as received, so parse them before arithmetic; null means the
     * source sent none.
     */
    private String nextDayDeliveryFee;
    private String nextDayDeliveryTimeTips;
    /**
     * These four flags are ints here, while DeliveryTypeBean keeps fields of the same names as
     * strings; unset, each reads 0.
     */
    private int nextDayIsCustomerRange;
    private int nextDayIsRange;
    private int nextDayIsSetCustomerAddress;
    private int nextDayIsSetDefaultAddress;
    private String nextDayMaxFreeDeliveryAmount;
    private String nextDayMinDeliveryAmount;
    private String nextDayProvinceName;
    private String nextDayRegionCode;
    private String nextDayRegionName;
    private String nextDayServiceAlias;
    private String nextDayServiceBannerUrl;
    private String nextDayServiceTips;
    private String nextDayServiceTitle;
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

    public List<TakeAwayGoodsBean> getItemList() {
        return itemList;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getNextDayCityName() {
        return nextDayCityName;
    }

    /**
     * Replaces only the city text; nextDayCustomerCityName is a separate field with its own
     * setter.
     */
    public void setNextDayCityName(String nextDayCityName) {
        this.nextDayCityName = nextDayCityName;
    }

    public String getNextDayCustomerCityName() {
        return nextDayCustomerCityName;
    }

    public void setNextDayCustomerCityName(String nextDayCustomerCityName) {
        this.nextDayCustomerCityName = nextDayCustomerCityName;
    }

    public String getNextDayCustomerProvinceName() {
        return nextDayCustomerProvinceName;
    }

    public void setNextDayCustomerProvinceName(String nextDayCustomerProvinceName) {
        this.nextDayCustomerProvinceName = nextDayCustomerProvinceName;
    }

    public String getNextDayCustomerRegionCode() {
        return nextDayCustomerRegionCode;
    }

    public String getNextDayCustomerRegionName() {
        return nextDayCustomerRegionName;
    }

    public void setNextDayCustomerRegionName(String nextDayCustomerRegionName) {
        this.nextDayCustomerRegionName = nextDayCustomerRegionName;
    }

    public String getNextDayDeliveryFee() {
        return nextDayDeliveryFee;
    }

    public String getNextDayDeliveryTimeTips() {
        return nextDayDeliveryTimeTips;
    }

    public int getNextDayIsCustomerRange() {
        return nextDayIsCustomerRange;
    }

    public int getNextDayIsRange() {
        return nextDayIsRange;
    }

    public int getNextDayIsSetCustomerAddress() {
        return nextDayIsSetCustomerAddress;
    }

    public int getNextDayIsSetDefaultAddress() {
        return nextDayIsSetDefaultAddress;
    }

    public String getNextDayMaxFreeDeliveryAmount() {
        return nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMinDeliveryAmount() {
        return nextDayMinDeliveryAmount;
    }

    public String getNextDayProvinceName() {
        return nextDayProvinceName;
    }

    public void setNextDayProvinceName(String nextDayProvinceName) {
        this.nextDayProvinceName = nextDayProvinceName;
    }

    public String getNextDayRegionCode() {
        return nextDayRegionCode;
    }

    public String getNextDayRegionName() {
        return nextDayRegionName;
    }

    public void setNextDayRegionName(String nextDayRegionName) {
        this.nextDayRegionName = nextDayRegionName;
    }

    public String getNextDayServiceAlias() {
        return nextDayServiceAlias;
    }

    public void setNextDayServiceAlias(String nextDayServiceAlias) {
        this.nextDayServiceAlias = nextDayServiceAlias;
    }

    public String getNextDayServiceBannerUrl() {
        return nextDayServiceBannerUrl;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public String getNextDayServiceTitle() {
        return nextDayServiceTitle;
    }

    public int getTotal() {
        return total;
    }
}
