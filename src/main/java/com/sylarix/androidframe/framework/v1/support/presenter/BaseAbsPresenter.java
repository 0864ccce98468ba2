/*
 * Abstract presenter that adds nothing to BasePresenter; its constructor only passes the context
 * up.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: BaseAbsPresenter
 */
public abstract class BaseAbsPresenter<V extends MvpView> extends BasePresenter<V> {

    public BaseAbsPresenter(Context context) {
        super(context);
    }
}
