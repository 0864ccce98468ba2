/*
 * Holds one service order's detail: ids, picture, title, sku text, quantity, status code and tip,
 * service date with its tip, pay-button text and colours, an order-level QR code URL, order code,
 * a mobile field and a list of per-code entries. Each accessor reads or writes one field with no
 * checks. toString renders all of it as a single line.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.List;

public class MyServiceDetailBean {

    /**
     * serviceOrderDetailId : 2
     * picUrl : 请求引用1
     * payButtonTitle : 立即支付
     * date : 2018-04-18 18:20
     * orderStatus : 10
     * num : 4
     * title : 树屋宿务（太平山庄精选）整日纳凉游
     * payButtonTextColor : 111
     * serviceId : 12
     * skuInfo : 成人票
     * payButtonBackgroundColor : 222
     * serviceOrderQrCodeUrl : 23333
     * orderStatusTips : 我是几号说不定那个
     * orderId : 1
     * serviceOrderCode : 1234567
     * dateTips : 入住日期
     * mobile :
     * serviceCodeList : [{"serviceCode":"1","serviceQrCodeUrl":"厅行淘控12121","serviceBarCodeUrl":"二维码链接","serviceTime":"2018-04-19 11:32"}]
     */

    private String serviceOrderDetailId;
    private String picUrl;
    private String payButtonTitle;
    private String date;
    /**
     * orderStatus holds a code such as "10" as text; num, serviceId and the ids are text too, so
     * any numeric use needs parsing.
     */
    private String orderStatus;
    private String num;
    private String title;
    /**
     * payButtonTextColor and payButtonBackgroundColor are stored as received, and no colour format
     * is checked here.
     */
    private String payButtonTextColor;
    private String serviceId;
    private String skuInfo;
    private String payButtonBackgroundColor;
    private String serviceOrderQrCodeUrl;
    private String orderStatusTips;
    private String orderId;
    private String serviceOrderCode;
    private String dateTips;
    /**
     * mobile is plain text with no format check, and it appears in the toString output.
     */
    private String mobile;
    /**
     * The getter and setter pass this list reference through unchanged, so edits a caller makes to
     * the list show up in the bean.
     */
    private List<ServiceCodeBean> serviceCodeList;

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

    public String getPayButtonTitle() {
        return payButtonTitle;
    }

    public void setPayButtonTitle(String payButtonTitle) {
        this.payButtonTitle = payButtonTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPayButtonTextColor() {
        return payButtonTextColor;
    }

    public void setPayButtonTextColor(String payButtonTextColor) {
        this.payButtonTextColor = payButtonTextColor;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getPayButtonBackgroundColor() {
        return payButtonBackgroundColor;
    }

    public void setPayButtonBackgroundColor(String payButtonBackgroundColor) {
        this.payButtonBackgroundColor = payButtonBackgroundColor;
    }

    public String getServiceOrderQrCodeUrl() {
        return serviceOrderQrCodeUrl;
    }

    public void setServiceOrderQrCodeUrl(String serviceOrderQrCodeUrl) {
        this.serviceOrderQrCodeUrl = serviceOrderQrCodeUrl;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public void setOrderStatusTips(String orderStatusTips) {
        this.orderStatusTips = orderStatusTips;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceOrderCode() {
        return serviceOrderCode;
    }

    public void setServiceOrderCode(String serviceOrderCode) {
        this.serviceOrderCode = serviceOrderCode;
    }

    public String getDateTips() {
        return dateTips;
    }

    public void setDateTips(String dateTips) {
        this.dateTips = dateTips;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public void setServiceCodeList(List<ServiceCodeBean> serviceCodeList) {
        this.serviceCodeList = serviceCodeList;
    }

    /**
     * Builds a single line of every field in declaration order. Each String value appears between
     * single quotes, and a null field prints as the text null: orderStatus "10" gives
     * orderStatus='10', while an unset one gives orderStatus='null'. serviceCodeList is appended
     * without quotes through the list's own toString, and a null list prints as null. A field
     * added to the class appears here only if this method is extended as well.
     */
    @Override
    public String toString() {
        // String concatenation with + turns null operands into "null", so no null check is needed
        // before appending.
        return "MyServiceDetailBean{" +
                "serviceOrderDetailId='" + serviceOrderDetailId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", payButtonTitle='" + payButtonTitle + '\'' +
                ", date='" + date + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", num='" + num + '\'' +
                ", title='" + title + '\'' +
                ", payButtonTextColor='" + payButtonTextColor + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", skuInfo='" + skuInfo + '\'' +
                ", payButtonBackgroundColor='" + payButtonBackgroundColor + '\'' +
                ", serviceOrderQrCodeUrl='" + serviceOrderQrCodeUrl + '\'' +
                ", orderStatusTips='" + orderStatusTips + '\'' +
                ", orderId='" + orderId + '\'' +
                ", serviceOrderCode='" + serviceOrderCode + '\'' +
                ", dateTips='" + dateTips + '\'' +
                ", mobile='" + mobile + '\'' +
                ", serviceCodeList=" + serviceCodeList +
                '}';
    }

}
