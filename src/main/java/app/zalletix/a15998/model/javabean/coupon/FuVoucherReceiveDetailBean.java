/*
 * Holds a summary of how a voucher was received and incremented: overall counts, a share value,
 * and a list of receiving customers as FuReceive entries. The three count fields are stored as
 * text and parsed to int with NumberUtils.toInt at each read. totalIncrementValue is parsed with
 * parseNumber and then cast to int, and shareAddValue is returned as text.
 */
package app.zalletix.a15998.model.javabean.coupon;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so changing the member set changes the derived
 * id.
 */
public class FuVoucherReceiveDetailBean implements Serializable{
    private String total;
    private String alreadyIncrementCoupon;
    private String shareAddValue;
    /**
     * Elements are non-static inner FuReceive objects, so each one carries a reference to this
     * bean and is serialized together with it.
     */
    private List<FuReceive> receiveList;
    private String totalIncrementValue;
    private String totalIncrementCoupon;

    public int getTotal() {
        return NumberUtils.toInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getAlreadyIncrementCoupon() {
        return NumberUtils.toInt(alreadyIncrementCoupon);
    }

    public void setAlreadyIncrementCoupon(String alreadyIncrementCoupon) {
        this.alreadyIncrementCoupon = alreadyIncrementCoupon;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public void setShareAddValue(String shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    public List<FuReceive> getReceiveList() {
        return receiveList;
    }

    public void setReceiveList(List<FuReceive> receiveList) {
        this.receiveList = receiveList;
    }

    /**
     * Narrows parseNumber's result with an int cast, matching CouponDetailBean; fractional or
     * out-of-range values do not survive.
     */
    public int getTotalIncrementValue() {
        return (int)NumberUtils.parseNumber(totalIncrementValue);
    }

    public void setTotalIncrementValue(String totalIncrementValue) {
        this.totalIncrementValue = totalIncrementValue;
    }

    public int getTotalIncrementCoupon() {
        return NumberUtils.toInt(totalIncrementCoupon);
    }

    public void setTotalIncrementCoupon(String totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    @Override
    public String toString() {
        // Unlike the other beans, it prints the raw strings without quotes, and it prints the list
        // through each FuReceive's toString.
        return "FuVoucherReceiveDetailBean{" +
                "total=" + total +
                ", alreadyIncrementCoupon=" + alreadyIncrementCoupon +
                ", shareAddValue=" + shareAddValue +
                ", receiveList=" + receiveList +
                ", totalIncrementValue=" + totalIncrementValue +
                ", totalIncrementCoupon=" + totalIncrementCoupon +
                '}';
    }

    /**
     * One receiving customer, with the time, phone, id and logo url kept exactly as received. This
     * is a non-static inner class, and like the other inner beans it implements Serializable.
     */
    public class FuReceive implements Serializable{
        private String time;
        /**
         * Stored and printed by toString exactly as given; no formatting or masking happens here.
         */
        private String phone;
        private String customerId;
        private String logoUrl;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        @Override
        public String toString() {
            return "FuReceive{" +
                    "time='" + time + '\'' +
                    ", phone='" + phone + '\'' +
                    ", customerId='" + customerId + '\'' +
                    ", logoUrl='" + logoUrl + '\'' +
                    '}';
        }
    }
}
