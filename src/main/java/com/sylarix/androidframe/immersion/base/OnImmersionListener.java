package com.sylarix.androidframe.immersion.base;

import com.sylarix.androidframe.immersion.ImmersionManager;

/**
 * 描述：沉浸式状态栏的页面接口
 */
public interface OnImmersionListener {

    /**
     * 是否开启沉浸式
     */
    boolean openImmersion();

    /**
     * 初始化沉浸式
     */
    void initImmersion();

    /**
     * 获取沉浸式
     */
    ImmersionManager getImmersion();

    /**
     * 设置沉浸式 (title bar, status bar color ...)
     */
    void setImmersion();

    /**
     * 销毁沉浸式
     */
    void onDestroyImmersion();
}
