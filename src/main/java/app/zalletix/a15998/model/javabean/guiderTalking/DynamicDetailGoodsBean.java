/*
 * Holds one goods item linked to a post: id, title, picture, type, prices, like data and a
 * pre-sale flag. Extending LitePal's DataSupport lets instances be saved through that library, and
 * Serializable lets them travel whole, with the shared DecimalFormat rebuilt after
 * deserialization. Numeric fields are kept as text and converted in their getters, and getPrice
 * formats a single price to two decimals.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.text.DecimalFormat;

import org.litepal.crud.DataSupport;

public class DynamicDetailGoodsBean extends DataSupport implements Serializable {

    /**
     * Marked transient so the formatter is left out of Java serialization; readObject creates it
     * again, for this class's getters and ProDetailBean's.
     */
    public transient DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Java deserialization does not run this class's field initializers, so without this line df
     * would be null and getPrice would throw a NullPointerException for any price without a tilde.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        df = new DecimalFormat("0.00");
    }

    private String hasLike;
    private String picUrl;
    private String itemType;
    private String localItemId;
    private String title;
    private String price="0.00";//区间价
    private String memberPrice="0.00";
    private String isPreSale;
    private String likeNum;

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //若price包含"~",则为区间价格
    public String getPrice() {
        // A range such as "10~20" is returned as stored. Otherwise the text is parsed and
        // formatted, so "12.5" gives "12.50" and the default "0.00" stays "0.00". DecimalFormat
        // uses the symbols of the default locale.
        return !StringUtils2.isEmpty(price) && price.contains("~") ? price : df.format(NumberUtils.parseDouble(price));
    }

    public void setPrice(String price) {
        this.price = price;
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

    public int getItemType() {
        return NumberUtils.parseInt(itemType);
    }

    /**
     * Stores the int as text, so setItemType(3) keeps "3" and getItemType parses it back to 3.
     */
    public void setItemType(int itemType) {
        this.itemType = String.valueOf(itemType);
    }

    public int getHasLike() {
        return NumberUtils.parseIntWithDefault(0, hasLike);
    }

    public void setHasLike(String hasLike) {
        this.hasLike = hasLike;
    }

    /**
     * Passes -1 as the default argument, where getHasLike and getLikeNum pass 0.
     */
    public int getIsPreSale() {
        return NumberUtils.parseIntWithDefault(-1, isPreSale);
    }

    public void setIsPreSale(String isPreSale) {
        this.isPreSale = isPreSale;
    }

    public int getLikeNum() {
        return NumberUtils.parseIntWithDefault(0,likeNum);
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }
}
