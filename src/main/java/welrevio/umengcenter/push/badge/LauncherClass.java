/*
 * Looks up the class name of the app's launcher activity, which the badge strategies send so a
 * launcher can match the badge to the app icon.
 */
package welrevio.umengcenter.push.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

final class LauncherClass {

	private LauncherClass() {
	}

	/**
	 * 桌面启动页的类名, 角标按它对应到应用图标
	 */
	static String of(Context context) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ComponentName component = intent == null ? null : intent.getComponent();
		// Returns an empty string, not null, when the package has no launch intent or the intent
		// names no component.
		return component == null ? "" : component.getClassName();
	}
}
