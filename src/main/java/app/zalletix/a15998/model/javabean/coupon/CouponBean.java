/*
 * Holds a page of coupons as an int total and a list of CashCouponBean entries and, unlike those
 * entries, does not implement Serializable.
 */
package app.zalletix.a15998.model.javabean.coupon;

import java.util.List;

public class CouponBean {

    private int total;
    private List<CashCouponBean> couponList;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCouponList(List<CashCouponBean> couponList) {
        this.couponList = couponList;
    }

    public int getTotal() {
        return total;
    }

    public List<CashCouponBean> getCouponList() {
        return couponList;
    }
}
