package app.zalletix.a15998.model.javabean;

import android.support.annotation.NonNull;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.text.DecimalFormat;

/**
 * 商品信息
 */
public class GoodsBean extends BaseBean implements MvpView {
    /**
     * The pattern 0.00 always prints two decimals and at least one integer digit. It is built with
     * the default locale's symbols, so the separator may be a comma. Marked transient so that
     * serialization leaves it out.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Kept as text. getItemNum parses it again on every call, and the other numeric fields below
     * work the same way.
     */
    private String itemNum;
    private String storeCount;
    private String isHasSku;
    private String skuId;
    private String videoIconUrl;
    private String svipLabel;

    public int getItemNum() {
        return NumberUtils.toInt(itemNum);
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public int getStoreCount() {
        return NumberUtils.toInt(storeCount);
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    /**
     * True only when the stored text parses to 1, as "1" does; "0", "2" or any other number gives
     * false.
     */
    public boolean isHasSku() {
        return NumberUtils.toInt(isHasSku) == 1;
    }

    public void setIsHasSku(String isHasSku) {
        this.isHasSku = isHasSku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public void setVideoIconUrl(String videoIconUrl) {
        this.videoIconUrl = videoIconUrl;
    }

    /**
     * Null is read back as an empty string, so callers can show or compare the label without a
     * null check.
     */
    public String getSvipLabel() {
        if (svipLabel == null)
            return "";
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    /**
     * Reads the same field as getRecommend, so either accessor name gives the same flag.
     */
    public boolean isRecommend() {
        return recommend;
    }

    /**
     * These defaults are number texts such as "0.00", so a bean built without calling the setters
     * still holds a price string that can be parsed.
     */
    private String memberPrice = "0.00";
    private boolean recommend;//是否推荐
    private String goodsDeS = "";
    private String goodsName = "";// 货物名称
    private String localItemId = "";
    private String flag;
    private String stockNum;// 库存
    private String commission = "0.00";//分销导购获得的佣金
    /**
     * 商品描述
     */
    private String summary;
    /**
     * 喜欢数
     */
    private String likeNum;

    /**
     * The default is "0.0", not "0.00". getPromotionPrice reformats the value, so the number of
     * digits in the raw string does not change what is displayed.
     */
    private String promotionPrice = "0.0";//上新价
    private String salesPrice = "0.00";//门店价

    private String nick = "";
    /**
     * 商品的网点Id
     */
    private String storeId;
    private String tmallShopId = "";
    private String tmallShopName = "";
    private String reducePriceLabel;
    private String memberPriceLabel;
    private String discountLabel;
    /**
     * 商品折扣
     */
    private String discount;
    private String reducePrice;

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

    private String itemStatus;//item状态:0上架，1下架，2编辑，3更新中
    private String itemTradeType;//item类型 0:单品 1:拼团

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

    /**
     * The id is stored as text and returned as an int, while setStoreId takes a String, so the
     * getter and setter use different types.
     */
    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    private String updateTime;

    /**
     * 以下为预售商品的返回参数
     */
    private String isPreSale;//是否是预售商品 1:是  0:否


    public GoodsBean() {

    }


    public double getMemberPrice() {
        return NumberUtils.toDouble(memberPrice);
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getHasLike() {
        return NumberUtils.toInt(hasLike);
    }

    public int getItemType() {
        return NumberUtils.toInt(itemType);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    private String hasLike;
    private String itemType;

    public int getLikeNum() {
        return NumberUtils.toInt(likeNum);
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public double getSalesPrice() {
        return NumberUtils.toDouble(salesPrice);
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getFlag() {
        return NumberUtils.toInt(flag);
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Parses promotionPrice and formats it with df: "12.5" gives "12.50" and "3" gives "3.00".
     * Extra digits are rounded with DecimalFormat's default HALF_EVEN mode, so "2.125" gives
     * "2.12".
     */
    public String getPromotionPrice() {
        return df.format(NumberUtils.toDouble(promotionPrice));
    }

    /**
     * Unformatted double read from the same field, for arithmetic and comparisons rather than
     * display.
     */
    public double getPromotionPriceInDouble() {
        return NumberUtils.toDouble(promotionPrice);
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getStockNum() {
        return NumberUtils.toInt(stockNum);
    }

    public void setStockNum(String stockNum) {
        this.stockNum = stockNum;
    }

    public double getCommission() {
        return NumberUtils.toDouble(commission);
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }


    public boolean getRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDeS() {
        return goodsDeS;
    }

    public void setGoodsDeS(String goodsDeS) {
        this.goodsDeS = goodsDeS;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    /**
     * price is inherited from BaseBean. Like the other price getters, this override parses the
     * text to a double on every read.
     */
    @Override
    public double getPrice() {
        return NumberUtils.toDouble(price);
    }

    @Override
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * A plain boolean that starts as false, unlike the flags stored as "1"/"0" text.
     */
    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    private boolean publish;//是否上架 / 发售


    public int getSaleNum() {
        return NumberUtils.toInt(saleNum);
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    private String saleNum;

    public int getIsPreSale() {
        return NumberUtils.toInt(isPreSale);
    }

    /**
     * True only when the stored text parses to 1.
     */
    public boolean isPreSale() {
        return getIsPreSale() == 1;
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    /**
     * The view callbacks below do nothing, so loading, error and toast requests made on this bean
     * have no effect.
     */
    @Override
    public void showRequestLoading() {

    }

    @Override
    public void dismissRequestLoading() {

    }

    @Override
    public void onRequestError(String msg) {

    }

    @Override
    public void showToast(@NonNull String s) {

    }

    @Override
    public void showToast(int i) {

    }

    /**
     * Identity depends only on goodsName, localItemId and tmallShopId, so two beans that differ
     * only in price, stock or flags are equal. Because getClass() is compared, an instance of a
     * subclass never equals a plain GoodsBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsBean bean = (GoodsBean) o;

        // Each of the three fields is dereferenced directly, so each must be non-null. All three
        // start as "".
        return goodsName.equals(bean.goodsName) && localItemId.equals(bean.localItemId) && tmallShopId.equals(bean.tmallShopId);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual multiplier of 31, so equal beans
        // get equal hash codes and work as HashMap or HashSet keys.
        int result = goodsName.hashCode();
        result = 31 * result + localItemId.hashCode();
        result = 31 * result + tmallShopId.hashCode();
        return result;
    }
}
