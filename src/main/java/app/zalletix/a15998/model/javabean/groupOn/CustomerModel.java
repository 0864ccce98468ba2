/*
 * Describes one participant: display content, a role type string, a picture URL and a colonel
 * flag. Content, role type and picture can be changed through setters. colonel has only a getter,
 * so it keeps whatever value was loaded and is false otherwise.
 */
package app.zalletix.a15998.model.javabean.groupOn;

import java.io.Serializable;

public class CustomerModel implements Serializable {
    private String content;
    private String customerRoleType;
    private String picUrl;
    private boolean colonel;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomerRoleType() {
        return customerRoleType;
    }

    public void setCustomerRoleType(String customerRoleType) {
        this.customerRoleType = customerRoleType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isColonel() {
        return colonel;
    }
}
