/*
 * Holds what is shown when a service order is checked before it is placed: the payment, service,
 * earnest, balance and total amounts, the earnest refund date and tips, the pay mode, the service
 * and store details, the chosen spec, quantity and date, and a list of service persons. All
 * amounts stay strings. Only the earnest and balance getters change data, writing "0" into an
 * empty field so that later reads see it too. The class and its nested person bean are
 * Serializable, so the whole order can be passed as one object.
 */
package app.zalletix.a15998.model.javabean.storeService;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：服务下单验证实体类
 */

public class ServiceOrderCheckBean implements Serializable {

    /**
     * Fixed so that a serialized instance still matches this class after fields change, instead of
     * relying on a computed value.
     */
    private static final long serialVersionUID = -409262428951389556L;

    private String paymentAmount;
    private String serviceOrderAmount;
    private String earnestOrderAmount;
    private String balanceOrderAmount;
    private String orderAmount;
    private String returnEarnestMoneyDate;
    private String returnEarnestMoneyTips;
    private String payMode;

    private String picUrl;//商品图片
    private String title;//服务名称
    private String summary;//服务内容摘要
    private String mobile;//联系电话
    private String storeName;//门店名称
    private String address;//地址

    private String skuInfo;//规格信息
    private String itemNum;//下单数量
    private String date;//下单日期
    private String dateTips;//下单日期提示

    /**
     * The element type is the static nested servicePersonListBean, which must stay Serializable
     * for the list to be written along with this object.
     */
    private List<servicePersonListBean> servicePersonList;

    public List<servicePersonListBean> getServicePersonList() {
        return servicePersonList;
    }

    public void setServicePersonList(List<servicePersonListBean> servicePersonList) {
        this.servicePersonList = servicePersonList;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(String skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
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

    public String getServiceOrderAmount() {
        return serviceOrderAmount;
    }

    public void setServiceOrderAmount(String serviceOrderAmount) {
        this.serviceOrderAmount = serviceOrderAmount;
    }

    /**
     * When StringUtils2.isEmpty accepts the field, it is overwritten with "0" before being
     * returned. A later read, or a serialized copy, then holds "0" rather than the original value.
     */
    public String getEarnestOrderAmount() {
        if (StringUtils2.isEmpty(earnestOrderAmount)) {
            earnestOrderAmount = "0";
        }
        return earnestOrderAmount;
    }

    public void setEarnestOrderAmount(String earnestOrderAmount) {
        this.earnestOrderAmount = earnestOrderAmount;
    }

    /**
     * Same rule as getEarnestOrderAmount: an empty value is replaced with "0" in the field itself.
     */
    public String getBalanceOrderAmount() {
        if (StringUtils2.isEmpty(balanceOrderAmount)) {
            balanceOrderAmount = "0";
        }

        return balanceOrderAmount;
    }

    public void setBalanceOrderAmount(String balanceOrderAmount) {
        this.balanceOrderAmount = balanceOrderAmount;
    }

    /**
     * Unlike the earnest and balance getters, this one applies no default, so it returns null if
     * the field was never set.
     */
    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getReturnEarnestMoneyDate() {
        return returnEarnestMoneyDate;
    }

    public void setReturnEarnestMoneyDate(String returnEarnestMoneyDate) {
        this.returnEarnestMoneyDate = returnEarnestMoneyDate;
    }

    public String getReturnEarnestMoneyTips() {
        return returnEarnestMoneyTips;
    }

    public void setReturnEarnestMoneyTips(String returnEarnestMoneyTips) {
        this.returnEarnestMoneyTips = returnEarnestMoneyTips;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * Static nested class, so each entry needs no outer instance. It holds a title, a person name
     * and a price, all as strings.
     */
    public static class servicePersonListBean implements Serializable {
        private String title;

        private String servicePersonName;
        private String price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getServicePersonName() {
            return servicePersonName;
        }

        public void setServicePersonName(String servicePersonName) {
            this.servicePersonName = servicePersonName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
