/*
 * Holds a list of ShopItem stores together with a selected address and province, city and region
 * values. Province and region each carry a name and a code, while the city carries a name and
 * cityPhoneCode. All values are plain strings set by callers. The class does no lookup and does
 * not check that names and codes belong together.
 */
package app.zalletix.a15998.model.javabean.scan;

import java.util.ArrayList;

public class ShopListBean {

    /**
     * The getter returns the same list instance that was set, so changes made through either
     * reference are seen by both.
     */
    private ArrayList<ShopItem> storeList;
    private String selectedAddress;
    private String provinceName;
    private String provinceCode;
    private String cityName;
    /**
     * The only city value besides cityName; there is no separate city code field.
     */
    private String cityPhoneCode;
    private String regionName;
    private String regionCode;

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }


    public ArrayList<ShopItem> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<ShopItem> storeList) {
        this.storeList = storeList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityPhoneCode() {
        return cityPhoneCode;
    }

    public void setCityPhoneCode(String cityPhoneCode) {
        this.cityPhoneCode = cityPhoneCode;
    }

    @Override
    public String toString() {
        // Prints every ShopItem in storeList through ArrayList formatting, so the output grows
        // with the list.
        return "ShopListBean{" +
                "storeList=" + storeList +
                ", selectedAddress='" + selectedAddress + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", provinceCode='" + provinceCode + '\'' +
                ", cityName='" + cityName + '\'' +
                ", cityPhoneCode='" + cityPhoneCode + '\'' +
                ", regionName='" + regionName + '\'' +
                ", regionCode='" + regionCode + '\'' +
                '}';
    }
}
