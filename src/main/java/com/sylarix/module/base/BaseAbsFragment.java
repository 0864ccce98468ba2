/*
 * initView wires the list and footer, and initData asks for page 1. getData sets the direction and
 * isLoadingMore before onDataPrepare, and executeOnLoadDataSuccess fills a U1CityAdapter, counts
 * rows against total, advances indexPage and sets the footer. isLoadingMore is cleared only by a
 * successful page or a pull-down refresh, so after a failed next page, paging stays stopped until
 * the user pulls down.
 */
package com.sylarix.module.base;

import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.module.R;
import com.sylarix.module.pulltorefresh.PullToRefreshAdapterViewBase;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;

import java.util.List;

/**
 * 分页列表Fragment基类: the page layout holds a pull-to-refresh list with the id
 * pull_to_refresh_adapter_view. Pulling down reloads page 1, reaching the last row loads the next
 * page; the page asks its server in {@link #onDataPrepare(boolean)} and hands each answer to
 * {@link #executeOnLoadDataSuccess(List, int, boolean)}.
 */
public abstract class BaseAbsFragment<T extends PullToRefreshAdapterViewBase> extends BaseFragment
        implements PullToRefreshBase.OnRefreshListener2,
        PullToRefreshAdapterViewBase.OnLastItemVisibleListener, U1CityAdapter.OnGetViewListener {

    protected T pullToRefreshAdapterViewBase;
    private U1CityAdapter adapter;
    /**
     * 当前页码, from 1; it moves on after each loaded page
     */
    protected int indexPage = 1;
    private int pageSize = 10;
    private boolean isDrawDown = true;
    private int total;
    private int loadedCount;
    private boolean isLoadingMore;
    private TextView footerView;

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        pullToRefreshAdapterViewBase = (T) findViewById(R.id.pull_to_refresh_adapter_view);
        pullToRefreshAdapterViewBase.setOnRefreshListener(this);
        pullToRefreshAdapterViewBase.setOnLastItemVisibleListener(this);
        // Built from getActivity(), so initView must run while the fragment is attached.
        footerView = new TextView(getActivity());
        footerView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(padding, padding, padding, padding);
        footerView.setVisibility(View.GONE);
        if (pullToRefreshAdapterViewBase.getRefreshableView() instanceof ListView) {
            ((ListView) pullToRefreshAdapterViewBase.getRefreshableView()).addFooterView(footerView, null, false);
        }
    }

    /**
     * 首次加载第一页
     */
    @Override
    public void initData() {
        getData(true);
    }

    /**
     * 请求数据
     *
     * @param isDrawDown true 下拉刷新 (page 1), false 下一页
     */
    protected abstract void onDataPrepare(boolean isDrawDown);

    /**
     * @param isDrawDown true reloads from page 1, false asks for the next page
     */
    public void getData(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // A refresh clears the flag, so pulling down also lets paging resume after a failed next
        // page.
        isLoadingMore = !isDrawDown;
        if (isDrawDown) {
            // Page 1 is set before onDataPrepare reads it; a next page keeps the indexPage left by
            // the last success.
            indexPage = 1;
        }
        onDataPrepare(isDrawDown);
    }

    public void initAdapter(BaseAdapter listAdapter) {
        if (listAdapter instanceof U1CityAdapter) {
            // Only a U1CityAdapter is filled here; rows from other adapters are counted, but the
            // subclass fills them.
            adapter = (U1CityAdapter) listAdapter;
        }
        pullToRefreshAdapterViewBase.setAdapter(listAdapter);
    }

    /**
     * 一页数据加载成功: page 1 replaces the rows of a U1CityAdapter, a later page is added to them
     *
     * @param total 总记录数
     */
    @SuppressWarnings("unchecked")
    public void executeOnLoadDataSuccess(List list, int total, boolean isDrawDown) {
        int size = list == null ? 0 : list.size();
        if (adapter != null) {
            if (isDrawDown) {
                adapter.setModels(list);
            } else {
                adapter.addData(list);
            }
        }
        this.total = total;
        // Example with total 7 and pages of 10: page 1 brings 7 rows, loadedCount 7 equals total,
        // indexPage becomes 2 and the end text shows; later scrolling asks for nothing.
        loadedCount = isDrawDown ? size : loadedCount + size;
        indexPage++;
        // Cleared before the footer is set, so the next scroll may ask for the following page.
        isLoadingMore = false;
        executeOnLoadFinish();
        if (loadedCount < total) {
            footerView.setText(R.string.framework_core_list_loading_more);
            footerView.setVisibility(View.VISIBLE);
        } else if (loadedCount > 0) {
            footerView.setText(R.string.framework_core_list_load_end);
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载结束
     */
    private void executeOnLoadFinish() {
        pullToRefreshAdapterViewBase.onRefreshComplete();
        stopLoading();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getData(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull-up with nothing left or a page pending only closes the indicator.
        if (loadedCount < total && !isLoadingMore) {
            getData(false);
        } else {
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    }

    @Override
    public void onLastItemVisible() {
        // Uses the same test as pull-up, so reaching the last row and pulling up cannot both start
        // a page.
        if (loadedCount < total && !isLoadingMore) {
            getData(false);
        }
    }

    public void setFooterViewBgColor(int colorResId) {
        footerView.setBackgroundResource(colorResId);
    }

    public boolean isDrawDown() {
        return isDrawDown;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public int getPageSize() {
        return pageSize;
    }

}
