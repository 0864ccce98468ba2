/*
 * Defines four int codes for kinds of right-hand items. Through @IntDef with SOURCE retention,
 * lint can flag other int values wherever the annotation is applied, and the annotation is not
 * kept in bytecode.
 */
package app.zalletix.a15998.view.classification.classificationandbrands;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({RightItemTypeAnn.TAKE_AWAY_SPECIAL, RightItemTypeAnn.SHOW_THIRD_WITH_JUST_2ND,
        RightItemTypeAnn.SHOW_THIRD_WITH_THREE_LEVEL_DATA,
        RightItemTypeAnn.JUST_2ND_LEVEL_DATA})
public @interface RightItemTypeAnn {
    /**外卖专场*/
    int TAKE_AWAY_SPECIAL = 0;
    /**有3级分类，且需要显示第3级标签，从第2级而来*/
    int SHOW_THIRD_WITH_JUST_2ND = 1;
    /**有3级分类，且需要显示第3级标签*/
    int SHOW_THIRD_WITH_THREE_LEVEL_DATA = 2;
    /**仅仅只有2级分类的标签，无3级分类*/
    int JUST_2ND_LEVEL_DATA = 3;
}
