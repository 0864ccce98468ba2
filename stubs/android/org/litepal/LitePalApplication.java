/*
 * Stand-in for LitePal 1.x: LitePalApplication, the Application base that keeps the context
 * DataSupport opens its SQLite database with.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        if (sContext == null) {
            // This stub throws IllegalStateException here, unlike LitePal, which throws its own
            // GlobalException.
            throw new IllegalStateException("LitePalApplication is not the application, and no context was given");
        }
        return sContext;
    }
}
