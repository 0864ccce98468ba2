/*
 * Presenter contract for one view type: attachView binds a view, detachView unbinds it, and
 * destroy ends longer-lived work, all annotated to run on the UI thread.
 */
package com.sylarix.androidframe.framework.v1.support;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

/**
 * ClassName: 所有Persenter的接口、
 */
public interface MvpPresenter<V extends MvpView> {

    @UiThread
    void attachView(@NonNull V view);

    @UiThread
    void detachView();

    /**
     * 调用此方法,进行长期数据持久化工作。
     * 调用此方法必须满足下列情况:
     * 长期数据持久化是指与全局相关，不必进行释放的类,
     * 如:
     * 全局事件注册，异步事件启用等天和进程同级的工作。
     */
    @UiThread
    void destroy();
}
