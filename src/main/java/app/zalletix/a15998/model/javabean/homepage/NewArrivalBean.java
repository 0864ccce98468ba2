package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class NewArrivalBean implements Serializable {

    /**
     * bannerUrl : 图片url
     * content : 内容
     * linkId : 广告链接id
     * advertisementType : 跳转类型
     */


    private String content;
    private String itemType;
    private String linkId;
    private String advertisementType;
    private String bannerUrl;
    private String localItemId;
    private String title;
    private String price;
    private String likeNum;
    private String memberPrice;
    private String promotionPrice;//特价
    private int hasLike;
    private String picUrl;
    private String isPreSale;

    public int getItemType() {
        return NumberUtils.toInt(this.itemType);
    }

    public double getMemberPrice() {
        double dMemberPrice = 0;
        try {
            dMemberPrice = NumberUtils.toDouble(this.memberPrice);
        } catch (Exception e) {
        }
        return dMemberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public double getPromotionPrice() {
        return NumberUtils.toDouble(promotionPrice);
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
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

    public int getLikeNum() {
        return NumberUtils.toInt(likeNum);
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getIsPreSale() {
        return NumberUtils.toInt(isPreSale);
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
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



    public int getAdvertisementType() {
        return NumberUtils.toInt(advertisementType);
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

    public double getPrice() {
        double dPrice = 0;
        try {
            dPrice = NumberUtils.toDouble(price);
        } catch (Exception e) {
        }
        return dPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
