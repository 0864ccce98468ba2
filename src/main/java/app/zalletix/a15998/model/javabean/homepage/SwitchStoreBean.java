/*
 * Holds one store choice: id, name, distance, picture, labels, a delivery-area flag, and delivery
 * areas as lists of LatLng points. Only isInDeliveryArea can be changed after loading. createTest
 * fills id, name, distance and that flag, leaving the lists and picture null.
 */
package app.zalletix.a15998.model.javabean.homepage;

import com.amap.api.maps2d.model.LatLng;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SwitchStoreBean implements Serializable {
    /**
     * A list of point lists. Serializing this object also requires each LatLng it holds to be
     * serializable.
     */
    private List<List<LatLng>> cityDeliveryList;
    private String distance;
    private int isInDeliveryArea;
    private String picUrl;
    private String storeId;
    /**
     * Declared as ArrayList, not List, so whatever fills it must supply an ArrayList.
     */
    private ArrayList<LabelBean> storeLabelList;
    private String storeName;

    /** Fills this instance with fixed sample data and returns it. */
    public SwitchStoreBean createTest() {
        // The method returns this, so it can be chained straight after the constructor. Calling it
        // on a filled instance overwrites these four fields only.
        storeId = "1";
        storeName = "门店";
        distance = "1.2km";
        isInDeliveryArea = 1;
        return this;
    }

    public List<List<LatLng>> getCityDeliveryList() {
        return cityDeliveryList;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsInDeliveryArea() {
        return isInDeliveryArea;
    }

    public void setIsInDeliveryArea(int isInDeliveryArea) {
        this.isInDeliveryArea = isInDeliveryArea;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStoreId() {
        return storeId;
    }

    public ArrayList<LabelBean> getStoreLabelList() {
        return storeLabelList;
    }

    public String getStoreName() {
        return storeName;
    }

    public static class LabelBean implements Serializable {
        private String labelName;

        public String getLabelName() {
            return labelName;
        }

    }
}
