/*
 * Holds one once-card as shown to its owner: card id, number, title, picture, validity text, a
 * detail-page URL and the services the card can be used for. The nested CardCanUseServiceBean is
 * also the element type of MyOnceCardPay's serviceList, so changing it changes both payloads.
 * Accessors store and return values unchanged.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class MyOnceCardDetailBean {
    /**
     * cardId : 1
     * picUrl : ""
     * title : 标题
     * validDate : 有效become
     * htmlUrl : xx 卡的详情页，状态作为参数
     * cardNo : yyy （单卡使用）
     * cardCanUseServiceList : [{"serviceId":"","serviceName":"防晒喷雾","times":"","outSaleTips":"外卖约60元"}]
     */

    private String cardId;
    private String title;
    private String validDate;
    private String htmlUrl;
    private String cardNo;
    private String picUrl;
    /**
     * Typed as ArrayList rather than List in the field, getter and setter, so callers must pass an
     * ArrayList; another List implementation will not compile against setCardCanUseServiceList.
     */
    private ArrayList<CardCanUseServiceBean> cardCanUseServiceList;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {return picUrl;}

    public void setPicUrl(String picUrl) {this.picUrl = picUrl;}

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public ArrayList<CardCanUseServiceBean> getCardCanUseServiceList() {
        return cardCanUseServiceList;
    }

    public void setCardCanUseServiceList(ArrayList<CardCanUseServiceBean> cardCanUseServiceList) {
        this.cardCanUseServiceList = cardCanUseServiceList;
    }

    /**
     * Static nested service entry: id, name, times text, an outSaleTips hint string and a picture
     * URL. Its picUrl is separate from the outer card's picUrl, and the two are set independently.
     */
    public static class CardCanUseServiceBean {
        /**
         * serviceId :
         * serviceName : 防晒喷雾
         * times :
         * outSaleTips : 外卖约60元
         */

        private String serviceId;
        private String serviceName;
        private String times;
        private String outSaleTips;
        private String picUrl;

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

        public String getOutSaleTips() {
            return outSaleTips;
        }

        public void setOutSaleTips(String outSaleTips) {
            this.outSaleTips = outSaleTips;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
