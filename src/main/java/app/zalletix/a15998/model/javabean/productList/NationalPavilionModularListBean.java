/*
 * Data holder for one module block in a product listing: a title, a banner image URL, an
 * advertisement height, a cart flag, the module's GoodsBean items and a total. It has the same
 * fields as NationalPavilionCountryListBean, plus the banner and the height. Like that class, it
 * does no parsing or checking.
 */
package app.zalletix.a15998.model.javabean.productList;

import app.zalletix.a15998.model.javabean.GoodsBean;

import java.util.List;

public class NationalPavilionModularListBean {

    private String modularTitle;
    private String modularBannerUrl;
    /**
     * Height is stored as a string, so any numeric use needs converting by the caller, and a null
     * or non-numeric value passes through unchanged.
     */
    private String advertisementHeight;
    private String isShowShoppingCart;
    private List<GoodsBean> modularItemList;
    private String total;

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularBannerUrl() {
        return modularBannerUrl;
    }

    public void setModularBannerUrl(String modularBannerUrl) {
        this.modularBannerUrl = modularBannerUrl;
    }

    public String getAdvertisementHeight() {
        return advertisementHeight;
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public List<GoodsBean> getModularItemList() {
        return modularItemList;
    }

    public void setModularItemList(List<GoodsBean> modularItemList) {
        this.modularItemList = modularItemList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
