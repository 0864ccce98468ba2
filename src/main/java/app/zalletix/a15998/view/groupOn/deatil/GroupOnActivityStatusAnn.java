/*
 * Source-only integer codes for a group-buy activity's state: normal, terminated by the seller, or
 * ended automatically.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@interface GroupOnActivityStatusAnn {
    int NORMAL = 1;
    int TERMINATED_BY_SELLER = 2;
    int END_AUTO = 3;
}
