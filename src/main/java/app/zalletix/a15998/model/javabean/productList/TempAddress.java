/*
 * Mutable holder for one address: province, city and region, each as a code and name pair, plus a
 * location text and text latitude and longitude. Every field has a getter and setter and nothing
 * validates or links them, so a caller that changes a name must also change the matching code.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;

public class TempAddress implements Serializable {
    /**
     * Codes and names are set separately; for example, setting regionName without regionCode
     * leaves the old code in place.
     */
    private String cityCode;
    private String cityName;
    private String latitude;
    private String locationAddress;
    private String longitude;
    private String provinceCode;
    private String provinceName;
    private String regionCode;
    private String regionName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Coordinates are stored as the given text, so parse them before computing with them; they are
     * null until set.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
