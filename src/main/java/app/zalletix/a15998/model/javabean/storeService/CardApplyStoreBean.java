/*
 * Pairs a list of SubbranchInfoBean stores with a total count, both read-only.
 */
package app.zalletix.a15998.model.javabean.storeService;

import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import java.io.Serializable;
import java.util.List;

public class CardApplyStoreBean implements Serializable {
    private List<SubbranchInfoBean> storeList;
    /**
     * Stored on its own, not derived from the size of storeList.
     */
    private int total;

    public List<SubbranchInfoBean> getStoreList() {
        return storeList;
    }

    public int getTotal() {
        return total;
    }
}
