/*
 * Source-only string constraint allowing "1" for a default address and "0" for any other.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 地址是否为默认地址注解
 */
@StringDef({AddressIsDefaultAnn.DEFAULT, AddressIsDefaultAnn.NOT_DEFAULT})
@Retention(RetentionPolicy.SOURCE)
public @interface AddressIsDefaultAnn {
    String DEFAULT = "1";
    String NOT_DEFAULT = "0";

}
