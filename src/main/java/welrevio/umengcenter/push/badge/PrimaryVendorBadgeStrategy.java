/*
 * Sets the app icon's badge count through a call to a launcher's badge content provider, passing
 * package, launcher class and number in a Bundle.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

class PrimaryVendorBadgeStrategy implements IBadgeSetStrategy {

	//通过桌面的角标 provider 设置角标数字
	@Override
	public void setBadgeNumber(Context context, Notification notification, int badgeNum) {
		try {
			Bundle extra = new Bundle();
			extra.putString("package", context.getPackageName());
			extra.putString("class", LauncherClass.of(context));
			extra.putInt("badgenumber", badgeNum);
			// Both the ContentResolver call and LauncherClass.of can fail on devices without this
			// provider; the catch below turns that into a stack trace.
			context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
					"change_badge", null, extra);
		} catch (Exception e) {
			// Failures are only printed, so callers never learn whether the badge changed.
			e.printStackTrace();
		}
	}
}
