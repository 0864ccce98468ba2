/*
 * Abstract presenter that adds getMvpView, a protected accessor that returns getView() for
 * subclasses.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: 分页Presenter
 */
public abstract class PagingPresenter<V extends MvpView> extends BasePresenter<V> {

    public PagingPresenter(Context context) {
        super(context);
    }

    protected V getMvpView() {
        return getView();
    }
}
