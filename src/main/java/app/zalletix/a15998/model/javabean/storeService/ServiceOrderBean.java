/*
 * Carries only the order id of a placed service order.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.io.Serializable;

public class ServiceOrderBean implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
