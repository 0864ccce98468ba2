/*
 * Lists the promotion type codes of the product detail page as int constants; with SOURCE
 * retention the annotation is absent from compiled classes.
 */
package app.zalletix.a15998.view.productDetail;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PromotionTypeOfProDetailAnn {
    //无优惠
    int NONE = 0;
    //限时折扣
    int DISCOUNT = 1;
    //拼团
    int GROUP = 2;
    //0元购
    int BARGAIN_0 = 3;
    //普通砍价
    int BARGAIN_NORMAL = 4;
}
