package com.sylarix.androidframe.common.network;

/**
 * 网络状态工具，方法见 {@link NetworkUtils}
 */
public class NetworkUtil extends NetworkUtils {
}
