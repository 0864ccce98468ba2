/*
 * Holds one badge strategy and forwards setBadgeNumber to it. setStrategy must be called first, or
 * the forward fails on a null strategy.
 */
package welrevio.umengcenter.push.badge;

import android.app.Notification;
import android.content.Context;

class BadgeSetter {
	private IBadgeSetStrategy mStrategy;
 
	void setStrategy(IBadgeSetStrategy strategy){
		mStrategy=strategy;
	}

	/**
	 * 按当前策略设置角标数字
	 *
	 * @param badgeCount 角标数字
	 * @param notification (可选)对应的通知
	 */
	public void setBadgeNumber(Context context, Notification notification, int badgeCount) {
		mStrategy.setBadgeNumber(context,notification,badgeCount);
	}
}
