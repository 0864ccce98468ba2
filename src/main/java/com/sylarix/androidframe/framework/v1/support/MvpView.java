package com.sylarix.androidframe.framework.v1.support;

import com.sylarix.androidframe.framework.v1.support.mvp.BaseView;

/**
 * 所有View的父类,不能添加代码
 *
 */
public interface MvpView extends BaseView {

}
