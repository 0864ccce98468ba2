/*
 * Carries one page of a service-order list: a total count plus the orders. OrderItemBean
 * implements MultiItemEntity, so the orders can be handed directly to a multi-type adapter from
 * that library. The adapter calls getItemType, which returns multiItemType, to choose a view type
 * for each row. OrderContentBean holds the goods lines inside each order. Every class here
 * implements Serializable, so the whole structure can pass through Java serialization, provided
 * the concrete list objects are serializable too.
 */
package app.zalletix.a15998.model.javabean.storeService;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The implicit no-argument constructor leaves total at 0 and orderList at null.
 */
public class ServiceOrderListBean implements Serializable {

    /**
     * Set independently of orderList. Nothing here keeps it equal to the list size, so it can
     * describe more results than the rows held on this page.
     */
    private int total;
    private List<OrderItemBean> orderList;

    public List<OrderItemBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderItemBean> orderList) {
        this.orderList = orderList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order row. multiItemType defaults to 0 until it is set, and that value is what
     * getItemType reports to the adapter.
     */
    public static class OrderItemBean implements MultiItemEntity,Serializable {

        private String moneyId;
        private String orderId;
        private int multiItemType;
        private String storeName;
        private String tmallShopId;
        private String tmallShopName;
        private String customerId;

        private String orderStatus;
        private String orderStatusTips;

        private String payment;
        private String paymentTitle;

        private List<OrderContentBean> itemList;
        private String payButtonTitle;
        private String payButtonTextColor;
        private String payButtonBackgroundColor;
        /**
         * A plain flag set from outside; nothing in this class derives it from itemList.
         */
        private boolean lastGoodsInList;//每单的最后一个商品

        public boolean isLastGoodsInList() {
            return lastGoodsInList;
        }

        public void setLastGoodsInList(boolean lastGoodsInList) {
            this.lastGoodsInList = lastGoodsInList;
        }

        public String getMoneyId() {
            return moneyId;
        }

        public void setMoneyId(String moneyId) {
            this.moneyId = moneyId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Reads the same field as getItemType: this accessor is for bean-style code, and that one
         * serves the adapter interface.
         */
        public int getMultiItemType() {
            return multiItemType;
        }

        public void setMultiItemType(int multiItemType) {
            this.multiItemType = multiItemType;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getTmallShopId() {
            return tmallShopId;
        }

        public void setTmallShopId(String tmallShopId) {
            this.tmallShopId = tmallShopId;
        }

        public String getTmallShopName() {
            return tmallShopName;
        }

        public void setTmallShopName(String tmallShopName) {
            this.tmallShopName = tmallShopName;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderStatusTips() {
            return orderStatusTips;
        }

        public void setOrderStatusTips(String orderStatusTips) {
            this.orderStatusTips = orderStatusTips;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getPaymentTitle() {
            return paymentTitle;
        }

        public void setPaymentTitle(String paymentTitle) {
            this.paymentTitle = paymentTitle;
        }

        public List<OrderContentBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<OrderContentBean> itemList) {
            this.itemList = itemList;
        }

        public String getPayButtonTitle() {
            return payButtonTitle;
        }

        public void setPayButtonTitle(String payButtonTitle) {
            this.payButtonTitle = payButtonTitle;
        }

        public String getPayButtonTextColor() {
            return payButtonTextColor;
        }

        public void setPayButtonTextColor(String payButtonTextColor) {
            this.payButtonTextColor = payButtonTextColor;
        }

        public String getPayButtonBackgroundColor() {
            return payButtonBackgroundColor;
        }

        public void setPayButtonBackgroundColor(String payButtonBackgroundColor) {
            this.payButtonBackgroundColor = payButtonBackgroundColor;
        }

        /**
         * Required by MultiItemEntity. The adapter calls it to choose the view type, so it must
         * return the same value as getMultiItemType.
         */
        @Override
        public int getItemType() {
            return multiItemType;
        }

        /**
         * A goods line inside an order. It must stay Serializable, otherwise serializing an order
         * whose itemList holds entries throws NotSerializableException.
         */
        public static class OrderContentBean implements Serializable  {

            private String itemOrderId;
            private String picPath;
            private String title;
            private String localItemId;
            private String productSKU;
            private String productPrice;
            private String num;
            private String returnNum;
            private String refundDetailId;

            public String getRefundDetailId() {
                return refundDetailId;
            }

            public void setRefundDetailId(String refundDetailId) {
                this.refundDetailId = refundDetailId;
            }

            public String getItemOrderId() {
                return itemOrderId;
            }

            public void setItemOrderId(String itemOrderId) {
                this.itemOrderId = itemOrderId;
            }

            public String getPicPath() {
                return picPath;
            }

            public void setPicPath(String picPath) {
                this.picPath = picPath;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLocalItemId() {
                return localItemId;
            }

            public void setLocalItemId(String localItemId) {
                this.localItemId = localItemId;
            }

            public String getProductSKU() {
                return productSKU;
            }

            public void setProductSKU(String productSKU) {
                this.productSKU = productSKU;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getReturnNum() {
                return returnNum;
            }

            public void setReturnNum(String returnNum) {
                this.returnNum = returnNum;
            }
        }
    }
}
