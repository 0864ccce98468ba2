/*
 * Holds one brand section of a product detail as plain fields with getters and setters, mostly
 * strings plus a list of goods beans. Flags such as the favourite state and cart visibility, and
 * both counts, are kept as text exactly as set, so any parsing or comparison is left to the
 * caller. Nothing is checked or defaulted here, and every field is null until its setter runs.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import app.zalletix.a15998.model.javabean.GoodsBean;

import java.util.List;

public class BrandAreaBean {

    /**
     * brandId
     * brandName
     * brandLogo
     * brandBannerUrl
     * brandIntroduce
     * isFavorBrand
     * isShowShoppingCart : 是否可购买
     * totalItemNum : 商品总数
     * itemList
     * total
     */

    private String brandId;
    private String brandName;
    private String brandLogo;
    private String brandBannerUrl;
    private String brandIntroduce;
    /**
     * isFavorBrand is a String, not a boolean, so callers test its text rather than a true or
     * false value.
     */
    private String isFavorBrand;
    /**
     * Per the field notes this tells whether the brand's goods can be bought; it is text as well.
     */
    private String isShowShoppingCart;
    /**
     * total and totalItemNum are two separate strings with nothing linking them, so setting one
     * leaves the other as it was.
     */
    private String total;
    private String totalItemNum;
    /**
     * Stored as the reference passed in, so getItemList hands back that same list and changes made
     * through it show in this bean.
     */
    private List<GoodsBean> itemList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getBrandBannerUrl() {
        return brandBannerUrl;
    }

    public void setBrandBannerUrl(String brandBannerUrl) {
        this.brandBannerUrl = brandBannerUrl;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getIsFavorBrand() {
        return isFavorBrand;
    }

    public void setIsFavorBrand(String isFavorBrand) {
        this.isFavorBrand = isFavorBrand;
    }

    public String getTotalItemNum() {
        return totalItemNum;
    }

    public void setTotalItemNum(String totalItemNum) {
        this.totalItemNum = totalItemNum;
    }

    public String getBrandIntroduce() {
        return brandIntroduce;
    }

    public void setBrandIntroduce(String brandIntroduce) {
        this.brandIntroduce = brandIntroduce;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public List<GoodsBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsBean> itemList) {
        this.itemList = itemList;
    }
}
