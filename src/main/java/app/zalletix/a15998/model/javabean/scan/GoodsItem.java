/*
 * Product summary with status, local item id, member price, picture link and title, all text; only
 * localItemId has a setter, so it is the one field code can change after loading.
 */
package app.zalletix.a15998.model.javabean.scan;

import java.io.Serializable;

public class GoodsItem implements Serializable {
    private String itemStatus;
    private String localItemId;
    private String memberPrice;
    private String picUrl;
    private String title;

    public String getItemStatus() {
        return itemStatus;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
