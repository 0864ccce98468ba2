/*
 * Holds the detail of one service order as plain strings and nested lists. The bean is filled
 * through its setters or by a mapper, and whatever shows the order reads it back. Nearly every
 * getter returns its field untouched; getOrderStatus is the only one that converts, turning the
 * stored text into an int through NumberUtils. Four nested static classes hold the rows of the
 * list fields, and three of them override toString so that a logged order shows its rows in full.
 * The bean keeps no links between its fields and does not check that related values agree.
 */
package app.zalletix.a15998.model.javabean.storeService;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds a bean whose fields are all
 * null until they are set.
 */
public class ServiceOrderDetailBean {

    /**
     * Every scalar field is a String, including amounts, dates and the status. No parsing or
     * rounding happens in this class, and a value that was never supplied stays null.
     */
    private String guideId;
    private String guideNick;
    private String storeName;
    private String customerId;
    /**
     * Kept as the raw text received. Only getOrderStatus converts it to an int, while toString
     * prints the text as stored.
     */
    private String orderStatus;
    private String orderStatusTips;
    private String orderStatusTitle;
    private String orderStatusIcon;
    private String orderId;
    private String endPayTime;
    /**
     * endPayTime and serverTime are both plain text. This class never compares them, so any
     * comparison between the two must parse them elsewhere.
     */
    private String serverTime;
    private String orderNo;
    private String orderNoTitle;
    private String createDate;
    private String createDateTitle;
    private String mobile;
    private String mobileTitle;
    private String buyerMessage;
    private String buyerMessageTitle;
    private String customerSevicePhone;
    private String date;
    private String dateTips;
    /**
     * Money values are kept exactly as supplied, so adding, subtracting or comparing them requires
     * the caller to parse them first.
     */
    private String serviceOrderAmount;
    private String serviceOrderAmountTitle;
    private String earnestOrderAmount;
    private String earnestOrderAmountTitle;
    private String balanceOrderAmount;
    private String balanceOrderAmountTitle;
    private String waitPayOrderAmount;
    private String waitPayOrderAmountTitle;
    private String orderValidDate;
    private String returnEarnestMoneyDate;
    private String returnEarnestMoneyTips;
    /**
     * Stored as a String, not a boolean, and left uninterpreted, so callers must test the text
     * themselves.
     */
    private String isMultiAfterSaleOrder;
    private String moneyId;
    private List<ServicePersonListBean> servicePersonList;//摄影化妆人员
    private List<ItemListBean> itemList;//服务商品
    private List<ServiceCodeBean> serviceCodeList;//核销码
    /**
     * Like the other list fields, this starts null. Getters return this same list object rather
     * than a copy, so a caller that edits the returned list changes this bean.
     */
    private List<OperateButtonListBean> operateButtonList;
    private String customerName; //客人姓名
    /**
     * Stored as text. toString prints it without the quotes that the other scalar fields get.
     */
    private String cardReduceMoney;
    private String payment;//支付方式名称
    /**
     * Rows of ServiceNameListBean. This list is not part of toString, so its contents never show
     * up in a logged dump.
     */
    private List<ServiceNameListBean> serviceList; //服务名称


    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCardReduceMoney() {
        return cardReduceMoney;
    }

    public void setCardReduceMoney(String cardReduceMoney) {
        this.cardReduceMoney = cardReduceMoney;
    }

    /**
     * Returns the stored reference itself, which is null when no list was ever set.
     */
    public List<ServiceNameListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceNameListBean> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * A row with a single text field. It has no toString override, so printing one gives Object's
     * default class-name-and-hash text.
     */
    public static class ServiceNameListBean {
        private String serviceName;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }
    }



    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getGuideNick() {
        return guideNick;
    }

    public void setGuideNick(String guideNick) {
        this.guideNick = guideNick;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Calls NumberUtils.toInt on every read, so the string is converted again on each call. The
     * setter takes a String while this getter returns an int, so compare the result with integer
     * codes, not with the text.
     */
    public int getOrderStatus() {
        return NumberUtils.toInt(orderStatus);
    }

    /**
     * Stores the text unchanged; conversion happens only when getOrderStatus is read.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusTips() {
        return orderStatusTips;
    }

    public void setOrderStatusTips(String orderStatusTips) {
        this.orderStatusTips = orderStatusTips;
    }

    public String getOrderStatusTitle() {
        return orderStatusTitle;
    }

    public void setOrderStatusTitle(String orderStatusTitle) {
        this.orderStatusTitle = orderStatusTitle;
    }

    public String getOrderStatusIcon() {
        return orderStatusIcon;
    }

    public void setOrderStatusIcon(String orderStatusIcon) {
        this.orderStatusIcon = orderStatusIcon;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEndPayTime() {
        return endPayTime;
    }

    public void setEndPayTime(String endPayTime) {
        this.endPayTime = endPayTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNoTitle() {
        return orderNoTitle;
    }

    public void setOrderNoTitle(String orderNoTitle) {
        this.orderNoTitle = orderNoTitle;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDateTitle() {
        return createDateTitle;
    }

    public void setCreateDateTitle(String createDateTitle) {
        this.createDateTitle = createDateTitle;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileTitle() {
        return mobileTitle;
    }

    public void setMobileTitle(String mobileTitle) {
        this.mobileTitle = mobileTitle;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
    }

    public String getBuyerMessageTitle() {
        return buyerMessageTitle;
    }

    public void setBuyerMessageTitle(String buyerMessageTitle) {
        this.buyerMessageTitle = buyerMessageTitle;
    }

    /**
     * The name is kept as it is spelled. Renaming the field or its accessors changes the property
     * name seen by any name-based mapping that fills this bean.
     */
    public String getCustomerSevicePhone() {
        return customerSevicePhone;
    }

    public void setCustomerSevicePhone(String customerSevicePhone) {
        this.customerSevicePhone = customerSevicePhone;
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

    public String getServiceOrderAmountTitle() {
        return serviceOrderAmountTitle;
    }

    public void setServiceOrderAmountTitle(String serviceOrderAmountTitle) {
        this.serviceOrderAmountTitle = serviceOrderAmountTitle;
    }

    public String getEarnestOrderAmount() {
        return earnestOrderAmount;
    }

    public void setEarnestOrderAmount(String earnestOrderAmount) {
        this.earnestOrderAmount = earnestOrderAmount;
    }

    public String getEarnestOrderAmountTitle() {
        return earnestOrderAmountTitle;
    }

    public void setEarnestOrderAmountTitle(String earnestOrderAmountTitle) {
        this.earnestOrderAmountTitle = earnestOrderAmountTitle;
    }

    public String getBalanceOrderAmount() {
        return balanceOrderAmount;
    }

    public void setBalanceOrderAmount(String balanceOrderAmount) {
        this.balanceOrderAmount = balanceOrderAmount;
    }

    public String getBalanceOrderAmountTitle() {
        return balanceOrderAmountTitle;
    }

    public void setBalanceOrderAmountTitle(String balanceOrderAmountTitle) {
        this.balanceOrderAmountTitle = balanceOrderAmountTitle;
    }

    public String getWaitPayOrderAmount() {
        return waitPayOrderAmount;
    }

    public void setWaitPayOrderAmount(String waitPayOrderAmount) {
        this.waitPayOrderAmount = waitPayOrderAmount;
    }

    public String getWaitPayOrderAmountTitle() {
        return waitPayOrderAmountTitle;
    }

    public void setWaitPayOrderAmountTitle(String waitPayOrderAmountTitle) {
        this.waitPayOrderAmountTitle = waitPayOrderAmountTitle;
    }

    /**
     * orderValidDate and returnEarnestMoneyDate are kept as text, and no date logic in this class
     * reads them.
     */
    public String getOrderValidDate() {
        return orderValidDate;
    }

    public void setOrderValidDate(String orderValidDate) {
        this.orderValidDate = orderValidDate;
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

    public String getIsMultiAfterSaleOrder() {
        return isMultiAfterSaleOrder;
    }

    public void setIsMultiAfterSaleOrder(String isMultiAfterSaleOrder) {
        this.isMultiAfterSaleOrder = isMultiAfterSaleOrder;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public void setMoneyId(String moneyId) {
        this.moneyId = moneyId;
    }

    /**
     * Returns the list held by this bean, not a copy, so it is null if nothing was set.
     */
    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    public List<ServiceCodeBean> getServiceCodeList() {
        return serviceCodeList;
    }

    public void setServiceCodeList(List<ServiceCodeBean> serviceCodeList) {
        this.serviceCodeList = serviceCodeList;
    }

    public List<OperateButtonListBean> getOperateButtonList() {
        return operateButtonList;
    }

    public void setOperateButtonList(List<OperateButtonListBean> operateButtonList) {
        this.operateButtonList = operateButtonList;
    }

    public List<ServicePersonListBean> getServicePersonList() {
        return servicePersonList;
    }

    public void setServicePersonList(List<ServicePersonListBean> servicePersonList) {
        this.servicePersonList = servicePersonList;
    }

    /**
     * One row of servicePersonList, holding a title, a person name and a price, all as text with
     * no parsing.
     */
    public static class ServicePersonListBean {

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

        /**
         * Prints all three fields in quotes. A null field appears as the word null, because string
         * concatenation renders null that way.
         */
        @Override
        public String toString() {
            return "ServicePersonListBean{" +
                    "title='" + title + '\'' +
                    ", servicePersonName='" + servicePersonName + '\'' +
                    ", price='" + price + '\'' +
                    '}';
        }
    }

    /**
     * One row of itemList. The quantities num and returnNum are text, so no counting or
     * subtraction between them happens here.
     */
    public static class ItemListBean {

        private String itemOrderId;
        private String picPath;
        private String title;
        private String serviceId;
        private String productSKU;
        private String productPrice;
        private String num;
        private String returnNum;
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

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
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

        /**
         * Prints every field of the row. ServiceOrderDetailBean.toString relies on this to show
         * item rows when it concatenates itemList.
         */
        @Override
        public String toString() {
            return "ItemListBean{" +
                    "itemOrderId='" + itemOrderId + '\'' +
                    ", picPath='" + picPath + '\'' +
                    ", title='" + title + '\'' +
                    ", serviceId='" + serviceId + '\'' +
                    ", productSKU='" + productSKU + '\'' +
                    ", productPrice='" + productPrice + '\'' +
                    ", num='" + num + '\'' +
                    ", returnNum='" + returnNum + '\'' +
                    '}';
        }
    }

    /**
     * Describes one action button. Its colours are kept as text and never parsed here, so whatever
     * turns them into colours must accept the stored format.
     */
    public static class OperateButtonListBean {

        private String buttonName;
        private String backgroundColor;
        private String textColor;
        private String buttonTag;
        private String borderColor;

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getButtonTag() {
            return buttonTag;
        }

        public void setButtonTag(String buttonTag) {
            this.buttonTag = buttonTag;
        }

        public String getBorderColor() {
            return borderColor;
        }

        public void setBorderColor(String borderColor) {
            this.borderColor = borderColor;
        }

        /**
         * Prints all five fields, so a logged order shows each button's name, colours and tag.
         */
        @Override
        public String toString() {
            return "OperateButtonListBean{" +
                    "buttonName='" + buttonName + '\'' +
                    ", backgroundColor='" + backgroundColor + '\'' +
                    ", textColor='" + textColor + '\'' +
                    ", buttonTag='" + buttonTag + '\'' +
                    ", borderColor='" + borderColor + '\'' +
                    '}';
        }
    }

    /**
     * Builds a one-line dump of the order. Scalar fields are printed in quotes, and list fields
     * are printed through the list's own toString, so rows appear in full for the row types that
     * override it. customerName, payment and serviceList are not printed, and cardReduceMoney
     * appears without quotes.
     */
    @Override
    public String toString() {
        return "ServiceOrderDetailBean{" +
                "guideId='" + guideId + '\'' +
                ", guideNick='" + guideNick + '\'' +
                ", storeName='" + storeName + '\'' +
                ", customerId='" + customerId + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderStatusTips='" + orderStatusTips + '\'' +
                ", orderStatusTitle='" + orderStatusTitle + '\'' +
                ", orderStatusIcon='" + orderStatusIcon + '\'' +
                ", orderId='" + orderId + '\'' +
                ", endPayTime='" + endPayTime + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderNoTitle='" + orderNoTitle + '\'' +
                ", createDate='" + createDate + '\'' +
                ", createDateTitle='" + createDateTitle + '\'' +
                ", mobile='" + mobile + '\'' +
                ", mobileTitle='" + mobileTitle + '\'' +
                ", buyerMessage='" + buyerMessage + '\'' +
                ", buyerMessageTitle='" + buyerMessageTitle + '\'' +
                ", customerSevicePhone='" + customerSevicePhone + '\'' +
                ", date='" + date + '\'' +
                ", dateTips='" + dateTips + '\'' +
                ", serviceOrderAmount='" + serviceOrderAmount + '\'' +
                ", serviceOrderAmountTitle='" + serviceOrderAmountTitle + '\'' +
                ", earnestOrderAmount='" + earnestOrderAmount + '\'' +
                ", earnestOrderAmountTitle='" + earnestOrderAmountTitle + '\'' +
                ", balanceOrderAmount='" + balanceOrderAmount + '\'' +
                ", balanceOrderAmountTitle='" + balanceOrderAmountTitle + '\'' +
                ", waitPayOrderAmount='" + waitPayOrderAmount + '\'' +
                ", waitPayOrderAmountTitle='" + waitPayOrderAmountTitle + '\'' +
                ", orderValidDate='" + orderValidDate + '\'' +
                ", returnEarnestMoneyDate='" + returnEarnestMoneyDate + '\'' +
                ", returnEarnestMoneyTips='" + returnEarnestMoneyTips + '\'' +
                ", isMultiAfterSaleOrder='" + isMultiAfterSaleOrder + '\'' +
                ", moneyId='" + moneyId + '\'' +
                ", servicePersonList=" + servicePersonList +
                ", itemList=" + itemList +
                ", serviceCodeList=" + serviceCodeList +
                ", operateButtonList=" + operateButtonList +
                ", cardReduceMoney=" + cardReduceMoney +
                '}';
    }
}
