/*
 * Holds what goes back with a refund besides money: a point count, returned gift goods and coupon
 * names. The point count stays text until getPointNum converts it to float. createTest overwrites
 * all three fields with sample data and returns this.
 */
package app.zalletix.a15998.model.javabean.order;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class RefundGiftListBean {

    private String pointNum;
    private ArrayList<OrderGoodsBean> returnGiftItemList;
    /**
     * A plain array rather than a list, so its length is fixed once it is created.
     */
    private String[] returnCouponList;

    public float getPointNum() {
        return NumberUtils.toFloat(pointNum);
    }

    public void setPointNum(String pointNum) {
        this.pointNum = pointNum;
    }

    public ArrayList<OrderGoodsBean> getReturnGiftItemList() {
        return returnGiftItemList;
    }

    public void setReturnGiftItemList(ArrayList<OrderGoodsBean> returnGiftItemList) {
        this.returnGiftItemList = returnGiftItemList;
    }

    public String[] getReturnCouponList() {
        return returnCouponList;
    }

    public void setReturnCouponList(String[] returnCouponList) {
        this.returnCouponList = returnCouponList;
    }

    /**
     * Builds three OrderGoodsBean entries (i runs 0 to 2), each with num and returnNum both "2".
     * It then fills a four-slot coupon array index by index, so a fifth coupon needs a larger
     * array first, or the assignment throws ArrayIndexOutOfBoundsException.
     */
    public RefundGiftListBean createTest(){
        pointNum = "10";
        returnGiftItemList = new ArrayList<>();
        for (int i = 0;i < 3;i++) {
            OrderGoodsBean bean = new OrderGoodsBean();
            bean.setPicPath("http://media.example/test/gift2.jpg");
            bean.setTitle("赠品名称");
            bean.setProductSKU("颜色:卡其/黄");
            bean.setNum("2");
            bean.setReturnNum("2");
            returnGiftItemList.add(bean);
        }
        returnCouponList = new String[4];
        returnCouponList[0] = "[代金券]20元自定义券名称";
        returnCouponList[1] = "[优惠券]满100元减29元自定义券名称";
        returnCouponList[2] = "[福利券]满100元减29元自定义券名称";
        returnCouponList[3] = "[礼品券]商品名称一行显示";
        return this;
    }
}
