/*
 * Static forwards to RxTransformers.applySchedulers, chosen by arguments. With only an activity,
 * the transformer switches threads and binds the lifecycle; with a view, it also drives the view's
 * request loading. applyLifecycle and the two-argument applySchedulers always show the loading,
 * while the three-argument applySchedulers leaves the choice to showLoading.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;

/**
 * 线程切换(io -> main)并绑定Activity生命周期; see RxTransformers, which does the work.
 */
public final class RxTransformerHelper {

    private RxTransformerHelper() {
    }

    public static <T> Observable.Transformer<T, T> bindToLifecycle(RxAppCompatActivity activity) {
        return RxTransformers.applySchedulers(activity);
    }

    /**
     * Returns the same transformer as applySchedulers(activity, view) below.
     */
    public static <T> Observable.Transformer<T, T> applyLifecycle(RxAppCompatActivity activity, MvpView view) {
        return RxTransformers.applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> applySchedulers(RxAppCompatActivity activity) {
        return RxTransformers.applySchedulers(activity);
    }

    public static <T> Observable.Transformer<T, T> applySchedulers(RxAppCompatActivity activity, MvpView view) {
        return RxTransformers.applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> applySchedulers(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return RxTransformers.applySchedulers(activity, view, showLoading);
    }
}
