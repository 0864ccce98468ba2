/*
 * Restricts an int to FIRST_LEVEL or SECOND_LEVEL for the take-away left column. Source retention
 * means lint checks it and nothing is kept after compilation.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 外卖左侧栏显示级别注解，标记显示一级还是二级
 */

@IntDef({TakeAwayLeftShowLevelAnn.FIRST_LEVEL, TakeAwayLeftShowLevelAnn.SECOND_LEVEL})
@Retention(RetentionPolicy.SOURCE)
public @interface TakeAwayLeftShowLevelAnn {
    int FIRST_LEVEL = 0;

    int SECOND_LEVEL = 1;
}
