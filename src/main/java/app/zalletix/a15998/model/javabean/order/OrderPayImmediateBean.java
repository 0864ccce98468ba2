/*
 * Holds a gift notice and a list of gift goods for paying an order at once. createTest fills one
 * instance with fixed sample values and returns it.
 */
package app.zalletix.a15998.model.javabean.order;

import java.util.ArrayList;

public class OrderPayImmediateBean{

    private String giftTips;
    /**
     * Null until setGiftItemList or createTest runs. The getter hands out this stored list itself,
     * so changes made through it show up here.
     */
    private ArrayList<OrderGoodsBean> giftItemList;

    public String getGiftTips() {
        return giftTips;
    }

    public void setGiftTips(String giftTips) {
        this.giftTips = giftTips;
    }

    public ArrayList<OrderGoodsBean> getGiftItemList() {
        return giftItemList;
    }

    public void setGiftItemList(ArrayList<OrderGoodsBean> giftItemList) {
        this.giftItemList = giftItemList;
    }

    /**
     * Overwrites the tips and replaces any existing list with five identical OrderGoodsBean
     * entries (i runs 0 to 4). It returns this so it can be chained right after the constructor.
     */
    public OrderPayImmediateBean createTest(){
        setGiftTips("以下赠品可能无法获得，是否继续支付订单？");
        giftItemList = new ArrayList<>();
        for (int i = 0;i < 5;i++){
            OrderGoodsBean bean = new OrderGoodsBean();
            bean.setTitle("【香港直邮】韩国A.by bom 超能婴儿金盏花面膜夜间修护面膜 5片/盒");
            bean.setPicPath("http://media.example/test/gift1.jpg");
            bean.setLocalItemId("483267");
            bean.setProductPrice("22.00");
            bean.setItemOrderId("123456");
            bean.setNum("1");
            giftItemList.add(bean);
        }
        return this;
    }
}
