/*
 * Describes a goods item shown in a live room: ids, picture, title, price, member price, range,
 * recommendation flag and several labels. Prices and flags arrive as strings, and the getters
 * parse them. The two text getters format the parsed prices with a yuan sign and two decimals,
 * using one formatter per instance. The class is marked deprecated.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.DecimalFormat;

/**
 * Describe:直播商品类
 */

@Deprecated
public class LiveShowGoodsBean {

    private String localItemId;
    private String storeId;
    private String picUrl;
    private String title;
    private String price;
    private String range;
    private String isFirstRecommItem;
    private String discountLabel;
    private String memberPrice;
    private String memberPriceLabel;
    private String reducePrice;
    private String reducePriceLabel;

    public String getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(String reducePrice) {
        this.reducePrice = reducePrice;
    }

    public String getReducePriceLabel() {
        return reducePriceLabel;
    }

    public void setReducePriceLabel(String reducePriceLabel) {
        this.reducePriceLabel = reducePriceLabel;
    }

    public String getMemberPriceLabel() {
        return memberPriceLabel;
    }

    public void setMemberPriceLabel(String memberPriceLabel) {
        this.memberPriceLabel = memberPriceLabel;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Transient, so serializers that honour the modifier skip it; the initializer gives each
     * instance its own formatter. For finite values the pattern 0.00 prints exactly two decimals
     * with at least one integer digit, so 5 becomes 5.00 and 0.5 becomes 0.50.
     */
    private transient DecimalFormat df=new DecimalFormat("0.00");
    public String getPriceText() {
        return "¥"+df.format( getPrice() );
    }

    public double getPrice() {
        return NumberUtils.toDouble(price );
    }

    public void setPrice(String price) {
        this.price = price;
    }



    public String getMemberPriceText() {
        return "¥"+df.format( getMemberPrice() );
    }

    public double getMemberPrice() {
        return NumberUtils.toDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getRange() {
        return NumberUtils.toInt(range);
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * 首推商品需要显示购物车
     * @return true 显示购物车
     */
    public boolean isFirstRecommItem() {
        // True only when the parsed value equals 1; any other value, such as 0 or 2, gives false.
        return NumberUtils.toInt(isFirstRecommItem )==1;
    }

    public void setIsFirstRecommItem(String isFirstRecommItem) {
        this.isFirstRecommItem = isFirstRecommItem;
    }


}
