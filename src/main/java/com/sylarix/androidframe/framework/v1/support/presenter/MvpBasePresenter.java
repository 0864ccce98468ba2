/*
 * Abstract presenter with no behaviour beyond BasePresenter; only the context is forwarded.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: MvpBasePresenter
 */
public abstract class MvpBasePresenter<V extends MvpView> extends BasePresenter<V> {

    public MvpBasePresenter(Context context) {
        super(context);
    }
}
