/*
 * Holds location state: current and selected city names, city, province and region codes, a
 * current and an editing coordinate pair, address text, and a city's delivery areas as lists of
 * points. Delivery areas come in through one of two setLatLngs overloads. Each overload turns
 * every city delivery entry's location list into one APointLatLng of LatLng points and stores the
 * result in aPointLatLngs. The DeliveryTypeBean overload fills that list only while it is still
 * null, so its first successful call decides the content. The SpeedinessBean overload always
 * replaces the list.
 */
package app.zalletix.a15998.model.javabean.found;

import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.a15998.model.javabean.shopcart.DeliveryAreaLocation;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MapInfoBean implements Serializable {
    private String currentCity;
    private String selectedCity;
    private String cityCode;
    private String provinceCode;
    private String selectedRegionName;
    private String selectedAddress;
    private String regionCode;

    private double latitude;
    private double longitude;
    /**
     * A flag kept apart from the currentCity name; it is written only by the boolean overload of
     * setCurrentCity and read by isCurrentCity().
     */
    private boolean isCurrentCity;
    private String locationAddress;
    private String locationDetailAddress;

    /**
     * A second coordinate pair next to latitude/longitude; no method here copies values between
     * the two pairs.
     */
    private double editingLatitude;
    private double editingLongitude;

    /**
     * Has no setter of its own and is assigned only by setLatLngs(SpeedinessBean).
     */
    private SpeedinessBean speedinessBean;

    public SpeedinessBean getSpeedinessBean() {
        return speedinessBean;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    private String province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Holds one entry per city delivery entry, in list order, built by either setLatLngs overload
     * or replaced wholesale through setaPointLatLngs. Any non-null list set here stops
     * setLatLngs(DeliveryTypeBean) from rebuilding it.
     */
    private List<APointLatLng> aPointLatLngs;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<APointLatLng> getaPointLatLngs() {
        return aPointLatLngs;
    }

    public void setaPointLatLngs(List<APointLatLng> aPointLatLngs) {
        this.aPointLatLngs = aPointLatLngs;
    }

    private DeliveryTypeBean latLngs;

    public DeliveryTypeBean getLatLngs() {
        return latLngs;
    }

    public void setLatLngs(DeliveryTypeBean latLngs) {
        this.latLngs = latLngs;
        // Conversion runs only when the argument and its delivery list are present and no point
        // list exists yet. A later call with new data updates latLngs but keeps the earlier
        // points. Calling setaPointLatLngs(null) first makes the next call rebuild them.
        if (latLngs!=null&&latLngs.getCityDeliveryList()!=null&&aPointLatLngs==null){
            aPointLatLngs=new ArrayList<>();
            for (CityDeliveryBean bean:latLngs.getCityDeliveryList()) {
                APointLatLng aPointLatLng=new APointLatLng();
                List<LatLng> latLngArrayList=new ArrayList<>();
                // Each entry's location list is iterated without a null check. Example: an entry
                // with three locations yields one APointLatLng holding three LatLng values in the
                // same order.
                for (DeliveryAreaLocation location:bean.getDeliveryAreaLocationList()){
                    LatLng latLng=new LatLng();
                    latLng.setLat(Double.valueOf(location.getLatitude()));
                    latLng.setLng(Double.valueOf(location.getLongitude()));
                    latLngArrayList.add(latLng);
                }
                aPointLatLng.setLatLngs(latLngArrayList);
                aPointLatLngs.add(aPointLatLng);
            }
        }
    }

    /**
     * The argument is dereferenced without a check, so it must be non-null. Any previous point
     * list is dropped before the conversion starts.
     */
    public void setLatLngs(SpeedinessBean speedinessBean) {
        this.speedinessBean = speedinessBean;
        // With a null delivery list the result is an empty list, not null, and that empty list
        // also blocks later conversion by the DeliveryTypeBean overload.
        aPointLatLngs=new ArrayList<>();
        if (speedinessBean.getCityDeliveryList()!=null){
            for (SpeedinessBean.CityDelivery bean:speedinessBean.getCityDeliveryList()) {
                APointLatLng aPointLatLng=new APointLatLng();
                List<LatLng> latLngArrayList=new ArrayList<>();
                for (SpeedinessBean.Location location:bean.getDeliveryAreaLocationList()){
                    LatLng latLng=new LatLng();
                    latLng.setLat(Double.valueOf(location.getLatitude()));
                    latLng.setLng(Double.valueOf(location.getLongitude()));
                    latLngArrayList.add(latLng);
                }
                aPointLatLng.setLatLngs(latLngArrayList);
                aPointLatLngs.add(aPointLatLng);
            }
        }
    }

    public String getSelectedRegionName() {
        return selectedRegionName;
    }

    public void setSelectedRegionName(String selectedRegionName) {
        this.selectedRegionName = selectedRegionName;
    }

    public double getEditingLatitude() {
        return editingLatitude;
    }

    public void setEditingLatitude(double editingLatitude) {
        this.editingLatitude = editingLatitude;
    }

    public double getEditingLongitude() {
        return editingLongitude;
    }

    public void setEditingLongitude(double editingLongitude) {
        this.editingLongitude = editingLongitude;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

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

    public boolean isCurrentCity() {
        return isCurrentCity;
    }

    /**
     * The overload taking a boolean sets the flag, while the one taking a String sets the city
     * name; Java picks between them by argument type.
     */
    public void setCurrentCity(boolean currentCity) {
        isCurrentCity = currentCity;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getLocationDetailAddress() {
        return locationDetailAddress;
    }

    public void setLocationDetailAddress(String locationDetailAddress) {
        this.locationDetailAddress = locationDetailAddress;
    }

    @Override
    public String toString() {
        // Covers the names, addresses and both coordinate pairs, but leaves out the codes,
        // province and all delivery-area data.
        return "MapInfoBean{" +
                "currentCity='" + currentCity + '\'' +
                ", selectedCity='" + selectedCity + '\'' +
                ", selectedRegionName='" + selectedRegionName + '\'' +
                ", selectedAddress='" + selectedAddress + '\'' +
                ", locationAddress='" + locationAddress + '\'' +
                ", locationDetailAddress='" + locationDetailAddress + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", editingLatitude=" + editingLatitude +
                ", editingLongitude=" + editingLongitude +
                ", isCurrentCity=" + isCurrentCity +
                '}';
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing MapInfoBean, and
     * serializing it also serializes that outer bean. Code outside this class must create it as
     * outer.new APointLatLng().
     */
    public class APointLatLng implements Serializable{
        private List<LatLng> latLngs;

        public List<LatLng> getLatLngs() {
            return latLngs;
        }

        public void setLatLngs(List<LatLng> latLngs) {
            this.latLngs = latLngs;
        }
    }

    /**
     * Also a non-static inner class holding one point; setLatLngs fills lat from each location's
     * latitude and lng from its longitude.
     */
    public class LatLng implements Serializable{
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
