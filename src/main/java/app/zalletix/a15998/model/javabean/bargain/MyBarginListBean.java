/*
 * Holds one response of bargain records: a total count kept as text and a list of nested item
 * records, each a flat set of String fields with plain getters and setters. Values are stored
 * exactly as set; the only conversion is in the two status getters, which turn their text into an
 * int through NumberUtils. Nothing here checks, orders or links the fields, so any rule about
 * which values go together lives in the code that fills or reads these objects.
 */
package app.zalletix.a15998.model.javabean.bargain;

import android.support.annotation.IntRange;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so writing an instance also writes the list and every item in it; the List object
 * itself must then be a serializable implementation such as ArrayList, or Java serialization
 * throws NotSerializableException.
 */
public class MyBarginListBean implements Serializable {

    /**
     * Kept as a String with no numeric getter, so callers that need a number must parse it
     * themselves.
     */
    private String total;

    /**
     * Stays null until the setter runs; the getter returns this same list reference, so changes
     * made through it show up here.
     */
    private List<MyBarginItemBean> customerBargainList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<MyBarginItemBean> getCustomerBargainList() {
        return customerBargainList;
    }

    public void setCustomerBargainList(List<MyBarginItemBean> customerBargainList) {
        this.customerBargainList = customerBargainList;
    }

    /**
     * Every field is a String holding the text as given; only getStatus and getItemStatus convert,
     * and all other getters return the raw text, possibly null.
     */
    public static class MyBarginItemBean implements Serializable {

        private String localItemId;
        private String title;
        private String price;
        private String picUrl;
        private String bargainEndTime;
        private String serverTime;
        /**
         * The amount and price fields below are plain text; no arithmetic or check between them
         * happens in this class.
         */
        private String bargainAmount;
        private String hasBargainAmount;
        private String restBargainAmount;
        private String bargainPrice;
        private String bargainAmountLabel;
        private String status;
        private String buttonText;
        private String statusLabel;
        private String bargainId;
        private String orderId;
        private String bottomPrice;
        private String orderStatus;
        private String bargainDetailId;
        private String bargainType;
        private String storeName;
        private String itemStatus;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getBargainId() {
            return bargainId;
        }

        public void setBargainId(String bargainId) {
            this.bargainId = bargainId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBargainDetailId() {
            return bargainDetailId;
        }

        public void setBargainDetailId(String bargainDetailId) {
            this.bargainDetailId = bargainDetailId;
        }

        public String getBargainType() {
            return bargainType;
        }

        public void setBargainType(String bargainType) {
            this.bargainType = bargainType;
        }

        /**
         * Returns an int while setStatus takes a String, so the getter and setter types differ and
         * there is no accessor for the raw status text. Unlike getItemStatus, no explicit default
         * is passed to NumberUtils here.
         */
        public int getStatus() {
            return NumberUtils.toInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }


        public String getBottomPrice() {
            return bottomPrice;
        }

        public void setBottomPrice(String bottomPrice) {
            this.bottomPrice = bottomPrice;
        }


        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBargainEndTime() {
            return bargainEndTime;
        }

        public void setBargainEndTime(String bargainEndTime) {
            this.bargainEndTime = bargainEndTime;
        }

        public String getServerTime() {
            return serverTime;
        }

        public void setServerTime(String serverTime) {
            this.serverTime = serverTime;
        }

        public String getBargainAmount() {
            return bargainAmount;
        }

        public void setBargainAmount(String bargainAmount) {
            this.bargainAmount = bargainAmount;
        }

        public String getHasBargainAmount() {
            return hasBargainAmount;
        }

        public void setHasBargainAmount(String hasBargainAmount) {
            this.hasBargainAmount = hasBargainAmount;
        }

        public String getRestBargainAmount() {
            return restBargainAmount;
        }

        public void setRestBargainAmount(String restBargainAmount) {
            this.restBargainAmount = restBargainAmount;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public void setBargainPrice(String bargainPrice) {
            this.bargainPrice = bargainPrice;
        }

        public String getBargainAmountLabel() {
            return bargainAmountLabel;
        }

        public void setBargainAmountLabel(String bargainAmountLabel) {
            this.bargainAmountLabel = bargainAmountLabel;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * 0-砍价关闭  1-活动进行中 2-活动结束
         */
        @IntRange(from = 0, to = 2)
        public int getItemStatus() {
            // IntRange is only an annotation for lint tools; nothing here clamps the parsed value
            // into 0 to 2, so the range holds only if the stored text does. The explicit default
            // passed is 0, the first state in the comment above.
            return NumberUtils.toIntOrDefault(0, itemStatus);
        }

        /**
         * Stores the text unchecked; conversion happens only when getItemStatus is called.
         */
        public void setItemStatus(String itemStatus) {
            this.itemStatus = itemStatus;
        }
    }

}
