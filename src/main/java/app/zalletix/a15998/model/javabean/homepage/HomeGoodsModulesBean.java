/*
 * Models one home page module: its id, type, style, size, icon and title, an optional
 * advertisement with link and picture, and the goods entries shown inside it. Each entry is a
 * ModularData, an inner class holding one item's picture, prices, labels, flags and origin. At
 * both levels the fields are raw strings, and ids, types, flags and prices become ints or doubles
 * only inside the getters through NumberUtils, so each read parses again. The module's toString
 * prints modularDataList, which calls ModularData.toString for every entry.
 */
package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsModulesBean implements Serializable {
    /**
     * Advertisement fields: the getters return advertisementType, linkId and linkValue as raw
     * strings, while the height and the shopping-cart flag are parsed.
     */
    private String advertisementType;
    private String linkId; // 关联Id
    private String linkValue; // 关联值
    private String isShowShoppingCart;
    private String advertisementHeight;

    private String modularId; // 模块Id
    private String modularType;
    private String modularStyle;
    /**
     * modularHeight and modularScale are returned as strings, unlike modularId, modularType and
     * modularStyle, so code that uses them for layout has to parse them itself.
     */
    private String modularHeight;
    private String modularScale;
    private String modularIcon;
    private String modularTitle;

    private String advertisementPicUrl;
    /**
     * Held as a string; getItemTotal parses it, and nothing here keeps it equal to the size of
     * modularDataList.
     */
    private String itemTotal; // 商品总数
    private String isShowMore;
    private List<ModularData> modularDataList; // 模块数据

    public String getAdvertisementType() {
        return advertisementType;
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

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * This is the only getter in the module that passes 0 as the default to
     * NumberUtils.toIntOrDefault; the other int getters use NumberUtils.toInt, so they may handle
     * blank or bad input differently.
     */
    public int getIsShowShoppingCart() {
        return NumberUtils.toIntOrDefault(0,isShowShoppingCart);
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    /**
     * advertisementHeight is parsed with toInt here, while modularHeight is returned unparsed.
     */
    public int getAdvertisementHeight() {
        return NumberUtils.toInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public int getModularId() {
        return NumberUtils.toInt(modularId);
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return NumberUtils.toInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return NumberUtils.toInt(modularStyle);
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

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getItemTotal() {
        return NumberUtils.toInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return NumberUtils.toInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * ModularData is a non-static inner class, so every instance holds a hidden reference to an
     * enclosing HomeGoodsModulesBean and can only be created through one. Serializing an entry
     * therefore serializes that outer module as well.
     */
    public class ModularData implements Serializable {

        private String picUrl;
        private String localItemId;
        private String title;
        private String price;
        private String likeNum;
        private String memberPrice;
        private String itemType;
        private String hasLike;
        private String isPreSale;
        private String country;
        private String flagIconUrl;
        private String itemTradeType;

        /**
         * discount and reducePrice are kept and returned as strings and are not parsed the way
         * price and memberPrice are.
         */
        private String discount;
        private String itemStatus;

        /**
         * These are display label fields. Only sviplabel has its null replaced on read, so the
         * others can come back null.
         */
        private String discountLabel;
        private String memberPriceLabel;
        private String sviplabel;

        private String reducePrice;
        private String reducePriceLabel;

        private String videoIconUrl;

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
        }

        public String getSviplabel() {
            // Returns "" instead of null, so a caller can call length() or isEmpty() on the svip
            // label without a null check.
            return sviplabel == null ? "" : sviplabel;
        }

        public void setSviplabel(String sviplabel) {
            this.sviplabel = sviplabel;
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

        public int getItemStatus() {
            return NumberUtils.toInt(itemStatus);
        }

        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * The item id is parsed to an int here, so text that is not numeric reads back as whatever
         * NumberUtils.toInt yields.
         */
        public int getLocalItemId() {
            return NumberUtils.toInt(localItemId);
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

        public void setMemberPrice(String memberPrice)  {
            this.memberPrice = memberPrice;
        }

        public double getMemberPrice() {
            return NumberUtils.toDouble(memberPrice);
        }

        public int getItemType() {
            return NumberUtils.toInt(itemType);
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        /**
         * hasLike and isPreSale are flags read as ints, not booleans, so callers compare the int
         * result.
         */
        public int getHasLike() {
            return NumberUtils.toInt(hasLike);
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

        public int getItemTradeType() {
            return NumberUtils.toInt(itemTradeType);
        }

        public void setItemTradeType(String itemTradeType) {
            this.itemTradeType = itemTradeType;
        }

        @Override
        public String toString() {
            // Prints the fields from picUrl through discount only and leaves out itemStatus, the
            // label fields, the reduce-price fields and the video icon. localItemId is printed
            // without quotes and the other values inside single quotes.
            return "ModularData{" +
                    "picUrl='" + picUrl + '\'' +
                    ", localItemId=" + localItemId +
                    ", title='" + title + '\'' +
                    ", price='" + price + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", itemType='" + itemType + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", isPreSale='" + isPreSale + '\'' +
                    ", country='" + country + '\'' +
                    ", flagIconUrl='" + flagIconUrl + '\'' +
                    ", itemTradeType='" + itemTradeType + '\'' +
                    ", discount='" + discount + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints the module fields and the entry list but leaves out the advertisement fields,
        // linkId, linkValue and isShowShoppingCart.
        return "HomeGoodsModulesBean{" +
                "modularId=" + modularId +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularScale='" + modularScale + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }
}
