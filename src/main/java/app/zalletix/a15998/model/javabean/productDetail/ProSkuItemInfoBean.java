/*
 * Holds one SKU's purchase data as raw strings: prices, names and tips are returned unchanged, and
 * the counts and limits are parsed to int by their getters on every read through NumberUtils.
 * Every setter takes a string and stores it as given, so the int view exists only at read time.
 * The stored text is what toString prints and what Java serialization carries. No field is checked
 * against another here, so comparing cart counts with limits is left to callers.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class ProSkuItemInfoBean implements Serializable {
    private String buyItemNum;//已有多少量
    private String groupPrice;
    private String isPromotion;
    private String limitQuantity;//活动限购量
    private String minItemBuyNum;//商品条码起售量
    private String price;
    private String promotionLimitQuantity; // 促销限购量
    private String promotionLimitQuantityTips; // 促销商品购买满多少加入购物车提示信息
    private String quantity;
    private String remark;
    private String shoppingCartNum;
    private String stockName;
    private String valueName;
    private String picUrl;
    private String memberPrice;
    private String skuId;

    private String svipLabel;
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    public String getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public void setPromotionLimitQuantity(String promotionLimitQuantity) {
        this.promotionLimitQuantity = promotionLimitQuantity;
    }

    /**
     * Parses quantity again on each call rather than caching an int, so a changed string is picked
     * up at once.
     */
    public int getQuantity() {
        return NumberUtils.toInt(quantity);
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * Returns the parsed limitQuantity, while promotionLimitQuantity is a separate field that its
     * getter hands back as raw text.
     */
    public int getLimitQuantity() {
        return NumberUtils.toInt(limitQuantity);
    }

    public void setLimitQuantity(String limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    /**
     * Public and declared among the methods, so callers can write it directly as well as through
     * setLevelName; toString includes it.
     */
    public String levelName;

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getIsPromotion() {
        // Unlike the other int getters here, this one calls toIntOrDefault, passing 0 first and
        // the stored text second.
        return NumberUtils.toIntOrDefault(0, isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getMinItemBuyNum() {
        return NumberUtils.toInt(minItemBuyNum);
    }

    public void setMinItemBuyNum(String minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getShoppingCartNum() {
        return NumberUtils.toInt(shoppingCartNum);
    }

    public void setShoppingCartNum(String shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    public int getBuyItemNum() {
        return NumberUtils.toInt(buyItemNum);
    }

    public void setBuyItemNum(String buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    @Override
    public String toString() {
        // Prints every field except svipLabel. minItemBuyNum, shoppingCartNum and buyItemNum
        // appear without quotes and the rest inside single quotes. All values show the stored
        // strings, not the parsed ints.
        return "ProSkuItemInfoBean{" +
                ", skuId='" + skuId + '\'' +
                ", price='" + price + '\'' +
                ", quantity='" + quantity + '\'' +
                ", promotionLimitQuantity='" + promotionLimitQuantity + '\'' +
                ", promotionLimitQuantityTips='" + promotionLimitQuantityTips + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", limitQuantity='" + limitQuantity + '\'' +
                ", levelName='" + levelName + '\'' +
                ", isPromotion='" + isPromotion + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", groupPrice='" + groupPrice + '\'' +
                ", minItemBuyNum=" + minItemBuyNum +
                ", stockName='" + stockName + '\'' +
                ", shoppingCartNum=" + shoppingCartNum +
                ", buyItemNum=" + buyItemNum +
                ", remark='" + remark + '\'' +
                ", valueName='" + valueName + '\'' +
                '}';
    }
}
