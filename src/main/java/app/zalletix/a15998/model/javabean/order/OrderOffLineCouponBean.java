/*
 * Wraps a single coupon text, couponInfo, which stays null unless filled from outside.
 */
package app.zalletix.a15998.model.javabean.order;

import java.io.Serializable;

public class OrderOffLineCouponBean implements Serializable {
    private String couponInfo;

    public String getCouponInfo() {
        return couponInfo;
    }
}
