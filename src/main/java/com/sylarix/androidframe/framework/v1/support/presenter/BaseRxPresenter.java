/*
 * Adds nothing to BasePresenter; the constructor passes the context through.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: BaseRxPresenter
 */
public abstract class BaseRxPresenter<V extends MvpView> extends BasePresenter<V> {

    public BaseRxPresenter(Context context) {
        super(context);
    }
}
