/*
 * Source-only IntDef of sort codes. The values are not contiguous: ASCENDING_PRICE 4 and
 * DESCENDING_PRICE 5 add up to 9, which the fragment uses to flip between them.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({SortType.DEFAULT, SortType.DEFAULT_PRICE, SortType.SALES, SortType.FAVORITE, SortType.BRAND, SortType.ASCENDING_PRICE, SortType.DESCENDING_PRICE})
public @interface SortType {

    int DEFAULT = 0;

    int DEFAULT_PRICE = 1;

    int SALES = 2;

    int FAVORITE = 3;

    int BRAND = 6;

    int ASCENDING_PRICE = 4;

    int DESCENDING_PRICE = 5;

}
