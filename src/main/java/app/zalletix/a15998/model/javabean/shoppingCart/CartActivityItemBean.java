/*
 * Declares no fields or methods, so it carries no data beyond being a Serializable type.
 */
package app.zalletix.a15998.model.javabean.shoppingCart;

import java.io.Serializable;

public class CartActivityItemBean implements Serializable {

}
