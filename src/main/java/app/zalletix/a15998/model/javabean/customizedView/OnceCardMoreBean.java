/*
 * Holds the expanded listing of a card module: module id and title, a banner URL with its heights,
 * a shopping-cart flag, a total, the shop logo and name, and a list of ModularItemListBean
 * entries. Every outer value is kept and returned as a plain string with no conversion, including
 * total and the heights. Each entry has the same fields as OnceCardBean's ModularDataListBean, but
 * only status is parsed, so memberPrice comes back here as a string rather than a double.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class OnceCardMoreBean implements Serializable{
    /**
     * total stays a string; getTotal returns the stored text unchanged, unlike the int total held
     * by CustomModularBean.
     */
    private String total;
    private String modularId;
    private String modularTitle;
    private String modularBannerUrl;
    /**
     * advertisementHeight and modularBannerHeight are separate fields with separate accessors, and
     * setting one leaves the other untouched.
     */
    private String advertisementHeight;
    private String modularBannerHeight;
    private String isShowShoppingCart;
    /**
     * The getter returns this same list object and the setter stores the list it is given, so any
     * change made through either reference shows up in the bean.
     */
    private List<ModularItemListBean> modularItemList;

    private String tmallShopLogo; //淘宝店铺logo
    private String tmallShopName; //淘宝店铺名称

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public void setTmallShopLogo(String tmallShopLogo) {
        this.tmallShopLogo = tmallShopLogo;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public void setTmallShopName(String tmallShopName) {
        this.tmallShopName = tmallShopName;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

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

    public String getModularBannerHeight() {
        return modularBannerHeight;
    }

    public void setModularBannerHeight(String modularBannerHeight) {
        this.modularBannerHeight = modularBannerHeight;
    }

    public String getIsShowShoppingCart() {
        return isShowShoppingCart;
    }

    public void setIsShowShoppingCart(String isShowShoppingCart) {
        this.isShowShoppingCart = isShowShoppingCart;
    }

    public List<ModularItemListBean> getModularItemList() {
        return modularItemList;
    }

    public void setModularItemList(List<ModularItemListBean> modularItemList) {
        this.modularItemList = modularItemList;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * This entry type is Serializable, like the outer class, so Java serialization of a bean
     * whose modularItemList holds entries can succeed.
     */
    public static class ModularItemListBean implements Serializable {
        private String picUrl;
        private String cardId;
        private String title;
        private String price;
        private String memberPrice;
        private String status;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Returned as the stored string, unlike getMemberPrice in OnceCardBean's entry type, which
         * parses the value to a double.
         */
        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * The only converted value in an entry: the stored text goes through NumberUtils.toInt on
         * every call.
         */
        public int getStatus() {
            return NumberUtils.toInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
