/*
 * Callbacks every view offers its presenter: request error reporting, a request loading indicator
 * to show or hide, and toasts built from text or string resources.
 */
package com.sylarix.androidframe.framework.v1.support.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * ClassName: 所有View的父类,不能添加代码、
 */
public interface BaseView {

    void onRequestError(String message);

    void showRequestLoading();

    void dismissRequestLoading();

    void showToast(@NonNull String message);

    void showToast(@StringRes int messageResId);
}
