/*
 * Abstract BasePresenter subclass that only forwards the context from its constructor.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: BasePagingPresenter
 */
public abstract class BasePagingPresenter<V extends MvpView> extends BasePresenter<V> {

    public BasePagingPresenter(Context context) {
        super(context);
    }
}
