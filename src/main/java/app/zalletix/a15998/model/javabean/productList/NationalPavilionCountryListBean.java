/*
 * Data holder for one country group in a product listing: a title, a list of GoodsBean items, and
 * a cart flag and a total that are both kept as raw strings with no conversion here.
 */
package app.zalletix.a15998.model.javabean.productList;

import app.zalletix.a15998.model.javabean.GoodsBean;

import java.util.List;

public class NationalPavilionCountryListBean {

    private String countryTitle;
    /**
     * Kept as text, unlike the parsed flags in TakeAwayGoodsBean, so callers must interpret the
     * string themselves.
     */
    private String isShowShoppingCart;
    private List<GoodsBean> countryItemList;
    private String total;

    public String getCountryTitle() {
        return countryTitle;
    }

    public void setCountryTitle(String countryTitle) {
        this.countryTitle = countryTitle;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public List<GoodsBean> getCountryItemList() {
        return countryItemList;
    }

    public void setCountryItemList(List<GoodsBean> countryItemList) {
        this.countryItemList = countryItemList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
