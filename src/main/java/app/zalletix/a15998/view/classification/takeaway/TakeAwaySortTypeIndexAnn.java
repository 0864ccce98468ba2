/*
 * Restricts the sort direction to DESCEND 0 or ASCEND 1, sent as orderTypeIndex. It is checked
 * only at source level.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({TakeAwaySortTypeIndexAnn.DESCEND, TakeAwaySortTypeIndexAnn.ASCEND})
@Retention(RetentionPolicy.SOURCE)
public @interface TakeAwaySortTypeIndexAnn {
    int DESCEND = 0;

    int ASCEND = 1;
}
