/*
 * Collects advertisement pictures, recommended cards and services together with a title and an
 * integer total, all read-only.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;
import java.util.List;

public class StoreServiceListBean implements Serializable {
    /**
     * Despite the name, the entries are AdvertisementBean objects, not strings.
     */
    private List<AdvertisementBean> picUrlList;
    private List<RecommCardBean> recommCardList;
    private List<StoreServiceBean> serviceList;
    private String title;
    /**
     * Not computed from any of the three lists.
     */
    private int total;

    public List<AdvertisementBean> getPicUrlList() {
        return picUrlList;
    }

    public List<RecommCardBean> getRecommCardList() {
        return recommCardList;
    }

    public List<StoreServiceBean> getServiceList() {
        return serviceList;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
