/*
 * Holds the list of key/value pairs used to save the cart. Each pair's setters return the pair
 * itself, so a key and value can be set in one chained expression.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import java.io.Serializable;
import java.util.List;

/**
 * @function 购物车保存
 */
public class ItemCartIdsBean implements Serializable {
    private List<ItemCartIdBean> ItemCartIds;

    public List<ItemCartIdBean> getItemCartIds() {
        return ItemCartIds;
    }

    public void setItemCartIds(List<ItemCartIdBean> itemCartIds) {
        ItemCartIds = itemCartIds;
    }

    /**
     * A non-static inner class, so creating one with new needs an existing ItemCartIdsBean
     * instance.
     */
    public class ItemCartIdBean implements Serializable {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public ItemCartIdBean setKey(String key) {
            this.key = key;
            return this;
        }

        public String getValue() {
            return value;
        }

        public ItemCartIdBean setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
