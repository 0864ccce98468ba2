/*
 * Handles the end of a payment statically: each handler opens the next page, broadcasts refreshes,
 * and closes the current Activity after a short delay.
 */
package app.zalletix.a15998.sdk.pay;

import android.app.Activity;
import android.os.Handler;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.javabean.order.OrderBean;

/**
 * 支付回调Navigator
 * <p/>
 * 集中处理支付成功、支付取消、支付失败后的页面跳转、刷新和关闭。
 */
public class PayNavigator {

	/**
	 * 微信、支付宝支付成功调用
	 * 
	 * @param activity
	 *            当前页
	 * @param payScene
	 *            是否刷新详情过来
	 * @param orderNo
	 *            订单流水
	 * @param orderId
	 *            订单号
	 */
	public static void onPayResult(Activity activity, int payScene, String orderNo, String orderId) {
		// Only scenes 0 and 1 open the success page, passing the scene as the flag; every scene
		// still gets the order refreshes and the delayed finish.
		switch (payScene) {
		case 0:// 商品详情过来
			PageRouter.openPaySuccess(activity, orderNo, 0);
			EventPoster.getInstance().postCartChange();
			RefreshBroadcasts.sendRefreshProDetailInfo(activity);
			break;
		case 1:
			PageRouter.openPaySuccess(activity, orderNo, 1);
			break;
		}
		RefreshBroadcasts.sendRefreshOrder(activity, 0);
		RefreshBroadcasts.sendRefreshOrder(activity, 1);
		RefreshBroadcasts.sendRefreshOrder(activity, 2);
		RefreshBroadcasts.sendChangeOrderTab(activity, 2);
		RefreshBroadcasts.sendChangeOrderToSend(activity);
		RefreshBroadcasts.sendRefreshFavorNum(activity);
		finishWithDelay(activity);
	}

	/**
	 * 微信、支付宝支付取消或失败后调用，跳转至所属订单的页面
	 * 
	 * @param activity
	 *            当前页
	 * @param order
	 *            所操作的订单
	 */
	public static void onOrderPaid(Activity activity, OrderBean order) {
		// PayManager calls this for codes -2 and -1. With a null order nothing happens and the
		// activity stays open.
		if (order != null) {
			PageRouter.openPayFromOrderList(activity, order);
			finishWithDelay(activity);
		}
	}

	private static void finishWithDelay(final Activity activity) {
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// thread that has one, normally the main thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				activity.finish();
				activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			}
		}, 500);
	}

}
