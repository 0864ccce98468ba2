/*
 * Holds one store record: shop name, logo, signature, ids, city, address, distance and two arrays
 * of item data. The id and distance are kept as the text they were set with and are converted to
 * numbers only when read.
 */
package app.zalletix.a15998.model.javabean.found;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 商戶類
 */
public class RecommendStoreBean implements Serializable {

    /**
     * getStoreId converts this text with NumberUtils.toInt on every call, so the setter takes a
     * String while the getter returns an int. What comes back for text that is not a number
     * depends on that utility.
     */
    private String storeId;
    private String tmallShopName;
    private String tmallShopLogo;
    private String tmallShopSignature;
    private String tmallShopId;
    /**
     * The URL array and the goods array are not linked by index here, and both getters return the
     * stored array itself rather than a copy.
     */
    private String[] localItemUrl;
    private RecommondStoreGoodsBean[] localItemList;
    private String city;
    private String distance;
    private String address;

    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public void setTmallShopLogo(String tmallShopLogo) {
        this.tmallShopLogo = tmallShopLogo;
    }

    public String getTmallShopSignature() {
        return tmallShopSignature;
    }

    public void setTmallShopSignature(String tmallShopSignature) {
        this.tmallShopSignature = tmallShopSignature;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String[] getLocalItemUrl() {
        return localItemUrl;
    }

    public void setLocalItemUrl(String[] localItemUrl) {
        this.localItemUrl = localItemUrl;
    }

    public RecommondStoreGoodsBean[] getLocalItemList() {
        return localItemList;
    }

    public void setLocalItemList(RecommondStoreGoodsBean[] localItemList) {
        this.localItemList = localItemList;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getDistance() {
        return NumberUtils.toDouble(distance);
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
