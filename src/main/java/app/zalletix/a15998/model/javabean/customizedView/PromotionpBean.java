/*
 * Holds one promotion module: store and business details, display switches, module size and timing
 * strings, and the goods shown in it. Every value is stored as the String it was set with. The
 * getters for the display flags, the status and the item count turn that string into an int
 * through NumberUtils.toInt, and every other getter returns the string unchanged. The nested
 * PromotionpItemBean describes each entry of modularDataList and reports an itemType, so a
 * multi-type list adapter can choose a layout for each entry. Both types are Serializable, so a
 * module and its items can be written out together.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The holder is mutable and does no validation: any field stays null until it is set, and setters
 * keep the reference they are given. No serialVersionUID is declared, so the serialized form's
 * version id is computed from the class structure and changes whenever fields change.
 */
public class PromotionpBean implements Serializable {
    private String businessId;
    private String storeId;//	门店ID
    private String businessLogo;
    private String businessName;
    private String isShowShoppingCart;//是否显示购物车入口
    private String isShowPromotionTime;//是否显示促销模块时间
    /**
     * This is the text form kept beside promotionStatus, and it is returned as is, while
     * promotionStatus is read back as an int.
     */
    private String promotionStatusInfo;
    private String modularId;
    private String modularType;
    private String modularStyle;
    /**
     * Size values such as this one and modularWidth are returned as raw strings, so any layout
     * math must parse them where they are used.
     */
    private String modularHeight;
    private String modularScale;//:宽高比率
    private String recordId;
    private String modularWidth;
    private String modularIcon;
    private String promotionId;
    private String modularTitle;
    /**
     * The server, start and end times are only stored here; any parsing or countdown comparison
     * happens in the callers.
     */
    private String serverTime;
    private String promotionName;//促销名称
    private String promotionTag;//促销标签
    private String startTime;
    private String endTime;
    private String picUrl;
    private String promotionStatus;//促销状态
    private String itemTotal;
    private String isShowMore;//是否展示“更多”按钮
    private String advertisementHeight;
    /**
     * This list stays null until it is set; the bean holds the caller's list itself rather than a
     * copy.
     */
    private List<PromotionpItemBean> modularDataList;



    /**
     * Unlike the other numeric getters, this one passes 0 as an explicit first argument to
     * NumberUtils.toInt, ahead of the stored string.
     */
    public int getIsShowShoppingCart() {
        return NumberUtils.toInt(0,isShowShoppingCart);
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    /**
     * The setter takes a String but this getter returns an int, so the value read back is always
     * the converted form, never the stored text.
     */
    public int getIsShowPromotionTime() {
        return NumberUtils.toInt(isShowPromotionTime);
    }

    public void setIsShowPromotionTime(String isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularScale() {
        return modularScale;
    }

    public void setModularScale(String modularScale) {
        this.modularScale = modularScale;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(String modularWidth) {
        this.modularWidth = modularWidth;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }


    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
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

    /**
     * This is the numeric status code; the matching display text is in promotionStatusInfo.
     */
    public int getPromotionStatus() {
        return NumberUtils.toInt(promotionStatus);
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

    /**
     * The value is parsed from the stored string on each call, and nothing here checks it against
     * the size of modularDataList.
     */
    public int getItemTotal() {
        return NumberUtils.toInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    /**
     * The flag is converted on every read, in the same way as the other switch getters.
     */
    public int getIsShowMore() {
        return NumberUtils.toInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    /**
     * This returns the stored list itself, so changes the caller makes to it also change this
     * bean.
     */
    public List<PromotionpItemBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<PromotionpItemBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * The class is non-static, so each item holds a hidden reference to an enclosing
     * PromotionpBean and must be created through one. Serializing an item therefore also
     * serializes that enclosing bean.
     */
    public class PromotionpItemBean implements MultiItemEntity,Serializable{


        /**
         * Both URLs are declared together and are set and read independently.
         */
        private String picUrl,videoIconUrl;
        private String localItemId;
        private String title;
        private String price;
        private String likeNum;
        private String memberPrice,memberPriceLabel;//会员价
        private String hasLike;
        private String isPreSale;
        private String country;
        private String flagIconUrl;
        private String discount;
        private String itemTradeType;
        private String itemStatus;
        /**
         * The type has no setter and can only be set through the int constructor. It is not part
         * of toString.
         */
        private int itemType;//根据itemType  处理不同商品样式
        /**
         * The reduced price and its label are a pair, declared together like memberPrice and
         * memberPriceLabel.
         */
        private String reducePrice,reducePriceLabel;

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        public String getMemberPriceLabel() {
            return memberPriceLabel;
        }

        public void setMemberPriceLabel(String memberPriceLabel) {
            this.memberPriceLabel = memberPriceLabel;
        }

        /**
         * This constructor leaves itemType at its default 0, so an item built this way reports
         * type 0 to an adapter.
         */
        public PromotionpItemBean() {
        }

        public String getReducePriceLabel() {
            return reducePriceLabel;
        }

        public void setReducePriceLabel(String reducePriceLabel) {
            this.reducePriceLabel = reducePriceLabel;
        }

        public String getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(String reducePrice) {
            this.reducePrice = reducePrice;
        }

        /**
         * This is the only place itemType is set, so the layout type is fixed when the item is
         * created.
         */
        public PromotionpItemBean(int itemType) {
            this.itemType = itemType;
        }


        /**
         * This implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type
         * adapters call it to choose the layout registered for the returned type.
         */
        @Override
        public int getItemType() {
            return itemType;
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

        public String getPrice() {
            return price;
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

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * The value is returned as raw text, unlike isPreSale and itemStatus, which are converted
         * to int.
         */
        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        /**
         * The stored string is parsed on every call, and the setter keeps the unconverted text.
         */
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

        public String getItemTradeType() {
            return itemTradeType;
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        /**
         * The value is converted to int on read, the same way as isPreSale.
         */
        public int getItemStatus() {
            return NumberUtils.toInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Fields are printed as their stored strings, so isPreSale and itemStatus appear as text,
         * not as the converted ints. videoIconUrl, memberPriceLabel, reducePrice, reducePriceLabel
         * and itemType are not printed.
         */
        @Override
        public String toString() {
            return "PromotionpItemBean{" +
                    "picUrl='" + picUrl + '\'' +
                    ", localItemId='" + localItemId + '\'' +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", isPreSale='" + isPreSale + '\'' +
                    ", country='" + country + '\'' +
                    ", flagIconUrl='" + flagIconUrl + '\'' +
                    ", discount='" + discount + '\'' +
                    ", itemTradeType='" + itemTradeType + '\'' +
                    ", itemStatus='" + itemStatus + '\'' +
                    '}';
        }
    }

    /**
     * The item list is printed through each PromotionpItemBean's own toString. isShowShoppingCart
     * and isShowPromotionTime are not included.
     */
    @Override
    public String toString() {
        return "PromotionpBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", recordId='" + recordId + '\'' +
                ", modularWidth='" + modularWidth + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", promotionId='" + promotionId + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", promotionStatus='" + promotionStatus + '\'' +
                ", promotionName='" + promotionName + '\'' +
                ", promotionTag='" + promotionTag + '\'' +
                ", promotionStatusInfo='" + promotionStatusInfo + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", businessLogo='" + businessLogo + '\'' +
                ", businessName='" + businessName + '\'' +
                ", businessId='" + businessId + '\'' +
                ", storeId='" + storeId + '\'' +
                ", advertisementHeight='" + advertisementHeight + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
