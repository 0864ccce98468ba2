/*
 * Static forwards to RxTransformers.applySchedulers. bindLifecycle(activity) binds threads and
 * lifecycle only, while bindLifecycle(activity, view) and bindLifecycleAndView both pass
 * showLoading as true, so the view's loading shows on subscribe and is dismissed on end or
 * unsubscribe.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

/**
 * 线程切换(io -> main)并绑定Activity生命周期; see RxTransformers, which does the work.
 */
public final class RxUtils {

    private RxUtils() {
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity) {
        return RxTransformers.applySchedulers(activity);
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity, MvpView view) {
        return RxTransformers.applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> bindLifecycleAndView(RxAppCompatActivity activity, MvpView view) {
        return RxTransformers.applySchedulers(activity, view, true);
    }
}
