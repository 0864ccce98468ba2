/*
 * Holds a coupon list response: one list of expired coupons, one list of available coupons, and
 * several counts, flags and a picture reference, all as strings. Every getter returns its field
 * unchanged, with no numeric parsing, unlike CouponDetailBean. Each coupon entry is the inner
 * CouponItemBean, which repeats many CouponDetailBean field names but keeps them all as String.
 */
package app.zalletix.a15998.model.javabean.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID; serialization also depends on the inner
 * CouponItemBean elements, which implement Serializable.
 */
public class NewCouponBean implements Serializable{
    /**
     * Holds the expired entries. expireCouponNum and expireTotal are separate strings, not derived
     * from this list's size, and nothing here keeps them in step.
     */
    private List<CouponItemBean> expireCouponList;
    /**
     * Holds the usable entries; the total field is independent text and is not computed from this
     * list's size.
     */
    private List<CouponItemBean> availableCouponList;
    /**
     * 是否有注册优惠券 string
     */
    private String isHasRegisterCoupon;
    /**
     * 可增值优惠劵总数量 string
     */
    private String incrementCouponTotal;
    /**
     * 已失效数量 string
     */
    private String expireCouponNum;
    /**
     * 通知图片 string
     */
    private String advisementPic;
    /**
     * 已过期总数量 string
     */
    private String expireTotal;
    /**
     * 全部可用总数量 string
     */
    private String total;

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this bean.
     */
    public List<CouponItemBean> getExpireCouponList() {
        return expireCouponList;
    }

    public void setExpireCouponList(List<CouponItemBean> expireCouponList) {
        this.expireCouponList = expireCouponList;
    }

    public List<CouponItemBean> getAvailableCouponList() {
        return availableCouponList;
    }

    public void setAvailableCouponList(List<CouponItemBean> availableCouponList) {
        this.availableCouponList = availableCouponList;
    }

    /**
     * Returned as raw text; a caller testing it must compare strings, because no boolean
     * conversion happens here.
     */
    public String getIsHasRegisterCoupon() {
        return isHasRegisterCoupon;
    }

    public void setIsHasRegisterCoupon(String isHasRegisterCoupon) {
        this.isHasRegisterCoupon = isHasRegisterCoupon;
    }

    /**
     * Kept as text here, whereas the detail and receive beans turn similar increment counts into
     * int.
     */
    public String getIncrementCouponTotal() {
        return incrementCouponTotal;
    }

    public void setIncrementCouponTotal(String incrementCouponTotal) {
        this.incrementCouponTotal = incrementCouponTotal;
    }

    /**
     * This count and expireTotal are two unrelated string fields; neither getter derives one from
     * the other.
     */
    public String getExpireCouponNum() {
        return expireCouponNum;
    }

    public void setExpireCouponNum(String expireCouponNum) {
        this.expireCouponNum = expireCouponNum;
    }

    public String getAdvisementPic() {
        return advisementPic;
    }

    public void setAdvisementPic(String advisementPic) {
        this.advisementPic = advisementPic;
    }

    public String getExpireTotal() {
        return expireTotal;
    }

    public void setExpireTotal(String expireTotal) {
        this.expireTotal = expireTotal;
    }

    /**
     * The stored text is returned as is; no parsing happens, so a caller needing a number must
     * convert it.
     */
    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // Prints both lists through CouponItemBean.toString and the remaining fields quoted; a
        // null prints as null.
        return "NewCouponBean{" +
                "expireCouponList=" + expireCouponList +
                ", availableCouponList=" + availableCouponList +
                ", isHasRegisterCoupon='" + isHasRegisterCoupon + '\'' +
                ", incrementCouponTotal='" + incrementCouponTotal + '\'' +
                ", expireCouponNum='" + expireCouponNum + '\'' +
                ", advisementPic='" + advisementPic + '\'' +
                ", expireTotal='" + expireTotal + '\'' +
                ", total='" + total + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so each entry references an enclosing NewCouponBean, and building
     * one needs an outer instance. When an entry is serialized, that enclosing bean is written
     * too.
     */
    public class CouponItemBean implements Serializable{
        /**
         * 优惠券总值 string
         */
        private String couponValue;
        /**
         * 优惠券数据记录id string
         */
        private String recordId;
        /**
         * 优惠券编号 string
         */
        private String couponCode;
        /**
         * 优惠券可用开始时间 string
         */
        private String startTime;
        /**
         * 优惠券可用截止时间 string
         */
        private String endTime;
        /**
         * 店铺限制提示文案 string
         */
        private String storeLimitTips;
        /**
         * 使用范围提示 string
         */
        private String useRangeTips;
        /**
         * 适用品类过滤 string
         */
        private String applicableCategory;
        /**
         * 优惠券状态 string
         */
        private String status;
        /**
         * 优惠券背景图 string
         */
        private String backPic;
        /**
         * 优惠券二维码
         */
        private String qrCodeUrl;
        /**
         * 优惠券类型 string
         */
        private String couponType;
        /**
         * 兑换时间 string
         */
        private String exchangeTime;
        /**
         * 优惠券标题 string
         */
        private String title;
        /**
         * 每次分享增加优惠券面值 string
         */
        private String shareAddValue;
        /**
         * 可增值券总数 string
         */
        private String totalIncrementCoupon;
        /**
         * 已增值券数量 string
         */
        private String alreadyIncrementCoupon;
        /**
         * 增值总面值 string
         */
        private String totalIncrementValue;
        /**
         * 优惠券来源 string
         */
        private String couponFrom;
        /**
         * 是否是导购赠送 string
         */
        private String isGuiderSend;
        /**
         * 使用优惠券终端 string
         */
        private String useCouponTerminal;
        /**
         * 使用终端提示 string
         */
        private String useCouponTerminalTips;
        /**
         * 优惠券副标题 string
         */
        private String subTitle;
        /**
         * 优惠券名称 string
         */
        private String couponName;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getCouponValue() {
            return couponValue;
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

        public String getApplicableCategory() {
            return applicableCategory;
        }

        public void setApplicableCategory(String applicableCategory) {
            this.applicableCategory = applicableCategory;
        }

        /**
         * Status text returned unparsed; the values it can take are not defined in this class.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBackPic() {
            return backPic;
        }

        public void setBackPic(String backPic) {
            this.backPic = backPic;
        }

        /**
         * Returned as stored; this class does not build or check the value.
         */
        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        /**
         * A String here, while CouponDetailBean.getCouponType parses the same-named field to int.
         */
        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShareAddValue() {
            return shareAddValue;
        }

        public void setShareAddValue(String shareAddValue) {
            this.shareAddValue = shareAddValue;
        }

        public String getTotalIncrementCoupon() {
            return totalIncrementCoupon;
        }

        public void setTotalIncrementCoupon(String totalIncrementCoupon) {
            this.totalIncrementCoupon = totalIncrementCoupon;
        }

        public String getAlreadyIncrementCoupon() {
            return alreadyIncrementCoupon;
        }

        public void setAlreadyIncrementCoupon(String alreadyIncrementCoupon) {
            this.alreadyIncrementCoupon = alreadyIncrementCoupon;
        }

        /**
         * Left as text, unlike CouponDetailBean and FuVoucherReceiveDetailBean, which cast a
         * parsed number to int for their field of the same name.
         */
        public String getTotalIncrementValue() {
            return totalIncrementValue;
        }

        public void setTotalIncrementValue(String totalIncrementValue) {
            this.totalIncrementValue = totalIncrementValue;
        }

        public String getCouponFrom() {
            return couponFrom;
        }

        public void setCouponFrom(String couponFrom) {
            this.couponFrom = couponFrom;
        }

        /**
         * Flag text returned without conversion; callers compare strings.
         */
        public String getIsGuiderSend() {
            return isGuiderSend;
        }

        public void setIsGuiderSend(String isGuiderSend) {
            this.isGuiderSend = isGuiderSend;
        }

        public String getUseCouponTerminal() {
            return useCouponTerminal;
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

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        @Override
        public String toString() {
            // Prints all 24 fields in declaration order, each quoted, with a null field printed as
            // null.
            return "CouponItemBean{" +
                    "couponValue='" + couponValue + '\'' +
                    ", recordId='" + recordId + '\'' +
                    ", couponCode='" + couponCode + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", storeLimitTips='" + storeLimitTips + '\'' +
                    ", useRangeTips='" + useRangeTips + '\'' +
                    ", applicableCategory='" + applicableCategory + '\'' +
                    ", status='" + status + '\'' +
                    ", backPic='" + backPic + '\'' +
                    ", qrCodeUrl='" + qrCodeUrl + '\'' +
                    ", couponType='" + couponType + '\'' +
                    ", exchangeTime='" + exchangeTime + '\'' +
                    ", title='" + title + '\'' +
                    ", shareAddValue='" + shareAddValue + '\'' +
                    ", totalIncrementCoupon='" + totalIncrementCoupon + '\'' +
                    ", alreadyIncrementCoupon='" + alreadyIncrementCoupon + '\'' +
                    ", totalIncrementValue='" + totalIncrementValue + '\'' +
                    ", couponFrom='" + couponFrom + '\'' +
                    ", isGuiderSend='" + isGuiderSend + '\'' +
                    ", useCouponTerminal='" + useCouponTerminal + '\'' +
                    ", useCouponTerminalTips='" + useCouponTerminalTips + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", couponName='" + couponName + '\'' +
                    '}';
        }
    }
}
