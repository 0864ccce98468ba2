/*
 * Leaves only onSuccess abstract. onFailed is empty, so unless a subclass overrides it, an error
 * just ends after ViewSubscriber has dismissed the view's loading.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 描述：请求订阅者
 * <p>
 * A failure goes to onFailure, which by default hands it to onFailed.
 */
public abstract class RxSubscriber<T> extends ViewSubscriber<T> {

    public RxSubscriber(MvpView view) {
        super(view);
    }

    @Override
    public void onFailure(Throwable e) {
        onFailed(e);
    }

    public void onFailed(Throwable e) {
    }
}
