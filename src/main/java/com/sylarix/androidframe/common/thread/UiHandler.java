/*
 * A Handler bound to the main looper, so the messages and runnables it gets run on the UI thread.
 */
package com.sylarix.androidframe.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程Handler，用于把任务切回主线程
 */
public class UiHandler extends Handler {

    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
