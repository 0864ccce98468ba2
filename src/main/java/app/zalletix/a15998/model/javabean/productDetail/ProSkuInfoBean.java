/*
 * Holds one product's SKU-level detail: prices, stock counts, purchase limits, SVIP data,
 * processing options and bargain fields. It also holds arrays of sku properties, property-path
 * maps and item infos. The class extends LitePal's DataSupport, so it is a LitePal model, and it
 * is also Serializable. Most values are stored and returned unchanged, many of them as text. Only
 * getExchangePoint and getMinItemBuyNum parse on read, each giving 0 to
 * NumberUtils.parseIntOrDefault as the fallback. deliveryTypeList and the three arrays are public
 * fields as well as having accessors, so they can be changed without the setters.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 商品详情Bean
 */

public class ProSkuInfoBean extends DataSupport implements Serializable {

    /**
     * price : 0.01
     * memberPrice :
     * groupPrice :
     * isPromotion : 0
     * title
     * picUrl
     * storeCount : 10
     * itemStatus : 1
     * isPreSale : 1
     * groupActivityId : 0
     * maxCrossBorderProductAmount :
     * isCrossBorderProduct : 0
     * stockType : 1
     * stockName ： 仓名
     * shoppingCartNum :
     * theNextDayStockCount : '次日达库存'
     * regionCode
     * otherStockCount : '其他库存'
     * deliveryTypeList : 配送方式
     */


    private String title;
    private String picUrl;
    /**
     * Starts as an empty string rather than null, unlike groupPrice, price and svipPrice, which
     * stay null until set.
     */
    private String memberPrice = "";
    private String groupPrice;
    private String price;
    /**
     * isPromotion, isPreSale and isCrossBorderProduct are int flags with sample values 0 and 1 in
     * the notes, and all three default to 0.
     */
    private int isPromotion;
    /**
     * An int count, unlike theNextDayStockCount and otherStockCount, which are text; no total
     * across them is kept.
     */
    private int storeCount;
    private int itemStatus;
    private int isPreSale;
    private String groupActivityId;
    private String maxCrossBorderProductAmount;
    private int isCrossBorderProduct;
    private String localItemId;
    /**
     * The notes give 1 as a sample stockType; stockTypeName is separate text and is not derived
     * from it.
     */
    private int stockType;
    private String stockTypeName;
    private int businessType;
    private String regionCode;
    private String theNextDayStockCount; //次日达库存数量
    private String otherStockCount;      //其他库存数量
    private String nextDayAddress;
    private int shoppingCartNum;         //购物车已有件数
    /**
     * Defaults to 0, as shoppingCartNum does. Nothing here checks it against minItemBuyNum,
     * limitQuantity or storeCount, so callers must enforce those bounds.
     */
    private int buyItemNum;              //用户选择购买件数
    /**
     * Kept as text and read as an int through getMinItemBuyNum.
     */
    private String minItemBuyNum;        //用户最小购买件数
    private int limitQuantity;           //最大购买件数
    private int groupLimitQuantity;
    private String stockName;            //仓名
    private String levelName;            //专享会员名称
    /**
     * A string, while limitQuantity and groupLimitQuantity are ints; promotionLimitQuantityTips is
     * display text set on its own.
     */
    private String promotionLimitQuantity;
    private String promotionLimitQuantityTips;
    /**
     * An int that defaults to 0 when no value is supplied.
     */
    private int point; //赠送积分
    private String svipPrice;       //svip价
    private String isSVIP;
    private String svipLabel;
    private String svipSummary;

    /**
     * A public field, so callers can assign it directly as well as through setDeliveryTypeList.
     */
    public List<DeliveryTypeBean> deliveryTypeList;

    /**
     * skuProps, ppathIdMap and itemInfoList are public arrays; the setters store the array passed
     * in, and the getters return that same array.
     */
    public ProSkuPropsBean[] skuProps;

    /**
     * Each entry pairs a skuId with its property-group string, as ProPpathIdMapBean holds them.
     */
    public ProPpathIdMapBean[] ppathIdMap;

    public ProSkuItemInfoBean[] itemInfoList;
    /**
     * Stored as text but read as an int by getExchangePoint.
     */
    private String exchangePoint;
    private String processingTitle;
    /**
     * The list of processing options, shown under processingTitle; it is null until set.
     */
    private List<ProProcessingBean> processingList;

    /**
     * The bargain id, detail id, type and customer count fields are all strings; nothing here
     * parses them.
     */
    private String bargainId;
    private String bargainDetailId;
    private String bargainType;
    private String customerNum;
    private String customerNumTips;

    /**
     * The end time, price, label and limits are kept as text, so any time or number handling
     * happens in the callers.
     */
    private String bargainEndTime;
    private String bargainPrice;
    private String bottomPriceLabel;
    private String bargainLimitTime;
    private String bargainLimitNum;


    /**
     * Returns the stored array itself, so writing into its elements changes this bean.
     */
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
     * Parses exchangePoint on every call with NumberUtils.parseIntOrDefault, passing 0 as the
     * fallback. The result is an int, while setExchangePoint takes the raw string.
     */
    public int getExchangePoint() {
        return NumberUtils.parseIntOrDefault(0, exchangePoint);
    }

    public void setExchangePoint(String exchangePoint) {
        this.exchangePoint = exchangePoint;
    }

    public String getTheNextDayStockCount() {
        return theNextDayStockCount;
    }

    public void setTheNextDayStockCount(String theNextDayStockCount) {
        this.theNextDayStockCount = theNextDayStockCount;
    }

    public String getOtherStockCount() {
        return otherStockCount;
    }

    public void setOtherStockCount(String otherStockCount) {
        this.otherStockCount = otherStockCount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public List<DeliveryTypeBean> getDeliveryTypeList() {
        return deliveryTypeList;
    }

    public void setDeliveryTypeList(List<DeliveryTypeBean> deliveryTypeList) {
        this.deliveryTypeList = deliveryTypeList;
    }

    public String getNextDayAddress() {
        return nextDayAddress;
    }

    public void setNextDayAddress(String nextDayAddress) {
        this.nextDayAddress = nextDayAddress;
    }

    public String getPromotionLimitQuantity() {
        return promotionLimitQuantity;
    }

    public void setPromotionLimitQuantity(String promotionLimitQuantity) {
        this.promotionLimitQuantity = promotionLimitQuantity;
    }

    public String getPromotionLimitQuantityTips() {
        return promotionLimitQuantityTips;
    }

    public void setPromotionLimitQuantityTips(String promotionLimitQuantityTips) {
        this.promotionLimitQuantityTips = promotionLimitQuantityTips;
    }

    /**
     * An int status code with 1 as its sample value in the notes; it defaults to 0.
     */
    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public int getGroupLimitQuantity() {
        return groupLimitQuantity;
    }

    public void setGroupLimitQuantity(int groupLimitQuantity) {
        this.groupLimitQuantity = groupLimitQuantity;
    }

    public int getShoppingCartNum() {
        return shoppingCartNum;
    }

    public void setShoppingCartNum(int shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    /**
     * Returns the quantity last set by setBuyItemNum, or 0 if it has never been set.
     */
    public int getBuyItemNum() {
        return buyItemNum;
    }

    public void setBuyItemNum(int buyItemNum) {
        this.buyItemNum = buyItemNum;
    }

    /**
     * Parses minItemBuyNum on every call, with 0 as the fallback passed to
     * NumberUtils.parseIntOrDefault. For example, a stored "2" is meant to come back as 2.
     */
    public int getMinItemBuyNum() {
        return NumberUtils.parseIntOrDefault(0, minItemBuyNum);
    }

    public void setMinItemBuyNum(String minItemBuyNum) {
        this.minItemBuyNum = minItemBuyNum;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getStockTypeName() {
        return stockTypeName;
    }

    public void setStockTypeName(String stockTypeName) {
        this.stockTypeName = stockTypeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the int stock count as set; the next-day and other stock counts come from their own
     * string getters.
     */
    public int getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(int storeCount) {
        this.storeCount = storeCount;
    }

    public int getIsPreSale() {
        return isPreSale;
    }

    public void setIsPreSale(int isPreSale) {
        this.isPreSale = isPreSale;
    }

    public String getGroupActivityId() {
        return groupActivityId;
    }

    public void setGroupActivityId(String groupActivityId) {
        this.groupActivityId = groupActivityId;
    }

    public String getMaxCrossBorderProductAmount() {
        return maxCrossBorderProductAmount;
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public int getIsCrossBorderProduct() {
        return isCrossBorderProduct;
    }

    public void setIsCrossBorderProduct(int isCrossBorderProduct) {
        this.isCrossBorderProduct = isCrossBorderProduct;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(String svipPrice) {
        this.svipPrice = svipPrice;
    }

    public String getIsSVIP() {
        return isSVIP;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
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

    public String getProcessingTitle() {
        return processingTitle;
    }

    public void setProcessingTitle(String processingTitle) {
        this.processingTitle = processingTitle;
    }

    public List<ProProcessingBean> getProcessingList() {
        return processingList;
    }

    public void setProcessingList(List<ProProcessingBean> processingList) {
        this.processingList = processingList;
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

    /**
     * Returned as the raw text; no date or time parsing is done here.
     */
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
     * Like bargainLimitTime, this is returned as stored text, so callers convert it before
     * comparing it with a count.
     */
    public String getBargainLimitNum() {
        return bargainLimitNum;
    }

    public void setBargainLimitNum(String bargainLimitNum) {
        this.bargainLimitNum = bargainLimitNum;
    }
}
