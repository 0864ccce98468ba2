/*
 * Serializable pair of strings for one item label: an icon URL and a name such as the notes'
 * sample "限时折扣". Both fields start null and are returned exactly as set.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import java.io.Serializable;

public class ItemLabelBean implements Serializable {

    /**
     * itemLabelIconUrl
     * itemLabelName : 限时折扣
     */

    private String itemLabelIconUrl;
    private String itemLabelName;

    public String getItemLabelIconUrl() {
        return itemLabelIconUrl;
    }

    public void setItemLabelIconUrl(String itemLabelIconUrl) {
        this.itemLabelIconUrl = itemLabelIconUrl;
    }

    public String getItemLabelName() {
        return itemLabelName;
    }

    public void setItemLabelName(String itemLabelName) {
        this.itemLabelName = itemLabelName;
    }
}
