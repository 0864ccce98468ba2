/*
 * Describes one service in a store list: id, title, summary, picture and member price, all text
 * and read-only.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;

public class StoreServiceBean implements Serializable {
    /**
     * A price as text, not parsed here.
     */
    private String memberPrice;
    private String picUrl;
    private String serviceId;
    private String summary;
    private String title;

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
