/*
 * Request body listing item cart IDs, each wrapped in an ItemCartId with one string field.
 * toString on the outer bean prints every entry through the inner toString.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

/**
 * @function 购物车 - 保存购物车请求参数类
 */
public class ShopCartSubmitBean implements Serializable {

    private List<ItemCartId> ItemCartIds;

    public List<ItemCartId> getItemCartIds() {
        return ItemCartIds;
    }

    public void setItemCartIds(List<ItemCartId> itemCartIds) {
        ItemCartIds = itemCartIds;
    }

    @Override
    public String toString() {
        return "ItemCartIds{" +
                "ItemCartIds=" + ItemCartIds +
                '}';
    }

    /**
     * As a non-static inner class, each ItemCartId holds a reference to an enclosing
     * ShopCartSubmitBean, and Java serialization writes that reference along with it.
     */
    public class ItemCartId implements Serializable {
        private String itemCartId;

        public String getItemCartId() {
            return itemCartId;
        }

        public void setItemCartId(String itemCartId) {
            this.itemCartId = itemCartId;
        }

        @Override
        public String toString() {
            return "ItemCartId{" +
                    "itemCartId='" + itemCartId + '\'' +
                    '}';
        }
    }
}
