/*
 * A read-only description of a privilege: its discount, picture, summary, title and a list of
 * detail lines.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class CurrentPrivilegeBean implements Serializable {
    private String discount;
    private String picUrl;
    /**
     * The getter returns this same array object, so any writes a caller makes to it change the
     * bean's data.
     */
    private String[] privilegeDetailList;
    private String summary;
    private String title;

    public String getDiscount() {
        return discount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String[] getPrivilegeDetailList() {
        return privilegeDetailList;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
