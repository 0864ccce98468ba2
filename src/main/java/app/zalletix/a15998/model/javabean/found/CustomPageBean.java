/*
 * Holds one page of module data as nested value objects: a CustomPageBean carries a list of
 * CustomData modules plus page-level total and distance strings. Each CustomData carries a list of
 * modularItemData entries, and each entry may carry IconData and GoodsItemData lists. All four
 * nested classes are non-static inner classes, so each instance keeps a hidden reference to the
 * object that encloses it and can only be created through one. Setters store what they are given,
 * getters return it, and each toString builds text by walking the same tree downward.
 */
package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. It implements Serializable without declaring serialVersionUID, so Java
 * serialization derives the id from the class details, and changing its fields or methods can
 * change that id. The same holds for each nested class here, since none of them declares one.
 */
public class CustomPageBean implements Serializable {

    /**
     * Modules in list order. It has no initializer, so it is null until setHomeDataList is called,
     * and code that iterates it has to handle null as well as an empty list.
     */
    private List<CustomData> homeDataList;
    /**
     * Kept as text, not as a number, and nothing in this class parses it. A caller that needs a
     * count converts it and decides what empty or non-numeric text means. FoundBean, by contrast,
     * converts its totals to int on read.
     */
    private String total;
    /**
     * Page-level distance, separate from the per-entry distance in modularItemData. Inside
     * modularItemData the simple name distance means that entry's own field, which hides this one.
     */
    private String distance;

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing through the
     * result changes this bean's contents.
     */
    public List<CustomData> getHomeDataList() {
        return homeDataList;
    }

    /**
     * Stores the caller's list reference as it is. Later changes the caller makes to that list
     * show up here, and passing null removes all modules.
     */
    public void setHomeDataList(List<CustomData> homeDataList) {
        this.homeDataList = homeDataList;
    }

    /**
     * Returns the raw string, or null if it was never set.
     */
    public String getTotal() {
        return total;
    }

    /**
     * No format check is made here, so any text, including an empty string, is kept.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the page-level value only; an entry's distance is read through
     * modularItemData.getDistance.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Lists are appended through List.toString, which calls toString on each element, so the
     * output for a full page contains every module, entry and icon below it. A null list prints as
     * null. Strings are wrapped in single quotes, so an empty string shows as '' while null shows
     * as 'null'.
     */
    @Override
    public String toString() {
        return "CustomPageBean{" +
                "homeDataList=" + homeDataList +
                ", total='" + total + '\'' +
                ", distance='" + distance + '\'' +
                '}';
    }

    /**
     * One module of the page. As a non-static inner class it can only be built as page.new
     * CustomData(), and it keeps a hidden reference to that CustomPageBean. Serializing a
     * CustomData therefore also writes its enclosing page, together with that page's whole module
     * list.
     */
    public class CustomData implements Serializable {
        /**
         * 记录id
         */
        private String recordId;
        /**
         * 模块id
         */
        private String modularId;
        /**
         * 模块类型
         */
        private String modularType;
        /**
         * 模块样式
         */

        private String modularStyle;
        /**
         * 模块高
         */

        private String modularHeight;
        /**
         * 模块宽
         */

        private String modularWidth;
        /**
         * 模块比例
         */

        private String modularScale;
        /**
         * 模块图标
         */

        private String modularIcon;
        /**
         * 模块标题
         */

        private String modularTitle;

        /**
         * 模块广告图
         */

        private String advertisementPicUrl;
        /**
         * 商品总数
         */

        private String itemTotal;
        /**
         * 是否显示更多
         */

        private String isShowMore;
        /**
         * 模块广告高度
         */

        private String advertisementHeight;

        /**
         * Entries of this module. The element type is the inner class modularItemData, so each
         * element needs some enclosing CustomData to exist, and that enclosing instance does not
         * have to be this one.
         */
        private List<modularItemData> modularDataList;
        /**
         * 秒杀的id
         */
        private String promotionId;
        /**
         * 秒杀标题
         */

        private String modularTtitle;
        /**
         * 当前的服务器时间
         */

        private String serverTime;
        /**
         * 秒杀开始时间
         */

        private String startTime;
        /**
         * 秒杀结束时间
         */

        private String endTime;
        /**
         * 秒杀状态
         */

        private String promotionStatus;
        /**
         * 秒杀状态说明
         */

        private String promotionStatusInfo;


        /**
         * Every getter and setter in this class reads or writes one field, with no parsing,
         * trimming or null check. A field whose setter was never called stays null.
         */
        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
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

        /**
         * Height, width and scale are strings. Any layout math with them happens in the caller,
         * which has to parse them and handle null or non-numeric text.
         */
        public String getModularHeight() {
            return modularHeight;
        }

        public void setModularHeight(String modularHeight) {
            this.modularHeight = modularHeight;
        }

        public String getModularWidth() {
            return modularWidth;
        }

        public void setModularWidth(String modularWidth) {
            this.modularWidth = modularWidth;
        }

        /**
         * The scale is returned as text with no check that it agrees with the height and width
         * above.
         */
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

        /**
         * Returned as the raw string; unlike FoundBean's totals, it is not converted to int here.
         */
        public String getItemTotal() {
            return itemTotal;
        }

        public void setItemTotal(String itemTotal) {
            this.itemTotal = itemTotal;
        }

        /**
         * A flag held as text. This class does not define which strings mean true, so the
         * comparison is left to the caller.
         */
        public String getIsShowMore() {
            return isShowMore;
        }

        public void setIsShowMore(String isShowMore) {
            this.isShowMore = isShowMore;
        }

        /**
         * Separate from modularHeight; each height has its own field, and neither is derived from
         * the other.
         */
        public String getAdvertisementHeight() {
            return advertisementHeight;
        }

        public void setAdvertisementHeight(String advertisementHeight) {
            this.advertisementHeight = advertisementHeight;
        }

        /**
         * Returns the stored list reference, not a copy, so changes made through it change this
         * module.
         */
        public List<modularItemData> getModularDataList() {
            return modularDataList;
        }

        public void setModularDataList(List<modularItemData> modularDataList) {
            this.modularDataList = modularDataList;
        }

        /**
         * The promotion fields from here down sit in the same class as the layout fields above; a
         * module that is not a promotion simply leaves them null.
         */
        public String getPromotionId() {
            return promotionId;
        }

        public void setPromotionId(String promotionId) {
            this.promotionId = promotionId;
        }

        /**
         * modularTtitle and modularTitle are two separate fields with separate accessors. Setting
         * one leaves the other unchanged, and toString prints both.
         */
        public String getModularTtitle() {
            return modularTtitle;
        }

        public void setModularTtitle(String modularTtitle) {
            this.modularTtitle = modularTtitle;
        }

        /**
         * Server time, start time and end time are all strings. Code that compares them has to
         * parse all three in the same format, and nothing here checks that start comes before end.
         */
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
         * Status and its text description are stored independently, and no code here keeps the two
         * consistent.
         */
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

        /**
         * Prints the fields in declaration order. modularDataList goes through List.toString,
         * which calls modularItemData.toString for each entry, so the text for one module can be
         * long.
         */
        @Override
        public String toString() {
            return "CustomData{" +
                    "recordId='" + recordId + '\'' +
                    ", modularId='" + modularId + '\'' +
                    ", modularType='" + modularType + '\'' +
                    ", modularStyle='" + modularStyle + '\'' +
                    ", modularHeight='" + modularHeight + '\'' +
                    ", modularWidth='" + modularWidth + '\'' +
                    ", modularScale='" + modularScale + '\'' +
                    ", modularIcon='" + modularIcon + '\'' +
                    ", modularTitle='" + modularTitle + '\'' +
                    ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                    ", itemTotal='" + itemTotal + '\'' +
                    ", isShowMore='" + isShowMore + '\'' +
                    ", advertisementHeight='" + advertisementHeight + '\'' +
                    ", modularDataList=" + modularDataList +
                    ", promotionId='" + promotionId + '\'' +
                    ", modularTtitle='" + modularTtitle + '\'' +
                    ", serverTime='" + serverTime + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", promotionStatus='" + promotionStatus + '\'' +
                    ", promotionStatusInfo='" + promotionStatusInfo + '\'' +
                    '}';
        }

        /**
         * One entry inside a module. Ad, goods, store, guide, coupon, wiki, spacing and live
         * fields all share this type, and only the group that fits the entry is expected to be
         * set. It is Serializable, and so are the IconData and GoodsItemData elements held in
         * iconList and itemList.
         */
        public class modularItemData implements Serializable {

            /**
             * 广告id
             */
            private String advertisementId;
            /**
             * 标题
             */
            private String title;
            /**
             * 描述
             */

            private String memo;
            /**
             * 图片地址
             */
            private String bannerUrl;
            /**
             * 内容
             */
            private String content;
            /**
             * 广告类型
             */

            private String advertisementType;
            /**
             * 链接ID
             */
            private String linkId;
            /**
             * 是否收藏
             */
            private String isCollect;
            /**
             * 售价
             */
            private String price;
            /**
             * 会员价
             */
            private String memberPrice;
            /**
             * 是否预售
             */

            private String isPreSale;

            /**
             * 商品图片
             */

            private String picUrl;
            /**
             * 商品ID
             */
            private String localItemId;

            /**
             * 喜欢总数量
             */
            private String likeNum;
            /**
             * 是否喜欢
             */

            private String hasLike;
            /**
             * 国家
             */

            private String country;
            /**
             * 国旗图标
             */

            private String flagIconUrl;
            /**
             * 商品交易类型
             */

            private String itemTradeType;
            /**
             * 商品状态
             */

            private String itemStatus;

            /**
             * 导购昵称
             */

            private String guiderNick;
            /**
             * 导购头像
             */

            private String guiderLogo;
            /**
             * 门店ID
             */

            private String storeId;
            /**
             * 门店名称
             */

            private String storeName;
            /**
             * 门店地址
             */

            private String storeAddress;
            /**
             * 距离门店
             */

            private String distance;

            /**
             * No javadoc. Like couponNum and dynmaicNum it is a count held as text, and no
             * accessor parses it.
             */
            private String signPointNum;
            /**
             * 优惠券个数
             */

            private String couponNum;
            /**
             * 动态数
             */

            private String dynmaicNum;
            /**
             * 每行显示的图标数
             */

            private String eachLineIconNum;
            /**
             * Icons for this entry. eachLineIconNum is stored beside it as a string, but nothing
             * in this class links the two or splits the list into rows.
             */
            private List<IconData> iconList;

            /**
             * No javadoc; another value kept as text with no parsing here.
             */
            private String discount;
            /**
             * 图文快报id
             */

            private String itemWikipediaId;
            /**
             * 简介
             */

            private String summary;
            /**
             * 创建时间
             */

            private String created;
            /**
             * 图片宽高比
             */

            private String picAspectRatio;
            /**
             * 图文快报类型
             */

            private String itemWikipediaType;
            /**
             * 生效状态
             */

            private String activeStatus;
            /**
             * 类型
             */

            private String type;

            /**
             * Goods records for this entry. GoodsItemData is an inner class of modularItemData, so
             * each element needs an enclosing modularItemData before it can be created.
             */
            private List<GoodsItemData> itemList;

            /**
             * 间隔高
             */
            private String spacingHeight;
            /**
             * 间隔颜色
             */

            private String spacingColor;

            /**
             * 直播通用参数
             */
            private String livePicUrl;
            /**
             * The live group continues here without javadoc. Like livePicUrl these are strings,
             * including the numeric-looking liveHour and audienceNum.
             */
            private String liveId;
            private String liveTitle;
            private String liveStatus;
            private String liveHour;
            private String anchorLogoUrl;
            private String anchorNick;
            private String audienceNum;

            /**
             * Store group without javadoc. storeNo and address are separate fields from storeId
             * and storeAddress above; each has its own accessor and its own toString entry.
             */
            private String storeNo;
            private String tmallShopId;
            private String telephone;
            private String address;
            /**
             * Longitude and latitude are kept as strings. Any use that needs numbers has to parse
             * them, and nothing here checks their range.
             */
            private String lng;
            private String lat;
            private String city;
            /**
             * Declared last, yet toString prints it right after isPreSale, so toString order here
             * is not declaration order.
             */
            private String advertisementTitle;


            /**
             * The accessors start with the live and store groups and do not follow field order.
             * Each is still a plain read or write of one field.
             */
            public String getLivePicUrl() {
                return livePicUrl;
            }

            public void setLivePicUrl(String livePicUrl) {
                this.livePicUrl = livePicUrl;
            }

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public void setLiveTitle(String liveTitle) {
                this.liveTitle = liveTitle;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }

            public String getLiveHour() {
                return liveHour;
            }

            public void setLiveHour(String liveHour) {
                this.liveHour = liveHour;
            }

            public String getAnchorLogoUrl() {
                return anchorLogoUrl;
            }

            public void setAnchorLogoUrl(String anchorLogoUrl) {
                this.anchorLogoUrl = anchorLogoUrl;
            }

            public String getAnchorNick() {
                return anchorNick;
            }

            public void setAnchorNick(String anchorNick) {
                this.anchorNick = anchorNick;
            }

            public String getAudienceNum() {
                return audienceNum;
            }

            public void setAudienceNum(String audienceNum) {
                this.audienceNum = audienceNum;
            }

            public String getStoreNo() {
                return storeNo;
            }

            public void setStoreNo(String storeNo) {
                this.storeNo = storeNo;
            }

            public String getTmallShopId() {
                return tmallShopId;
            }

            public void setTmallShopId(String tmallShopId) {
                this.tmallShopId = tmallShopId;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getItemWikipediaId() {
                return itemWikipediaId;
            }

            public void setItemWikipediaId(String itemWikipediaId) {
                this.itemWikipediaId = itemWikipediaId;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public String getPicAspectRatio() {
                return picAspectRatio;
            }

            public void setPicAspectRatio(String picAspectRatio) {
                this.picAspectRatio = picAspectRatio;
            }

            public String getItemWikipediaType() {
                return itemWikipediaType;
            }

            public void setItemWikipediaType(String itemWikipediaType) {
                this.itemWikipediaType = itemWikipediaType;
            }

            public String getActiveStatus() {
                return activeStatus;
            }

            public void setActiveStatus(String activeStatus) {
                this.activeStatus = activeStatus;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns the stored list reference, so changes made through it change this entry.
             */
            public List<GoodsItemData> getItemList() {
                return itemList;
            }

            public void setItemList(List<GoodsItemData> itemList) {
                this.itemList = itemList;
            }

            public String getSpacingHeight() {
                return spacingHeight;
            }

            public void setSpacingHeight(String spacingHeight) {
                this.spacingHeight = spacingHeight;
            }

            public String getSpacingColor() {
                return spacingColor;
            }

            public void setSpacingColor(String spacingColor) {
                this.spacingColor = spacingColor;
            }

            public String getGuiderNick() {
                return guiderNick;
            }

            public void setGuiderNick(String guiderNick) {
                this.guiderNick = guiderNick;
            }

            public String getGuiderLogo() {
                return guiderLogo;
            }

            public void setGuiderLogo(String guiderLogo) {
                this.guiderLogo = guiderLogo;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAddress() {
                return storeAddress;
            }

            public void setStoreAddress(String storeAddress) {
                this.storeAddress = storeAddress;
            }

            /**
             * Returns this entry's own distance, which hides CustomPageBean's distance. Code in
             * this class would reach the page value only through CustomPageBean.this.distance.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getSignPointNum() {
                return signPointNum;
            }

            public void setSignPointNum(String signPointNum) {
                this.signPointNum = signPointNum;
            }

            public String getCouponNum() {
                return couponNum;
            }

            public void setCouponNum(String couponNum) {
                this.couponNum = couponNum;
            }

            public String getDynmaicNum() {
                return dynmaicNum;
            }

            public void setDynmaicNum(String dynmaicNum) {
                this.dynmaicNum = dynmaicNum;
            }

            public String getEachLineIconNum() {
                return eachLineIconNum;
            }

            public void setEachLineIconNum(String eachLineIconNum) {
                this.eachLineIconNum = eachLineIconNum;
            }

            /**
             * Returns the stored icon list reference, or null if none was set.
             */
            public List<IconData> getIconList() {
                return iconList;
            }

            public void setIconList(List<IconData> iconList) {
                this.iconList = iconList;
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

            public String getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(String likeNum) {
                this.likeNum = likeNum;
            }

            public String getHasLike() {
                return hasLike;
            }

            public void setHasLike(String hasLike) {
                this.hasLike = hasLike;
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

            public String getItemTradeType() {
                return itemTradeType;
            }

            public void setItemTradeType(String itemTradeType) {
                this.itemTradeType = itemTradeType;
            }

            public String getItemStatus() {
                return itemStatus;
            }

            public void setItemStatus(String itemStatus) {
                this.itemStatus = itemStatus;
            }

            public String getAdvertisementId() {
                return advertisementId;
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

            public String getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(String isCollect) {
                this.isCollect = isCollect;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getIsPreSale() {
                return isPreSale;
            }

            public void setIsPreSale(String isPreSale) {
                this.isPreSale = isPreSale;
            }

            public String getAdvertisementTitle() {
                return advertisementTitle;
            }

            public void setAdvertisementTitle(String advertisementTitle) {
                this.advertisementTitle = advertisementTitle;
            }

            /**
             * iconList is expanded through IconData.toString. Null strings print as 'null' and
             * null lists as null, so the output always names every field.
             */
            @Override
            public String toString() {
                return "modularItemData{" +
                        "advertisementId='" + advertisementId + '\'' +
                        ", title='" + title + '\'' +
                        ", memo='" + memo + '\'' +
                        ", bannerUrl='" + bannerUrl + '\'' +
                        ", content='" + content + '\'' +
                        ", advertisementType='" + advertisementType + '\'' +
                        ", linkId='" + linkId + '\'' +
                        ", isCollect='" + isCollect + '\'' +
                        ", price='" + price + '\'' +
                        ", memberPrice='" + memberPrice + '\'' +
                        ", isPreSale='" + isPreSale + '\'' +
                        ", advertisementTitle='" + advertisementTitle + '\'' +
                        ", picUrl='" + picUrl + '\'' +
                        ", localItemId='" + localItemId + '\'' +
                        ", likeNum='" + likeNum + '\'' +
                        ", hasLike='" + hasLike + '\'' +
                        ", country='" + country + '\'' +
                        ", flagIconUrl='" + flagIconUrl + '\'' +
                        ", itemTradeType='" + itemTradeType + '\'' +
                        ", itemStatus='" + itemStatus + '\'' +
                        ", guiderNick='" + guiderNick + '\'' +
                        ", guiderLogo='" + guiderLogo + '\'' +
                        ", storeId='" + storeId + '\'' +
                        ", storeName='" + storeName + '\'' +
                        ", storeAddress='" + storeAddress + '\'' +
                        ", distance='" + distance + '\'' +
                        ", signPointNum='" + signPointNum + '\'' +
                        ", couponNum='" + couponNum + '\'' +
                        ", dynmaicNum='" + dynmaicNum + '\'' +
                        ", eachLineIconNum='" + eachLineIconNum + '\'' +
                        ", iconList=" + iconList +
                        ", discount='" + discount + '\'' +
                        ", itemWikipediaId='" + itemWikipediaId + '\'' +
                        ", summary='" + summary + '\'' +
                        ", created='" + created + '\'' +
                        ", picAspectRatio='" + picAspectRatio + '\'' +
                        ", itemWikipediaType='" + itemWikipediaType + '\'' +
                        ", activeStatus='" + activeStatus + '\'' +
                        ", type='" + type + '\'' +
                        ", itemList=" + itemList +
                        ", spacingHeight='" + spacingHeight + '\'' +
                        ", spacingColor='" + spacingColor + '\'' +
                        ", livePicUrl='" + livePicUrl + '\'' +
                        ", liveId='" + liveId + '\'' +
                        ", liveTitle='" + liveTitle + '\'' +
                        ", liveStatus='" + liveStatus + '\'' +
                        ", liveHour='" + liveHour + '\'' +
                        ", anchorLogoUrl='" + anchorLogoUrl + '\'' +
                        ", anchorNick='" + anchorNick + '\'' +
                        ", audienceNum='" + audienceNum + '\'' +
                        ", storeNo='" + storeNo + '\'' +
                        ", tmallShopId='" + tmallShopId + '\'' +
                        ", telephone='" + telephone + '\'' +
                        ", address='" + address + '\'' +
                        ", lng='" + lng + '\'' +
                        ", lat='" + lat + '\'' +
                        ", city='" + city + '\'' +
                        '}';
            }

            /**
             * One icon in a grid entry. It implements Serializable, so a non-empty iconList can be
             * serialized. As an inner class it needs an enclosing
             * modularItemData.
             */
            public class IconData implements Serializable {

                /**
                 * Fields of one icon. title here hides modularItemData's title inside IconData, so
                 * getTitle returns this icon's own value.
                 */
                private String url;
                private String title;
                /**
                 * Same name as the entry-level advertisementType, but a separate value held for
                 * each icon.
                 */
                private String advertisementType;
                private String linkId;
                private String subUrl;
                private String subTitle;
                private String linkTitle;


                /**
                 * Each accessor reads or writes only this icon's field, with no null check.
                 */
                public String getLinkId() {
                    return linkId;
                }

                public void setLinkId(String linkId) {
                    this.linkId = linkId;
                }

                public String getSubUrl() {
                    return subUrl;
                }

                public void setSubUrl(String subUrl) {
                    this.subUrl = subUrl;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getLinkTitle() {
                    return linkTitle;
                }

                public void setLinkTitle(String linkTitle) {
                    this.linkTitle = linkTitle;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAdvertisementType() {
                    return advertisementType;
                }

                public void setAdvertisementType(String advertisementType) {
                    this.advertisementType = advertisementType;
                }

                /**
                 * Prints the fields in declaration order: url, title and advertisementType, then
                 * linkId, subUrl, subTitle and linkTitle.
                 */
                @Override
                public String toString() {
                    return "IconData{" +
                            "url='" + url + '\'' +
                            ", title='" + title + '\'' +
                            ", advertisementType='" + advertisementType + '\'' +
                            ", linkId='" + linkId + '\'' +
                            ", subUrl='" + subUrl + '\'' +
                            ", subTitle='" + subTitle + '\'' +
                            ", linkTitle='" + linkTitle + '\'' +
                            '}';
                }
            }

            /**
             * Small goods record in itemList. It implements Serializable but it has no
             * toString, so the list in modularItemData.toString prints default object names.
             */
            public class GoodsItemData implements Serializable {
                /**
                 * 标题
                 */
                private String title;
                /**
                 * 图片地址
                 */
                private String picUrl;
                /**
                 * 本地商品id
                 */
                private String localItemId;

                /**
                 * title, picUrl and localItemId here hide the same-named fields of the enclosing
                 * modularItemData, so inside this class they always mean the goods record's own
                 * values.
                 */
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
            }
        }
    }
}
