/*
 * Mutable holder for cart screen state: edit mode, delivery type, next-day and quick-delivery
 * thresholds with their tip texts, region code and a cross-border flag. Setters store values as
 * given, with no range or consistency checks, and getters return them unchanged.
 */
package app.zalletix.a15998.model.javabean.shopcart;

public class ShopCartTempBean {

    /**
     * Starts at -1 instead of Java's default 0. A reader seeing -1 knows setDeliveryTypeId has not
     * stored any other value.
     */
    private int mDeliveryTypeId = -1;
    private boolean mEditStatus;
    /**
     * Unlike the string-based beans, these amounts are held as doubles and are 0.0 until set.
     * Nothing here checks that a minimum stays below its free-delivery maximum.
     */
    private double mNextDayMinDeliveryAmount;
    private double mNextDayMaxFreeDeliveryAmount;
    /**
     * Tip texts are null until their setters run, so a reader before the first set gets null.
     */
    private String mNextDayMaxFreeDeliveryAmountTips;
    private double mQuicklyDeliveryMinDeliveryAmount;
    private double mQuicklyDeliveryMaxFreeDeliveryAmount;
    private String mQuicklyDeliveryFeeTips;
    /*收货地址区域编码*/
    private String mRegionCode;
    /*是否存在跨境商品*/
    private boolean mIsCrossBorderBusiness;

    /**
     * Defaults to false until setCrossBorderBusiness is called.
     */
    public boolean isCrossBorderBusiness() {
        return mIsCrossBorderBusiness;
    }

    public void setCrossBorderBusiness(boolean crossBorderBusiness) {
        mIsCrossBorderBusiness = crossBorderBusiness;
    }

    /**
     * Edit mode is a plain flag, and changing it has no effect on the other fields.
     */
    public boolean isEditStatus() {
        return mEditStatus;
    }

    public void setEditStatus(boolean editStatus) {
        mEditStatus = editStatus;
    }

    public int getDeliveryTypeId() {
        return mDeliveryTypeId;
    }

    public void setDeliveryTypeId(int deliveryTypeId) {
        mDeliveryTypeId = deliveryTypeId;
    }

    public String getRegionCode() {
        return mRegionCode;
    }

    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    public double getNextDayMinDeliveryAmount() {
        return mNextDayMinDeliveryAmount;
    }

    public void setNextDayMinDeliveryAmount(double nextDayMinDeliveryAmount) {
        mNextDayMinDeliveryAmount = nextDayMinDeliveryAmount;
    }

    public double getNextDayMaxFreeDeliveryAmount() {
        return mNextDayMaxFreeDeliveryAmount;
    }

    public void setNextDayMaxFreeDeliveryAmount(double nextDayMaxFreeDeliveryAmount) {
        mNextDayMaxFreeDeliveryAmount = nextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMaxFreeDeliveryAmountTips() {
        return mNextDayMaxFreeDeliveryAmountTips;
    }

    public void setNextDayMaxFreeDeliveryAmountTips(String nextDayMaxFreeDeliveryAmountTips) {
        mNextDayMaxFreeDeliveryAmountTips = nextDayMaxFreeDeliveryAmountTips;
    }

    public double getQuicklyDeliveryMinDeliveryAmount() {
        return mQuicklyDeliveryMinDeliveryAmount;
    }

    public void setQuicklyDeliveryMinDeliveryAmount(double quicklyDeliveryMinDeliveryAmount) {
        mQuicklyDeliveryMinDeliveryAmount = quicklyDeliveryMinDeliveryAmount;
    }

    public double getQuicklyDeliveryMaxFreeDeliveryAmount() {
        return mQuicklyDeliveryMaxFreeDeliveryAmount;
    }

    public void setQuicklyDeliveryMaxFreeDeliveryAmount(double quicklyDeliveryMaxFreeDeliveryAmount) {
        mQuicklyDeliveryMaxFreeDeliveryAmount = quicklyDeliveryMaxFreeDeliveryAmount;
    }

    public String getQuicklyDeliveryFeeTips() {
        return mQuicklyDeliveryFeeTips;
    }

    public void setQuicklyDeliveryFeeTips(String quicklyDeliveryFeeTips) {
        mQuicklyDeliveryFeeTips = quicklyDeliveryFeeTips;
    }

}
