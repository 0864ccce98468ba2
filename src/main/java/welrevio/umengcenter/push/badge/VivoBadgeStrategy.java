/*
 * Sets the app icon's badge count by sending a launcher broadcast with package name, launcher
 * class and count.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

class VivoBadgeStrategy implements IBadgeSetStrategy {

	//通过桌面广播设置角标数字
	@Override
	public void setBadgeNumber(Context context, Notification notification, int badgeNum) {
		Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
		intent.putExtra("packageName", context.getPackageName());
		// The class comes from LauncherClass and may be an empty string; the Notification argument
		// is not used.
		intent.putExtra("className", LauncherClass.of(context));
		intent.putExtra("notificationNum", badgeNum);
		context.sendBroadcast(intent);
	}
}
