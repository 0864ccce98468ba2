/*
 * Builds the Observable.Transformer objects that every other rx helper hands out. All of them
 * subscribe on the io scheduler and deliver on the Android main thread. The activity forms then
 * compose the activity's bindToLifecycle, and the view form also hooks subscribe, terminate and
 * unsubscribe to drive the loading indicator. The many public names only forward to three
 * factories, applySchedulers() and its activity and view overloads, and each call returns a new
 * anonymous transformer holding its arguments.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 描述：Observable的公共变换
 * <p>
 * Work runs on the io scheduler and results come back on the main thread. The activity forms
 * also bind the stream to the activity lifecycle, so it is unsubscribed when the activity is
 * destroyed. The view forms show the view's request loading while the request runs (unless
 * showLoading is false) and dismiss it when the stream ends or is unsubscribed.
 */
public final class RxTransformers {

    private RxTransformers() {
    }

    /**
     * 线程切换: io -> main
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the source's subscribe work to the io pool; observeOn then
                // delivers onNext, onError and onCompleted on the main thread, so subscribers may
                // touch views.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same as applySchedulers(): there is no lifecycle binding, so the stream runs until it ends
     * or the caller unsubscribes.
     */
    public static <T> Observable.Transformer<T, T> defaultTransformer() {
        return applySchedulers();
    }

    /**
     * 线程切换 + 绑定Activity生命周期
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(final RxAppCompatActivity activity) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // RxLifecycle's bindToLifecycle ends the stream at the event that closes the state
                // it was subscribed in, e.g. onCreate to onDestroy or onResume to onPause. Because
                // it is composed after observeOn, it cuts the main-thread delivery.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(activity.<T>bindToLifecycle());
            }
        };
    }

    /**
     * applyLifecycle, bindLifecycle, bindToActivity, applyActivityLifecycle and
     * applySchedulersBound each return applySchedulers(activity) unchanged.
     */
    public static <T> Observable.Transformer<T, T> applyLifecycle(RxAppCompatActivity activity) {
        return applySchedulers(activity);
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity) {
        return applySchedulers(activity);
    }

    public static <T> Observable.Transformer<T, T> bindToActivity(RxAppCompatActivity activity) {
        return applySchedulers(activity);
    }

    public static <T> Observable.Transformer<T, T> applyActivityLifecycle(RxAppCompatActivity activity) {
        return applySchedulers(activity);
    }

    public static <T> Observable.Transformer<T, T> applySchedulersBound(RxAppCompatActivity activity) {
        return applySchedulers(activity);
    }

    /**
     * 线程切换 + 绑定Activity生命周期 + 请求加载框
     *
     * @param showLoading 是否显示加载框
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(final RxAppCompatActivity activity,
                                                                  final MvpView view,
                                                                  final boolean showLoading) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // doOnSubscribe sits below subscribeOn, so showRequestLoading runs on the thread
                // that calls subscribe, not on the io pool; subscribe from the main thread.
                // Lifecycle binding comes last, so its unsubscribe travels up through
                // doOnUnsubscribe and dismisses the loading.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // With showLoading false or a null view, all three hooks do
                                // nothing, and the result behaves like applySchedulers(activity).
                                if (showLoading && view != null) {
                                    view.showRequestLoading();
                                }
                            }
                        })
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                // doOnTerminate follows observeOn, so it runs on the main thread
                                // on completion or error, before the subscriber's own onCompleted
                                // or onError.
                                if (showLoading && view != null) {
                                    view.dismissRequestLoading();
                                }
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Covers a lifecycle cut or an explicit unsubscribe, where no
                                // terminal event comes. It fires after a normal end too, so
                                // together with ViewSubscriber's dismiss, one request may call
                                // dismissRequestLoading several times.
                                if (showLoading && view != null) {
                                    view.dismissRequestLoading();
                                }
                            }
                        })
                        .compose(activity.<T>bindToLifecycle());
            }
        };
    }

    /**
     * The two-argument view forms below (apply, bindLifecycle, bindToLifecycle, bindToView,
     * bindLifecycleWithView, applyLifecycleWithView and transform) pass showLoading as true; the
     * three-argument forms pass it through.
     */
    public static <T> Observable.Transformer<T, T> applySchedulers(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> apply(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> apply(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return applySchedulers(activity, view, showLoading);
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> bindLifecycle(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return applySchedulers(activity, view, showLoading);
    }

    public static <T> Observable.Transformer<T, T> bindToLifecycle(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> bindToView(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> bindToView(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return applySchedulers(activity, view, showLoading);
    }

    public static <T> Observable.Transformer<T, T> bindLifecycleWithView(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> applyLifecycleWithView(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> applyLifecycleWithViewOption(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return applySchedulers(activity, view, showLoading);
    }

    public static <T> Observable.Transformer<T, T> transform(RxAppCompatActivity activity, MvpView view) {
        return applySchedulers(activity, view, true);
    }

    public static <T> Observable.Transformer<T, T> transform(RxAppCompatActivity activity, MvpView view, boolean showLoading) {
        return applySchedulers(activity, view, showLoading);
    }
}
