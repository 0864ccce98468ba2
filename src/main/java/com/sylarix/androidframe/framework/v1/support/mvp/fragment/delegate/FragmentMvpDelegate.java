/*
 * Contract for a delegate that a fragment calls from its own lifecycle callbacks, from onAttach to
 * onDetach, including view creation, view teardown and state saving, so presenter handling can
 * live outside the fragment class.
 */
package com.sylarix.androidframe.framework.v1.support.mvp.fragment.delegate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: Mvp内部的生命周期说明、
 */
public interface FragmentMvpDelegate<V extends MvpView, P extends MvpPresenter<V>> {

    void onCreate(Bundle saveInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle bundle);

    void onDestroyView();

    void onDestroy();

    void onDetach();

    void onAttach(Context context);
}
