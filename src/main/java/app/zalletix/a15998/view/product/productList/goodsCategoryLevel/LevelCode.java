/*
 * Source-only annotation holding the string level codes "1", "2" and "3", which
 * NewGoodsCategoryLevelActivity compares against.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LevelCode {
    String FIRST_LEVEL_CODE = "1";
    String SECOND_LEVEL_CODE = "2";
    String THIRD_LEVEL_CODE = "3";
}
