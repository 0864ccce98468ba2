/*
 * A read-only store record of address, distance, recommendation flag, id, name and telephone. It
 * has no setters, so its fields are filled only by field-level deserialization.
 */
package app.zalletix.a15998.model.javabean;

import java.io.Serializable;

public class StoreBean implements Serializable {
    private String address;
    /**
     * The distance and the recommendation flag are both text, and any number or boolean reading is
     * left to the caller.
     */
    private String distance;
    private String isRecomm;
    private String storeId;
    private String storeName;
    private String telephone;

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsRecomm() {
        return isRecomm;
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
