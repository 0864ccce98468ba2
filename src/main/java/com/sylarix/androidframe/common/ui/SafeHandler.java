package com.sylarix.androidframe.common.ui;

import android.os.Handler;

import com.sylarix.androidframe.common.handler.CallbackHandler;

/**
 * 主线程Handler，见 {@link CallbackHandler}
 */
public class SafeHandler extends CallbackHandler {

    public SafeHandler(Handler.Callback callback) {
        super(callback);
    }
}
