/*
 * Attaches the badge count to the notification object itself, so it needs the notification being
 * posted. A null notification does nothing.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class ExtraNotificationBadgeStrategy implements IBadgeSetStrategy {

	//通过反射调用通知的extraNotification.setMessageCount设置角标数字
	@Override
	public void setBadgeNumber(Context context, Notification notification, int badgeNum) {
		if (notification != null) {
			try {
				// getDeclaredField looks only at the runtime class. Any reflection failure, such
				// as a missing field or method, is printed and the badge is left unset.
				Field field = notification.getClass().getDeclaredField("extraNotification");
				Object extraNotification = field.get(notification);
				Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
				method.invoke(extraNotification, badgeNum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
