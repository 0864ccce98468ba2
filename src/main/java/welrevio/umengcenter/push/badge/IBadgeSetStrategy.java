/*
 * Contract for one vendor's way of showing a launcher badge count.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

interface IBadgeSetStrategy {
	public void setBadgeNumber(Context context, Notification notification, int badgeNum);
}
