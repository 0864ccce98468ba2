/*
 * Restricts a sort-type int to 0, 1 or 2, the values the presenter sends as orderType. Source
 * retention makes it a lint-only check.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 外卖排序类型：综合排序、销量排序、价格排序
 */
@IntDef({TakeAwaySortTypeAnn.COMPREHENSION, TakeAwaySortTypeAnn.SALE, TakeAwaySortTypeAnn.PRICE})
@Retention(RetentionPolicy.SOURCE)
public @interface TakeAwaySortTypeAnn {
    int COMPREHENSION = 0;

    int SALE = 1;

    int PRICE = 2;
}
