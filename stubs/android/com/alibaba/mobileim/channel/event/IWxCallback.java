/*
 * Stand-in for the Alibaba chat SDK (OpenIM / mobileim): channel.event.IWxCallback, the answer to a chat request. There is no chat service: nothing
 * is sent anywhere.
 */
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {

    void onSuccess(Object... result);

    void onProgress(int progress);

    void onError(int code, String info);
}
