/*
 * Pairs a title with a list of promotion choices, each a ShopCartGoodsPromotionBean, both
 * read-only and returned as stored.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

public class ShopCartGoodsPromotionRequestBean implements Serializable {
    private List<ShopCartGoodsPromotionBean> promotionList;
    private String title;

    public List<ShopCartGoodsPromotionBean> getPromotionList() {
        return promotionList;
    }

    public String getTitle() {
        return title;
    }
}
