package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class NYuanOptionalListBean implements Serializable {
    /**
     * promotionId : 活动id
     * promotionName : 活动名称
     * promotionTag : 活动标签
     * startTime : 开始时间
     * endTime : 结束时间
     * serverTime : 服务器当前时间
     * promotionStatus : 当前状态
     * promotionStatusInfo : 当前状态描述
     * businessId : 店铺id
     * businessLogo : 店铺Logo
     * businessName : 店铺名称
     * promotionTips : 限购信息
     * itemList : 商品列表
     * total : 商品列表数量
     */
    private String promotionId;
    private String picUrl;
    private String promotionName;
    private String promotionTag;
    private String startTime;
    private String endTime;
    private String serverTime;
    private String promotionStatus;
    private String promotionStatusInfo;
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String promotionTips;
    private String total;
    private String advertisementHeight;
    private String isShowShoppingCart;
    private String isShowPromotionTime;
    private String svipSummary;//SVIP页面标签与文案
    private String shareSummary;//分享页面标签与文案

    private ArrayList<NYuanOptionalItemBean> itemList;

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public ArrayList<NYuanOptionalItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<NYuanOptionalItemBean> itemList) {
        this.itemList = itemList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getAdvertisementHeight() {
        return NumberUtils.toInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public String getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(String isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public static class NYuanOptionalItemBean implements Serializable {
        /**
         * picUrl : item图片
         * localItemId : 商品id
         * title : 商品名称
         * price : 商品原价
         * likeNum : 喜欢数量
         * memberPrice : 商品会员价
         * hasLike : 是否喜欢
         * isPreSale : 是否是预售商品
         * country : 所属国家
         * flagIconUrl : 国旗图标链接
         * reducePrice : 立减金额
         * reducePriceLabel : 立减价格标签
         * discount : 打折比例
         * discountLabel : 折扣标签
         * memberPriceLabel : 会员价标签
         * svipLabel : SVIP标签
         * itemTradeType : 模式
         * videoIconUrl : 短视频标签
         */
        private String picUrl;
        private String localItemId;
        private String title;
        private String price;
        private String likeNum;
        private String memberPrice;
        private String hasLike;
        private String isPreSale;
        private String country;
        private String flagIconUrl;
        private String reducePrice;
        private String reducePriceLabel;
        private String discount;
        private String discountLabel;
        private String memberPriceLabel;
        private String svipLabel;
        private String itemStatus;
        private String itemTradeType;
        private String videoIconUrl;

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

        public double getPrice() {
            return NumberUtils.toDouble(price);
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public double getMemberPrice() {
            return NumberUtils.toDouble(memberPrice);
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }


        public int getIsPreSale() {
            return NumberUtils.toInt(isPreSale);
        }

        public void setIsPreSale(String isPreSale) {
            this.isPreSale = isPreSale;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getFlagIconUrl() {
            return flagIconUrl;
        }

        public void setFlagIconUrl(String flagIconUrl) {
            this.flagIconUrl = flagIconUrl;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getItemStatus() {
            return NumberUtils.toInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        public int getItemTradeType() {
            return NumberUtils.toInt(itemTradeType);
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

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

        public String getDiscountLabel() {
            return discountLabel;
        }

        public void setDiscountLabel(String discountLabel) {
            this.discountLabel = discountLabel;
        }

        public String getMemberPriceLabel() {
            return memberPriceLabel;
        }

        public void setMemberPriceLabel(String memberPriceLabel) {
            this.memberPriceLabel = memberPriceLabel;
        }

        public String getSvipLabel() {
            return svipLabel;
        }

        public void setSvipLabel(String svipLabel) {
            this.svipLabel = svipLabel;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }
    }
}
