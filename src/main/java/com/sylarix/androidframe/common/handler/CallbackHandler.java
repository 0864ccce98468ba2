/*
 * Binds to the main looper whatever thread constructs it, so every message reaches the given
 * callback on the main thread.
 */
package com.sylarix.androidframe.common.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler，消息交给传入的Callback处理
 */
public class CallbackHandler extends Handler {

    public CallbackHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
