/*
 * Extends the cash coupon record with the fields of an add-value coupon: share amount, counts,
 * accumulated value, an image and a category. It redeclares its own private subTitle,
 * shareAddValue and totalIncrementCoupon fields and overrides their accessors, so on instances of
 * this class those values live in the subclass fields and the superclass's same-named fields are
 * not reached through these methods.
 */
package app.zalletix.a15998.model.javabean.coupon;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * 加值券实体
 */

public class CashAddValueCouponBean extends CashCouponBean {
    /**
     * Fixed so serialized instances stay readable while this value is unchanged; altering it makes
     * earlier serialized data fail to load.
     */
    private static final long serialVersionUID = -4460561323716881826L;
    /**
     * 点击增值券分享增值的金额
     */
    private String shareAddValue;
    /**
     * 增值券可使用的总张数	number
     */
    private String totalIncrementCoupon;
    /**
     * 增值券可累积的金额	number
     */
    private String alreadyIncrementCoupon;
    /**
     * 	已累积金额
     */
    private String totalIncrementValue;
    /**
     * 	广告图片	String
     */
    private String advisementPic;

    /**
     * Reads this class's own subTitle, declared below, which hides the private superclass field of
     * the same name.
     */
    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    private String applicableCategory;
    private String subTitle;

    /**
     * Like subTitle, backed by this class's field rather than the superclass's.
     */
    @Override
    public String getShareAddValue() {
        return shareAddValue;
    }

    @Override
    public void setShareAddValue(String shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    /**
     * Uses NumberUtils.toInt, whereas the superclass getter it replaces calls toIntOrDefault with
     * 0, so the two can differ on text that does not parse.
     */
    @Override
    public int getTotalIncrementCoupon() {
        return NumberUtils.toInt(totalIncrementCoupon);
    }

    @Override
    public void setTotalIncrementCoupon(String totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    public int getAlreadyIncrementCoupon() {
        return NumberUtils.toInt(alreadyIncrementCoupon);
    }

    public void setAlreadyIncrementCoupon(String alreadyIncrementCoupon) {
        this.alreadyIncrementCoupon = alreadyIncrementCoupon;
    }

    public int getTotalIncrementValue() {
        return NumberUtils.toInt(totalIncrementValue);
    }

    public void setTotalIncrementValue(String totalIncrementValue) {
        this.totalIncrementValue = totalIncrementValue;
    }

    /**
     * Static accessor for the constant; it does not depend on any instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public String getAdvisementPic() {
        return advisementPic;
    }

    public void setAdvisementPic(String advisementPic) {
        this.advisementPic = advisementPic;
    }

    public String getApplicableCategory() {
        return applicableCategory;
    }

    public void setApplicableCategory(String applicableCategory) {
        this.applicableCategory = applicableCategory;
    }

    @Override
    public String toString() {
        // Prints only fields declared in this class; inherited fields such as recordId or
        // couponValue are left out.
        return "CashAddValueCouponBean{" +
                "shareAddValue=" + shareAddValue +
                ", totalIncrementCoupon=" + totalIncrementCoupon +
                ", alreadyIncrementCoupon=" + alreadyIncrementCoupon +
                ", totalIncrementValue=" + totalIncrementValue +
                ", advisementPic='" + advisementPic + '\'' +
                ", applicableCategory='" + applicableCategory + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }

}
