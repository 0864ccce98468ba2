/*
 * Pairs an item id with a SKU id and is mutable, with a no-argument constructor and setters for
 * both fields.
 */
package app.zalletix.a15998.model.javabean.discountpackage;

import java.io.Serializable;

public class PackageItemSkuBean implements Serializable {
    private String itemId;
    private String skuId;

    public PackageItemSkuBean() {
    }

    /**
     * Note the argument order: skuId comes first, then itemId, the reverse of the field order.
     */
    public PackageItemSkuBean(String skuId, String itemId) {
        this.skuId = skuId;
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
