/*
 * Int constants naming bargain kinds. SOURCE retention drops the annotation itself after
 * compilation.
 */
package app.zalletix.a15998.view.bargain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BargainType {
    int ZERO_BARGAIN = 1;//0元购
    int NORMAL_BARGAIN = 2;//普通砍价
}
