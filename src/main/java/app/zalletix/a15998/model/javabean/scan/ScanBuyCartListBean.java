/*
 * Cart line for a scan-and-buy list that a multi-type adapter shows as a normal or invalid row.
 * viewType drives getItemType, and the other text fields carry the cart id, quantity, prices,
 * picture, SKU text, title and the invalid-row tip.
 */
package app.zalletix.a15998.model.javabean.scan;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

public class ScanBuyCartListBean implements Serializable, MultiItemEntity {
    private String invalidCartTypeTips;
    private String itemCartId;
    /**
     * itemNum and the prices are text, so parse them before arithmetic.
     */
    private String itemNum;
    private String memberPrice;
    private String picUrl;
    private String price;
    private String skuProperty;
    /**
     * Unlike the text fields, storeCount is an int with no setter, so it stays 0 unless filled
     * from outside.
     */
    private int storeCount;
    private String title;

    /** The cart line's trade type, as text: "4" and "5" are invalid rows (2), the others normal (1). */
    private String viewType;

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        // A null viewType matches neither "4" nor "5", so it gives 1; for example "4" gives 2 and
        // "1" gives 1.
        return !"4".equals(viewType) && !"5".equals(viewType) ? 1 : 2;
    }

    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }

    public void setInvalidCartTypeTips(String invalidCartTypeTips) {
        this.invalidCartTypeTips = invalidCartTypeTips;
    }

    public String getItemCartId() {
        return itemCartId;
    }

    public void setItemCartId(String itemCartId) {
        this.itemCartId = itemCartId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
