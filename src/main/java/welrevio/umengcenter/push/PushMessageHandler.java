/*
 * Controls how Umeng push messages are shown. Custom messages become a toast on the main thread.
 * Notifications with builder_id 1 get a custom layout on the configured channel, and all other
 * builder_ids use the SDK default. Every notification built raises an in-memory badge count, which
 * is passed to the launcher badge through BadgeHelper until resetBadgeCount sets it back to zero.
 */
package welrevio.umengcenter.push;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sylarix.module.common.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import welrevio.umengcenter.R;
import welrevio.umengcenter.push.badge.BadgeHelper;

/**
 * 自定义消息处理
 */
public class PushMessageHandler extends UmengMessageHandler {
	/**
	 * Counts notifications built since creation or since the last reset. For example, three pushes
	 * give 3, and a reset followed by one more push gives 1.
	 */
	private int badgeCount;

	private Context context;

	private PushEventListener pushEventListener;

	private String channelId;
	//渠道名称
	private String channelName;

	public PushMessageHandler(Context context, PushEventListener pushEventListener){
		this(context,"","",pushEventListener);
	}

	public PushMessageHandler(Context context, String channelId, String channelName, PushEventListener pushEventListener) {
		this.context = context;
		this.channelId = channelId;
		this.pushEventListener = pushEventListener;
		this.channelName = channelName;
	}

	/**
	 * 自定义消息的回调方法
	 */
	@Override
	public void dealWithCustomMessage(final Context context, final UMessage msg) {
		// Posted to the main looper because a Toast needs a looper thread. The message is also
		// recorded as clicked.
		new Handler(context.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// 对自定义消息的处理方式，点击或者忽略
				UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
				Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * 自定义通知栏样式的回调方法
	 */
	@Override
	public Notification getNotification(Context context, UMessage msg) {
		// Raised before the builder_id switch, so default-style notifications are counted too.
		badgeCount++;
		LogUtil.info("",msg.text+" ; builderId == "+msg.builder_id);
		// The listener sees every message, whatever its builder_id.
		if (pushEventListener != null) {
			pushEventListener.pushEvent(msg);
		}
		switch (msg.builder_id) {
			case 1:
				// The channel is registered again on each such notification, so the builder's
				// channel id exists on Android 8.0 and later.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					// 如果设置Android 8.0渠道 下面采用通知栏构造器
					new ChannelNotifier(context).createChannel(channelId,channelName);
				}

				NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);

				RemoteViews myNotificationView = new RemoteViews(context.getPackageName(), R.layout.notification_view);
				myNotificationView.setTextViewText(R.id.notification_title, msg.title);
				myNotificationView.setTextViewText(R.id.notification_text, msg.text);
				// Both image views show the small icon id.
				myNotificationView.setImageViewResource(R.id.notification_large_icon, getSmallIconId(this.context, msg));
				myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(this.context, msg));
				builder.setContent(myNotificationView);

				Notification mNotification = builder.setSmallIcon(getSmallIconId(this.context, msg))
						.setLargeIcon(getLargeIcon(this.context, msg))
						.setTicker(msg.ticker)
						.setAutoCancel(true).build();

				// The built notification is passed so that strategies which attach the count to
				// the notification can do so.
				BadgeHelper.setBadge(this.context, mNotification, badgeCount);
				return mNotification;
			default:
				//其它builder_id使用默认通知样式
				BadgeHelper.setBadge(this.context, null, badgeCount);
				return super.getNotification(this.context, msg);
		}

	}

	public void resetBadgeCount() {
		badgeCount = 0;
	}

}
