/*
 * Holds one product's detail record as a mutable bean built on DynamicDetailGoodsBean, with
 * supplier, bundle, pre-sale, coupon, SKU, cross-border, shipping, review, group-buy, bargain and
 * video data. Fields are filled and read one at a time through setter/getter pairs that do no
 * validation and share no state, so calls can come in any order. Many counts, ids and 0/1 flags
 * keep the text they were set with and are turned into int on each read through NumberUtils, some
 * with an explicit default argument. A few getters work out a value instead of returning a field:
 * two boolean checks from text flags, a default group size, and a formatted cross-border limit.
 * ProDetailGroupBean describes one entry of groupList.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailGoodsBean;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits the members of DynamicDetailGoodsBean, including the df member called by
 * getMaxCrossBorderProductAmount, since no df is declared in this class. Setters store exactly
 * what they receive, null included. Array and list getters return the stored reference itself, so
 * a change made through a returned array or list is a change to this bean's own data.
 */
public class ProDetailBean extends DynamicDetailGoodsBean {
    private String supplierId;//供应商id
    private String supplierName;//供应商名字
    private String supplierLogo;//供应商LOGO
    /**
     * Kept as a primitive int, so a bean whose value is never set reads 0, which the field's own
     * comment maps to the store case rather than the supplier zone.
     */
    private int isShowSupplierZone;//是否供应商专区 0：店铺；1：供应商


    /**
     * A primitive int like packageNum below, so an unset bean reports 0 through
     * getIsShowPackageItem, and nothing is converted on read.
     */
    private int isShowPackageItem;
    private String saveAmount;//打包可省
    private String saveAmountTips;//打包价格文案
    private List<GoodsBean> packageItemList;//套餐详情的商品列表
    private int packageNum;//打包用度



    private String preSaleTips; // 边框定时提货，预售商品多地址文案提示，非必传
    /**
     * Kept as text but read back as int by getIsPreSaleEnd, so the setter and the getter use
     * different types for the same property.
     */
    private String isPreSaleEnd; // 边框定时提货，该预售商品是否失效，1：失效，0：正常；非必传
    /**
     * The explicit 0 matches Java's default for an int field. Unlike most counts in this class, it
     * is set and read as an int with no text conversion.
     */
    private int preSaleStoreCount=0 ;
    private String itemDetailPosterUrl; // 商品分享海报地址（appId，ppid1，ppid2，帮砍id验证）
    private String bargainItemDetailPosterUrl; // 帮砍商品分享海报地址（appId，ppid1，ppid2，帮砍id验证）
    private String groupDetailPosterUrl; // 拼团商品分享海报地址（appId，ppid1，ppid2，帮砍id验证）

    /**
     * Kept as text. getTotalStoreCount returns an int through NumberUtils.toInt, without the
     * explicit default argument that getStoreCount passes.
     */
    private String totalStoreCount;// 全场通用
    private String promotionTag; //活动时间标签
    private StoreBean[] storeList;//库存列表
    private String limitQuantity; //限量
    private String buyItemNum;//售卖量
    /**
     * getProStatus also returns this value, so the two getters report the same int.
     */
    private int itemStatus;//1：大于0  2：等于0
    private int itemTradeType;//                int        1：普通商品 2：秒杀商品  3:拼团商品
    /**
     * Starts as an empty string rather than null, so getPreSaleStatus does not hand null to
     * NumberUtils.toInt unless setPreSaleStatus(null) is called.
     */
    private String preSaleStatus = "";// 预售商品状态，[0：预售中，1：已售空，2：过期失效]，非必传
    private String preSaleStartTime;  //	是	String	边框预售时间
    private String preSaleEndTime;  //	是	String	边框预售时间
	private String isPromotionPage;
    /**
     * Defaults to 1, so a bean that never receives this value reads as multi-SKU. A single-SKU
     * product needs an explicit 0.
     */
    private int isHasSku = 1;//1：多sku 0：单sku
    private int isShowNextDayService;//是否展示小程序次日达
    private String memberPriceLabel;//会员价格标签
    private String isSVIP;
    private boolean isSVIPMember;
    private String svipPrice;//会员价
    private String svipLabel;// 会员专享学习标签
    private String svipSummary;// 会员专享简介
    private String expectDeliverGoodsTime;//发货及物流 预计多久发货
    /**
     * The getters for these four arrays return the same reference that was set, with no copy, and
     * return null until their setter runs.
     */
    private ProDetailCouponBean[] couponList;
    private ProSkuPropsBean[] skuProps;
    private ProPpathIdMapBean[] ppathIdMap;
    private ProSkuItemInfoBean[] itemInfoList;
    private String countryId;
    private String country;
    private String flagIconUrl;
    private String isCrossBorderProduct;//是否跨境商品 0：否，1：是
    private String crossBorderProductTips;//跨境商品文案提示
    private String isCrossBorderBusiness;//跨境商家清关，1：支持，0：不支持
    /**
     * Starts at "0.00", so getMaxCrossBorderProductAmount has parseable text even before the
     * setter is called.
     */
    private String maxCrossBorderProductAmount="0.00";//单品限额
    private String promotionLimitQuantityTips;
    private String promotionDiscountTips;
    private String[] picsPathList;
    private String businessId;//店铺id
    private String businessName;//店铺名字
    private String businessLogo;//店铺logo
    private String businessMobile;//店铺电话
    private String storeCount;//门店数量
    private String levelName;//返利名字
    private String exchangePoint;//积分
    private String storeNo;//门店编号
    private String proStatus;//商品状态
    private String isPromotion;//是否有促销活动，如果有推荐入口，则显示促销入口
    private String promotionEndTime;//活动时间
    private String serverTime;//服务器时间
    private String promotionId;//活动id
    private String businessShopNotice;
    private String brandName;
    private String brandId;
    private String isFreeShipping;
    private String freeShippingTips;
    private String freeShippingMemo;//包邮区域说明
    private String[] freeShippingRegionList;//包邮区域
    private String isFreeShippingByItem;//是否单品满额包邮
    private String evaluationTotal;//评价总数
    private ProEvaluationBean[] evaluationList;//顾客评论
    private String evaluationTips;
    private String brandItemNum;//品牌记录
    private String brandLogo;//品牌logo
    private String sellPointTips;
    private String promotionStatus;
    private String taxFee;//行邮税
    private String itemTaxTips;//提示
    private String groupActivityId;
    private String groupPrice;// 	是	String	拼团商品拼团价
    private List<DeliveryTypeBean> deliveryTypeList;
    private String saleNum;//售卖量
    private String saleNumLabel;//售卖量标签
    private String groupLabel;//拼团活动标签名
    private String groupTips;//拼团活动提示
    /**
     * Kept as text. getGroupLimitQuantity passes -1 as the default argument, the same number the
     * comment gives for no limit.
     */
    private String groupLimitQuantity;//拼团活动商品每人限购数量，-1不限制
    private String groupDetailId;//拼团活动商品活动详情id
    private String groupEndTime;//拼团活动商品截止时间
    private String groupEndHour;//拼团活动商品截止时间(短时间：小时)
    private String groupStauts;//拼团活动拼团状态1~5
    private String groupStautsLabel;//拼团活动拼团状态文案
    private String surplusNum;//拼团活动剩余人数
    private String groupLeaderLabel;//拼团活动团长标签
    private String groupLeaderPic;//拼团活动团长图标
    /**
     * Kept as text. getGroupNum returns "2" in its place whenever StringUtils2.isEmpty reports it
     * empty.
     */
    private String groupNum;//拼团活动拼团人数要求
    /**
     * Returned unchanged by getGroupType. Nothing in this class checks it against the two values
     * listed.
     */
    private String groupType;//'bargain', 'groupBuy'
    private String isOpenPreSaleTips;
    private String marketPrice;
    private String stockName;
    private String stockTypeName;
    private int isFullReduce;
    private String fullReduceId;
    private String[] fullReduceTipsList;
    private String fullReduceName;
    private int isEnableReceiveCoupon;
    /**
     * Each entry is an instance of the non-static inner class ProDetailGroupBean declared below.
     */
    private List<ProDetailGroupBean> groupList;
    private List<ItemLabelBean> itemLabelList;//商品标签信息
    private List<ItemServiceTipsBean> itemServiceTipsList;//服务保障信息
    private int isShowQuickDelivery;//是否显示中间快递条（0：不显示，1：显示）
    private String quickDeliveryTitle;//快递条标题
    private int minItemBuyNum;//商品起购数（0或不传：不限制起购数，1 ~ n:该值为商品起购数）

    private String nextDayAddress;//收货地址

    private int isShowPromotionTime;// 是否显示活动时间
    private String promotionName;// 活动名称

    private String nextDayServiceTitle;//次日达文案
    private String nextDayServiceTips;//次日达提示
    private List<String> belongIndustryList;//行业
    private String bargainId;// string 帮砍商品活动id
    private String bargainDetailId;//// string 发起者购物车id
    private String bargainType;// string 帮砍商品帮助类型/:理想价格由商家设定 "bottomPrice": 理想价格由底价决定
    private String customerNum;// string 帮砍商品帮砍人数
    private String customerNumTips;// string 帮砍商品已有 xxx 位顾客帮我砍
    private String bargainEndTime;// string 帮砍商品活动结束时间
    private String bargainPrice;// string 帮砍降价
    private String bottomPriceLabel;// string 帮砍商品底价
    private String bargainLimitTime;// string 帮砍商品时间限制
    private String bargainLimitNum;// string 帮砍商品次数限制
    private String bargainLabel;// string 帮砍商品活动标签
    private String isMustBottomPrice;// string 帮砍商品是否全砍
    private boolean isBottomPrice;// 帮砍商品是否全砍
    // 视频
    private String videoUrl;
    private String videoDuration;
    //帮砍剩余活动商品数量
    private String surplusBagainActivityNum;


    /**
     * The three poster URL accessor pairs store and return text unchanged, so any parameters the
     * field comments list must already be part of the string passed to the setter.
     */
    public String getItemDetailPosterUrl() {
        return itemDetailPosterUrl;
    }

    public void setItemDetailPosterUrl(String itemDetailPosterUrl) {
        this.itemDetailPosterUrl = itemDetailPosterUrl;
    }

    public String getBargainItemDetailPosterUrl() {
        return bargainItemDetailPosterUrl;
    }

    public void setBargainItemDetailPosterUrl(String bargainItemDetailPosterUrl) {
        this.bargainItemDetailPosterUrl = bargainItemDetailPosterUrl;
    }

    public String getGroupDetailPosterUrl() {
        return groupDetailPosterUrl;
    }

    public void setGroupDetailPosterUrl(String groupDetailPosterUrl) {
        this.groupDetailPosterUrl = groupDetailPosterUrl;
    }

    /**
     * Converts on every call instead of caching. Setting "12" makes this return 12. What happens
     * with non-numeric text is decided by NumberUtils.toInt, not by this class.
     */
    public int getTotalStoreCount() {
        return NumberUtils.toInt(totalStoreCount);
    }

    public void setTotalStoreCount(String totalStoreCount) {
        this.totalStoreCount = totalStoreCount;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    /**
     * Returns the stored StoreBean array itself, which is null if setStoreList was never called.
     */
    public StoreBean[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreBean[] storeList) {
        this.storeList = storeList;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public ProDetailCouponBean[] getCouponList() {
        return couponList;
    }

    public void setCouponList(ProDetailCouponBean[] couponList) {
        this.couponList = couponList;
    }

    public ProSkuPropsBean[] getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(ProSkuPropsBean[] skuProps) {
        this.skuProps = skuProps;
    }

    public ProPpathIdMapBean[] getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(ProPpathIdMapBean[] ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public ProSkuItemInfoBean[] getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(ProSkuItemInfoBean[] itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    /**
     * Turns the stored text into an int on each call, so "1" gives 1.
     */
    public int getIsPreSaleEnd() {
        return NumberUtils.toInt(isPreSaleEnd);
    }

    public void setIsPreSaleEnd(String isPreSaleEnd) {
        this.isPreSaleEnd = isPreSaleEnd;
    }

    public String getPreSaleTips() {
        return preSaleTips;
    }

    public void setPreSaleTips(String preSaleTips) {
        this.preSaleTips = preSaleTips;
    }

    /**
     * Same text-to-int pattern as getIsPreSaleEnd. The setter keeps the raw string.
     */
    public int getIsCrossBorderProduct() {
        return NumberUtils.toInt(isCrossBorderProduct);
    }

    public void setIsCrossBorderProduct(String isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getCrossBorderProductTips() {
        return crossBorderProductTips;
    }

    public void setCrossBorderProductTips(String crossBorderProductTips) {
        this.crossBorderProductTips = crossBorderProductTips;
    }

    /**
     * Returns the stored picture path array directly. It is null until setPicsPathList runs.
     */
    public String[] getPicsPathList() {
        return picsPathList;
    }

    public void setPicsPathList(String[] picsPathList) {
        this.picsPathList = picsPathList;
    }

    /**
     * The id is kept as text but exposed only as an int, so callers of this getter never see the
     * original string. For example, "1024" yields 1024.
     */
    public int getBusinessId() {
        return NumberUtils.toInt(businessId);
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

    /**
     * NumberUtils.toIntOrDefault takes the default first and the text second, and here the default
     * is 0. Every toIntOrDefault call in this class uses that order, and getGroupLimitQuantity is
     * the only one that passes -1 instead of 0.
     */
    public int getStoreCount() {
        return NumberUtils.toIntOrDefault(0,storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * Sales count read as an int with 0 passed as the default. For example, "37" gives 37.
     */
    public int getBuyItemNum() {
        return NumberUtils.toIntOrDefault(0,buyItemNum);
    }

    public void setBuyItemNum(String buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Points are stored as text and returned as an int with 0 passed as the default. For example,
     * "150" gives 150.
     */
    public int getExchangePoint() {
        return NumberUtils.toIntOrDefault(0,exchangePoint);
    }

    public void setExchangePoint(String exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    /**
     * Delegates to getItemStatus, so both getters return the int itemStatus.
     */
    public int getProStatus() {
        return getItemStatus();
    }
    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public void setProStatus(String proStatus) {
        this.proStatus = proStatus;
    }

    /**
     * The flag text is read as an int with 0 passed as the default. For example, "1" gives 1.
     */
    public int getIsPromotion() {
        return NumberUtils.toIntOrDefault(0,isPromotion);
    }

    public void setIsPromotion(String isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getPromotionDiscountTips() {
        return promotionDiscountTips;
    }

    public void setPromotionDiscountTips(String promotionDiscountTips) {
        this.promotionDiscountTips = promotionDiscountTips;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    /**
     * Limit quantity converted on each read, with 0 passed as the default.
     */
    public int getLimitQuantity() {
        return NumberUtils.toIntOrDefault(0,limitQuantity);
    }

    public void setLimitQuantity(String limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getPromotionEndTime() {
        return promotionEndTime;
    }

    public void setPromotionEndTime(String promotionEndTime) {
        this.promotionEndTime = promotionEndTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * The promotion id is parsed with NumberUtils.toInt on each call, with no default argument,
     * unlike the count getters.
     */
    public int getPromotionId() {
        return NumberUtils.toInt(promotionId);
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    /**
     * Same toInt conversion without a default as getIsCrossBorderProduct.
     */
    public int getIsCrossBorderBusiness() {
        return NumberUtils.toInt(isCrossBorderBusiness);
    }

    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    public String getMaxCrossBorderProductAmount() {
        return df.format(NumberUtils.toDouble(maxCrossBorderProductAmount));
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * The brand id is kept as text and returned as an int through NumberUtils.toInt.
     */
    public int getBrandId() {
        return NumberUtils.toInt(brandId);
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    /**
     * Flag read as an int with 0 passed as the default.
     */
    public int getIsFreeShipping() {
        return NumberUtils.toIntOrDefault(0,isFreeShipping);
    }

    public void setIsFreeShipping(String isFreeShipping) {
        this.isFreeShipping = isFreeShipping;
    }

    public String getFreeShippingTips() {
        return freeShippingTips;
    }

    public void setFreeShippingTips(String freeShippingTips) {
        this.freeShippingTips = freeShippingTips;
    }

    public String getFreeShippingMemo() {
        return freeShippingMemo;
    }

    public void setFreeShippingMemo(String freeShippingMemo) {
        this.freeShippingMemo = freeShippingMemo;
    }

    public String[] getFreeShippingRegionList() {
        return freeShippingRegionList;
    }

    public void setFreeShippingRegionList(String[] freeShippingRegionList) {
        this.freeShippingRegionList = freeShippingRegionList;
    }

    /**
     * Uses toInt with no default argument, unlike getIsFreeShipping just above.
     */
    public int getIsFreeShippingByItem() {
        return NumberUtils.toInt(isFreeShippingByItem);
    }

    public void setIsFreeShippingByItem(String isFreeShippingByItem) {
        this.isFreeShippingByItem = isFreeShippingByItem;
    }

    /**
     * Review count converted on each call, with 0 passed as the default.
     */
    public int getEvaluationTotal() {
        return NumberUtils.toIntOrDefault(0,evaluationTotal);
    }

    public void setEvaluationTotal(String evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public ProEvaluationBean[] getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(ProEvaluationBean[] evaluationList) {
        this.evaluationList = evaluationList;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public void setEvaluationTips(String evaluationTips) {
        this.evaluationTips = evaluationTips;
    }

    /**
     * Same conversion as getEvaluationTotal.
     */
    public int getBrandItemNum() {
        return NumberUtils.toIntOrDefault(0,brandItemNum);
    }


    public void setBrandItemNum(String brandItemNum) {
        this.brandItemNum = brandItemNum;
    }

    public String getSellPointTips() {
        return sellPointTips;
    }

    public void setSellPointTips(String sellPointTips) {
        this.sellPointTips = sellPointTips;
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

    /**
     * The promotion status text is converted with NumberUtils.toInt each time it is read.
     */
    public int getPromotionStatus() {
        return NumberUtils.toInt(promotionStatus);
    }

    public void setPromotionStatus(String promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    /**
     * Same toInt conversion as getPromotionStatus.
     */
    public int getIsPromotionPage() {
        return NumberUtils.toInt(isPromotionPage);
    }

    public void setIsPromotionPage(String isPromotionPage) {
        this.isPromotionPage = isPromotionPage;
    }

    public String getBusinessShopNotice() {
        return businessShopNotice;
    }

    public void setBusinessShopNotice(String businessShopNotice) {
        this.businessShopNotice = businessShopNotice;
    }

    public String getTaxFee() {
        return taxFee;
    }

    public void setTaxFee(String taxFee) {
        this.taxFee = taxFee;
    }

    public String getItemTaxTips() {
        return itemTaxTips;
    }

    public void setItemTaxTips(String itemTaxTips) {
        this.itemTaxTips = itemTaxTips;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * Sales count as an int with 0 passed as the default. saleNumLabel keeps separate display
     * text.
     */
    public int getSaleNum() {
        return NumberUtils.toIntOrDefault(0,saleNum);
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleNumLabel() {
        return saleNumLabel;
    }

    public void setSaleNumLabel(String saleNumLabel) {
        this.saleNumLabel = saleNumLabel;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public String getGroupTips() {
        return groupTips;
    }

    public void setGroupTips(String groupTips) {
        this.groupTips = groupTips;
    }

    /**
     * With -1 passed as the default, a stored "5" yields 5.
     */
    public int getGroupLimitQuantity() {
        return NumberUtils.toIntOrDefault(-1,groupLimitQuantity);
    }

    public void setGroupLimitQuantity(String groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public String getGroupDetailId() {
        return groupDetailId;
    }

    public void setGroupDetailId(String groupDetailId) {
        this.groupDetailId = groupDetailId;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public String getGroupEndHour() {
        return groupEndHour;
    }

    public void setGroupEndHour(String groupEndHour) {
        this.groupEndHour = groupEndHour;
    }

    /**
     * Converts the group status text to an int on each call, so "3" gives 3.
     */
    public int getGroupStauts() {
        return NumberUtils.toInt(groupStauts);
    }

    public void setGroupStauts(String groupStauts) {
        this.groupStauts = groupStauts;
    }

    public String getGroupStautsLabel() {
        return groupStautsLabel;
    }

    public void setGroupStautsLabel(String groupStautsLabel) {
        this.groupStautsLabel = groupStautsLabel;
    }

    /**
     * Remaining count converted with 0 passed as the default. ProDetailGroupBean.getSurplusNum, by
     * contrast, returns raw text.
     */
    public int getSurplusNum() {
        return NumberUtils.toIntOrDefault(0,surplusNum);
    }

    public void setSurplusNum(String surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getGroupLeaderLabel() {
        return groupLeaderLabel;
    }

    public void setGroupLeaderLabel(String groupLeaderLabel) {
        this.groupLeaderLabel = groupLeaderLabel;
    }

    public String getGroupLeaderPic() {
        return groupLeaderPic;
    }

    public void setGroupLeaderPic(String groupLeaderPic) {
        this.groupLeaderPic = groupLeaderPic;
    }

    /**
     * Returns "2" when StringUtils2.isEmpty is true for the stored text, and the stored text
     * otherwise. For example, "3" comes back as "3".
     */
    public String getGroupNum() {
        return StringUtils2.isEmpty(groupNum) ? "2" : groupNum;
    }

    public void setGroupNum(String groupNum) {
        this.groupNum = groupNum;
    }

    public List<ProDetailGroupBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<ProDetailGroupBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Declared without static, so each instance holds a reference to an enclosing ProDetailBean
     * and must be created through one. It implements Serializable itself, and each of its five
     * fields is text returned unchanged by its getter.
     */
    public class ProDetailGroupBean implements Serializable{
        private String groupId;
        private String surplusNum;
        private String picUrl;
        private String groupEndTime;
        private String groupHeadDetailId;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getSurplusNum() {
            return surplusNum;
        }

        public void setSurplusNum(String surplusNum) {
            this.surplusNum = surplusNum;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(String groupEndTime) {
            this.groupEndTime = groupEndTime;
        }

        public String getGroupHeadDetailId() {
            return groupHeadDetailId;
        }

        public void setGroupHeadDetailId(String groupHeadDetailId) {
            this.groupHeadDetailId = groupHeadDetailId;
        }
    }

    /**
     * A plain int accessor pair with no text conversion.
     */
    public int getPreSaleStoreCount() {
        return preSaleStoreCount;
    }

    public void setPreSaleStoreCount(int preSaleStoreCount) {
        this.preSaleStoreCount = preSaleStoreCount;
    }

    /**
     * Converts preSaleStatus, which starts as an empty string, through NumberUtils.toInt. For
     * example, "2" gives 2.
     */
    public int getPreSaleStatus() {
        return NumberUtils.toInt(preSaleStatus);
    }

    public void setPreSaleStatus(String preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public String getPreSaleStartTime() {
        return preSaleStartTime;
    }

    public void setPreSaleStartTime(String preSaleStartTime) {
        this.preSaleStartTime = preSaleStartTime;
    }

    public String getPreSaleEndTime() {
        return preSaleEndTime;
    }

    public void setPreSaleEndTime(String preSaleEndTime) {
        this.preSaleEndTime = preSaleEndTime;
    }

    /**
     * Same toInt pattern as getPreSaleStatus.
     */
    public int getIsOpenPreSaleTips() {
        return NumberUtils.toInt(isOpenPreSaleTips);
    }

    public void setIsOpenPreSaleTips(String isOpenPreSaleTips) {
        this.isOpenPreSaleTips = isOpenPreSaleTips;
    }

    public String getExpectDeliverGoodsTime() {
        return expectDeliverGoodsTime;
    }

    public void setExpectDeliverGoodsTime(String expectDeliverGoodsTime) {
        this.expectDeliverGoodsTime = expectDeliverGoodsTime;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    /**
     * Kept as an int field, unlike isPromotion and isFreeShipping, which are text converted on
     * read.
     */
    public int getIsFullReduce() {
        return isFullReduce;
    }

    public void setIsFullReduce(int isFullReduce) {
        this.isFullReduce = isFullReduce;
    }

    public String getFullReduceId() {
        return fullReduceId;
    }

    public void setFullReduceId(String fullReduceId) {
        this.fullReduceId = fullReduceId;
    }

    public String[] getFullReduceTipsList() {
        return fullReduceTipsList;
    }

    public void setFullReduceTipsList(String[] fullReduceTipsList) {
        this.fullReduceTipsList = fullReduceTipsList;
    }

    public String getFullReduceName() {
        return fullReduceName;
    }

    public void setFullReduceName(String fullReduceName) {
        this.fullReduceName = fullReduceName;
    }

    /**
     * A plain int pair. The setter's value is returned exactly as given.
     */
    public int getIsEnableReceiveCoupon() {
        return isEnableReceiveCoupon;
    }

    public void setIsEnableReceiveCoupon(int isEnableReceiveCoupon) {
        this.isEnableReceiveCoupon = isEnableReceiveCoupon;
    }

    public List<ItemLabelBean> getItemLabelList() {
        return itemLabelList;
    }

    public void setItemLabelList(List<ItemLabelBean> itemLabelList) {
        this.itemLabelList = itemLabelList;
    }

    public List<ItemServiceTipsBean> getItemServiceTipsList() {
        return itemServiceTipsList;
    }

    public void setItemServiceTipsList(List<ItemServiceTipsBean> itemServiceTipsList) {
        this.itemServiceTipsList = itemServiceTipsList;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public int getIsShowSupplierZone() {
        return isShowSupplierZone;
    }

    public void setIsShowSupplierZone(int isShowSupplierZone) {
        this.isShowSupplierZone = isShowSupplierZone;
    }

    public int getIsShowPackageItem() {
        return isShowPackageItem;
    }

    public void setIsShowPackageItem(int isShowPackageItem) {
        this.isShowPackageItem = isShowPackageItem;
    }

    public int getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(int packageNum) {
        this.packageNum = packageNum;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getSaveAmountTips() {
        return saveAmountTips;
    }

    public void setSaveAmountTips(String saveAmountTips) {
        this.saveAmountTips = saveAmountTips;
    }

    /**
     * Reads packageName, which is declared further down the class. Java lets methods use a field
     * declared after them.
     */
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public List<GoodsBean> getPackageItemList() {
        return packageItemList;
    }

    public void setPackageItemList(List<GoodsBean> packageItemList) {
        this.packageItemList = packageItemList;
    }

    /**
     * Sits after the accessors that use it. Moving it up beside the other bundle fields would not
     * change behavior.
     */
    private String packageName;

    public int getIsShowQuickDelivery() {
        return isShowQuickDelivery;
    }

    public void setIsShowQuickDelivery(int isShowQuickDelivery) {
        this.isShowQuickDelivery = isShowQuickDelivery;
    }

    public String getQuickDeliveryTitle() {
        return quickDeliveryTitle;
    }

    public void setQuickDeliveryTitle(String quickDeliveryTitle) {
        this.quickDeliveryTitle = quickDeliveryTitle;
    }

    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    /**
     * Returned exactly as set. Nothing here enforces the minimum or rejects negative numbers.
     */
    public int getMinItemBuyNum() {
        return minItemBuyNum;
    }

    public void setMinItemBuyNum(int minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    /**
     * Returns 1 unless setIsHasSku has changed it, because of the field's initial value.
     */
    public int getIsHasSku() {
        return isHasSku;
    }

    public void setIsHasSku(int isHasSku) {
        this.isHasSku = isHasSku;
    }

    public String getNextDayAddress() {
        return nextDayAddress;
    }

    public void setNextDayAddress(String nextDayAddress) {
        this.nextDayAddress = nextDayAddress;
    }

    public int getIsShowNextDayService() {
        return isShowNextDayService;
    }

    public void setIsShowNextDayService(int isShowNextDayService) {
        this.isShowNextDayService = isShowNextDayService;
    }

    public String getNextDayServiceTitle() {
        return nextDayServiceTitle;
    }

    public void setNextDayServiceTitle(String nextDayServiceTitle) {
        this.nextDayServiceTitle = nextDayServiceTitle;
    }

    public String getNextDayServiceTips() {
        return nextDayServiceTips;
    }

    public void setNextDayServiceTips(String nextDayServiceTips) {
        this.nextDayServiceTips = nextDayServiceTips;
    }

    public int getIsShowPromotionTime() {
        return isShowPromotionTime;
    }

    public void setIsShowPromotionTime(int isShowPromotionTime) {
        this.isShowPromotionTime = isShowPromotionTime;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public int getItemTradeType() {
        return itemTradeType;
    }

    public void setItemTradeType(int itemTradeType) {
        this.itemTradeType = itemTradeType;
    }

    public String getMemberPriceLabel() {
        return memberPriceLabel;
    }

    public void setMemberPriceLabel(String memberPriceLabel) {
        this.memberPriceLabel = memberPriceLabel;
    }

    public String getBusinessMobile() {
        return businessMobile;
    }

    public void setBusinessMobile(String businessMobile) {
        this.businessMobile = businessMobile;
    }

    /**
     * Returns the stored list reference, which is null if it was never set.
     */
    public List<String> getBelongIndustryList() {
        return belongIndustryList;
    }

    public void setBelongIndustryList(List<String> belongIndustryList) {
        this.belongIndustryList = belongIndustryList;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    public String getSvipSummary() {
        return svipSummary;
    }

    public void setSvipSummary(String svipSummary) {
        this.svipSummary = svipSummary;
    }

    public String getIsSVIP() {
        return isSVIP;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
    }

    /**
     * Worked out from isSVIP on every call and depends on that text alone. It is true only when
     * NumberUtils.toInt(isSVIP) equals 1, so "1" gives true and "0" or "2" give false.
     */
    public boolean isSVIPMember() {
        return NumberUtils.toInt(isSVIP) == 1;
    }

    public void setSVIPMember(boolean SVIPMember) {
        isSVIPMember = SVIPMember;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainDetailId() {
        return bargainDetailId;
    }

    public void setBargainDetailId(String bargainDetailId) {
        this.bargainDetailId = bargainDetailId;
    }

    public String getBargainType() {
        return bargainType;
    }

    public void setBargainType(String bargainType) {
        this.bargainType = bargainType;
    }

    /**
     * The customer count is kept and returned as text, unlike converted counts such as getSaleNum.
     */
    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerNumTips() {
        return customerNumTips;
    }

    public void setCustomerNumTips(String customerNumTips) {
        this.customerNumTips = customerNumTips;
    }

    public String getBargainEndTime() {
        return bargainEndTime;
    }

    public void setBargainEndTime(String bargainEndTime) {
        this.bargainEndTime = bargainEndTime;
    }

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public String getBottomPriceLabel() {
        return bottomPriceLabel;
    }

    public void setBottomPriceLabel(String bottomPriceLabel) {
        this.bottomPriceLabel = bottomPriceLabel;
    }

    public String getBargainLimitTime() {
        return bargainLimitTime;
    }

    public void setBargainLimitTime(String bargainLimitTime) {
        this.bargainLimitTime = bargainLimitTime;
    }

    /**
     * Returned as raw text. Callers that need a number must convert it themselves.
     */
    public String getBargainLimitNum() {
        return bargainLimitNum;
    }

    public void setBargainLimitNum(String bargainLimitNum) {
        this.bargainLimitNum = bargainLimitNum;
    }

    public String getBargainLabel() {
        return bargainLabel;
    }

    public void setBargainLabel(String bargainLabel) {
        this.bargainLabel = bargainLabel;
    }

    /**
     * Returns the raw text. isBottomPrice gives the boolean reading of this same value.
     */
    public String getIsMustBottomPrice() {
        return isMustBottomPrice;
    }

    public void setIsMustBottomPrice(String isMustBottomPrice) {
        this.isMustBottomPrice = isMustBottomPrice;
    }

    /**
     * Depends only on isMustBottomPrice: true when it converts to 1, so "1" gives true and "0"
     * gives false.
     */
    public boolean isBottomPrice() {
        return NumberUtils.toInt(isMustBottomPrice) == 1;
    }

    public void setBottomPrice(boolean bottomPrice) {
        isBottomPrice = bottomPrice;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    /**
     * Returned as raw text. Unlike getSurplusNum, no int conversion happens here.
     */
    public String getSurplusBagainActivityNum() {
        return surplusBagainActivityNum;
    }

    public void setSurplusBagainActivityNum(String surplusBagainActivityNum) {
        this.surplusBagainActivityNum = surplusBagainActivityNum;
    }
}
