/*
 * Represents one goods item with prices, labels, stock and status, and can be written with Java
 * serialisation. Numeric and flag values are stored as the raw strings set on it and are converted
 * with NumberUtils only when a getter is read. Nothing is parsed or checked at set time. The price
 * text getters pass the converted number through a two-decimal DecimalFormat held in a transient
 * field.
 */
package app.zalletix.a15998.model.javabean.productList;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

@Deprecated
public class TakeAwayGoodsBean implements Serializable {
    private String picUrl;

    private String localItemId;

    private String title;
    public String getSvipLabel() {
        // Returns an empty string instead of null, so callers can use this label without a null
        // check; the other label getters return the stored value as is.
        return svipLabel==null?"":svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    private String svipLabel;
    /**
     * 商品价格
     */
    private String price;
    /**
     * Kept as a string; getMemberPrice and getMemberPriceText convert it each time they are read.
     */
    private String memberPrice;

    private String itemStatus;
    private String itemNum;
    private String isPreSale;
    private String isHasSku;
    private String skuId;

    private String storeCount;

    /**
     * Returns the raw string, while isHasSku() below reads the same field as a boolean.
     */
    public String getIsHasSku() {
        return isHasSku;
    }

    /**
     * Transient, so it is not written with the object. Field initialisers don't run on
     * deserialisation, so readObject creates it again.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    public TakeAwayGoodsBean() {
    }

    /**
     * 商品上下架状态
     */
    public static final int GOODS_STATUS_SALE = 0;//在售
    /**
     * Compare these with getItemStatus(), which turns the stored status string into an int.
     */
    public static final int GOODS_STATUS_UNSALE = 1;//下架
    public static final int GOODS_STATUS_SALE_OUT = 2;//售罄

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    private String reducePrice;
    public String getReducePriceLabel() {
        return reducePriceLabel;
    }

    public void setReducePriceLabel(String reducePriceLabel) {
        this.reducePriceLabel = reducePriceLabel;
    }

    private String reducePriceLabel;
    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    private String discountLabel;

    public String getMemberPriceLabel() {
        return memberPriceLabel;
    }

    public void setMemberPriceLabel(String memberPriceLabel) {
        this.memberPriceLabel = memberPriceLabel;
    }

    private String memberPriceLabel;


    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    private String discount;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String mPicUrl) {
        this.picUrl = mPicUrl;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Formats the parsed price with the pattern 0.00, so "12.5" becomes "12.50" and "3.456" rounds
     * to "3.46". The decimal mark follows the default locale.
     */
    public String getPriceText() {
        return df.format(getPrice());
    }

    public double getPrice() {
        return NumberUtils.toDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Same two-decimal formatting as getPriceText, applied to the parsed member price.
     */
    public String getMemberPriceText() {
        return df.format(getMemberPrice());
    }

    public double getMemberPrice() {
        return NumberUtils.toDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getItemStatus() {
        return NumberUtils.toInt(itemStatus);
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getItemNum() {
        return NumberUtils.toInt(itemNum);
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    /**
     * True only when the stored text parses to exactly 1, so a value such as 2 gives false.
     */
    public boolean isPreSale() {
        return NumberUtils.toInt(isPreSale) == 1;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    /**
     * Same rule as isPreSale: only a parsed value of 1 gives true.
     */
    public boolean isHasSku() {
        return NumberUtils.toInt(isHasSku) == 1;
    }

    public void setIsHasSku(String isHasSku) {
        this.isHasSku = isHasSku;
    }

    /**
     * Converted on each call, like the other int getters; nothing is cached.
     */
    public int getStoreCount() {
        return NumberUtils.toInt(storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }


}
