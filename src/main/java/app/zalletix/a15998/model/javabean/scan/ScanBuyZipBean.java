/*
 * Groups four results (a ShopListBean, a RegionListBean, a StatisticsBean and a
 * ShopCartRequestBean) into one object so they can be passed along together. It matches
 * ScanEatZipBean except for the cart type. Each part is set and read on its own. Nothing is
 * required or checked, so any part may be null.
 */
package app.zalletix.a15998.model.javabean.scan;

import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;

public class ScanBuyZipBean {
    private ShopListBean mShopListBean;
    private RegionListBean mRegionListBean;
    private StatisticsBean mStatisticsBean;
    private ShopCartRequestBean mShoppingCartBean;

    public ShopCartRequestBean getShoppingCartBean() {
        return mShoppingCartBean;
    }

    public void setShoppingCartBean(ShopCartRequestBean shoppingCartBean) {
        this.mShoppingCartBean = shoppingCartBean;
    }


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

    @Override
    public String toString() {
        // String concatenation calls each part's toString and prints "null" for any part that was
        // never set.
        return "ScanBuyZipBean{" +
                "mShopListBean=" + mShopListBean +
                ", mRegionListBean=" + mRegionListBean +
                ", mStatisticsBean=" + mStatisticsBean +
                ", mShoppingCartBean=" + mShoppingCartBean +
                '}';
    }
}
