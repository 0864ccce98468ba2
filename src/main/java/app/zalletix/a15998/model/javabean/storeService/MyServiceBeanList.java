/*
 * Wraps one page of service orders: a total kept as text and the MyServiceBean entries.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.List;

public class MyServiceBeanList {
    /**
     * customerServiceList : [{"orderId":"1","serviceOrderDetailId":"2","picUrl":"服务图片URL","title":"标题","skuInfo":"sku属性","serviceTime":"2019-01-02 19:30-20:00","serviceQrCodeUrl":"二维码URL","serviceBarCodeUrl":"条形码URL","serviceCode":"服务验证码","num":"购买数量","orderStatus":"订单状态 待支付:10 待使用:20,已完成:30,已退款:40,已取消:50","orderStatusTips":"订单状态提示","date":"服务日期","dateTips":"服务日期提示"}]
     * total : 订单总数
     */

    private String total;
    private List<MyServiceBean> customerServiceList;

    /**
     * The getter and setter use the raw List type, so callers see elements as Object and must cast
     * them to MyServiceBean. The setter stores whatever list it receives, without copying or
     * checking the elements.
     */
    public List getCustomerServiceList() {
        return customerServiceList;
    }

    public void setCustomerServiceList(List customerServiceList) {
        this.customerServiceList = customerServiceList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
