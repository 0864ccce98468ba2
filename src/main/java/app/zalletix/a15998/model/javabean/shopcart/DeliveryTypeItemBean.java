/*
 * Describes one delivery type option with its id, name and business type, plus a selection flag
 * that is the only value callers can change.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;

public class DeliveryTypeItemBean implements Serializable {
    private boolean check;
    private String deliveryBusinessType;
    private String deliveryTypeId;
    private String deliveryTypeName;

    public boolean isCheck() {
        return check;
    }

    /**
     * Setting the flag alters only this object; nothing here clears the flag on other options.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDeliveryBusinessType() {
        return deliveryBusinessType;
    }

    public String getDeliveryTypeId() {
        return deliveryTypeId;
    }

    public String getDeliveryTypeName() {
        return deliveryTypeName;
    }
}
