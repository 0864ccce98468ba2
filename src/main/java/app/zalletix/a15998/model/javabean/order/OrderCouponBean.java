/*
 * Serializable type with no fields or methods, so its instances carry no data.
 */
package app.zalletix.a15998.model.javabean.order;

import java.io.Serializable;

public class OrderCouponBean implements Serializable {

}
