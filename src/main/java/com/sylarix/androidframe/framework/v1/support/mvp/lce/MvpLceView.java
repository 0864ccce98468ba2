/*
 * View contract for screens with loading, error and content layouts: it switches between those
 * layouts, starts a load with a pull-to-refresh flag, and binds typed data.
 */
package com.sylarix.androidframe.framework.v1.support.mvp.lce;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: 带加载、错误、内容布局的View层接口、
 */
public interface MvpLceView<D> extends MvpView {

    /**
     * @param pullToRefresh true 表示下拉刷新
     */
    void showLoadingLayout(boolean pullToRefresh);

    void showErrorLayout();

    void showContentLayout();

    void loadData(boolean pullToRefresh);

    void bindData(D data);
}
