/*
 * Holds one order's shipment details as read-only text: the express name and number plus the
 * receiver's name, mobile, address and remark. Nothing here writes the fields, so each stays null
 * until filled from outside, for example by reflection.
 */
package app.zalletix.a15998.model.javabean.order;

import java.io.Serializable;

public class ExpressInfoBean implements Serializable {
    private String expressName;
    private String expressNo;
    private String receiverAddress;
    private String receiverMobile;
    private String receiverName;
    private String receiverRemark;

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverRemark() {
        return receiverRemark;
    }
}
