/*
 * Source-only int annotation that limits the address list mode to MANAGE (0) or EDIT (1), and
 * checks the value passed to setMode.
 */
package app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ModeAnn.MANAGE,ModeAnn.EDIT})
@Retention(RetentionPolicy.SOURCE)
@interface ModeAnn {
    int MANAGE = 0x00;
    int EDIT = 0x01;
}
