/*
 * Source-retained int annotation that restricts annotated values to NORMAL (0) or MORE (1),
 * checked only at build time.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ItemViewTypeAnn.NORMAL, ItemViewTypeAnn.MORE})
@Retention(RetentionPolicy.SOURCE)
public @interface ItemViewTypeAnn {
    int NORMAL = 0;
    int MORE = 1;
}
