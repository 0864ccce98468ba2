/*
 * When migration is enabled and the NEW_API flag is unset, resets the session of a logged-in user.
 * It then sets the flag even if no one was logged in, so later calls do nothing.
 */
package app.zalletix.utils;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;

/**
 * 首次执行 NEW_API 迁移时重置已缓存的会话
 */
public class NewApiMigrator {
    public static void migrate(Context context) {
        if (AppSession.migrationEnabled) {
            boolean hasMigrateFinish = PreferencesUtils.getBoolean(context, "NEW_API", false);
            if (!hasMigrateFinish) {
                if (AppSession.isLogin()) {
                    AppSession.resetSession(context);
                }
            }
            PreferencesUtils.put(context, "NEW_API", true);
        }
    }
}
