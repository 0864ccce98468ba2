/*
 * Holds a store list, a store count and a list of FoundActivityBean items, all filled through
 * setters.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;
import java.util.List;

public class FoundNewBean implements Serializable {


    private List<SubbranchInfoBean> storeList;
    /**
     * This is a primitive int, so it is 0 when never set, and nothing ties it to the size of
     * storeList.
     */
    private int totalStoreCount;
    private List<FoundActivityBean> itemWikipediaList;

    public int getTotalStoreCount() {
        return totalStoreCount;
    }

    public void setTotalStoreCount(int totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<SubbranchInfoBean> storeList) {
        this.storeList = storeList;
    }

    public List<FoundActivityBean> getItemWikipediaList() {
        return itemWikipediaList;
    }

    public void setItemWikipediaList(List<FoundActivityBean> itemWikipediaList) {
        this.itemWikipediaList = itemWikipediaList;
    }
}
