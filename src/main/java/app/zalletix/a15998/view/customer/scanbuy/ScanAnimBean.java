/*
 * Plain data holder for one scanned item's display data: a two-int location, layout params, an
 * image URL, and the item's name and price as strings, with getters, setters and a debug string.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.widget.LinearLayout;

import java.util.Arrays;

public class ScanAnimBean {

    /**
     * Starts as a two-element array of zeros; setLocation stores the reference itself, so a
     * caller's later writes to the passed array show through here.
     */
    int[] location = new int[2];
    LinearLayout.LayoutParams params;
    String imageUrl;
    String goodsName;
    String goodsPrice;

    public int[] getLocation() {
        return location;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public LinearLayout.LayoutParams getParams() {
        return params;
    }

    public void setParams(LinearLayout.LayoutParams params) {
        this.params = params;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the location's values rather than the array's identity hash.
        return "ScanAnimBean{" +
                "location=" + Arrays.toString(location) +
                ", params=" + params +
                ", imageUrl='" + imageUrl + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsPrice='" + goodsPrice + '\'' +
                '}';
    }
}
