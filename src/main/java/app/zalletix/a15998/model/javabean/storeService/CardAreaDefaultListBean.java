/*
 * Holds a titled group of recommended cards with a shop logo and name. The total arrives as text;
 * getTotal converts it to an int through NumberUtils, while setTotal stores text again.
 */
package app.zalletix.a15998.model.javabean.storeService;

import com.sylarix.androidframe.common.number.NumberUtils;
import java.io.Serializable;
import java.util.List;

public class CardAreaDefaultListBean implements Serializable {
    private List<RecommCardBean> cardList;
    private String title;
    /**
     * Logo and name have getters only, unlike the card list, title and total.
     */
    private String tmallShopLogo;
    private String tmallShopName;
    /**
     * Kept as text; only the getter converts it.
     */
    private String total;

    public List<RecommCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<RecommCardBean> cardList) {
        this.cardList = cardList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    /** Sent as text; read as a number (0 when empty). */
    public int getTotal() {
        // Conversion runs on every call, so the field keeps exactly the text that setTotal stored.
        return NumberUtils.toInt(total);
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
