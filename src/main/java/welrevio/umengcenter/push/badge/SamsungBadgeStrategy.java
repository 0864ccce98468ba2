/*
 * Sets the app icon's badge count by sending a launcher broadcast with the count, the package name
 * and the launcher class.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

class SamsungBadgeStrategy implements IBadgeSetStrategy {

	//通过桌面广播设置角标数字
	@Override
	public void setBadgeNumber(Context context, Notification notification, int badgeNum) {
		Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
		intent.putExtra("badge_count", badgeNum);
		intent.putExtra("badge_count_package_name", context.getPackageName());
		// An empty class name is sent as is when LauncherClass finds no launcher activity.
		intent.putExtra("badge_count_class_name", LauncherClass.of(context));
		context.sendBroadcast(intent);
	}
}
