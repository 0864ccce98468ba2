/*
 * Base for the module's fragments. A page's onCreateView calls the five-argument onCreateView,
 * which inflates the layout, stores it in view and calls init before returning it. initView and
 * initData are the hooks subclasses fill in, and findViewById searches the stored root.
 */
package com.sylarix.module.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类 of the module pages: the page hands its layout to
 * {@link #onCreateView(LayoutInflater, ViewGroup, int, boolean, boolean)}, which keeps the root in
 * {@link #view} and runs {@link #init()} (initView, then initData).
 */
public abstract class BaseFragment extends com.sylarix.androidframe.framework.BaseFragment {

    /**
     * 根视图
     */
    protected View view;
    /**
     * 是否显示标题
     */
    protected boolean hasTitle;

    /**
     * @param layoutId     页面布局
     * @param attachToRoot 是否引入到父控件上
     * @param hasTitle     是否显示标题 (the title views come with the page layout)
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, int layoutId, boolean attachToRoot, boolean hasTitle) {
        // Set before init runs, so initView can already read it.
        this.hasTitle = hasTitle;
        // With attachToRoot true and a non-null container, LayoutInflater returns the container
        // rather than the layout's own root, and view then holds the container.
        view = inflater.inflate(layoutId, container, attachToRoot);
        init();
        return view;
    }

    /**
     * 根视图中查询控件
     */
    public View findViewById(int id) {
        // Only valid after onCreateView has stored view; before that view is still null.
        return view.findViewById(id);
    }

    /**
     * 初始化界面
     */
    @Override
    public void initView() {
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
    }

    /**
     * 首次加载: true until the page's data has been fetched once
     */
    public boolean isFirstLoading() {
        // isDataInitiated comes from the framework base fragment.
        return !isDataInitiated;
    }

    /**
     * 刷新
     */
    public void onRefresh() {
    }
}
