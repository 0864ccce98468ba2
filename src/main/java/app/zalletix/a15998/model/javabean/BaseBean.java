/*
 * A Serializable base for goods beans. It keeps the server's text values and turns the price into
 * a number only when it is read.
 */
package app.zalletix.a15998.model.javabean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * Fields shared by goods beans: id, title, picture and price, all as the server sends them (text).
 * Subclasses read the price in their own form.
 */
public class BaseBean implements Serializable {
    protected String id;
    protected String title;
    protected String picUrl;
    /**
     * The price is kept as the server's text and converted to a number only in getPrice.
     */
    protected String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The text is parsed on every call and left unchanged, so setPrice("12.50") followed by
     * getPrice() yields 12.5.
     */
    public double getPrice() {
        return NumberUtils.toDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
