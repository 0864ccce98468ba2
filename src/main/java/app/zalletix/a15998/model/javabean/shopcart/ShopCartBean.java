/*
 * Describes one cart group in a multi-type list. The trade type string also serves as the row
 * type, and the group carries its activity list, tax tip, totals bean and an all-selected flag.
 * Equality stays identity-based because hashCode and equals delegate to the superclass.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

/**
 * Function:购物车实体
 */

public class ShopCartBean extends ShopCartBaseBean {
    /**
     * 购物车下的交易类型
     */
    private String cartItemTradeType;
    /**
     * 购物车下的交易类型标题
     */
    private String cartItemTradeTypeTitle;
    /**
     * 税金提示
     */
    private String taxTips;
    /**
     * 购物车下的多个活动集合
     */
    private List<ShopCartActivityBean> cartActivityItemList;
    /**
     * 金额
     */
    private ShopCartAmountRequestBean amountBean;

    private boolean isAllSelected;

    /**
     * Parsed with NumberUtils.toInt on every call. getItemType uses the same conversion, so the
     * row type and the trade type always match.
     */
    public int getCartItemTradeType() {
        return NumberUtils.toInt(cartItemTradeType);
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

    public List<ShopCartActivityBean> getCartActivityItemList() {
        return cartActivityItemList;
    }

    public void setCartActivityItemList(List<ShopCartActivityBean> cartActivityItemList) {
        this.cartActivityItemList = cartActivityItemList;
    }

    public ShopCartAmountRequestBean getAmountBean() {
        return amountBean;
    }

    public void setAmountBean(ShopCartAmountRequestBean amountBean) {
        this.amountBean = amountBean;
    }

    public String getTaxTips() {
        return taxTips;
    }

    public void setTaxTips(String taxTips) {
        this.taxTips = taxTips;
    }

    public boolean isAllSelected() {
        return isAllSelected;
    }

    public void setAllSelected(boolean allSelected) {
        isAllSelected = allSelected;
    }

    /**
     * The multi-item adapter picks this group's layout from the returned value, so a new trade
     * type needs its own registered layout.
     */
    @Override
    public int getItemType() {
        return NumberUtils.toInt(cartItemTradeType);
    }

    /**
     * ShopCartBaseBean overrides neither method, so these resolve to Object's identity versions.
     * Two beans with equal fields are still unequal unless they are the same instance.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }
}
