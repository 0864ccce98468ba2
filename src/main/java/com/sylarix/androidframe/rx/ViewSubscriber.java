/*
 * Turns the rx Subscriber callbacks into an onSuccess/onFailure pair tied to one MvpView. onError
 * dismisses the loading before calling onFailure, so a failure handler finds it already gone. A
 * null view skips the dismiss, and onCompleted calls neither abstract method.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import rx.Subscriber;

/**
 * 描述：带View的订阅者
 * <p>
 * Each item goes to onSuccess; an error goes to onFailure. When the stream ends, either way, the
 * view's request loading is dismissed.
 */
public abstract class ViewSubscriber<T> extends Subscriber<T> {

    protected MvpView view;

    public ViewSubscriber(MvpView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        if (view != null) {
            view.dismissRequestLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.dismissRequestLoading();
        }
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
