/*
 * Serializable record of one offline store order, holding store and shop names, goods and coupon
 * arrays, identifiers and money amounts, and usable as a row in a multi-type list. Amounts are
 * stored as text and parsed through NumberUtils by the plain getters, while the *Text getters
 * format the parsed value with a shared two-decimal DecimalFormat. getItemType returns the row
 * type set with setMultiItemType, and lastGoodsInList is a per-row flag.
 */
package app.zalletix.a15998.model.javabean.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

public class OrderOffLineBean implements MultiItemEntity, Serializable {
    private String goodsId;
    /**
     * status, refundStatus and returnGoodsStatus are stored and returned as raw text, with no
     * parsing in this class.
     */
    private String status;
    private String time;
    private String storeName;
    /**
     * Goods lines of the order; this may be null, which getItemListCount reports as 0.
     */
    private OrderOffLineGoodsBean[] itemList;
    private OrderOffLineCouponBean[] couponList;
    private String tmallShopName;
    private String tmallShopId;
    private String tid;
    private String orderNo;
    private String smallTicket;
    private String refundStatus;
    private String returnGoodsStatus;
    private String moneyId;
    private String recordId;
    private String consumpMoney;
    private String totalTariffAmount;
    // 运费
    private String transportAmount;
    // 优惠金额
    private String discountAmount;
    // 账户支付金额
    private String accountAmount;

    private String expressNo;
    private String expressName;
    private String integralNum;

    private String taobaoTradeId;
    //使用优惠券信息
    private String useCouponInfo;

    /**
     * Marked transient, so it is not serialized. After deserialization readObject creates it
     * again for the *Text getters.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Row type used by getItemType; it is 0 until setMultiItemType is called.
     */
    private int multiItemType;
    /**
     * Only setLastGoodsInList changes it; nothing here derives it from itemList.
     */
    private boolean lastGoodsInList;

    /**
     * Java serialization calls this instead of its default handling. defaultReadObject must come
     * first so the stream's fields are restored, and only then is the formatter created, because
     * field initializers do not run when an object is deserialized.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    public int getMultiItemType() {
        return multiItemType;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }

    public boolean isLastGoodsInList() {
        return lastGoodsInList;
    }

    public void setLastGoodsInList(boolean lastGoodsInList) {
        this.lastGoodsInList = lastGoodsInList;
    }

    public OrderOffLineGoodsBean[] getItemList() {
        return itemList;
    }

    public void setItemList(OrderOffLineGoodsBean[] itemList) {
        this.itemList = itemList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMoneyId() {
        return moneyId;
    }

    /**
     * Parses the same moneyId text as a long for numeric use; getMoneyId returns it unparsed.
     */
    public long getMoneyIdInLong() {
        return NumberUtils.toLong(moneyId);
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getReturnGoodsStatus() {
        return returnGoodsStatus;
    }

    public void setReturnGoodsStatus(String returnGoodsStatus) {
        this.returnGoodsStatus = returnGoodsStatus;
    }

    public String getTaobaoTradeId() {
        return taobaoTradeId;
    }

    public void setTaobaoTradeId(String taobaoTradeId) {
        this.taobaoTradeId = taobaoTradeId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Formats the parsed tariff amount with the two-decimal pattern, so 3 becomes "3.00" and 12.5
     * becomes "12.50".
     */
    public String getTotalTariffAmountText() {
        return df.format(getTotalTariffAmount());
    }

    public double getTotalTariffAmount() {
        return NumberUtils.toDouble(totalTariffAmount);
    }

    public String getDiscountAmountText() {
        return df.format(getDiscountAmount());
    }

    public double getDiscountAmount() {
        return NumberUtils.toDouble(discountAmount);
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setTotalTariffAmount(String totalTariffAmount) {
        this.totalTariffAmount = totalTariffAmount;
    }

    public String getTransportAmountText() {
        return df.format(getTransportAmount());
    }

    public double getTransportAmount() {
        return NumberUtils.toDouble(transportAmount);
    }

    public void setTransportAmount(String transportAmount) {
        this.transportAmount = transportAmount;
    }

    public String getAccountAmountText() {
        return df.format(getAccountAmount());
    }

    public double getAccountAmount() {
        return NumberUtils.toDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public OrderOffLineCouponBean[] getCouponList() {
        return couponList;
    }

    public void setCouponList(OrderOffLineCouponBean[] couponList) {
        this.couponList = couponList;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getTmallShopId() {
        return tmallShopId;
    }

    public void setTmallShopId(String tmallShopId) {
        this.tmallShopId = tmallShopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Parsed on each call; getConsumpMoneyText formats the same value with two decimals.
     */
    public double getConsumpMoney() {
        return NumberUtils.toDouble(consumpMoney);
    }

    public String getConsumpMoneyText() {
        return df.format(getConsumpMoney());
    }

    public void setConsumpMoney(String consumpMoney) {
        this.consumpMoney = consumpMoney;
    }

    public String getUseCouponInfo() {
        return useCouponInfo;
    }

    public void setUseCouponInfo(String useCouponInfo) {
        this.useCouponInfo = useCouponInfo;
    }

    public String getSmallTicket() {
        return smallTicket;
    }

    public void setSmallTicket(String smallTicket) {
        this.smallTicket = smallTicket;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the first 10 characters when time is longer than 10, and otherwise returns time
     * unchanged, including null; a 19-character value is cut to its first 10.
     */
    public String getTimeShort() {
        String cloneTime = time;
        if (time != null && time.length() > 10) {
            cloneTime = time.substring(0, 10);
        }
        return cloneTime;
    }

    /**
     * Follows the same rule as getTimeShort with a limit of 16 characters; a value of 16
     * characters or fewer comes back as is.
     */
    public String getTimeLong() {
        String cloneTime = time;
        if (time != null && time.length() > 16) {
            cloneTime = time.substring(0, 16);
        }
        return cloneTime;
    }

    /**
     * @return 购买的商品数量
     */
    public int getItemListCount() {
        return itemList == null ? 0 : itemList.length;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public double getIntegralNum() {
        return NumberUtils.toInt(integralNum);
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    /**
     * Required by MultiItemEntity; the adapter picks the row layout from the value stored in
     * multiItemType.
     */
    @Override
    public int getItemType() {
        return multiItemType;
    }

}
