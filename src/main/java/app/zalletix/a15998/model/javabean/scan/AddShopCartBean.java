/*
 * Holds the title, picture, member price and cart quantity of a goods item. Only the quantity is
 * converted, to int, when read; the other values come back as the strings that were set.
 */
package app.zalletix.a15998.model.javabean.scan;

import com.sylarix.androidframe.common.number.NumberUtils;

public class AddShopCartBean {
    private String title;
    private String picUrl;
    private String memberPrice;
    private String shoppingCartNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getShoppingCartNum() {
        return NumberUtils.toInt(shoppingCartNum);
    }

    public void setShoppingCartNum(String shoppingCartNum) {
        this.shoppingCartNum = shoppingCartNum;
    }

    @Override
    public String toString() {
        // Prints shoppingCartNum as the raw stored string in quotes, not the int that
        // getShoppingCartNum returns.
        return "AddShopCartBean{" +
                "title='" + title + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", memberPrice='" + memberPrice + '\'' +
                ", shoppingCartNum='" + shoppingCartNum + '\'' +
                '}';
    }
}
