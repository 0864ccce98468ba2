/*
 * Bundles the home page content lists, with hot-sale items, banner entries and new local items as
 * NewArrivalBean lists, local items as GoodsBean, and their totals. Totals and the new-product
 * flag are held as strings and parsed with NumberUtils.toInt on each read. The lists are stored
 * and returned as the same references, so a change made through a returned list shows up in this
 * bean.
 */
package app.zalletix.a15998.model.javabean.homepage;

import app.zalletix.a15998.model.javabean.GoodsBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

public class HomeContentBean {

    /**
     * The totals are stored apart from the lists, and nothing here keeps them equal to the list
     * sizes.
     */
    private String totalhotSaleProduct;
    private String localItemsTotal;
    private String isNewProduct;
    private List<NewArrivalBean> hotSaleProductList;
    private List<NewArrivalBean> bannerUrlList;
    private List<GoodsBean> localItems;
    private List<NewArrivalBean> newLocalItems;

    public int getTotalhotSaleProduct() {
        return NumberUtils.toInt(totalhotSaleProduct);
    }

    public void setTotalhotSaleProduct(String totalhotSaleProduct) {
        this.totalhotSaleProduct = totalhotSaleProduct;
    }

    public List<NewArrivalBean> getHotSaleProductList() {
        return hotSaleProductList;
    }

    public void setHotSaleProductList(List<NewArrivalBean> hotSaleProductList) {
        this.hotSaleProductList = hotSaleProductList;
    }

    public int getLocalItemsTotal() {
        return NumberUtils.toInt(localItemsTotal);
    }

    public void setLocalItemsTotal(String localItemsTotal) {
        this.localItemsTotal = localItemsTotal;
    }

    public int getIsNewProduct() {
        return NumberUtils.toInt(isNewProduct);
    }

    public void setIsNewProduct(String isNewProduct) {
        this.isNewProduct = isNewProduct;
    }

    public List<NewArrivalBean> getBannerUrlList() {
        return bannerUrlList;
    }

    public void setBannerUrlList(List<NewArrivalBean> bannerUrlList) {
        this.bannerUrlList = bannerUrlList;
    }

    public List<GoodsBean> getLocalItems() {
        return localItems;
    }

    public void setLocalItems(List<GoodsBean> localItems) {
        this.localItems = localItems;
    }

    public List<NewArrivalBean> getNewLocalItems() {
        return newLocalItems;
    }

    public void setNewLocalItems(List<NewArrivalBean> newLocalItems) {
        this.newLocalItems = newLocalItems;
    }
}
