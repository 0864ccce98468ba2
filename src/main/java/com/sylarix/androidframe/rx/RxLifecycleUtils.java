/*
 * Has one static forward, bindLifecycle, which returns a new transformer from
 * RxTransformers.applySchedulers(activity) on each call; apply it with compose on the Observable
 * being requested.
 */
package com.sylarix.androidframe.rx;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

/**
 * 线程切换(io -> main)并绑定Activity生命周期; see RxTransformers, which does the work.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity) {
        return RxTransformers.applySchedulers(activity);
    }
}
