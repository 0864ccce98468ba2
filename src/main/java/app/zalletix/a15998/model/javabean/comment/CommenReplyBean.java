/*
 * A read-only reply record. It pairs a customer's name and reply text and time with the dynamic it
 * belongs to (id, title, picture) and the guider's logo and name.
 */
package app.zalletix.a15998.model.javabean.comment;

import java.io.Serializable;

public class CommenReplyBean implements Serializable {
    private String customerName;
    private String dynamicId;
    private String dynamicTitle;
    private String guiderLogo;
    private String guiderName;
    private String picUrl;
    private String replyContent;
    /**
     * The reply time is text, exactly as received, and this class never parses it.
     */
    private String replyTime;

    public String getCustomerName() {
        return customerName;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public String getGuiderName() {
        return guiderName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }
}
