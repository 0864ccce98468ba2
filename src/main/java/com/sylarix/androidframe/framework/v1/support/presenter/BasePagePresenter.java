/*
 * Paging presenter that remembers which page number counts as first. resetPage goes back to it
 * through BasePresenter's setPage.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import android.content.Context;

import com.sylarix.androidframe.framework.v1.support.MvpView;

/**
 * ClassName: 分页Presenter, whose first page index can be set
 */
public abstract class BasePagePresenter<V extends MvpView> extends BasePresenter<V> {

    /**
     * Defaults to 1. Setting it also moves the current page to the new value.
     */
    private int firstPageIndex = 1;

    public BasePagePresenter(Context context) {
        super(context);
    }

    /**
     * 设置第一页的页码, and go to it
     */
    public void setFirstPageIndex(int firstPageIndex) {
        this.firstPageIndex = firstPageIndex;
        setPage(firstPageIndex);
    }

    @Override
    public void resetPage() {
        setPage(firstPageIndex);
    }
}
