/*
 * Describes one coupon row in a product detail list that mixes row kinds. It implements
 * MultiItemEntity, so a list adapter takes the row kind from getItemType. The row carries a name,
 * a type code kept as text but read as an int, an availability flag, a list of cash coupons and a
 * single cash coupon.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 商品优惠券bean
 */
public class ProDetailCouponBean implements MultiItemEntity, Serializable {

    /**
     * couponName
     * couponType : 4
     * couponAvailable : 1   是否可领取
     * list :
     */

    private String couponName;

    /**
     * Kept as the raw string and parsed by NumberUtils.parseInt on every getCouponType call, so
     * the getter returns an int while the setter takes text.
     */
    private String couponType;
    /**
     * Starts at 1, which the notes describe as claimable, so a bean whose value is never set reads
     * as available.
     */
    private int couponAvailable = 1;
    private List<CashCouponBean> list;
    /**
     * Set by the caller and returned unchanged by getItemType; it is 0 until set.
     */
    private int itemType;
    private CashCouponBean cashCouponBean;

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public int getCouponType() {
        return NumberUtils.parseInt(couponType);
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getCouponAvailable() {
        return couponAvailable;
    }

    public void setCouponAvailable(int couponAvailable) {
        this.couponAvailable = couponAvailable;
    }

    public List<CashCouponBean> getList() {
        return list;
    }

    public void setList(List<CashCouponBean> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CashCouponBean getCashCouponBean() {
        return cashCouponBean;
    }

    public void setCashCouponBean(CashCouponBean cashCouponBean) {
        this.cashCouponBean = cashCouponBean;
    }
}
