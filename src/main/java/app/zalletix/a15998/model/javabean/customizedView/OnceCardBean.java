/*
 * Models a card module: header values such as type, style, icon, title and an advertisement banner
 * with its link, plus a list of ModularDataListBean entries, each with a picture, card id, title,
 * prices and status. Most values arrive and stay as strings. The getters for itemTotal, isShowMore
 * and advertisementHeight convert to int, and an entry's memberPrice and status convert to double
 * and int, through NumberUtils on each call. modularId is the one header field stored directly as
 * an int. Both the outer and the nested class are Serializable, so the whole tree, list included,
 * can go through Java serialization.
 */
package app.zalletix.a15998.model.javabean.customizedView;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class OnceCardBean implements Serializable{
    /**
     * Held as an int, unlike the string ids in the other beans, so its setter and getter do no
     * conversion.
     */
    private int modularId;
    private String modularType;
    private String modularStyle;
    private String modularHeight;
    /**
     * Width and scale are typed Object and accept any value; for the bean to serialize, whatever
     * is stored in them must itself be Serializable.
     */
    private Object modularWidth;
    private Object modularScale;
    private String modularIcon;
    private String modularTitle;
    private String advertisementPicUrl;
    private String advertisementType;
    private String linkId;
    private String linkValue;
    private String itemTotal;
    private String isShowMore;
    private String advertisementHeight;
    private String isShowShoppingCart;
    /**
     * The getter returns and the setter stores this same list object; a null list stays null,
     * since neither accessor puts an empty one in its place.
     */
    private List<ModularDataListBean> modularDataList;

    public int getModularId() {
        return modularId;
    }

    public void setModularId(int modularId) {
        this.modularId = modularId;
    }

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public Object getModularWidth() {
        return modularWidth;
    }

    public void setModularWidth(Object modularWidth) {
        this.modularWidth = modularWidth;
    }

    public Object getModularScale() {
        return modularScale;
    }

    public void setModularScale(Object modularScale) {
        this.modularScale = modularScale;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public String getAdvertisementType() {
        return advertisementType;
    }

    public void setAdvertisementType(String advertisementType) {
        this.advertisementType = advertisementType;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * itemTotal, isShowMore and advertisementHeight keep the text their setters received and pass
     * it through NumberUtils.toInt each time their getters run.
     */
    public int getItemTotal() {
        return NumberUtils.toInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return NumberUtils.toInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public int getAdvertisementHeight() {
        return NumberUtils.toInt(advertisementHeight);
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

    public List<ModularDataListBean> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<ModularDataListBean> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * Nested entry type for modularDataList; it is Serializable because each list element must be
     * serializable for the outer bean to serialize.
     */
    public static class ModularDataListBean implements Serializable{
        private String picUrl;
        private String cardId;
        private String title;
        /**
         * price stays a string while memberPrice is parsed to double by its getter, so the two
         * prices of one entry come back as different types.
         */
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

        public double getMemberPrice() {
            return NumberUtils.toDouble(memberPrice);
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        /**
         * status is stored as text and read back as an int through NumberUtils.toInt.
         */
        public int getStatus() {
            return NumberUtils.toInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
