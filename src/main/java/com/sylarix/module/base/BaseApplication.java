/*
 * Extends the LitePal application with app-wide settings: a replaceable layout id for the
 * no-network view, a footer background colour stored in SharedPrefs, and Logger configuration.
 * initLogger must run before setLogMethodCount, because only initLogger creates the shared
 * logSettings.
 */
package com.sylarix.module.base;

import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Settings;
import com.sylarix.module.R;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.util.SharedPrefs;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {
	/*页脚背景色*/
	public static final String FOOTER_BG_COLOR = "FOOTER_BG_COLOR";
	private static final String EXTRA_ENABLE_PGY = "EXTRA_ENABLE_PGY";

	/**
	 * 无网络连接状态显示的布局id.默认R.layout.layout_no_net_connection
	 */
	private int baseNoNetConnectionLayoutId = R.layout.layout_no_net_connection;

	public int getBaseNoNetConnectionLayoutId() {
		return baseNoNetConnectionLayoutId;
	}

	public void setBaseNoNetConnectionLayoutId(int baseNoNetConnectionLayoutId) {
		this.baseNoNetConnectionLayoutId = baseNoNetConnectionLayoutId;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * 设置页脚的背景颜色
	 * @param colorRes 颜色资源id
     */
	public void setFooterBgColor(int colorRes) {
		// Resolves the colour resource to its actual colour int before storing, so readers of
		// FOOTER_BG_COLOR get a colour value rather than a resource id.
		SharedPrefs.putInt(this, FOOTER_BG_COLOR, getResources().getColor(colorRes));
	}

	/**
	 * 自定义Logger，不需要可不调用
	 */
	private Settings logSettings;

	/**
	 * 初始化日志信息
	 *
	 * @param tag      日志标签
	 * @param logDebug 是否显示日志
	 */
	public void initLogger(String tag, boolean logDebug) {
		// When logDebug is false, the level is NONE, which silences all Logger output instead of
		// only trimming it.
		LogLevel logLevel = logDebug ? LogLevel.FULL : LogLevel.NONE;
		logSettings = Logger.init(tag);
		// Thread info is hidden on every init, so each log entry shows only the tag and the method
		// trace.
		logSettings.logLevel(logLevel).hideThreadInfo();
	}

	/**
	 * 设置日志输出方法的数量
	 *
	 * @param logMethodCount 日志输出方法的数量
	 */
	public void setLogMethodCount(int logMethodCount) {
		// logSettings stays null until initLogger runs. An earlier call only logs an error, and
		// the method count is not applied.
		if (logSettings != null) {
			logSettings.methodCount(logMethodCount);
		} else {
			LogUtil.error("logSettings is empty, cause of without initLogger");
		}
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
