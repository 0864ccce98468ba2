package app.zalletix.a15998.model.javabean.found;

import com.sylarix.androidframe.common.number.NumberUtils;
import java.io.Serializable;

public class SubbranchInfoBean implements Serializable {
    private String address;
    private String bannerUrl;
    private String city;
    /**
     * There are two distance fields. Only distance has a setter, so setting it leaves distanceStr
     * unchanged.
     */
    private String distance;
    private String distanceStr;
    private String lat;
    private String lng;
    private String mobilePhone;
    /**
     * An array with no setter. It stays null unless filled from outside the class.
     */
    private String[] picUrl;
    private String saleActivity;
    private String storeId;
    private String storeName;
    private String tmallShopId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    /** Sent as text; read as a number (0 when empty). */
    public double getLat() {
        // The text is converted on every call rather than once. To write the value back through
        // setLat, it must first be turned back into a String.
        return NumberUtils.toDouble(lat);
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /** Sent as text; read as a number (0 when empty). */
    public double getLng() {
        // Converted separately from lat, so the two getters do not depend on each other.
        return NumberUtils.toDouble(lng);
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String[] getPicUrl() {
        return picUrl;
    }

    public String getSaleActivity() {
        return saleActivity;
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

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }
}
