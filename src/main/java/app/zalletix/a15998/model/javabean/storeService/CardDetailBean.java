/*
 * Holds the data for one card's detail view: identity, title and descriptions, member and regular
 * price, sales and stock figures, validity, page and share links, a picture list, the services the
 * card covers, a status, and the label and colour for its action button. Every value, numbers
 * included, is kept as a String and passed through unchanged by plain accessors. Covered services
 * are CardService entries, a smaller shape than the entries in CardContentListBean, holding only
 * name, times and id.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.List;

public class CardDetailBean {
    /**
     * cardId : 1
     * picUrlList : [""]
     * title : 卡券标题
     * briefDesc : 卡券基本描述
     * memberPrice : 会员价
     * price : 原价
     * saleNum : 购买人数
     * saleNumTips : 含xxx元服务费
     * validDate : 有效become
     * detailDesc : 详情
     * cardDetailUrl : 卡券详情1
     * shareUrl : 卡券分享点击去页面1
     * stockCount : xxx
     */

    private String cardId;
    private String title;
    private String briefDesc;
    /**
     * memberPrice and price are text, so any comparison or arithmetic on them needs parsing by the
     * caller; no format is enforced here.
     */
    private String memberPrice;
    private String price;
    private String saleNum;
    private String saleNumTips;
    private String validDate;
    private String detailDesc;
    private String cardDetailUrl;
    private String shareUrl;
    /**
     * stockCount is also text, and an empty or non-numeric value is stored as given.
     */
    private String stockCount;
    /**
     * An array, not a List: getPicUrlList returns this same array, so writing into it changes the
     * bean's pictures; it is null until set.
     */
    private String[] picUrlList;
    private List<CardService> cardCanUseServiceList;
    private String status;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String[] getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(String[] picUrlList) {
        this.picUrlList = picUrlList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBriefDesc() {
        return briefDesc;
    }

    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleNumTips() {
        return saleNumTips;
    }

    public void setSaleNumTips(String saleNumTips) {
        this.saleNumTips = saleNumTips;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
    }

    public String getCardDetailUrl() {
        return cardDetailUrl;
    }

    public void setCardDetailUrl(String cardDetailUrl) {
        this.cardDetailUrl = cardDetailUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<CardService> getCardCanUseServiceList() {
        return cardCanUseServiceList;
    }

    public void setCardCanUseServiceList(List<CardService> cardCanUseServiceList) {
        this.cardCanUseServiceList = cardCanUseServiceList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The button fields are declared after the accessors above; Java accepts field declarations
     * anywhere in the class body, and with no initializers their position has no effect.
     */
    private String buttonTitle;
    private String buttonBackgroundColor;

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonBackgroundColor() {
        return buttonBackgroundColor;
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        this.buttonBackgroundColor = buttonBackgroundColor;
    }

    public String getStockCount() {return stockCount;};

    public void setStockCount(String stockCount) {this.stockCount = stockCount;}

    /**
     * Static nested element type of cardCanUseServiceList. times stays a String, so a count such
     * as "3" must be parsed before use; serviceId is declared last but behaves like the other
     * fields.
     */
    public static class CardService {

        private String serviceName;
        private String times;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        private String serviceId;
    }
}
