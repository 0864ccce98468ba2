package com.sylarix.androidframe.framework;

/**
 * 描述：
 * BaseView 公共的方法定义，显示加载信息，提示信息
 */

public interface BaseView {

    void showToast(String msg);

    void showToast(int resId, String msg);

    void showToast(int resId);

    void startLoading();

    /**
     * canTouch is the setting passed to BaseActivity.startLoading(boolean).
     */
    void startLoading(boolean canTouch);

    void stopLoading();

    void showError(String error);

    /**
     * The hosting activity, also used as the context.
     */
    BaseActivity getAppContext();
}
