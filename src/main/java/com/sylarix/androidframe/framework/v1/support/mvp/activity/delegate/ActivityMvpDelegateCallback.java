package com.sylarix.androidframe.framework.v1.support.mvp.activity.delegate;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.framework.v1.support.mvp.MvpCallback;

/**
 * ClassName: Activity类型的Mvp代理接口、
 */
public interface ActivityMvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>>
                                                            extends MvpCallback<V,P> {

}
