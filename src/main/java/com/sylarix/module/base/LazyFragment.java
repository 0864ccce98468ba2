/*
 * Defers a fragment's data loading until it is first shown to the user, and reports each later
 * visibility change. Visibility can arrive through setUserVisibleHint or through onViewCreated,
 * whichever comes after the root view exists. Both paths share isFirstVisite, so
 * onFragmentFirstVisible, which calls initData, runs once, while init builds the view without
 * data. initPrepareData resets this state on create and destroy.
 */
package com.sylarix.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 延迟加载的Frgment基类
 */
public abstract class LazyFragment extends BaseFragment {

    public static final String TAG = LazyFragment.class.getSimpleName();
    /**
     * 标记Fragment是否可见
     */
    protected boolean isFragmentVisible;
    /**
     * 是否复用根视图
     */
    private boolean isReuseView;
    /**
     * 是否第一次可见
     */
    private boolean isFirstVisite = true;
    /**
     * ROOT view
     */
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPrepareData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 第一次可见
        if (rootView != null) {
            if (isFirstVisite && isVisibleToUser) {
                onFragmentFirstVisible();
                isFirstVisite = false;
            }
            if (isVisibleToUser) {
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            } else if (isFragmentVisible) {
                isFragmentVisible = false;
                onFragmentVisibleChange(false);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hands the subclass's layout, attach and title choices to the inherited overload that
        // inflates the view.
        return onCreateView(inflater, container, getContentLayoutRes(), getAttachToRoot(), hastitle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only the first view is stored, so a later onViewCreated neither replaces rootView nor
        // fires visibility again.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisite) {
                    onFragmentFirstVisible();
                    isFirstVisite = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // isReuseView is set true by initPrepareData, so the stored rootView goes to the
        // superclass even when a new view was passed in.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    /**
     * 是否引入到父控件上
     */
    protected abstract boolean getAttachToRoot();

    /**
     * 引入界面
     */
    protected abstract int getContentLayoutRes();

    /**
     * 是否显示标题
     */
    protected abstract boolean hastitle();

    public void onFragmentVisibleChange(boolean isVisible) {
        Log.d("ann", "onFragmentVisibleChange isVisible = " + isVisible);
    }

    /**
     * 此方法内请求数据
     */
    protected void onFragmentFirstVisible() {
        initData();
    }

    @Override
    public void init() {
        initView();
    }

    protected void initPrepareData() {
        isReuseView = true;
        isFirstVisite = true;
        isFragmentVisible = false;
        rootView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the flags so a reused instance loads its data again on its next first visible.
        initPrepareData();
    }

}
