/*
 * Base presenter that holds its view through a weak reference plus an attached flag, and keeps
 * page state for paged requests. attachView must run before getView or the loading helpers, which
 * otherwise throw IllegalStateException; detachView clears the reference, the flag and the
 * context. Paging starts at page 1 with 10 items per page.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.sylarix.androidframe.framework.v1.support.MvpPresenter;
import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.lang.ref.WeakReference;

/**
 * ClassName: 所有Presenter的父类、
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    /**
     * Weak so the presenter does not keep the view alive; the view may be collected even before
     * detachView runs.
     */
    private WeakReference<V> viewRef;
    private boolean attached = false;
    private int pageSize = 10;
    private int page = 1;
    private int requestCode;
    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    @Override
    @UiThread
    public void attachView(@NonNull V view) {
        viewRef = new WeakReference<>(view);
        attached = true;
    }

    @NonNull
    @UiThread
    protected V getView() {
        if (!attached) {
            throw new IllegalStateException("View层还未绑定,请先绑定");
        }
        // Reaching the final throw means a view was attached but its weak referent has since been
        // collected.
        if (viewRef != null) {
            V view = viewRef.get();
            if (view != null) {
                return view;
            }
        }
        throw new IllegalStateException("View层已经被释放掉了!");
    }

    @Override
    @UiThread
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        attached = false;
        context = null;
    }

    /**
     * 获得一页多少条数
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置一页多少条数
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 获得当前第几页
     */
    public int getPage() {
        return page;
    }

    /**
     * 设置当前第几页
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * 重置分页参数
     */
    public void resetPage() {
        this.page = 1;
    }

    /**
     * 下一页为默认+1
     */
    public void nextPage() {
        this.page++;
    }

    /**
     * 判断当前索引值是否是在当前页数范围之内
     * @param index 当前索引值
     * @return 是否在当前页数范围之内
     */
    public boolean isInPageRange(int index) {
        // Inclusive upper bound only: with pageSize 10 and page 2, index 20 gives true and 21
        // gives false; any smaller index, even a negative one, also gives true.
        return index <= pageSize * page;
    }

    /**
     * 设置接口请求码
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * 显示/隐藏View层的请求加载框
     */
    @UiThread
    public void showRequestLoading() {
        // Throws IllegalStateException through getView when no view is attached, for example after
        // detachView.
        getView().showRequestLoading();
    }

    @UiThread
    public void dismissRequestLoading() {
        getView().dismissRequestLoading();
    }
}
