package app.zalletix.a15998.model.javabean.bargain;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

/**
 * 微砍价详情
 */

public class BargainDetailBean {

    private String bargainId;
    private String serverTime;
    /**
     * bargainTimes and hasBargainTimes stay raw text with String getters, unlike the amounts,
     * which are parsed; a caller comparing the two counts must parse them itself.
     */
    private String bargainTimes;
    private String shareLabel;
    /**
     * Read back only as an int through getStatus; the raw text has no getter.
     */
    private String status;
    private String hasBargainTimes;
    private String orderId;
    private String restBargainAmount;
    /**
     * serverTime and bargainEndTime are both kept and returned as text, so any time difference
     * between them has to be computed by the caller.
     */
    private String bargainEndTime;
    /**
     * customerNum is returned here as raw text, while the item class in BargainListBean returns
     * its same-named value as an int.
     */
    private String customerNum;
    private String customerNumTips;
    private String hasBargainAmount;
    private String picUrl;
    private String localItemId;
    private String title;
    private String price;
    private String memberPrice;
    private String sku;
    private String isShare;
    private String promotionItemNum;
    /**
     * bottomPrice has two getters: getBottomPrice converts it to a double and getStringBottomPrice
     * returns the text as stored. A double keeps no trailing zeros, so text such as "9.90" is only
     * available as written through the string getter.
     */
    private String bottomPrice;
    private String bargainAmount;
    private String bargainAmountLabel;
    private String bargainType;
    private String bargainLimitTips;
    private String bargainStatusTitle;
    private String bargainStatusTitleType;
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;
    /**
     * total and the two wxMiniProgram fields also appear in BargainListBean, with the same String
     * getters and setters.
     */
    private String total;

    private String bargainPosterUrl;
    /**
     * The four list fields stay null until their setters run; each getter returns the stored list
     * itself, so edits made through a returned list change this bean.
     */
    private List<customerListBean> customerList;
    /**
     * Holds successCustomerListBean entries, a different type from the elements of customerList.
     */
    private List<successCustomerListBean> rollCustomerList;
    private List<moreBargainListBean> moreBargainList;
    private List<bargainButtonListBean> bargainButtonList;

    public String getBargainPosterUrl() {
        return bargainPosterUrl;
    }

    public void setBargainPosterUrl(String bargainPosterUrl) {
        this.bargainPosterUrl = bargainPosterUrl;
    }

    public String getBargainId() {
        return bargainId;
    }

    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    public String getBargainLimitTips() {
        return bargainLimitTips;
    }

    public void setBargainLimitTips(String bargainLimitTips) {
        this.bargainLimitTips = bargainLimitTips;
    }

    public String getBargainStatusTitle() {
        return bargainStatusTitle;
    }

    public void setBargainStatusTitle(String bargainStatusTitle) {
        this.bargainStatusTitle = bargainStatusTitle;
    }

    /**
     * Converted with NumberUtils.toInt on each call, so the result follows whatever text was last
     * set; what comes back for null or non-numeric text depends on NumberUtils. The neighbouring
     * bargainStatusTitle stays text.
     */
    public int getBargainStatusTitleType() {
        return NumberUtils.toInt(bargainStatusTitleType);
    }

    public void setBargainStatusTitleType(String bargainStatusTitleType) {
        this.bargainStatusTitleType = bargainStatusTitleType;
    }

    public List<bargainButtonListBean> getBargainButtonList() {
        return bargainButtonList;
    }

    public void setBargainButtonList(List<bargainButtonListBean> bargainButtonList) {
        this.bargainButtonList = bargainButtonList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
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

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWxMiniProgramCodeUrl() {
        return wxMiniProgramCodeUrl;
    }

    public void setWxMiniProgramCodeUrl(String wxMiniProgramCodeUrl) {
        this.wxMiniProgramCodeUrl = wxMiniProgramCodeUrl;
    }

    public String getWxMiniProgramUserName() {
        return wxMiniProgramUserName;
    }

    public void setWxMiniProgramUserName(String wxMiniProgramUserName) {
        this.wxMiniProgramUserName = wxMiniProgramUserName;
    }

    /**
     * Same per-call conversion as getBargainStatusTitleType; the int codes are not defined in this
     * class.
     */
    public int getBargainType() {
        return NumberUtils.toInt(bargainType);
    }

    public void setBargainType(String bargainType) {
        this.bargainType = bargainType;
    }

    /**
     * This status and the one in moreBargainListBean both go through NumberUtils.toInt, so the two
     * can be compared as ints.
     */
    public int getStatus() {
        return NumberUtils.toInt(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getBargainAmount() {
        return NumberUtils.toDouble(bargainAmount);
    }

    public void setBargainAmount(String bargainAmount) {
        this.bargainAmount = bargainAmount;
    }

    public double getHasBargainAmount() {
        return NumberUtils.toDouble(hasBargainAmount);
    }

    public void setHasBargainAmount(String hasBargainAmount) {
        this.hasBargainAmount = hasBargainAmount;
    }

    public double getRestBargainAmount() {
        return NumberUtils.toDouble(restBargainAmount);
    }

    public void setRestBargainAmount(String restBargainAmount) {
        this.restBargainAmount = restBargainAmount;
    }

    public double getBottomPrice() {
        return NumberUtils.toDouble(bottomPrice);
    }

    public String getStringBottomPrice() {
        return bottomPrice;
    }

    public void setBottomPrice(String bottomPrice) {
        this.bottomPrice = bottomPrice;
    }

    public String getBargainAmountLabel() {
        return bargainAmountLabel;
    }

    public void setBargainAmountLabel(String bargainAmountLabel) {
        this.bargainAmountLabel = bargainAmountLabel;
    }

    /**
     * isShare is text set through setIsShare and read back as an int, so a caller tests a number,
     * not a boolean.
     */
    public int getIsShare() {
        return NumberUtils.toInt(isShare);
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getShareLabel() {
        return shareLabel;
    }

    public void setShareLabel(String shareLabel) {
        this.shareLabel = shareLabel;
    }

    public String getPromotionItemNum() {
        return promotionItemNum;
    }

    public void setPromotionItemNum(String promotionItemNum) {
        this.promotionItemNum = promotionItemNum;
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

    public String getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public String getCustomerNumTips() {
        return customerNumTips;
    }

    public void setCustomerNumTips(String customerNumTips) {
        this.customerNumTips = customerNumTips;
    }

    public String getBargainTimes() {
        return bargainTimes;
    }

    public void setBargainTimes(String bargainTimes) {
        this.bargainTimes = bargainTimes;
    }

    public String getHasBargainTimes() {
        return hasBargainTimes;
    }

    public void setHasBargainTimes(String hasBargainTimes) {
        this.hasBargainTimes = hasBargainTimes;
    }

    public List<customerListBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<customerListBean> customerList) {
        this.customerList = customerList;
    }

    public List<successCustomerListBean> getRollCustomerList() {
        return rollCustomerList;
    }

    public void setRollCustomerList(List<successCustomerListBean> rollCustomerList) {
        this.rollCustomerList = rollCustomerList;
    }

    public List<moreBargainListBean> getMoreBargainList() {
        return moreBargainList;
    }

    public void setMoreBargainList(List<moreBargainListBean> moreBargainList) {
        this.moreBargainList = moreBargainList;
    }

    /**
     * One entry of moreBargainList: a short summary of another bargain, with status converted to
     * int and bottomPrice kept as text only.
     */
    public static class moreBargainListBean {

        private String bargainId;
        private String localItemId;
        private String title;
        private String price;
        private String picUrl;
        private String status;
        private String memberPrice;
        private String bottomPrice;

        public String getBargainId() {
            return bargainId;
        }

        public void setBargainId(String bargainId) {
            this.bargainId = bargainId;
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

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getStatus() {
            return NumberUtils.toInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Entries of rollCustomerList; carries customerId but no label or amount fields, all as plain
     * text.
     */
    public static class successCustomerListBean {

        private String customerId;
        private String customerName;
        private String picUrl;
        private String content;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Entries of customerList; its bargainAmount getter returns the raw text, unlike the outer
     * class, whose getBargainAmount converts to a double.
     */
    public static class customerListBean {

        private String customerName;
        private String picUrl;
        private String bargainLabel;
        private String bargainAmount;
        private String content;

        public String getBargainLabel() {
            return bargainLabel;
        }

        public void setBargainLabel(String bargainLabel) {
            this.bargainLabel = bargainLabel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getBargainAmount() {
            return bargainAmount;
        }

        public void setBargainAmount(String bargainAmount) {
            this.bargainAmount = bargainAmount;
        }
    }

    /**
     * One entry of bargainButtonList: a title string plus a type code that getButtonType converts
     * to int on each call.
     */
    public static class bargainButtonListBean {

        private String buttonTitle;
        private String buttonType;

        public String getButtonTitle() {
            return buttonTitle;
        }

        public void setButtonTitle(String buttonTitle) {
            this.buttonTitle = buttonTitle;
        }

        public int getButtonType() {
            return NumberUtils.toInt(buttonType);
        }

        public void setButtonType(String buttonType) {
            this.buttonType = buttonType;
        }
    }
}
