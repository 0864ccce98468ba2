/*
 * Sets the app icon's badge count by sending a launcher broadcast that carries the package name
 * and the number.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

class OppoBadgeStrategy implements IBadgeSetStrategy {

	//通过桌面广播设置角标数字
	@Override
	public void setBadgeNumber(Context context, Notification notification, int badgeNum) {
		Intent intent = new Intent("com.oppo.unsettledevent");
		intent.putExtra("pakeageName", context.getPackageName());
		intent.putExtra("number", badgeNum);
		// The same count goes in both extras; the Notification argument is not used.
		intent.putExtra("upgradeNumber", badgeNum);
		context.sendBroadcast(intent);
	}
}
