/*
 * Carries a coupon's name, its current count and its maximum count, all as unparsed strings.
 * Nothing compares the count with the maximum, and toString prints the three values in brackets.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import java.io.Serializable;

public class ShoppingCartCouponBean implements Serializable {

    private String couponName;
    private String maxCouponNum;
    private String couponNum;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getMaxCouponNum() {
        return maxCouponNum;
    }

    public void setMaxCouponNum(String maxCouponNum) {
        this.maxCouponNum = maxCouponNum;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    /**
     * Uses square brackets, unlike the brace style of the other beans' toString.
     */
    @Override
    public String toString() {
        return "ShoppingCartCouponBean [couponName=" + couponName + ", maxCouponNum=" + maxCouponNum
                + ", couponNum=" + couponNum + "]";
    }


}
