/*
 * Lets an activity forward each of its lifecycle callbacks to a same-named method here, so MVP
 * set-up and tear-down can live outside the activity.
 */
package com.sylarix.androidframe.framework.v1.support.mvp.activity.delegate;

import android.os.Bundle;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: Activity的Mvp生命周期代理、
 */
public interface ActivityMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    /**
     * Receives the bundle from the activity's onCreate, which is null on a first launch.
     */
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
