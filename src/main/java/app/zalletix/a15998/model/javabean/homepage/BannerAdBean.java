/*
 * Describes one banner or advertisement entry and, where it points at an item, that item's price,
 * collect state and pre-sale state. Numeric values arrive as strings and are converted on every
 * read, mostly through NumberUtils.toIntOrDefault with 0 as the default. The collect and pre-sale
 * flags are stored as real booleans.
 */
package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class BannerAdBean implements Serializable {

    private String advertisementId;

    private String title;
    private String memo;
    private String bannerUrl;
    private String content;
    private String advertisementType;
    private String linkId;
    private String itemType;
    /**
     * The two boolean flags are read with isCollect() and isPreSale() but written with
     * setIsCollect and setIsPreSale, so their getter and setter names do not match.
     */
    private boolean isCollect;
    private String price;
    private String memberPrice;
    private boolean isPreSale;
    private String advertisementTitle;
    private String height;
    private String width;
    private String advertisementWidth;
    private String linkValue;

    /**
     * Passes 0 as the default argument to NumberUtils.toIntOrDefault; advertisementId stays a
     * string until this call converts it.
     */
    public int getAdvertisementId() {
        return NumberUtils.toIntOrDefault(0,advertisementId);
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * advertisementType and itemType come back as ints through the same default-0 conversion, so a
     * caller that switches on them sees the parsed number rather than the raw text.
     */
    public int getAdvertisementType() {
        return NumberUtils.toIntOrDefault(0,advertisementType);
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public int getItemType() {
        return NumberUtils.toIntOrDefault(0,itemType);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public double getPrice() {
        return NumberUtils.toDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getMemberPrice() {
        return NumberUtils.toDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public boolean isPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(boolean isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public void setAdvertisementTitle(String advertisementTitle) {
        this.advertisementTitle = advertisementTitle;
    }

    public int getHeight() {
        return NumberUtils.toIntOrDefault(0,height);
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Width is the only size getter that uses NumberUtils.toInt instead of toIntOrDefault(0, ...),
     * so its result for blank or bad input follows toInt and may differ from getHeight and
     * getAdvertisementWidth.
     */
    public int getWidth() {
        return NumberUtils.toInt(width);
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public int getAdvertisementWidth() {
        return NumberUtils.toIntOrDefault(0,advertisementWidth);
    }

    public void setAdvertisementWidth(String advertisementWidth) {
        this.advertisementWidth = advertisementWidth;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }
}
