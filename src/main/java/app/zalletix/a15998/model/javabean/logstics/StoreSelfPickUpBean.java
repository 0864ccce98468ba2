/*
 * Read-only entry for one pickup store: id, name, address, phone, distance, coordinates and two
 * flags. isCheck is an int while isRecomm is a String, so the two flags are tested in different
 * ways. lat and lng stay as text.
 */
package app.zalletix.a15998.model.javabean.logstics;

import java.io.Serializable;

public class StoreSelfPickUpBean implements Serializable {
    private String address;
    private String distance;
    private int isCheck;
    private String isRecomm;
    private String lat;
    private String lng;
    private String storeId;
    private String storeName;
    private String telephone;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getIsRecomm() {
        return isRecomm;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTelephone() {
        return telephone;
    }
}
