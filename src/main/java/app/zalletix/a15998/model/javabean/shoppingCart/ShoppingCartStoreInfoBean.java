/*
 * Describes one store group in the cart with its trade type, title, tax tip, totals and item list,
 * plus a local checked flag. Amounts are stored as received text and formatted to two decimal
 * places through the shared DecimalFormat on every read. Counts and trade type are parsed to int.
 * A custom readObject restores the formatter, which serialization skips.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class ShoppingCartStoreInfoBean implements Serializable {

    /**
     * Transient, so it is not serialized. It is created again in readObject after deserialization.
     */
    private transient DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Field initializers do not run during deserialization, so without this method df would be
     * null and every amount getter would throw NullPointerException. defaultReadObject restores
     * the serialized fields before df is rebuilt.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    /**
     * 购物车下的物品交易类型
     */
    private String cartItemTradeType;
    /**
     * 购物车下的物品交易类型标题
     */
    private String cartItemTradeTypeTitle;
    /**
     * 税金提示
     */
    private String taxTips;
    /**
     * 商品总数
     */
    private String itemTotalNum;
    /**
     * 商品金额
     */
    private String itemTotalAmount;
    /**
     * 税金
     */
    private String taxAmount;
    /**
     * 总金额
     */
    private String totalAmount;
    private String buyMultiItemTips;

    /**
     * Local selection state, false by default and changed only through setIsChecked.
     */
    private boolean isChecked = false;//是否被选中

    private List<ShoppingCartGoodsInfoBean> cartItemList;//购物车商品集合


    public List<ShoppingCartGoodsInfoBean> getCartItemList() {
        return cartItemList;
    }

    public void setCartItemList(List<ShoppingCartGoodsInfoBean> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Uses toIntWithDefault with 0 as the first argument, while getCartItemTradeType uses plain
     * toInt.
     */
    public int getItemTotalNum() {
        return NumberUtils.toIntWithDefault(0, itemTotalNum);
    }

    public void setItemTotalNum(String itemTotalNum) {
        this.itemTotalNum = itemTotalNum;
    }

    public int getCartItemTradeType() {
        return NumberUtils.toInt(cartItemTradeType);
    }

    public void setCartItemTradeType(String cartItemTradeType) {
        this.cartItemTradeType = cartItemTradeType;
    }

    /**
     * Formats the parsed value with the pattern 0.00, so a parsed 12.5 becomes "12.50" and 3
     * becomes "3.00", and the raw text is never returned. DecimalFormat uses the default locale's
     * symbols, so the decimal separator may be a comma.
     */
    public String getItemTotalAmount() {
        return df.format(NumberUtils.toDouble(itemTotalAmount));
    }

    public void setItemTotalAmount(String itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public String getTaxAmount() {
        return df.format(NumberUtils.toDouble(taxAmount));
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getTotalAmount() {
        return df.format(NumberUtils.toDouble(totalAmount));
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getBuyMultiItemTips() {
        return buyMultiItemTips;
    }

    public void setBuyMultiItemTips(String buyMultiItemTips) {
        this.buyMultiItemTips = buyMultiItemTips;
    }
}
