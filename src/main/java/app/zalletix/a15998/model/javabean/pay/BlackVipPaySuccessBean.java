/*
 * Holds what is shown after a payment: order id and number, amount paid, validity date, a gift
 * notice and the gifts. All values are plain strings returned as set, and the gifts use the inner
 * class BlackVipGiftBean. createTest fills the date, tips and gift list with sample data but
 * leaves orderId, orderNo and payment as they were.
 */
package app.zalletix.a15998.model.javabean.pay;

import java.util.ArrayList;

public class BlackVipPaySuccessBean {

    private String orderId;
    private String orderNo;
    private String payment;
    private String validDate;
    private String giftTips;
    /**
     * Null until setGiftItemList or createTest runs. The getter returns the stored list itself.
     */
    private ArrayList<BlackVipGiftBean> giftItemList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getGiftTips() {
        return giftTips;
    }

    public void setGiftTips(String giftTips) {
        this.giftTips = giftTips;
    }

    public ArrayList<BlackVipGiftBean> getGiftItemList() {
        return giftItemList;
    }

    public void setGiftItemList(ArrayList<BlackVipGiftBean> giftItemList) {
        this.giftItemList = giftItemList;
    }

    /**
     * Not static, so each gift holds a hidden reference to an outer BlackVipPaySuccessBean. It can
     * only be created through an outer instance, as createTest does with its implicit this. Making
     * it static would change how outside code must construct it.
     */
    public class BlackVipGiftBean{
        private String picUrl;
        private String localItemId;
        private String title;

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
    }

    /**
     * Replaces any existing gift list with eight identical entries (i runs 0 to 7) and returns
     * this for chaining.
     */
    public BlackVipPaySuccessBean createTest(){
        setValidDate("19-10-10");
        setGiftTips("你还有一份黑专属礼品未领取");
        giftItemList = new ArrayList<>();
        for (int i = 0;i < 8;i++){
            BlackVipGiftBean bean = new BlackVipGiftBean();
            bean.setPicUrl("https://cdn.duitang.com/uploads/item/201504/11/20150411H0831_FkdaG.thumb.700_0.jpeg");
            bean.setTitle("中国人的喜服，纯手工汉服。中国人的喜服，纯手工汉服。中国人的喜服，纯手工汉服。中国人的喜服，纯手工汉服。中国人的喜服，纯手工汉服。中国人的喜服，纯手工汉服。中国人的喜服，纯手工汉服。");
            giftItemList.add(bean);
        }
        return this;
    }
}
