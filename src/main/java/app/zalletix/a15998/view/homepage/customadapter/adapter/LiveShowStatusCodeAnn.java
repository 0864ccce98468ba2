/*
 * Source-retained string annotation that restricts annotated values to the five status codes "1"
 * through "5" declared below; it is checked at build time and absent at runtime.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播状态码
 */
@StringDef({LiveShowStatusCodeAnn.WAITING_CONFIRM, LiveShowStatusCodeAnn.WAITING_SHOW
        , LiveShowStatusCodeAnn.SHOWING, LiveShowStatusCodeAnn.SHOW_END, LiveShowStatusCodeAnn.REJECTED})
@Retention(RetentionPolicy.SOURCE)
public @interface LiveShowStatusCodeAnn {
    String WAITING_CONFIRM = "1";
    String WAITING_SHOW = "2";
    String SHOWING = "3";
    String SHOW_END = "4";
    String REJECTED = "5";
}
