/*
 * Runs a presenter's lifecycle through an MvpCallback, which holds the presenter and the view.
 * createPresenter must run first so the callback holds a presenter. attachView then connects it to
 * the view, and destroy detaches it and destroys it unless the callback asks for it to be
 * retained.
 */
package com.sylarix.androidframe.framework.v1.support.mvp;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: Mvp托管的公共实现: 创建Presenter, 绑定View, 释放
 */
public class MvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> {

    private MvpCallback<V, P> callback;

    public MvpDelegateImpl(MvpCallback<V, P> callback) {
        this.callback = callback;
    }

    /**
     * A presenter the callback already holds (e.g. a retained one) is kept; otherwise a new one is
     * created and handed to the callback.
     */
    public P createPresenter() {
        P presenter = callback.getPresenter();
        if (presenter == null) {
            presenter = callback.createPresenter();
        }
        // Always written back, even when the presenter was already held.
        callback.setPresenter(presenter);
        return presenter;
    }

    public void attachView() {
        // Relies on createPresenter having run; otherwise the callback may return no presenter.
        callback.getPresenter().attachView(callback.getMvpView());
    }

    /**
     * Detaches the view; the presenter is also destroyed unless the callback keeps it.
     */
    public void destroy() {
        P presenter = callback.getPresenter();
        // Detach always happens, retained or not, so a kept presenter never points at a dead view.
        presenter.detachView();
        if (!callback.shouldInstanceBeRetained()) {
            presenter.destroy();
        }
    }
}
