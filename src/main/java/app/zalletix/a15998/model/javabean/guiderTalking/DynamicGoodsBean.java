/*
 * Read-only summary of one product: local item id, picture, promotion price and title. The price
 * is a string, so callers parse it before any arithmetic.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import java.io.Serializable;

public class DynamicGoodsBean implements Serializable {
    private String localItemId;
    private String picUrl;
    private String promotionPrice;
    private String title;

    public String getLocalItemId() {
        return localItemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPromotionPrice() {
        return promotionPrice;
    }

    public String getTitle() {
        return title;
    }
}
