/*
 * Source-only int constants naming which detail page opened the poster share popup.
 */
package app.zalletix.a15998.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享弹出框来源
 */
@Retention( RetentionPolicy.SOURCE )
public @interface PosterShareDialogType {
    int FROM_0_BARGIN_DETAIL = 0;
    int FROM_NORMAL_BARGAIN_DETAIL = 1;
    int FROM_GROUP_ON_DETAIL =2;
    int FROM_PRO_DETAIL= 3;

}
