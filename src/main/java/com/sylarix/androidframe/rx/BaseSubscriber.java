/*
 * ViewSubscriber that sends every failure on to onFail, giving subclasses a single failure hook.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 描述：订阅者基类
 * <p>
 * A failure goes to onFailure, which by default hands it to onFail.
 */
public abstract class BaseSubscriber<T> extends ViewSubscriber<T> {

    public BaseSubscriber(MvpView view) {
        super(view);
    }

    @Override
    public void onFailure(Throwable e) {
        onFail(e);
    }

    /**
     * Empty by default, so failures are ignored unless a subclass overrides onFail or onFailure.
     */
    public void onFail(Throwable e) {
    }
}
