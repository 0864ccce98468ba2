/*
 * Carries one discount promotion and its product list. The presenter converts a response result
 * into this class with JsonUtil, and the adapter binds each ItemListBean from itemList to one row
 * view. Both this class and ItemListBean implement Serializable, so an instance can be serialized
 * whole, as long as the list it holds is itself a serializable implementation. Most
 * numeric-looking values are kept as strings exactly as received, and a few getters convert them
 * to int when read. @Keep stops code shrinking from removing or renaming this class and its
 * members.
 */
package app.zalletix.a15998.view.promotion;

import android.support.annotation.Keep;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 这里是折扣活动的。
 */
@Keep
public class DiscountPromotionBean implements Serializable {

    /**
     * An int count as delivered; nothing here derives it from itemList, so it need not equal the
     * list's size.
     */
    private int total;
    private String promotionName;
    private String businessName;
    /**
     * A raw int status. The adapter does not read it from here: its own status is set separately
     * through setCurPromotionStatus and matched against the codes 1 to 4 in
     * PromotionStatusCodeAnn.
     */
    private int promotionStatus;
    private String promotionStatusInfo;
    private String picUrl;
    /**
     * Kept as an int rather than a boolean, and no meaning is given to its values in this class;
     * the same holds for isShowShoppingCart.
     */
    private int isShowPromotionTime;
    /**
     * Start, end and server times are plain strings with no parsing here, and PromotionCountDown
     * takes milliseconds, so they must be converted before they can drive a countdown.
     */
    private String endTime;
    private int promotionId;
    private String startTime;
    private int isShowShoppingCart;
    private String promotionTag;
    private String serverTime;
    /**
     * Held as a String, so it must be parsed before it can be used as a number.
     */
    private String advertisementHeight;
    private String promotionTips;
    private int businessId;
    private String businessLogo;
    private String svipSummary;
    /**
     * Each element is bound by DiscountPromotionItemAdapter.convert; a missing list stays null,
     * because nothing here substitutes an empty one.
     */
    private List<ItemListBean> itemList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }


    public String getPromotionStatusInfo() {
        return promotionStatusInfo;
    }

    public void setPromotionStatusInfo(String promotionStatusInfo) {
        this.promotionStatusInfo = promotionStatusInfo;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(int promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public int getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(int isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(int isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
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

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getPromotionTips() {
        return promotionTips;
    }

    public void setPromotionTips(String promotionTips) {
        this.promotionTips = promotionTips;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * getItemList.
     */
    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * One product in the promotion. Its fields feed the row views in DiscountPromotionItemAdapter,
     * with prices, labels and percentages kept as strings.
     */
    public static class ItemListBean implements Serializable {

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        private String localItemId;

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }


        /**
         * Passed through ImageUrlHelper.getImageUrl with a size of 400 before it is loaded into
         * the main image.
         */
        private String picUrl;
        private String title;
        /**
         * The adapter compares this with memberPrice using String.equals, so "10" and "10.00"
         * count as different and the struck-through original price is shown. It must be non-null
         * when a row is bound, because equals is called on it.
         */
        private String price;
        private int likeNum;
        /**
         * Shown as the large promotion price, after a smaller ¥ sign.
         */
        private String memberPrice;
        private String itemType;
        private String hasLike;
        private String isPreSale;
        private String country;
        private String flagIconUrl;
        private String discount;
        private String itemStatus;
        private String itemTradeType;
        private int storeCount;
        private String reducePrice;
        private String reducePriceLabel;
        private String discountLabel;
        private String memberPriceLabel;
        private int isPriceNegotiate;
        private String itemNum;
        private String limitItemNum;
        private String isHasSku;
        private String isOpenItemProperty;
        private String belongIndustry;
        private String isHasProcessing;
        private String minSaleNum;
        private String svipLabel;
        private String videoUrl;
        /**
         * The adapter shows this as a video badge only when the URL is non-empty and getItemStatus
         * returns 0.
         */
        private String videoIconUrl;
        /**
         * Must hold plain integer text such as "95", because the adapter runs Integer.parseInt on
         * it, which throws NumberFormatException for null, blank or decimal text.
         */
        private String percent;
        /**
         * Shown unchanged under the progress bar; its text colour follows the percent band the
         * adapter picks.
         */
        private String percentLabel;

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

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        public String getIsPreSale() {
            return isPreSale;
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

        /**
         * Converts the stored string with NumberUtils.toInt on every call. The adapter shows a
         * badge image for 1 and 2 and allows the video badge only for 0.
         */
        public int getItemStatus() {
            return NumberUtils.toInt(itemStatus);
        }

        /**
         * Takes the raw string; the int form exists only when reading, so the setter and getter of
         * this property use different types.
         */
        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        /**
         * Converted the same way as the status. In the adapter, 1 and 2 pick the two tag icons,
         * and any other value hides the tag.
         */
        public int getItemTradeType() {
            return NumberUtils.toInt(itemTradeType);
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public void setStoreCount(int storeCount) {
            this.storeCount = storeCount;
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

        public int getIsPriceNegotiate() {
            return isPriceNegotiate;
        }

        public void setIsPriceNegotiate(int isPriceNegotiate) {
            this.isPriceNegotiate = isPriceNegotiate;
        }

        /**
         * Returns the stored String typed as Object, so callers must cast it or call toString to
         * use it as text; getLimitItemNum, getIsHasSku and getIsHasProcessing behave the same way.
         */
        public Object getItemNum() {
            return itemNum;
        }

        public void setItemNum(String itemNum) {
            this.itemNum = itemNum;
        }

        public Object getLimitItemNum() {
            return limitItemNum;
        }

        public void setLimitItemNum(String limitItemNum) {
            this.limitItemNum = limitItemNum;
        }

        public Object getIsHasSku() {
            return isHasSku;
        }

        public void setIsHasSku(String isHasSku) {
            this.isHasSku = isHasSku;
        }

        public String getIsOpenItemProperty() {
            return isOpenItemProperty;
        }

        public void setIsOpenItemProperty(String isOpenItemProperty) {
            this.isOpenItemProperty = isOpenItemProperty;
        }

        public String getBelongIndustry() {
            return belongIndustry;
        }

        public void setBelongIndustry(String belongIndustry) {
            this.belongIndustry = belongIndustry;
        }

        public Object getIsHasProcessing() {
            return isHasProcessing;
        }

        public void setIsHasProcessing(String isHasProcessing) {
            this.isHasProcessing = isHasProcessing;
        }

        public String getMinSaleNum() {
            return minSaleNum;
        }

        public void setMinSaleNum(String minSaleNum) {
            this.minSaleNum = minSaleNum;
        }

        public String getSvipLabel() {
            return svipLabel;
        }

        public void setSvipLabel(String svipLabel) {
            this.svipLabel = svipLabel;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getPercentLabel() {
            return percentLabel;
        }

        public void setPercentLabel(String percentLabel) {
            this.percentLabel = percentLabel;
        }
    }
}
