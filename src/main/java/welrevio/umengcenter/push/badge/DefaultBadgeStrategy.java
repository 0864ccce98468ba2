/*
 * Fallback for unmatched manufacturers, so BadgeHelper calls still succeed but have no effect.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

class DefaultBadgeStrategy implements IBadgeSetStrategy {
	//默认不设置角标，传入的number不会生效
	@Override
	public void setBadgeNumber(Context context, Notification notification, int badgeNum) {

	}

}
