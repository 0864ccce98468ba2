/*
 * Describes one cart group row in a multi-type list: trade type and title, tax tip, item count and
 * amounts, savings, a multi-item tip, its activity list and a local selected flag. The amounts are
 * kept as raw strings. getItemType maps the trade type string to one of two view constants, so the
 * adapter shows either the normal row or the exception row.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements MultiItemEntity, Serializable {
    /*普通商品显示View*/
    public static final int NORMAL_VIEW = 1;
    /*下架和缺货商品显示的view*/
    public static final int EXCEPTION_VIEW = 2;

    /**
     * Kept as a string and compared as text in getItemType, so "4" and "04" are treated
     * differently.
     */
    private String cartItemTradeType;//购物车下的物品交易类型
    private String cartItemTradeTypeTitle;//购物车下的物品交易类型标题
    private String taxTips;//税金提示
    private String itemTotalNum;//商品件数
    private String itemTotalAmount;//商品总额
    private String taxAmount;//税金
    private String totalAmount;//总金额
    private String saveAmount;//节省金额
    private String buyMultiItemTips;//多种商品提示
    /**
     * The activity list is stored by reference and is null until set.
     */
    private List<CartActivityItemBean> cartActivityItemList;//购物车下的多个活动集合

    /**
     * 是否选择了这个商品
     */
    private boolean isItemSelected;

    /**
     * Only the exact strings "4" and "5" give EXCEPTION_VIEW (2). Anything else gives NORMAL_VIEW
     * (1), including null, because equals on a literal returns false for null. For example, "4"
     * yields 2, "1" yields 1 and a missing trade type yields 1.
     */
    @Override
    public int getItemType() {
        return !"4".equals(cartItemTradeType) && !"5".equals(cartItemTradeType) ? NORMAL_VIEW : EXCEPTION_VIEW;
    }

    public String getSaveAmount() {
        return saveAmount;
    }

    public void setSaveAmount(String saveAmount) {
        this.saveAmount = saveAmount;
    }

    /**
     * The selected flag is a local boolean that defaults to false and is independent of the
     * amounts. Nothing here recalculates totals when it changes.
     */
    public boolean isItemSelected() {
        return isItemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public String getCartItemTradeType() {
        return cartItemTradeType;
    }

    public void setCartItemTradeType(String cartItemTradeType) {
        this.cartItemTradeType = cartItemTradeType;
    }

    public String getCartItemTradeTypeTitle() {
        return cartItemTradeTypeTitle;
    }

    public void setCartItemTradeTypeTitle(String cartItemTradeTypeTitle) {
        this.cartItemTradeTypeTitle = cartItemTradeTypeTitle;
    }

    public String getTaxTips() {
        return taxTips;
    }

    public void setTaxTips(String taxTips) {
        this.taxTips = taxTips;
    }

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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getBuyMultiItemTips() {
        return buyMultiItemTips;
    }

    public void setBuyMultiItemTips(String buyMultiItemTips) {
        this.buyMultiItemTips = buyMultiItemTips;
    }

    public List<CartActivityItemBean> getCartActivityItemList() {
        return cartActivityItemList;
    }

    public void setCartActivityItemList(List<CartActivityItemBean> cartActivityItemList) {
        this.cartActivityItemList = cartActivityItemList;
    }

    /**
     * Includes every field, the selected flag too, so logs show the full row state. A new field
     * has to be added here to be printed.
     */
    @Override
    public String toString() {
        return "ShoppingCartBean{" +
                "cartItemTradeType='" + cartItemTradeType + '\'' +
                ", cartItemTradeTypeTitle='" + cartItemTradeTypeTitle + '\'' +
                ", taxTips='" + taxTips + '\'' +
                ", itemTotalNum='" + itemTotalNum + '\'' +
                ", itemTotalAmount='" + itemTotalAmount + '\'' +
                ", taxAmount='" + taxAmount + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", saveAmount='" + saveAmount + '\'' +
                ", buyMultiItemTips='" + buyMultiItemTips + '\'' +
                ", cartActivityItemList=" + cartActivityItemList +
                ", isItemSelected=" + isItemSelected +
                '}';
    }


}
