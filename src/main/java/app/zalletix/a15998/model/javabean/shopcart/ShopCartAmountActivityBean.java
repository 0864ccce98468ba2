/*
 * Holds one amount-based activity line: title, subtitle, tips and type id, all text and read-only
 * through getters.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;

public class ShopCartAmountActivityBean implements Serializable {
    private String cartActivityItemSubTitle;
    private String cartActivityItemTips;
    private String cartActivityItemTitle;
    /**
     * Text, so matching it against another id needs equals, not ==.
     */
    private String cartActivityItemTypeId;

    public String getCartActivityItemSubTitle() {
        return cartActivityItemSubTitle;
    }

    public String getCartActivityItemTips() {
        return cartActivityItemTips;
    }

    public String getCartActivityItemTitle() {
        return cartActivityItemTitle;
    }

    public String getCartActivityItemTypeId() {
        return cartActivityItemTypeId;
    }
}
