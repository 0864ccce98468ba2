/*
 * Holds a bargain list page: a title, a logo URL, share title and summary, a list of
 * AdvertisementBean pictures and the list of bargain items, each carrying its own small list of
 * customers. As in BargainDetailBean, values are stored as Strings and some item getters convert
 * them on each call with NumberUtils. The nested item and customer classes reuse simple names from
 * BargainDetailBean, yet they are different types with different fields.
 */
package app.zalletix.a15998.model.javabean.bargain;

import app.zalletix.a15998.model.javabean.storeService.AdvertisementBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

/**
 * 微砍价列表
 */

public class BargainListBean {

    private String tmallShopLogo;
    private String title;
    /**
     * Stays null until setBargainList runs; getBargainList returns the stored list itself.
     */
    private List<bargainListBean> bargainList;
    /**
     * Elements are AdvertisementBean objects, not strings; the list is stored and returned as
     * given.
     */
    private List<AdvertisementBean> picUrlList;
    /**
     * wxMiniProgramCodeUrl, wxMiniProgramUserName and total mirror the same-named String fields of
     * BargainDetailBean.
     */
    private String wxMiniProgramCodeUrl;
    private String wxMiniProgramUserName;
    private String total;

    /**
     * shareTitle and shareSummary are stored as given, with no fallback to title when they are
     * unset.
     */
    private String shareTitle;
    private String shareSummary;

    public List<bargainListBean> getBargainList() {
        return bargainList;
    }

    public void setBargainList(List<bargainListBean> bargainList) {
        this.bargainList = bargainList;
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

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public void setTmallShopLogo(String tmallShopLogo) {
        this.tmallShopLogo = tmallShopLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AdvertisementBean> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<AdvertisementBean> picUrlList) {
        this.picUrlList = picUrlList;
    }

    /**
     * One bargain in the list. price and bottomPrice each have a double getter that converts on
     * every call and a String getter that returns the stored text; since a double holds no
     * trailing zeros, text such as "19.90" keeps its written form only through getStringPrice or
     * getStringBottomPrice.
     */
    public static class bargainListBean {

        private String videoIconUrl;

        private String bargainId;
        private String localItemId;
        private String price;
        private String picUrl;
        private String title;
        private String status;
        /**
         * promotionItemNum and surplusItemNum stay text, the label fields beside them are separate
         * display strings, and nothing here keeps the remaining count within the promotion count.
         */
        private String promotionItemNum;
        private String surplusItemNum;
        private String bottomPrice;
        private String buttonText;
        private String surplusItemNumLabel;
        private String bottomPriceLabel;
        /**
         * customerNum is returned as an int here, whereas BargainDetailBean returns its
         * customerNum as the raw String; customerNumTips stays text in both.
         */
        private String customerNum;
        private String customerNumTips;
        /**
         * Elements are this file's customerListBean, with id and picture URL only, not the class
         * of the same name nested in BargainDetailBean.
         */
        private List<customerListBean> customerList;

        public String getVideoIconUrl() {
            return videoIconUrl;
        }

        public void setVideoIconUrl(String videoIconUrl) {
            this.videoIconUrl = videoIconUrl;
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

        public double getPrice() {
            return NumberUtils.toDouble(price);
        }

        public String getStringPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Converted on each call; the result for null or non-numeric text depends on
         * NumberUtils.toInt.
         */
        public int getStatus() {
            return NumberUtils.toInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBargainId() {
            return bargainId;
        }

        public void setBargainId(String bargainId) {
            this.bargainId = bargainId;
        }

        public String getPromotionItemNum() {
            return promotionItemNum;
        }

        public void setPromotionItemNum(String promotionItemNum) {
            this.promotionItemNum = promotionItemNum;
        }

        public String getSurplusItemNum() {
            return surplusItemNum;
        }

        public void setSurplusItemNum(String surplusItemNum) {
            this.surplusItemNum = surplusItemNum;
        }

        public String getSurplusItemNumLabel() {
            return surplusItemNumLabel;
        }

        public void setSurplusItemNumLabel(String surplusItemNumLabel) {
            this.surplusItemNumLabel = surplusItemNumLabel;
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

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getBottomPriceLabel() {
            return bottomPriceLabel;
        }

        public void setBottomPriceLabel(String bottomPriceLabel) {
            this.bottomPriceLabel = bottomPriceLabel;
        }

        public List<customerListBean> getCustomerList() {
            return customerList;
        }

        public void setCustomerList(List<customerListBean> customerList) {
            this.customerList = customerList;
        }

        public int getCustomerNum() {
            return NumberUtils.toInt(customerNum);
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

    }

    /**
     * Carries only customerId and picUrl; code that imports both this class and
     * BargainDetailBean.customerListBean must qualify one of them by its outer class.
     */
    public static class customerListBean {

        private String customerId;
        private String picUrl;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }


}
