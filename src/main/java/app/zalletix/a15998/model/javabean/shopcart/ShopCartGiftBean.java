/*
 * Describes one gift attached to a cart item: its local item id, quantity and title, all held as
 * text and read-only.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;

public class ShopCartGiftBean implements Serializable {
    private String localItemId;
    private String num;
    private String title;

    public String getLocalItemId() {
        return localItemId;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }
}
