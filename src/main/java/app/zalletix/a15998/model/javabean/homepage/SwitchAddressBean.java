package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

public class SwitchAddressBean {

    private String cityPhoneCode;
    private String storeId;
    private String storeName;
    private String switchStoreTips;
    /**
     * The setters take raw text and nothing is cached. Each read of getLongitude or getLatitude
     * parses the stored string again.
     */
    private String longitude;
    private String latitude;
    private String serviceStoreId;

    public String getCityPhoneCode() {
        return cityPhoneCode;
    }

    public void setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSwitchStoreTips() {
        return switchStoreTips;
    }

    public void setSwitchStoreTips(String switchStoreTips) {
        this.switchStoreTips = switchStoreTips;
    }

    public double getLongitude() {
        return NumberUtils.toDouble(longitude);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return NumberUtils.toDouble(latitude);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getServiceStoreId() {
        return serviceStoreId;
    }

    public void setServiceStoreId(String serviceStoreId) {
        this.serviceStoreId = serviceStoreId;
    }

    /**
     * cityPhoneCode is not printed. The coordinates print as their raw strings, not as parsed
     * doubles.
     */
    @Override
    public String toString() {
        return "SwitchAddressBean{" +
                "storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", switchStoreTips='" + switchStoreTips + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", serviceStoreId='" + serviceStoreId + '\'' +
                '}';
    }
}
