/*
 * Forwards an activity's lifecycle to one MvpDelegateImpl built from the host's callback. onCreate
 * creates the presenter and then attaches the view, onDestroy asks the same delegate to destroy,
 * and the remaining lifecycle hooks do nothing.
 */
package com.sylarix.androidframe.framework.v1.support.mvp.activity.delegate;

import android.os.Bundle;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.MvpCallback;
import com.sylarix.androidframe.framework.v1.support.mvp.MvpDelegateImpl;

/**
 * ClassName: Activity的Mvp生命周期代理实现、
 */
public class ActivityMvpDelegateImpl<V extends MvpView, P extends MvpPresenter<V>> implements ActivityMvpDelegate<V, P> {

    private MvpDelegateImpl<V, P> mvpDelegate;
    private MvpCallback<V, P> callback;

    public ActivityMvpDelegateImpl(MvpCallback<V, P> callback) {
        this.callback = callback;
    }

    /**
     * Builds the delegate on first use and reuses it afterwards, so onCreate and onDestroy work on
     * the same instance.
     */
    private MvpDelegateImpl<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegateImpl<>(callback);
        }
        return mvpDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpDelegate().createPresenter();
        getMvpDelegate().attachView();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // If onCreate never ran, getMvpDelegate builds a fresh delegate here just before destroy
        // is called on it.
        getMvpDelegate().destroy();
    }
}
