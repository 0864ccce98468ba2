/*
 * Holds the inputs of a route search: a shop name and its coordinates, the current coordinates, a
 * route type code and a city code. Every value is stored as given, with no range or null checks.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;

/**
 *  线路搜索bean
 */
public class RouteSearchInfoBean implements Serializable{

    private String shopName;
    /**
     * The shop and current positions are separate latitude/longitude pairs. Nothing ties each
     * latitude to its longitude, so both halves of a pair must be set; an unset half stays 0.0.
     */
    private double shopLatitude;
    private double shopLongitude;
    private double currentLatitude;
    private double currentLongitude;
    /**
     * A plain int with no set of allowed values defined in this class; it is 0 until set.
     */
    private int routeType;
    private String cityCode;

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopLatitude(double shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public double getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLongitude(double shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public double getShopLongitude() {
        return shopLongitude;
    }

    public void setCurrentLatitude(double currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public double getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLongitude(double currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public double getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
