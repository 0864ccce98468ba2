/*
 * Carries the cart's total figures (item count, item amount, tax, savings, total and a multi-item
 * tip), all kept as unparsed strings, together with the cart's activity beans. Every member is a
 * plain getter or setter with no conversion or checks, so callers do any formatting or arithmetic
 * on the amounts.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import android.util.SparseArray;

import java.util.List;

/**
 * Function:购物车金额总计
 */

public class ShopCartAmountRequestBean {
    /**
     * 商品件数
     */
    private String itemTotalNum;
    /**
     * 商品总额
     */
    private String itemTotalAmount;
    /**
     * 税金
     */
    private String taxAmount;
    /**
     * 多种商品提示
     */
    private String buyMultiItemTips;
    /**
     * 节省金额
     */
    private String saveAmount;
    /**
     * 总金额
     */
    private String totalAmount;

    /**
     * 购物车下的多个活动集合
     */
    private List<ShopCartAmountActivityBean> cartActivityItemList;

    /**
     * Holds the same activity type as cartActivityItemList, but keyed by int through Android's
     * SparseArray. This class never derives one collection from the other, so each holds only what
     * its own setter last received, and either may be null.
     */
    private SparseArray<ShopCartAmountActivityBean> cartActivitySparseList;

    public String getItemTotalNum() {
        return itemTotalNum;
    }

    public void setItemTotalNum(String itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public String getItemTotalAmount() {
        return itemTotalAmount;
    }

    public void setItemTotalAmount(String itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getBuyMultiItemTips() {
        return buyMultiItemTips;
    }

    public void setBuyMultiItemTips(String buyMultiItemTips) {
        this.buyMultiItemTips = buyMultiItemTips;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<ShopCartAmountActivityBean> getCartActivityItemList() {
        return cartActivityItemList;
    }

    public void setCartActivityItemList(List<ShopCartAmountActivityBean> cartActivityItemList) {
        this.cartActivityItemList = cartActivityItemList;
    }

    /**
     * Returns the stored SparseArray reference itself, so changes a caller makes to it are seen by
     * every later reader of this bean.
     */
    public SparseArray<ShopCartAmountActivityBean> getCartActivitySparseList() {
        return cartActivitySparseList;
    }

    public void setCartActivitySparseList(SparseArray<ShopCartAmountActivityBean> cartActivitySparseList) {
        this.cartActivitySparseList = cartActivitySparseList;
    }
}
