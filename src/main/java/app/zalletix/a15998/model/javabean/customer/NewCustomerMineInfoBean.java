/*
 * Holds the summary shown for a customer's own page: membership level and growth values, points,
 * coupon and order counts, store, guider and business details, SVIP data and a wallet balance.
 * Every field is kept as a String. Many getters convert on read through NumberUtils, returning int
 * counts, flags that are true only for the value 1, or a Double balance, while every setter takes
 * the raw string. Extending LitePal's DataSupport lets an instance be saved to and loaded from the
 * local database through the inherited methods. Serializable lets it pass through Java
 * serialization.
 */
package app.zalletix.a15998.model.javabean.customer;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * Fields stay in their raw string form, so the stored and serialized state is exactly what the
 * setters received; conversion happens only in the getters, again on every call.
 */
public class NewCustomerMineInfoBean extends DataSupport implements Serializable {
    private String income;
    private String currentGrowthValue;
    private String memberType;
    private String pointNum;
    private String unUseCouponNum;
    private String totalGrowthValue;
    private String isOpenIncome;
    private String nickName;
    private String isOpenSendPoint;
    private String downLoadPointNum;
    private String favorCount;
    private String logo;
    private String qrCodeUrl;
    private String currentVIPLevelRemark;
    private String currentVIPPriviledgeCount;
    private String barCodeUrl;
    private String orderCount;
    private String currentVIPLevel;
    private String unReadSystemMsg;
    private String cashCouponNum;
    private String giftCouponNum;
    private String disCountCouponNum;
    private String welfareCouponNum;
    private String waitBuyerPayNum;
    private String waitSellerSendGoodsNum;
    private String waitBuyerConfirmGoodsNum;
    private String returnGoodsNum;
    private String storeId;
    private String guiderId;
    private String businessId;
    private String businessLogo;
    private String businessName;
    private String guiderLogo;
    private String guiderNick;
    private String guiderBack;
    private String backgroundPicUrl;
    private String isOpenBusinessActivity;
    private String isOpenService;
    private String unEvaluationItemNum;
    private String sendCouponAmount;
    private String isOpenSVIPSend;
    private String isSVIP;
    private String svipAdvertPicUrl;
    private String svipLabel;
    private String sendCouponAmountTips;
    private String couponNum;
    private String serviceNum;
    private String cardNum;
    private String svipName;
    private String svipOrderId;
    private String svipPrivilegeLabel;

    /**
     * Added apart from the main field block but handled the same way: stored as text and set
     * through a String setter.
     */
    private String svipGiftTips;
    private String isHasBuyCard;

    /**
     * Returns the parsed number rather than a boolean, so callers decide themselves which values
     * count as having bought a card.
     */
    public int getIsHasBuyCard() {
        return NumberUtils.toInt(isHasBuyCard);
    }

    public void setIsHasBuyCard(String isHasBuyCard) {
        this.isHasBuyCard = isHasBuyCard;
    }

    private String accountAmount;

    public String getSvipGiftTips() {
        return svipGiftTips;
    }

    public void setSvipGiftTips(String svipGiftTips) {
        this.svipGiftTips = svipGiftTips;
    }

    public String getSvipPrivilegeLabel() {
        return svipPrivilegeLabel;
    }

    public void setSvipPrivilegeLabel(String svipPrivilegeLabel) {
        this.svipPrivilegeLabel = svipPrivilegeLabel;
    }

    public String getSvipName() {
        return svipName;
    }

    public void setSvipName(String svipName) {
        this.svipName = svipName;
    }

    public String getSvipOrderId() {
        return svipOrderId;
    }

    public void setSvipOrderId(String svipOrderId) {
        this.svipOrderId = svipOrderId;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getSendCouponAmountTips() {
        return sendCouponAmountTips;
    }

    public void setSendCouponAmountTips(String sendCouponAmountTips) {
        this.sendCouponAmountTips = sendCouponAmountTips;
    }

    /**
     * Returns a boxed Boolean that is true only when the parsed value equals 1: a stored "1" gives
     * true, while "0" or "2" give false.
     */
    public Boolean getIsSVIP() {
        return NumberUtils.toInt(isSVIP) == 1;
    }

    public void setIsSVIP(String isSVIP) {
        this.isSVIP = isSVIP;
    }

    public String getSvipAdvertPicUrl() {
        return svipAdvertPicUrl;
    }

    public void setSvipAdvertPicUrl(String svipAdvertPicUrl) {
        this.svipAdvertPicUrl = svipAdvertPicUrl;
    }

    public String getSvipLabel() {
        return svipLabel;
    }

    public void setSvipLabel(String svipLabel) {
        this.svipLabel = svipLabel;
    }

    /**
     * Same 1-check as getIsSVIP: only a value parsing to 1 turns SVIP sending on.
     */
    public Boolean getIsOpenSVIPSend() {
        return NumberUtils.toInt(isOpenSVIPSend) == 1;
    }

    public void setIsOpenSVIPSend(String isOpenSVIPSend) {
        this.isOpenSVIPSend = isOpenSVIPSend;
    }

    public String getSendCouponAmount() {
        return sendCouponAmount;
    }

    public void setSendCouponAmount(String sendCouponAmount) {
        this.sendCouponAmount = sendCouponAmount;
    }

    /**
     * This accessor pair reads and writes the field isOpenService, so the property name and the
     * field name differ. This getter gives the raw string, while isOpenCustomerService below gives
     * the parsed 1-check of the same field.
     */
    public String getIsOpenCustomerService() {
        return isOpenService;
    }

    public void setIsOpenCustomerService(String isOpenCustomerService) {
        this.isOpenService = isOpenCustomerService;
    }

    /**
     * Parsed on each call; the field itself keeps the text the setter stored.
     */
    public int getUnEvaluationItemNum() {
        return NumberUtils.toInt(unEvaluationItemNum);
    }

    public void setUnEvaluationItemNum(String unEvaluationItemNum) {
        this.unEvaluationItemNum = unEvaluationItemNum;
    }

    /**
     * Business activity counts as open only when the stored string parses to exactly 1.
     */
    public boolean isOpenBusinessActivity() {
        return NumberUtils.toInt(isOpenBusinessActivity) == 1;
    }

    /**
     * Reads the same isOpenService field as getIsOpenCustomerService, but as a flag instead of
     * text.
     */
    public boolean isOpenCustomerService() {
        return NumberUtils.toInt(isOpenService) == 1;
    }

    public void setIsOpenBusinessActivity(String isOpenBusinessActivity) {
        this.isOpenBusinessActivity = isOpenBusinessActivity;
    }


    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setBackgroundPicUrl(String backgroundPicUrl) {
        this.backgroundPicUrl = backgroundPicUrl;
    }

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    /**
     * Parses the id for numeric use, while getStoreIdStr below hands back the stored text
     * unchanged; both read the one storeId field.
     */
    public int getStoreId() {
        return NumberUtils.toInt(storeId);
    }

    public String getStoreIdStr() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Same split as storeId: a parsed int here and the untouched string from getGuiderIdStr.
     */
    public int getGuiderId() {
        return NumberUtils.toInt(guiderId);
    }

    public String getGuiderIdStr() {
        return guiderId;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    /**
     * businessId has only a string getter, unlike storeId and guiderId, which also offer a parsed
     * int.
     */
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

    /**
     * The four order-state counts here and below are each parsed to int on read from their own
     * string field.
     */
    public int getWaitBuyerPayNum() {
        return NumberUtils.toInt(waitBuyerPayNum);
    }

    public void setWaitBuyerPayNum(String waitBuyerPayNum) {
        this.waitBuyerPayNum = waitBuyerPayNum;
    }

    public int getWaitSellerSendGoodsNum() {
        return NumberUtils.toInt(waitSellerSendGoodsNum);
    }

    public void setWaitSellerSendGoodsNum(String waitSellerSendGoodsNum) {
        this.waitSellerSendGoodsNum = waitSellerSendGoodsNum;
    }

    public int getWaitBuyerConfirmGoodsNum() {
        return NumberUtils.toInt(waitBuyerConfirmGoodsNum);
    }

    public void setWaitBuyerConfirmGoodsNum(String waitBuyerConfirmGoodsNum) {
        this.waitBuyerConfirmGoodsNum = waitBuyerConfirmGoodsNum;
    }

    public int getReturnGoodsNum() {
        return NumberUtils.toInt(returnGoodsNum);
    }

    public void setReturnGoodsNum(String returnGoodsNum) {
        this.returnGoodsNum = returnGoodsNum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getCurrentGrowthValue() {
        return currentGrowthValue;
    }

    public void setCurrentGrowthValue(String currentGrowthValue) {
        this.currentGrowthValue = currentGrowthValue;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    /**
     * Points, unused-coupon count and growth values stay strings on read, unlike the typed coupon
     * counts further down.
     */
    public String getPointNum() {
        return pointNum;
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public String getUnUseCouponNum() {
        return unUseCouponNum;
    }

    public void setUnUseCouponNum(String unUseCouponNum) {
        this.unUseCouponNum = unUseCouponNum;
    }

    public String getTotalGrowthValue() {
        return totalGrowthValue;
    }

    public void setTotalGrowthValue(String totalGrowthValue) {
        this.totalGrowthValue = totalGrowthValue;
    }

    /**
     * Unlike the other isOpen flags, this one returns the raw string, so callers compare the text
     * themselves.
     */
    public String getIsOpenIncome() {
        return isOpenIncome;
    }

    public void setIsOpenIncome(String isOpenIncome) {
        this.isOpenIncome = isOpenIncome;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the parsed int, not a 1-check, so a caller sees values such as 2 as they are.
     */
    public int getIsOpenSendPoint() {
        return NumberUtils.toInt(isOpenSendPoint);
    }

    public void setIsOpenSendPoint(String isOpenSendPoint) {
        this.isOpenSendPoint = isOpenSendPoint;
    }

    public int getDownLoadPointNum() {
        return NumberUtils.toInt(downLoadPointNum);
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    public int getFavorCount() {
        return NumberUtils.toInt(favorCount);
    }

    public void setFavorCount(String favorCount) {
        this.favorCount = favorCount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getCurrentVIPLevelRemark() {
        return currentVIPLevelRemark;
    }

    public void setCurrentVIPLevelRemark(String currentVIPLevelRemark) {
        this.currentVIPLevelRemark = currentVIPLevelRemark;
    }

    public String getCurrentVIPPriviledgeCount() {
        return currentVIPPriviledgeCount;
    }

    public void setCurrentVIPPriviledgeCount(String currentVIPPriviledgeCount) {
        this.currentVIPPriviledgeCount = currentVIPPriviledgeCount;
    }

    /**
     * The setter takes text while this getter parses it, so the getter and setter pair do not
     * share one type.
     */
    public int getOrderCount() {
        return NumberUtils.toInt(orderCount);
    }

    public void setOrderCount(String orderCount) {

        this.orderCount = orderCount;
    }

    public int getUnReadSystemMsg() {
        return NumberUtils.toInt(unReadSystemMsg);
    }

    public void setUnReadSystemMsg(String unReadSystemMsg) {
        this.unReadSystemMsg = unReadSystemMsg;
    }

    /**
     * The level is parsed to int, while currentVIPLevelRemark and currentVIPPriviledgeCount stay
     * strings.
     */
    public int getCurrentVIPLevel() {
        return NumberUtils.toInt(currentVIPLevel);
    }

    public void setCurrentVIPLevel(String currentVIPLevel) {
        this.currentVIPLevel = currentVIPLevel;
    }

    /**
     * Cash, gift, discount and welfare coupon counts are each parsed separately; none of them is
     * summed into couponNum or unUseCouponNum.
     */
    public int getCashCouponNum() {
        return NumberUtils.toInt(cashCouponNum);
    }

    public void setCashCouponNum(String cashCouponNum) {
        this.cashCouponNum = cashCouponNum;
    }

    public int getGiftCouponNum() {
        return NumberUtils.toInt(giftCouponNum);
    }

    public void setGiftCouponNum(String giftCouponNum) {
        this.giftCouponNum = giftCouponNum;
    }

    public int getDisCountCouponNum() {
        return NumberUtils.toInt(disCountCouponNum);
    }

    public void setDisCountCouponNum(String disCountCouponNum) {
        this.disCountCouponNum = disCountCouponNum;
    }

    public int getWelfareCouponNum() {
        return NumberUtils.toInt(welfareCouponNum);
    }

    public void setWelfareCouponNum(String welfareCouponNum) {
        this.welfareCouponNum = welfareCouponNum;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    /**
     * Returns the parsed int rather than a 1-check, like getIsOpenSendPoint.
     */
    public int getIsOpenWallet() {
        return NumberUtils.toInt(isOpenWallet);
    }

    public void setIsOpenWallet(String isOpenWallet) {
        this.isOpenWallet = isOpenWallet;
    }

    /**
     * Declared after its accessors rather than with the other fields; its position has no effect
     * on how the accessors use it.
     */
    private String isOpenWallet;

    public Double getAccountAmount() {
        return NumberUtils.toDouble(accountAmount);
    }

    public void setAccountAmount(String accountAmount) {
        this.accountAmount = accountAmount;
    }

    @Override
    public String toString() {
        // Lists only the fields from income through returnGoodsNum. Store, guider, business, SVIP,
        // wallet and the later count fields do not appear in this text.
        return "NewCustomerMineInfoBean [income=" + income
                + ", currentGrowthValue=" + currentGrowthValue + ", memberType="
                + memberType + ", pointNum=" + pointNum + ", unUseCouponNum="
                + unUseCouponNum + ", totalGrowthValue=" + totalGrowthValue
                + ", isOpenIncome=" + isOpenIncome + ", nickName=" + nickName
                + ", isOpenSendPoint=" + isOpenSendPoint + ", downLoadPointNum="
                + downLoadPointNum + ", favorCount=" + favorCount + ", logo="
                + logo + ", qrCodeUrl=" + qrCodeUrl + ", currentVIPLevelRemark="
                + currentVIPLevelRemark + ", currentVIPPriviledgeCount="
                + currentVIPPriviledgeCount + ", orderCount=" + orderCount
                + ", unReadSystemMsg=" + unReadSystemMsg + ", currentVIPLevel="
                + currentVIPLevel + ", cashCouponNum=" + cashCouponNum
                + ", giftCouponNum=" + giftCouponNum + ", disCountCouponNum="
                + disCountCouponNum + ", welfareCouponNum=" + welfareCouponNum
                + ", waitBuyerPayNum=" + waitBuyerPayNum +
                ", waitSellerSendGoodsNum=" + waitSellerSendGoodsNum +
                ", waitBuyerConfirmGoodsNum=" + waitBuyerConfirmGoodsNum +
                ", returnGoodsNum=" + returnGoodsNum + "]";
    }
}
