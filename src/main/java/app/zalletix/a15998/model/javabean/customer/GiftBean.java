/*
 * A read-only gift entry with a picture, a summary, a title and an int type, which this class
 * passes through without interpreting.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class GiftBean implements Serializable {
    private String picUrl;
    private String summary;
    private String title;
    private int type;

    public String getPicUrl() {
        return picUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
