/*
 * Part of the stand-in for the Alibaba chat SDK (OpenIM / mobileim), not an SDK class: the answer
 * every chat request gets, as there is no chat service. The callback's onError is called on the
 * main thread after the request returns, with CODE and a message saying so; nothing is sent
 * anywhere.
 */
package com.alibaba.mobileim.channel.event;

import android.os.Handler;
import android.os.Looper;

public final class NoChatService {

    public static final int CODE = -1;

    private NoChatService() {
    }

    public static void fail(final IWxCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(CODE, "no chat service");
            }
        });
    }
}
