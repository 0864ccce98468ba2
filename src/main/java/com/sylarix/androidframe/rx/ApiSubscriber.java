/*
 * ViewSubscriber subclass with no code of its own; only the view passes through.
 */
package com.sylarix.androidframe.rx;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * 描述：接口结果订阅者: onSuccess 收到结果, onFailure 收到错误
 */
public abstract class ApiSubscriber<T> extends ViewSubscriber<T> {

    public ApiSubscriber(MvpView view) {
        super(view);
    }
}
