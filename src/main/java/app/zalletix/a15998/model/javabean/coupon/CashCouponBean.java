/*
 * Models one coupon as text fields filled from outside, with getters that hand most numeric fields
 * to NumberUtils for an int or double and return the rest unchanged. Setters take Strings and
 * store them as they are, so parsing happens only when a numeric getter is called. Some fields
 * start as empty strings and the others as null, which decides what an unset getter returns. A
 * subclass overrides the subTitle, shareAddValue and totalIncrementCoupon accessors with its own
 * fields, so code calling them on a subclass instance reads the subclass values.
 */
package app.zalletix.a15998.model.javabean.coupon;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class CashCouponBean implements Serializable {

    /**
     * Fields initialised to "" return an empty string before any setter runs; fields without an
     * initialiser return null.
     */
    private String recordId = "";// 优惠券id
    private String couponCode = "";
    private String startTime = "";
    private String endTime = "";
    private String storeLimitTips = "";// 使用门店限制
    private String useRangeTips = "";// 使用范围
    private String backPic = "";// 优惠券背景图，传递url或者空
    /**
     * Only a String setter exists; getCouponValue parses it as a double while getCouponValueStr
     * returns the stored text.
     */
    private String couponValue; // 面值
    private String remainNum;// 剩余数量
    private String status;// 领取状态
    /**
     * The one non-String field, defaulting to false and not filled through text.
     */
    private boolean isExpand = false;// 是否显示过期优惠券
    private String exchangePointNum;// 兑换积分数
    private String availablePoint;// 可用积分
    private String couponType;// 优惠券类型,team 团购卷
    private String title;
    private String qrCodeUrl;// 二维码图片链接
    private String exchangeTime;// 兑换时间
    private String expireCouponNum;// 过期数量
    private String isGuiderSend;// 是否是导购发放（0否，1是）
    private String couponFrom;// 优惠券来源（0系统发放的，1导购发放的）
    private String useCouponTerminal;// 优惠券使用终端(0优惠券在第三方渠道使用，1优惠券在微会销使用）
    private String useCouponTerminalTips;// 优惠券使用终端提示
    private String barCodeUrl;
    private String recieveCouponTitle;
    private String useEffectiveDay = "";
    /**
     * 可添加涨值券的金额
     */
    private String addCouponMoney;
    private String couponTitle;
    private String totalIncrementCoupon;
    /**
     * 是否已领取
     */
    private String isRecive;
    /**
     * 子标题 , 适用范围
     */
    private String subTitle;

    /**
     * 点击增值券分享增值的金额
     */
    private String shareAddValue;

    /**
     * Plain accessors for couponName, whose field is declared just below them.
     */
    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    private String couponName;



    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }


    public String getUseEffectiveDay() {
        return useEffectiveDay;
    }

    public void setUseEffectiveDay(String useEffectiveDay) {
        this.useEffectiveDay = useEffectiveDay;
    }

    /**
     * Returns an int parsed from the stored text; the matching setter takes a String, and the same
     * pattern holds for the other numeric getters below.
     */
    public int getUseCouponTerminal() {
        return NumberUtils.toInt(useCouponTerminal);
    }

    public void setUseCouponTerminal(String useCouponTerminal) {
        this.useCouponTerminal = useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public void setUseCouponTerminalTips(String useCouponTerminalTips) {
        this.useCouponTerminalTips = useCouponTerminalTips;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public void setBarCodeUrl(String barCodeUrl) {
        this.barCodeUrl = barCodeUrl;
    }

    public int getCouponFrom() {
        return NumberUtils.toInt(couponFrom);
    }

    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
    }

    public int getIsGuiderSend() {
        return NumberUtils.toInt(isGuiderSend);
    }

    public void setIsGuiderSend(String isGuiderSend) {
        this.isGuiderSend = isGuiderSend;
    }

    public int getExpireCouponNum() {
        return NumberUtils.toInt(expireCouponNum);
    }

    public void setExpireCouponNum(String expireCouponNum) {
        this.expireCouponNum = expireCouponNum;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    /**
     * Both getters read the same field, so keeping the parsed and textual views consistent needs
     * no extra step.
     */
    public double getCouponValue() {
        return NumberUtils.toDouble(couponValue);
    }

    public String getCouponValueStr() {
        return couponValue;
    }

    public int getExchangePointNum() {
        return NumberUtils.toInt(exchangePointNum);
    }

    public void setExchangePointNum(String exchangePointNum) {
        this.exchangePointNum = exchangePointNum;
    }

    public int getAvailablePoint() {
        return NumberUtils.toInt(availablePoint);
    }

    public void setAvailablePoint(String availablePoint) {
        this.availablePoint = availablePoint;
    }

    /**
     * The field's comment names a textual type, yet this getter hands the text to
     * NumberUtils.toInt as is, and no getter returns the raw text.
     */
    public int getCouponType() {
        return NumberUtils.toInt(couponType);
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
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

    public String getStoreLimitTips() {
        return storeLimitTips;
    }

    public void setStoreLimitTips(String storeLimitTips) {
        this.storeLimitTips = storeLimitTips;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }

    public void setUseRangeTips(String useRangeTips) {
        this.useRangeTips = useRangeTips;
    }

    public int getRemainNum() {
        return NumberUtils.toInt(remainNum);
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    /**
     * The only numeric getter here besides getTotalIncrementCoupon that passes an explicit default
     * of 0 to NumberUtils.
     */
    public int getStatus() {
        return NumberUtils.toIntOrDefault(0, status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named isExpand and setExpand rather than after the field, so tools that map properties by
     * accessor name see a property called expand.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getRecieveCouponTitle() {
        return recieveCouponTitle;
    }

    public void setRecieveCouponTitle(String recieveCouponTitle) {
        this.recieveCouponTitle = recieveCouponTitle;
    }

    public String getAddCouponMoney() {
        return addCouponMoney;
    }

    public void setAddCouponMoney(String addCouponMoney) {
        this.addCouponMoney = addCouponMoney;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    /**
     * Passes 0 as the default; the subclass override calls toInt instead.
     */
    public int getTotalIncrementCoupon() {
        return NumberUtils.toIntOrDefault(0,totalIncrementCoupon);
    }

    public void setTotalIncrementCoupon(String totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    public String getIsRecive() {
        return isRecive;
    }

    public void setIsRecive(String isRecive) {
        this.isRecive = isRecive;
    }

    /**
     * Overridden in the subclass, which keeps its own field, so on such instances this field is
     * not reached through these accessors.
     */
    public String getShareAddValue() {
        return shareAddValue;
    }

    public void setShareAddValue(String shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    @Override
    public String toString() {
        // Lists only part of the state: useEffectiveDay, addCouponMoney, couponTitle,
        // totalIncrementCoupon, subTitle, shareAddValue, couponName and recieveCouponTitle are not
        // printed.
        return "CashCouponBean [couponValue=" + couponValue + ", recordId="
                + recordId + ", couponCode=" + couponCode + ", startTime="
                + startTime + ", endTime=" + endTime + ", storeLimitTips="
                + storeLimitTips + ", useRangeTips=" + useRangeTips
                + ", backPic=" + backPic + ", remainNum=" + remainNum
                + ", status=" + status + ", isExpand=" + isExpand
                + ", isRecive=" + isRecive
                + ", exchangePointNum=" + exchangePointNum
                + ", availablePoint=" + availablePoint + ", couponType="
                + couponType + ", title=" + title + ", qrCodeUrl=" + qrCodeUrl
                + ", exchangeTime=" + exchangeTime + ", expireCouponNum="
                + expireCouponNum + ", isGuiderSend=" + isGuiderSend
                + ", couponFrom=" + couponFrom + ", useCouponTerminal="
                + useCouponTerminal + ", useCouponTerminalTips="
                + useCouponTerminalTips + ", barCodeUrl=" + barCodeUrl + "]";
    }

}
