/*
 * Serializable holder for one goods line of an order, filled with text values and read back in
 * typed form. Most numeric fields are kept as strings and parsed on each getter call through
 * NumberUtils, so getters such as getNum, getStoreId or getProductPrice return int or double while
 * their setters take strings. Label fields carry display tags for gifts, bargains, members,
 * catering and bundle options, and isChecked holds a plain selection flag. toString lists the id,
 * price, count and coupon fields and leaves out labels and flags.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class OrderGoodsBean implements Serializable {
    private String picPath;
    private String title;
    private String processingItemName;
    private String localItemId;
    private String itemOrderId;
    private String productSKU;
    private String productPrice;
    private String originalPrice;
    private String num;
    private String seletedNum;
    private String returnNum;
    private String fullReduceAccout;
    private String avgFullReduceAccout;
    private String discountTag;
    private String isFreeShipping;
    private String storeId;
    private String promotionId;
    private String itemType;
    private String refundMoney;
    /**
     * A plain boolean, not parsed text; it starts false, so a new bean is unselected until
     * setIsChecked(true) is called.
     */
    private boolean isChecked = false;
    /**
     * 辅助标签
     */
    private String giftLabel;
    private String bargainLabel;
    /**
     * 不可用赠品提示
     */
    private String giftInvalidTips;
    private String svipLabel;
    private String isCatering;
    private String cateringLabel;
    /**
     * N选N搭配商品
     */
    private String nOptionalLabel;

    /**
     * Both coupon amounts start as the text "0.00" instead of null, so a bean whose source data
     * leaves them out still holds a numeric string for the getters to parse.
     */
    private String couponDiscountFee = "0.00";
    private String avgCouponDiscountFee = "0.00";

    public String getGiftInvalidTips() {
        return giftInvalidTips;
    }

    public void setGiftInvalidTips(String giftInvalidTips) {
        this.giftInvalidTips = giftInvalidTips;
    }

    public String getnOptionalLabel() {
        return nOptionalLabel;
    }

    public void setnOptionalLabel(String nOptionalLabel) {
        this.nOptionalLabel = nOptionalLabel;
    }

    public String getGiftLabel() {
        return giftLabel;
    }

    public void setGiftLabel(String giftLabel) {
        this.giftLabel = giftLabel;
    }

    public String getBargainLabel() {
        return bargainLabel;
    }

    public void setBargainLabel(String bargainLabel) {
        this.bargainLabel = bargainLabel;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    /**
     * True only when the stored text parses to 1; any text that parses to another number reads as
     * false, and there is no getter for the raw string.
     */
    public boolean isCatering() {
        return NumberUtils.toInt(isCatering) == 1;
    }

    public void setIsCatering(String isCatering) {
        this.isCatering = isCatering;
    }

    public String getCateringLabel() {
        return cateringLabel;
    }

    public void setCateringLabel(String cateringLabel) {
        this.cateringLabel = cateringLabel;
    }

    public String getProcessingItemName() {
        return processingItemName;
    }

    public void setProcessingItemName(String processingItemName) {
        this.processingItemName = processingItemName;
    }

    public double getRefundMoney() {
        return NumberUtils.toDouble(-1.0, refundMoney);
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getDiscountTag() {
        return discountTag;
    }

    public void setDiscountTag(String discountTag) {
        this.discountTag = discountTag;
    }

    /**
     * Returns the flag as a parsed int rather than a boolean, so callers compare it against a
     * number themselves.
     */
    public int getIsFreeShipping() {
        return NumberUtils.toInt(isFreeShipping);
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getPromotionId() {
        return NumberUtils.toInt(promotionId);
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getItemType() {
        return NumberUtils.toInt(itemType);
    }

    /**
     * seletedNum, num and returnNum are separate counts, each parsed on its own; nothing here ties
     * the selected or returned count to num.
     */
    public int getSeletedNum() {
        return NumberUtils.toInt(seletedNum);
    }

    public void setSeletedNum(String seletedNum) {
        this.seletedNum = seletedNum;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public double getOriginalPrice() {
        return NumberUtils.toDouble(originalPrice);
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public int getReturnNum() {
        return NumberUtils.toInt(returnNum);
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public double getProductPrice() {
        return NumberUtils.toDouble(productPrice);
    }

    /**
     * Returns originalPrice exactly as stored, without parsing, unlike getOriginalPrice, which
     * converts it to a double; it is the only price getter that hands back raw text.
     */
    public String getOriginalPriceString() {
        return originalPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * fullReduceAccout and its avg counterpart are kept apart, as are couponDiscountFee and
     * avgCouponDiscountFee; each getter parses only its own field.
     */
    public double getFullReduceAccout() {
        return NumberUtils.toDouble(fullReduceAccout);
    }

    public void setFullReduceAccout(String fullReduceAccout) {
        this.fullReduceAccout = fullReduceAccout;
    }

    public double getAvgFullReduceAccout() {
        return NumberUtils.toDouble(avgFullReduceAccout);
    }

    public void setAvgFullReduceAccout(String avgFullReduceAccout) {
        this.avgFullReduceAccout = avgFullReduceAccout;
    }

    public int getNum() {
        return NumberUtils.toInt(num);
    }

    public void setNum(String num) {
        this.num = num;
    }

    public double getCouponDiscountFee() {
        return NumberUtils.toDouble(couponDiscountFee);
    }

    public void setCouponDiscountFee(String couponDiscountFee) {
        this.couponDiscountFee = couponDiscountFee;
    }

    public double getAvgCouponDiscountFee() {
        return NumberUtils.toDouble(avgCouponDiscountFee);
    }

    public void setAvgCouponDiscountFee(String avgCouponDiscountFee) {
        this.avgCouponDiscountFee = avgCouponDiscountFee;
    }

    @Override
    public String toString() {
        // Only identity, price, count and coupon fields are listed; labels, flags, store,
        // promotion and refund fields are left out.
        return "OrderGoodsBean [picPath=" + picPath + ", title=" + title
                + ", localItemId=" + localItemId + ", itemOrderId=" + itemOrderId
                + ", productSKU=" + productSKU + ", productPrice="
                + productPrice + ", originalPrice=" + originalPrice
                + ", num=" + num + ", seletedNum=" + seletedNum + ", returnNum="
                + returnNum + ", couponDiscountFee=" + couponDiscountFee + ", avgCouponDiscountFee=" + avgCouponDiscountFee + "]";
    }

}
