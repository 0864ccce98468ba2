/*
 * Hooks a host component gives the lifecycle delegate: createPresenter builds a non-null
 * presenter, the getter and setter hold it, getMvpView supplies the view to bind, and three flags
 * decide instance retention.
 */
package com.sylarix.androidframe.framework.v1.support.mvp;

import android.support.annotation.NonNull;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: 所有Activity，Fragment的MVP托管回调、
 */
public interface MvpCallback<V extends MvpView, P extends MvpPresenter<V>> {

    @NonNull
    P createPresenter();

    V getMvpView();

    P getPresenter();

    void setPresenter(P presenter);

    boolean isRetainInstance();

    void setRetainInstance(boolean retain);

    boolean shouldInstanceBeRetained();


}
