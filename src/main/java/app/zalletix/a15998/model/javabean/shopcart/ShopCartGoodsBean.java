/*
 * Represents one goods line in the cart as text fields, plus a gift list and a stock count.
 * Quantities, limits and prices are all strings that callers must parse; only storeCount is a
 * number. Two yes/no fields are folded to booleans by their getters, while isOverLimitItemNum and
 * isPromotion come back as raw text. Setters exist for the item count, member price, limit tips
 * and the two folded flags, so those can change after load.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

public class ShopCartGoodsBean implements Serializable {
    private String buyItemNum;
    /**
     * Returned directly by its getter and null until assigned.
     */
    private List<ShopCartGiftBean> giftItemList;
    private String invalidCartTypeTips;
    private String isMultiPromotion;
    /**
     * Unlike isSelected, this flag and isPromotion are returned as raw text, so callers interpret
     * the value themselves.
     */
    private String isOverLimitItemNum;
    private String isPromotion;
    private String isSelected;
    private String itemCartId;
    private String itemNum;
    private String limitItemNum;
    private String localItemId;
    private String memberPrice;
    private String minItemBuyNum;
    private String picUrl;
    private String price;
    private String processingItemName;
    private String promotionLimitQuantityTips;
    private String skuProperty;
    /**
     * The only numeric field; it is 0 until assigned.
     */
    private int storeCount;
    private String title;
    private String vipPrice;

    public String getBuyItemNum() {
        return buyItemNum;
    }

    public List<ShopCartGiftBean> getGiftItemList() {
        return giftItemList;
    }

    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }

    /** The backend sends "1" for yes. */
    public boolean getIsMultiPromotion() {
        // Exact match only: null, "0", "true" or " 1" all yield false, and a null field never
        // throws because the literal is the receiver of equals.
        return "1".equals(isMultiPromotion);
    }

    /**
     * Takes the raw text, so pass "1", not "true", to make getIsMultiPromotion return true.
     */
    public void setIsMultiPromotion(String isMultiPromotion) {
        this.isMultiPromotion = isMultiPromotion;
    }

    public String getIsOverLimitItemNum() {
        return isOverLimitItemNum;
    }

    public String getIsPromotion() {
        return isPromotion;
    }

    /** The backend sends "1" for yes. */
    public boolean getIsSelected() {
        return "1".equals(isSelected);
    }

    /**
     * Example: setIsSelected("1") makes getIsSelected return true, and setIsSelected(null) makes
     * it return false.
     */
    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public String getItemCartId() {
        return itemCartId;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getLimitItemNum() {
        return limitItemNum;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMinItemBuyNum() {
        return minItemBuyNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public int getStoreCount() {
        return storeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
