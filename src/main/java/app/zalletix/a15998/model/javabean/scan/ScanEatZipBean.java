/*
 * Groups a ShopListBean, a RegionListBean, a StatisticsBean and a NewShoppingCartBean into one
 * object for passing together. It mirrors ScanBuyZipBean but carries NewShoppingCartBean instead
 * of ShopCartRequestBean as the cart. No part is required, checked or filled by this class, so
 * each getter returns null until its setter runs.
 */
package app.zalletix.a15998.model.javabean.scan;

import app.zalletix.a15998.model.javabean.shoppingCart.NewShoppingCartBean;

public class ScanEatZipBean {
    private ShopListBean mShopListBean;
    private RegionListBean mRegionListBean;
    private StatisticsBean mStatisticsBean;
    private NewShoppingCartBean mShoppingCartBean;

    public ShopListBean getShopListBean() {
        return mShopListBean;
    }

    public void setShopListBean(ShopListBean shopListBean) {
        this.mShopListBean = shopListBean;
    }

    public RegionListBean getRegionListBean() {
        return mRegionListBean;
    }

    public void setRegionListBean(RegionListBean regionListBean) {
        this.mRegionListBean = regionListBean;
    }

    public StatisticsBean getStatisticsBean() {
        return mStatisticsBean;
    }

    public void setStatisticsBean(StatisticsBean statisticsBean) {
        this.mStatisticsBean = statisticsBean;
    }

    public NewShoppingCartBean getShoppingCartBean() {
        return mShoppingCartBean;
    }

    public void setShoppingCartBean(NewShoppingCartBean shoppingCartBean) {
        this.mShoppingCartBean = shoppingCartBean;
    }

    @Override
    public String toString() {
        // Builds the text from each part's own toString. Unset parts print as "null", and a nested
        // list prints all its entries.
        return "ScanEatZipBean{" +
                "mShopListBean=" + mShopListBean +
                ", mRegionListBean=" + mRegionListBean +
                ", mStatisticsBean=" + mStatisticsBean +
                ", mShoppingCartBean=" + mShoppingCartBean +
                '}';
    }
}
