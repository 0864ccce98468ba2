/*
 * Read-only record for one person tied to an offline activity: name, logo URL and a time string.
 * It has no setters, so values come from outside the class.
 */
package app.zalletix.a15998.model.javabean.offlineActivities;

import java.io.Serializable;

public class OffLineCustomBean implements Serializable {
    private String customerName;
    private String logoUrl;
    private String time;

    public String getCustomerName() {
        return customerName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTime() {
        return time;
    }
}
