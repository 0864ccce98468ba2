/*
 * Holds the text for paying with a once-card: a title, a subtitle, a service count kept as a
 * String, and the services being charged. The list reuses
 * MyOnceCardDetailBean.CardCanUseServiceBean as its element type, so each entry has id, name,
 * times, outSaleTips and picUrl fields even if a payload fills only some of them.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class MyOnceCardPay {

    /**
     * paymentTitle : 次卡支付
     * paymentSubTitle : 扣减1次闪电尾牙
     * serviceList : [{"picUrl":"sss","serviceName":"闪电尾牙","times":"1"}]
     * serviceNum : 1
     */

    private String paymentTitle;
    private String paymentSubTitle;
    /**
     * serviceNum is text, for example "1". It is not derived from serviceList.size(), so whoever
     * sets them keeps the two in step.
     */
    private String serviceNum;
    private ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean> serviceList;

    public String getPaymentTitle() {
        return paymentTitle;
    }

    public void setPaymentTitle(String paymentTitle) {
        this.paymentTitle = paymentTitle;
    }

    public String getPaymentSubTitle() {
        return paymentSubTitle;
    }

    public void setPaymentSubTitle(String paymentSubTitle) {
        this.paymentSubTitle = paymentSubTitle;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean> serviceList) {
        this.serviceList = serviceList;
    }
}
