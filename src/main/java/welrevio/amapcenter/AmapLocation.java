/*
 * Holds the fields of one location fix, copied out of an Amap location result so other code does
 * not depend on the SDK's own type. It is a plain mutable bean with two short aliases for the
 * coordinates and one alias for the city code.
 */
package welrevio.amapcenter;

/**
 * 一次定位的结果（从高德定位结果复制的字段）
 */
public class AmapLocation {
    /**
     * Default 0.0 for both coordinates until a setter runs, so an unfilled object reads as
     * latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String address;
    private String poiName;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * Same value as getLatitude, and getLng below matches getLongitude; both pairs read the same
     * fields.
     */
    public double getLat() {
        return latitude;
    }

    public double getLng() {
        return longitude;
    }

    /**
     * 城市电话区号：高德的城市编码即区号
     */
    public String getCityPhoneCode() {
        // Returns the cityCode field itself, so it always matches getCityCode.
        return cityCode;
    }
}
