/*
 * Holds one promotion choice for a goods line: id, type and grade title as text, plus a selected
 * flag that the getter turns into a boolean.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;

public class ShopCartGoodsPromotionBean implements Serializable {
    private String isSelected;
    private String promotionGradeTitle;
    private String promotionId;
    private String promotionType;

    /** The backend sends "1" for yes. */
    public boolean getIsSelected() {
        // Any value other than exactly "1", including null, reads as false.
        return "1".equals(isSelected);
    }

    public String getPromotionGradeTitle() {
        return promotionGradeTitle;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public String getPromotionType() {
        return promotionType;
    }
}
