/*
 * Holds one goods entry with its cart, store, seller and SKU fields, each kept as the string it
 * was set with. Price and status are parsed only when read, so getMemberPrice, getPrice and
 * getItemStatus run NumberUtils on every call and cache nothing, while the other getters hand back
 * the stored string unchanged. toString prints every raw field, so it shows the unparsed text
 * rather than the converted numbers.
 */
package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

public class AvailableGoodsBean {

    /**
     * Every field is a String, including counts, prices and status, so the setters store whatever
     * text arrives and any conversion waits for the typed getters.
     */
    private String localItemId;
    private String picUrl;
    private String title;
    private String productSKU;
    /**
     * num and itemNum are two separate quantity strings that are never parsed here, so a caller
     * that compares or adds them must convert them itself.
     */
    private String num;
    private String memberPrice;
    private String price;
    private String itemStatus;
    private String storeId;
    private String skuId;
    private String itemCartId;
    private String businessId;
    private String businessName;
    private String businessLogo;
    private String skuProperty;
    private String itemNum;
    /**
     * invalidCartType and invalidCartTypeTips are stored side by side, but nothing here ties them
     * together or checks that a tip exists when a type is set.
     */
    private String invalidCartType;
    private String invalidCartTypeTips;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public double getMemberPrice() {
        return NumberUtils.toDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }


    public double getPrice() {
        return NumberUtils.toDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * itemStatus is read back as an int through NumberUtils.toInt, whereas the id fields always
     * stay strings.
     */
    public int getItemStatus() {
        return NumberUtils.toInt(itemStatus);
    }

    public void setItemStatus(String itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(String productSKU) {
        this.productSKU = productSKU;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItemCartId() {
        return itemCartId;
    }

    public void setItemCartId(String itemCartId) {
        this.itemCartId = itemCartId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getSkuProperty() {
        return skuProperty;
    }

    public void setSkuProperty(String skuProperty) {
        this.skuProperty = skuProperty;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getInvalidCartType() {
        return invalidCartType;
    }

    public void setInvalidCartType(String invalidCartType) {
        this.invalidCartType = invalidCartType;
    }

    public String getInvalidCartTypeTips() {
        return invalidCartTypeTips;
    }

    public void setInvalidCartTypeTips(String invalidCartTypeTips) {
        this.invalidCartTypeTips = invalidCartTypeTips;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null' and an empty one as
        // ''; the output is for logging and is not meant to be parsed back.
        return "AvailableGoodsBean{" +
                "localItemId='" + localItemId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", title='" + title + '\'' +
                ", productSKU='" + productSKU + '\'' +
                ", num='" + num + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", price='" + price + '\'' +
                ", itemStatus='" + itemStatus + '\'' +
                ", storeId='" + storeId + '\'' +
                ", skuId='" + skuId + '\'' +
                ", itemCartId='" + itemCartId + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessLogo='" + businessLogo + '\'' +
                ", skuProperty='" + skuProperty + '\'' +
                ", itemNum='" + itemNum + '\'' +
                ", invalidCartType='" + invalidCartType + '\'' +
                ", invalidCartTypeTips='" + invalidCartTypeTips + '\'' +
                '}';
    }
}
