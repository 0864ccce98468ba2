/*
 * Int codes 1 to 4 that the adapter compares its status with; SOURCE retention drops the
 * annotation after compiling.
 */
package app.zalletix.a15998.view.promotion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/*
* 活动状态码
* */
@Retention(RetentionPolicy.SOURCE)
public @interface PromotionStatusCodeAnn {
    int COMING_SOON = 1;
    int ON_GONING = 2;
    int PAUSED = 3;
    int ENDED = 4;
}
