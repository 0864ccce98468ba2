/*
 * Sets the launcher badge number by choosing a vendor strategy from Build.MANUFACTURER, compared
 * ignoring case. Each call builds a fresh BadgeSetter and strategy, and nothing is cached.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

public final class BadgeHelper {

	private BadgeHelper() {
	}

	/**
	 * 通过适配的方式设置角标数字
	 */
	public static void setBadge(Context context, Notification notification, int badgeCount) {
		BadgeSetter badgeSetter = new BadgeSetter();
		badgeSetter.setStrategy(createStrategy());
		badgeSetter.setBadgeNumber(context, notification, badgeCount);
	}

	private static IBadgeSetStrategy createStrategy() {
		IBadgeSetStrategy mStrategy;
		String manufacturer = Build.MANUFACTURER;
		if (manufacturer.equalsIgnoreCase("")) {
			mStrategy = new PrimaryVendorBadgeStrategy();
		} else if (manufacturer.equalsIgnoreCase("")) {
			mStrategy = new ExtraNotificationBadgeStrategy();
		} else if (manufacturer.equalsIgnoreCase("vivo")) {
			// The match ignores case, so "VIVO" also selects this strategy.
			mStrategy = new VivoBadgeStrategy();
		} else if (manufacturer.equalsIgnoreCase("OPPO")) {
			mStrategy = new OppoBadgeStrategy();
		} else if (manufacturer.equalsIgnoreCase("samsung")) {
			mStrategy = new SamsungBadgeStrategy();
		} else {
			// Any manufacturer not matched above gets DefaultBadgeStrategy, which ignores the
			// count.
			mStrategy = new DefaultBadgeStrategy();
		}
		return mStrategy;
	}
}
