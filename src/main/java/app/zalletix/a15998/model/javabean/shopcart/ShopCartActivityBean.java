/*
 * Groups cart goods under one promotion activity: its titles, tips, type, type id and promotion
 * tag, and the list of ShopCartGoodsBean entries it covers. The three amount fields have setters,
 * so they can be overwritten after loading, while every cart activity field keeps its loaded
 * value. All values are text, and the goods list is handed out directly, so edits made through it
 * change this bean.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

public class ShopCartActivityBean implements Serializable {
    /**
     * Only these three fields can be written after construction; all the others keep the values
     * set at load.
     */
    private String amountActivityItemSubTitle;
    private String amountActivityItemTips;
    private String amountActivityItemTitle;
    private String cartActivityItemGradeTitle;
    private String cartActivityItemSubTitle;
    private String cartActivityItemTips;
    private String cartActivityItemTitle;
    /**
     * Type and type id are both text, so compare them with equals rather than ==.
     */
    private String cartActivityItemType;
    private String cartActivityItemTypeId;
    /**
     * Null until assigned, so callers must check before iterating.
     */
    private List<ShopCartGoodsBean> cartItemList;
    private String promotionTag;

    public String getAmountActivityItemSubTitle() {
        return amountActivityItemSubTitle;
    }

    public void setAmountActivityItemSubTitle(String amountActivityItemSubTitle) {
        this.amountActivityItemSubTitle = amountActivityItemSubTitle;
    }

    public String getAmountActivityItemTips() {
        return amountActivityItemTips;
    }

    public void setAmountActivityItemTips(String amountActivityItemTips) {
        this.amountActivityItemTips = amountActivityItemTips;
    }

    public String getAmountActivityItemTitle() {
        return amountActivityItemTitle;
    }

    public void setAmountActivityItemTitle(String amountActivityItemTitle) {
        this.amountActivityItemTitle = amountActivityItemTitle;
    }

    public String getCartActivityItemGradeTitle() {
        return cartActivityItemGradeTitle;
    }

    public String getCartActivityItemSubTitle() {
        return cartActivityItemSubTitle;
    }

    public String getCartActivityItemTips() {
        return cartActivityItemTips;
    }

    public String getCartActivityItemTitle() {
        return cartActivityItemTitle;
    }

    public String getCartActivityItemType() {
        return cartActivityItemType;
    }

    public String getCartActivityItemTypeId() {
        return cartActivityItemTypeId;
    }

    public List<ShopCartGoodsBean> getCartItemList() {
        return cartItemList;
    }

    public String getPromotionTag() {
        return promotionTag;
    }
}
