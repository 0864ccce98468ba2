/*
 * Sets up the Umeng SDK from manifest meta-data and drives its push agent. The constructor
 * configures UMConfigure and fetches the PushAgent. start enables push and can bind an alias.
 * register installs the foreground setting, a registration callback, the message handler and the
 * click handler. register builds a PushMessageHandler from the manifest channel values and from
 * whatever listener is set at that moment, so setPushEventListener must be called first.
 * clearBadge resets that handler's counter and clears the launcher badge.
 */
package welrevio.umengcenter.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.MessageSharedPrefs;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

import welrevio.umengcenter.push.badge.BadgeHelper;

public class PushHelper {

	/**
	 * Passed to UMConfigure.setLogEnabled, so SDK logging stays off.
	 */
	private static final boolean debug = false;

	private PushAgent pushAgent;

	private Context context;

	private PushMessageHandler messageHandler;

	private PushEventListener pushEventListener;

	/**
	 * UMENG_CHANNEL meta-data value, which register hands to PushMessageHandler as the
	 * notification channel id.
	 */
	private String channel;

	/**
	 * Channel reported by AnalyticsConfig, used as the notification channel name.
	 */
	private String appChannel;


	/**
	 * 注册结果回调，调用PushAgent的enable()方法后，启用推送服务，并自动注册到推送服务器。
	 */
	public IUmengCallback enableCallback = new IUmengCallback() {

		@Override
		public void onSuccess() {
			// Records in the SDK's shared preferences that push is enabled. onFailure does
			// nothing, so the flag is set only on success.
			MessageSharedPrefs.getInstance(context).setIsEnabled(true);
		}

		@Override
		public void onFailure(String s, String s1) {

		}
	};
	/**
	 * 注销结果回调，调用PushAgent的disable()方法后，停用推送服务。
	 */
	public IUmengCallback disableCallback = new IUmengCallback() {

		@Override
		public void onSuccess() {

		}

		@Override
		public void onFailure(String s, String s1) {

		}
	};

	public PushHelper(Context context){
		// init works from its argument, so it can run before the context field is assigned. The
		// SDK is configured before PushAgent.getInstance is called.
		init(context);
		this.context = context;
		this.pushAgent = PushAgent.getInstance(context);
	}
	private void init(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			channel = info.metaData.getString("UMENG_CHANNEL");
			appChannel = AnalyticsConfig.getChannel(context);
			UMConfigure.setLogEnabled(debug);
			// App key, channel and message secret all come from the application's meta-data block.
			UMConfigure.init(context, info.metaData.getString("UMENG_APPKEY"),
					info.metaData.getString("UMENG_CHANNEL"),
					UMConfigure.DEVICE_TYPE_PHONE,
					info.metaData.getString("UMENG_MESSAGE_SECRET"));
		} catch (PackageManager.NameNotFoundException e) {
			// The exception is only printed, so channel, appChannel and the SDK setup all stay
			// unset.
			e.printStackTrace();
		}
	}


	public void setPushEventListener(PushEventListener eventListener) {
		this.pushEventListener = eventListener;
	}

	/**
	 * @param alias 推送别名 通常是当前登录账号
	 * @param aliasType 推送别名类型
	 */
	public void start(final String alias, final String aliasType) {
		// pushAgent is assigned in the constructor. This check and the matching ones below fetch
		// the singleton again only if it is null.
		if (pushAgent == null) {
			pushAgent = PushAgent.getInstance(context);
		}
		pushAgent.onAppStart();
		pushAgent.enable(enableCallback);
		// The alias is bound only when StringUtils2 reports it non-empty. The enable result
		// arrives through enableCallback.
		if (!StringUtils2.isEmpty(alias)) {
			addAlias(alias, aliasType);
		}

	}

	/**
	 * 设置推送别名
	 */
	public void addAlias(final String alias, final String aliasType) {
		// Each call runs on a new thread. An exception thrown while calling the SDK is logged and
		// not propagated, and only a successful callback is logged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					LogUtil.info("", " alias:"+alias +" -- aliasType:" +aliasType);
					pushAgent.addAlias(alias, aliasType, new UTrack.ICallBack() {
						@Override
						public void onMessage(boolean isSuccess, String message) {
							if (isSuccess) {
								LogUtil.info("", " 注册别名成功! alias was set successfully."
										+ "message：" + message);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
					LogUtil.error("","",e);
				}
			}
		}).start();

	}

	/**
	 * 移除推送别名
	 * @param alias 别名
	 * @param type 别名类型
	 */
	public void removeAlias(final String alias, String type) {
		// The deletion result is ignored.
		pushAgent.deleteAlias(alias, type,new UTrack.ICallBack() {
			@Override
			public void onMessage(boolean isSuccess, String message) {

			}
		});
	}

	/**
	 * 停用推送服务
	 */
	public void disablePush() {
		if (pushAgent == null) {
			pushAgent = PushAgent.getInstance(context);
		}
		pushAgent.disable(disableCallback);
	}


	/**
	 * 注册推送消息处理
	 * @param handler 通知点击事件响应
	 * @param showNotificationOnForeground 设置App处于前台时，是否由Notifiction直接进行通知展示。
	 */
	public void register(UmengNotificationClickHandler handler, boolean showNotificationOnForeground) {
		if (pushAgent == null) {
			pushAgent = PushAgent.getInstance(context);
		}
		pushAgent.setNotificaitonOnForeground(showNotificationOnForeground);
		//注册推送服务，每次调用register方法都会回调该接口
		pushAgent.register(new IUmengRegisterCallback() {

			@Override
			public void onSuccess(String deviceToken) {
				LogUtil.info("", "device token: " + deviceToken);
			}

			@Override
			public void onFailure(String s, String s1) {
				LogUtil.info("",""+s+""+s1);
			}
		});

		// Captures the listener current at this call, so a later setPushEventListener never
		// reaches this handler. Each register call replaces the handler, and its badge count
		// starts again from 0.
		messageHandler = new PushMessageHandler(context, channel,appChannel, pushEventListener);
		setMessageHandler(messageHandler);

		setNotificationClickHandler(handler);

	}

	/**
	 * 设置自定义消息处理
	 */
	public void setMessageHandler(UmengMessageHandler messageHandler) {
		if (pushAgent == null) {
			pushAgent = PushAgent.getInstance(context);
		}
		pushAgent.setMessageHandler(messageHandler);
	}

	/**
	 * 设置通知点击响应
	 */
	public void setNotificationClickHandler(UmengNotificationClickHandler umengNotificationClickHandler) {
		if (pushAgent == null) {
			pushAgent = PushAgent.getInstance(context);
		}

		pushAgent.setNotificationClickHandler(umengNotificationClickHandler);
	}


	public void clearBadge() {
		// messageHandler exists only after register. The launcher badge is cleared either way,
		// with no notification and a count of 0.
		if (messageHandler != null) {
			messageHandler.resetBadgeCount();
		}
		BadgeHelper.setBadge(context, null, 0);
	}


}
