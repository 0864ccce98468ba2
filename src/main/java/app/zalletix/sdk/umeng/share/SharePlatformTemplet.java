/*
 * Source-only annotation whose int constants 0 to 4 name share platform templates; the annotation
 * is not kept in class files.
 */
package app.zalletix.sdk.umeng.share;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SharePlatformTemplet {
    int ALL = 0;
    int DEFAULT = 1;
    int GROUP_ON_DETAIL = 2;
    /**
     * 带小程序码海报分享
     */
    int POSTER_WITH_MINI_PROGRAM = 3;
    /**
     * 不带小程序海报分享
     */
    int POSTER_WITHOUT_MINI_PROGRAM = 4;

}
