/*
 * Holds one service order in a list of a user's services. It stores order and detail ids, picture,
 * title, sku text, quantity, status code and tip, order code, service date and time, pay-button
 * text and colours, order-level QR and bar code URLs, pay methods, and per-code entries in
 * serviceCodeList. Each accessor reads or writes one field directly, and nothing is validated or
 * computed. MyServiceBeanList carries a list of these.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.List;

public class MyServiceBean {
    /**
     * orderId : 1
     * serviceOrderDetailId : 2
     * picUrl : "服务图片URL"
     * title : 标题
     * skuInfo : sku属性
     * serviceId : 服务ID
     * num : 购买数量
     * orderStatus : 订单状态 待支付:10 待更新日期:20,已更新日期:30,待使用:40,已完成:50,已退款:60,已取消:70
     * orderStatusTips : 订单状态提示
     * serviceOrderCode : 服务订单CODE不太熟悉
     * date : 服务日期，下单填入的服务日期
     * dateTips : 服务日期提示
     * payButtonTitle : 立即支付文字
     * payButtonTextColor : 支付文字颜色
     * serviceOrderQrCodeUrl : 二维码
     * payMethodList : 支付方式
     */

    private String orderId;
    private String serviceOrderDetailId;
    private String picUrl;
    private String title;
    private String skuInfo;
    private String serviceId;
    /**
     * num is the quantity as text, for example "4"; parse it before any arithmetic.
     */
    private String num;
    /**
     * orderStatus is a status code kept as a String, so compare it as text (for example "10") or
     * parse it first; an unknown or empty code is stored as given.
     */
    private String orderStatus;
    private String orderStatusTips;
    /**
     * serviceOrderCode and date start as empty strings instead of null, unlike every other field
     * here, so getServiceOrderCode and getDate return a non-null value until a setter assigns
     * something else, including null.
     */
    private String serviceOrderCode="";
    private String date="";
    private String dateTips;
    /**
     * The button title and colours are stored as received text. The colours are not parsed here,
     * so a caller turning them into display colours must handle bad values.
     */
    private String payButtonTitle;
    private String payButtonTextColor;
    private String payButtonBackgroundColor;
    private String serviceOrderQrCodeUrl;
    private String serviceOrderBarCodeUrl;
    /**
     * The getter and setter pass this list reference through without copying.
     */
    private List<ServicePayMethodBean> payMethodList;
    /**
     * Order-level serviceTime, distinct from the serviceTime that each ServiceCodeBean holds for
     * its own code.
     */
    private String serviceTime;
    /**
     * These serviceCodeList accessors come before the field's declaration; Java resolves fields
     * anywhere in the class body, so the order is harmless.
     */
    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public void setServiceCodeList(List<ServiceCodeBean> serviceCodeList) {
        this.serviceCodeList = serviceCodeList;
    }

    private List<ServiceCodeBean> serviceCodeList;

    /**
     * Static nested, so it cannot read the outer bean's fields. Its serviceTime and its QR and bar
     * code URLs belong to one service code, while the outer serviceOrderQrCodeUrl and
     * serviceOrderBarCodeUrl cover the whole order.
     */
    public static class ServiceCodeBean {
        private String serviceCode;
        private String serviceQrCodeUrl;
        private String serviceBarCodeUrl;

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        private String serviceTime;

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceQrCodeUrl() {
            return serviceQrCodeUrl;
        }

        public void setServiceQrCodeUrl(String serviceQrCodeUrl) {
            this.serviceQrCodeUrl = serviceQrCodeUrl;
        }

        public String getServiceBarCodeUrl() {
            return serviceBarCodeUrl;
        }

        public void setServiceBarCodeUrl(String serviceBarCodeUrl) {
            this.serviceBarCodeUrl = serviceBarCodeUrl;
        }

    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
    public String getServiceOrderDetailId() {
        return serviceOrderDetailId;
    }

    public void setServiceOrderDetailId(String serviceOrderDetailId) {
        this.serviceOrderDetailId = serviceOrderDetailId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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
    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public void setServiceOrderCode(String serviceOrderCode) {
        this.serviceOrderCode = serviceOrderCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public void setDateTips(String dateTips) {
        this.dateTips = dateTips;
    }

    public List<ServicePayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setPayMethodList(List<ServicePayMethodBean> payMethodList) {
        this.payMethodList = payMethodList;
    }


    public String getServiceOrderQrCodeUrl() {
        return serviceOrderQrCodeUrl;
    }

    public void setServiceOrderQrCodeUrl(String serviceOrderQrCodeUrl) {
        this.serviceOrderQrCodeUrl = serviceOrderQrCodeUrl;
    }

    public String getServiceOrderBarCodeUrl() {
        return serviceOrderBarCodeUrl;
    }

    public void setServiceOrderBarCodeUrl(String serviceOrderBarCodeUrl) {
        this.serviceOrderBarCodeUrl = serviceOrderBarCodeUrl;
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

}
