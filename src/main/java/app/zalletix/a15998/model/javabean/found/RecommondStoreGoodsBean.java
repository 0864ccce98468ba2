/*
 * Holds one item as two text values, an item id and a picture URL, and is the element type of
 * RecommendStoreBean's localItemList.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;

/**
 * 附近商户的相关商品
 */
public class RecommondStoreGoodsBean implements Serializable{

    private String localItemId;
    private String picUrl;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


}
