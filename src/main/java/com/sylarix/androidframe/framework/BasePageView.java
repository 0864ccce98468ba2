/*
 * View for paged lists: takes each loaded page with an isRefresh flag and exposes its
 * BaseQuickAdapter.
 */
package com.sylarix.androidframe.framework;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public interface BasePageView<M> extends BaseView{
    void loadSuccess(List<M> list, boolean isRefresh);

    BaseQuickAdapter getAdapter();
}
