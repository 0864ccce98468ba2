/*
 * Describes one recommended card: id, two status fields, two prices, picture and title, all text.
 * Every field except itemStatus has a setter, so a card can be built or edited in code as well as
 * loaded.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;

public class RecommCardBean implements Serializable {
    private String cardId;
    /**
     * Getter only, so this is the one field that always keeps its loaded value.
     */
    private String itemStatus;
    /**
     * Prices are text, for example "9.90", and are never parsed here.
     */
    private String memberPrice;
    private String picUrl;
    private String price;
    private String status;
    private String title;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
