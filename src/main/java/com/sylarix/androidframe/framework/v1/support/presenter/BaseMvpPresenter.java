/*
 * Abstract presenter with no members of its own; the constructor hands the context to
 * BasePresenter.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: BaseMvpPresenter
 */
public abstract class BaseMvpPresenter<V extends MvpView> extends BasePresenter<V> {

    public BaseMvpPresenter(Context context) {
        super(context);
    }
}
