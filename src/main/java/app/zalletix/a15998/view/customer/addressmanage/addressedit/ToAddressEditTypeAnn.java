/*
 * Source-only marker holding the int codes for adding (0) and editing (1) an address; it is not
 * kept in compiled classes.
 */
package app.zalletix.a15998.view.customer.addressmanage.addressedit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface ToAddressEditTypeAnn {

    int ADD = 0; //添加地址

    int EDIT = 1; //编辑地址

}
