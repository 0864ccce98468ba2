package com.sylarix.androidframe.framework.v1.support.mvp.fragment.delegate;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.MvpCallback;

/**
 * ClassName: Fragment的MVP托管回调接口、
 */
public interface FragmentMvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpCallback<V, P> {

}
