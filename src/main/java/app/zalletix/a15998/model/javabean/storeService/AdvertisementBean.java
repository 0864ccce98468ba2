/*
 * Describes one advertisement picture and where it leads: its type, a link id, a link value and
 * the picture address, all text and read-only.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;

public class AdvertisementBean implements Serializable {
    private String advertisementType;
    private String linkId;
    private String linkValue;
    private String picUrl;

    public String getAdvertisementType() {
        return advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
