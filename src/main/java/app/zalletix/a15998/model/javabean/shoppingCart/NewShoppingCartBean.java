/*
 * Groups one business's cart data: its name, id, cart count, cross-border flag and limits, and the
 * list of ShoppingCartBean groups under it. Every scalar is kept as the raw string received, with
 * no parsing or checks, so callers handle any numeric comparison.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import java.io.Serializable;
import java.util.List;

public class NewShoppingCartBean implements Serializable {

    private String cartNum;//业务购物车数目

    public String getCartNum() {
        return cartNum;
    }

    /**
     * Returned as text rather than a boolean, unlike the flag getters in ShareBusinessConfigBean,
     * so callers interpret the string themselves.
     */
    private String isCrossBorderBusiness;//是否是跨境业务
    private String businessId;//业务ID
    private String businessName;//业务名字

    /**
     * Both limits stay strings here. Converting them to amounts, and handling null or unparsable
     * text, happens outside this bean.
     */
    private String exemptionAmount;//跨境商品免税金额限度
    private String maxCrossBorderProductAmount;//单件跨境商品金额限度

    /**
     * Null until setShoppingCartList runs. The getter returns the stored list itself.
     */
    private List<ShoppingCartBean> shoppingCartList;//购物车商品集合

    public void setCartNum(String cartNum) {
        this.cartNum = cartNum;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getIsCrossBorderBusiness() {
        return isCrossBorderBusiness;
    }

    public void setIsCrossBorderBusiness(String isCrossBorderBusiness) {
        this.isCrossBorderBusiness = isCrossBorderBusiness;
    }

    public String getExemptionAmount() {
        return exemptionAmount;
    }

    public void setExemptionAmount(String exemptionAmount) {
        this.exemptionAmount = exemptionAmount;
    }

    public String getMaxCrossBorderProductAmount() {
        return maxCrossBorderProductAmount;
    }

    public void setMaxCrossBorderProductAmount(String maxCrossBorderProductAmount) {
        this.maxCrossBorderProductAmount = maxCrossBorderProductAmount;
    }

    public List<ShoppingCartBean> getShoppingCartList() {
        return shoppingCartList;
    }

    public void setShoppingCartList(List<ShoppingCartBean> shoppingCartList) {
        this.shoppingCartList = shoppingCartList;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    /**
     * Prints every field, so a newly added field has to be added here to appear in logs.
     */
    @Override
    public String toString() {
        return "NewShoppingCartBean{" +
                "isCrossBorderBusiness='" + isCrossBorderBusiness + '\'' +
                ", businessId='" + businessId + '\'' +
                ", businessName='" + businessName + '\'' +
                ", exemptionAmount='" + exemptionAmount + '\'' +
                ", maxCrossBorderProductAmount='" + maxCrossBorderProductAmount + '\'' +
                ", shoppingCartList=" + shoppingCartList +
                ", cartNum='" + cartNum + '\'' +
                '}';
    }
}
