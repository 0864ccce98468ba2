/*
 * Holds the sign-in page state for the points feature: today's sign status, streak counts, rewards
 * for today and tomorrow, round limits, point balances, this month's and last month's sign
 * records, exchangeable gifts and gift dates. Almost every scalar, flags and numbers alike, is
 * kept as a String, so callers compare or parse the text themselves. The only nested type is
 * GiftList, a date and title pair. Getters and setters pass values straight through with no
 * parsing, defaults or copying.
 */
package app.zalletix.a15998.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

public class CustomerSignPointList {
    /**
     * The flag and count fields are Strings and are never converted here. A check such as "is this
     * 1" must use "1".equals(value), because == compares references.
     */
    private String isFirstSigned;//是否今天第一次签到(不等于1都不是第一次签到)
    private String isSigned;//是否已经签过（不等于1都是没有签过）
    private String signType;//0代表不涉及补签 1代表补签 2代表新一轮开始签到
    private String serverDate;//系统当前时间
    private String alreadyContinueSignDay;//已经连续签到 天数
    private String signTitle;//签到标题
    private String signPointNum;//签到获得积分
    private String tomorrowSignPointNum;//明日签到奖励积分
    private String tomorrowServerDate;//明日时间
    private String signSubTitle;//签到副标题：本轮首次签到+本轮第一次签到积分，每天累计签到+可累加积分
    /**
     * Both month lists hold SignMarksBean elements, so calendar code reads the same element type
     * for either month.
     */
    private List<SignMarksBean> lastMonthSignRecordList;//上一月签到记录集合
    private List<SignMarksBean> thisMonthSignRecordList;//本月签到记录集合
    private String increasePointNum;//每日签到+可累加积分
    private String isTop;//是否达到上限
    private String topDay;//到达该轮所需的连续签到天数
    private String topDate;//达到该轮签到上限赠送礼品时间
    private String topPointNum;//达到该轮签到上限赠送积分数
    private String continueSignDay;//连续签到积分末尾显示
    private String continueSignDate;//连续签到多少天后发送积分日期
    private String sendPointNum;//连续签到多少天后发送积分数
    private String availablePoint;//当前可用积分
    private String totalPoint;//签到一个月总积分
    private String expandPoint;//过期积分
    /**
     * Uses the same element type as the exchange list in IntegralExchangePageBean, so both pages
     * work with IntegralExchangeBean items.
     */
    private List<IntegralExchangeBean> availableExchageList;//本月更新的礼品兑换记录（包括签到可获得优惠券）
    /**
     * This is one String, not a List, even though it records several days. Nothing in this class
     * splits it.
     */
    private String reSignDateList;//补签天数记录集合
    /**
     * Its elements are the GiftList inner class declared at the end of this class.
     */
    private List<GiftList> giftDateList;//首次签到积分及累计签到获得的礼品

    private String recordId;//签到记录(签到码所用)
    private String couponTitle;//color优惠券名称
    private String picUrl;//礼品图片
    private String isOpenSignPushTips;//是否开启签到push提醒

    public String getIsOpenSignPushTips() {
        return isOpenSignPushTips;
    }

    public void setIsOpenSignPushTips(String isOpenSignPushTips) {
        this.isOpenSignPushTips = isOpenSignPushTips;
    }

    public String getIsFirstSigned() {
        return isFirstSigned;
    }

    public void setIsFirstSigned(String isFirstSigned) {
        this.isFirstSigned = isFirstSigned;
    }

    public String getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(String isSigned) {
        this.isSigned = isSigned;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * List getters return the stored reference itself. A change a caller makes to the returned
     * list is seen by every later reader of this object.
     */
    public List<SignMarksBean> getLastMonthSignRecordList() {
        return lastMonthSignRecordList;
    }

    /**
     * List setters keep the caller's list instead of copying it. If the caller later clears or
     * refills that list, this object changes with it.
     */
    public void setLastMonthSignRecordList(List<SignMarksBean> lastMonthSignRecordList) {
        this.lastMonthSignRecordList = lastMonthSignRecordList;
    }

    public List<SignMarksBean> getThisMonthSignRecordList() {
        return thisMonthSignRecordList;
    }

    public void setThisMonthSignRecordList(List<SignMarksBean> thisMonthSignRecordList) {
        this.thisMonthSignRecordList = thisMonthSignRecordList;
    }

    public String getAlreadyContinueSignDay() {
        return alreadyContinueSignDay;
    }

    public void setAlreadyContinueSignDay(String alreadyContinueSignDay) {
        this.alreadyContinueSignDay = alreadyContinueSignDay;
    }

    public String getSignTitle() {
        return signTitle;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    public String getSignPointNum() {
        return signPointNum;
    }

    public void setSignPointNum(String signPointNum) {
        this.signPointNum = signPointNum;
    }

    public String getTomorrowSignPointNum() {
        return tomorrowSignPointNum;
    }

    public void setTomorrowSignPointNum(String tomorrowSignPointNum) {
        this.tomorrowSignPointNum = tomorrowSignPointNum;
    }

    public String getTomorrowServerDate() {
        return tomorrowServerDate;
    }

    public void setTomorrowServerDate(String tomorrowServerDate) {
        this.tomorrowServerDate = tomorrowServerDate;
    }

    public String getSignSubTitle() {
        return signSubTitle;
    }

    public void setSignSubTitle(String signSubTitle) {
        this.signSubTitle = signSubTitle;
    }

    public String getIncreasePointNum() {
        return increasePointNum;
    }

    public void setIncreasePointNum(String increasePointNum) {
        this.increasePointNum = increasePointNum;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getTopDay() {
        return topDay;
    }

    public void setTopDay(String topDay) {
        this.topDay = topDay;
    }

    public String getTopDate() {
        return topDate;
    }

    public void setTopDate(String topDate) {
        this.topDate = topDate;
    }

    public String getTopPointNum() {
        return topPointNum;
    }

    public void setTopPointNum(String topPointNum) {
        this.topPointNum = topPointNum;
    }

    public String getContinueSignDay() {
        return continueSignDay;
    }

    public void setContinueSignDay(String continueSignDay) {
        this.continueSignDay = continueSignDay;
    }

    public String getContinueSignDate() {
        return continueSignDate;
    }

    public void setContinueSignDate(String continueSignDate) {
        this.continueSignDate = continueSignDate;
    }

    public String getSendPointNum() {
        return sendPointNum;
    }

    public void setSendPointNum(String sendPointNum) {
        this.sendPointNum = sendPointNum;
    }

    public String getAvailablePoint() {
        return availablePoint;
    }

    public void setAvailablePoint(String availablePoint) {
        this.availablePoint = availablePoint;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public String getExpandPoint() {
        return expandPoint;
    }

    public void setExpandPoint(String expandPoint) {
        this.expandPoint = expandPoint;
    }

    /**
     * Returns the stored list as is, so null is possible when nothing was set.
     */
    public List<IntegralExchangeBean> getAvailableExchageList() {
        return availableExchageList;
    }

    public void setAvailableExchageList(List<IntegralExchangeBean> availableExchageList) {
        this.availableExchageList = availableExchageList;
    }

    public String getReSignDateList() {
        return reSignDateList;
    }

    public void setReSignDateList(String reSignDateList) {
        this.reSignDateList = reSignDateList;
    }

    public List<GiftList> getGiftDateList() {
        return giftDateList;
    }

    public void setGiftDateList(List<GiftList> giftDateList) {
        this.giftDateList = giftDateList;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * GiftList is a non-static inner class. Each instance holds a reference to an enclosing
     * CustomerSignPointList, and code outside this class can only create one as outer.new
     * GiftList().
     */
    public class GiftList implements Serializable{
        /**
         * giftDate is a String like the outer date fields, and nothing here parses or checks it.
         */
        private String giftDate;
        private String giftTitle;

        public String getGiftDate() {
            return giftDate;
        }

        public void setGiftDate(String giftDate) {
            this.giftDate = giftDate;
        }

        public String getGiftTitle() {
            return giftTitle;
        }

        public void setGiftTitle(String giftTitle) {
            this.giftTitle = giftTitle;
        }
    }
}
