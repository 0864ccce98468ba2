/*
 * Holds one store entry for a scan result list: seven text fields and one boolean flag, exposed
 * only through getters, so values must come from reflection-based mapping or Java deserialization
 * rather than from setter calls.
 */
package app.zalletix.a15998.model.javabean.scan;

import java.io.Serializable;

public class ShopItem implements Serializable {
    private String address;
    private String businessStatusTips;
    private String distance;
    private String picUrl;
    private String storeId;
    private String storeName;
    private String storeNameTips;
    /**
     * The one primitive field; it reads false until assigned, as Java initializes boolean fields
     * that way.
     */
    private boolean openTableManage;

    public String getAddress() {
        return address;
    }

    public String getBusinessStatusTips() {
        return businessStatusTips;
    }

    public String getDistance() {
        return distance;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNameTips() {
        return storeNameTips;
    }

    public boolean isOpenTableManage() {
        return openTableManage;
    }
}
