/*
 * Holds one post picture with a reduced and a full address, plus its height and width, which are
 * kept as text and returned as double by their getters.
 */
package app.zalletix.a15998.model.javabean.guiderTalking;

import com.sylarix.androidframe.common.number.NumberUtils;

public class DynamicItemGoodsImageBean {

    private String halfUrl;
    private String url;
    private String height;
    private String width;

    public String getHalfUrl() {
        return halfUrl;
    }

    public void setHalfUrl(String halfUrl) {
        this.halfUrl = halfUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Parsed on each call, so a stored "640" returns 640.0.
     */
    public double getHeight() {
        return NumberUtils.parseDouble(height);
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public double getWidth() {
        return NumberUtils.parseDouble(width);
    }

    public void setWidth(String width) {
        this.width = width;
    }

}
