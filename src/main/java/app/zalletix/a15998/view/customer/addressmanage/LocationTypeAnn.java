/*
 * Source-only int constraint for location mode: 0 for a single fix, 1 for continuous updates.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 用于为位置类型注解，一次性定位或连续定位
 */
@IntDef(value = {LocationTypeAnn.ONCE, LocationTypeAnn.CONTINUOUS})
@Retention(RetentionPolicy.SOURCE)
public @interface LocationTypeAnn {
    int ONCE = 0, CONTINUOUS = 1;

}
