/*
 * Abstract MVP presenter base that adds nothing to BasePresenter beyond a constructor handing its
 * Context straight through.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: RxMvpPresenter
 */
public abstract class RxMvpPresenter<V extends MvpView> extends BasePresenter<V> {

    public RxMvpPresenter(Context context) {
        super(context);
    }
}
