/*
 * Pages through the list with mPageIndex, at mPageSize rows a page. queryData resets the index to
 * 1 on refresh and increments it after each successful page. Pull-to-refresh and the adapter's
 * load-more both go through queryData. Refresh is switched off while a load-more runs, so the two
 * do not run together, and both callbacks switch it back on. The empty view stays hidden until the
 * first response, so an empty list is not shown during the initial auto-refresh.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.center.PageRouter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

/**
 * 门店活动列表: the business's offline activities, paged from GetBusinessActivityList
 * (Result: activityList, total); a row opens the activity's detail.
 */
public class OffLineActivitiesListActivity extends LdyBaseActivity {

    private Toolbar toolbar;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private ActivitiesAdapter mAdapter;

    /**
     * 1-based; after each success it names the next page to request.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // Called after the toolbar is found, because setImmersion uses it.
        setImmersion();
        setU1cityBaseToolBar(toolbar, "门店活动");
        initViews();
        // Fires the refresh listener, which loads page 1.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        // The list does not move with the pulled header and cannot be touched during a refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data; the first page replaces it through setNewData.
        mAdapter = new ActivitiesAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Prevents a pull from restarting at page 1 while the next page is still loading.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_discount_package_empty_view, mRecyclerView);
        // Hidden until a response arrives, so the screen does not show as empty before anything
        // has loaded.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OffLineActivityBean bean = (OffLineActivityBean) adapter.getItem(position);
                PageRouter.openOfflineActivityDetail(OffLineActivitiesListActivity.this, bean.getActivityId());
            }
        });
    }

    private void queryData(final boolean refresh) {
        if (refresh) {
            mPageIndex = 1;
        }
        EasySupportApi.getInstance().getBusinessActivityList(AppSession.getCustomerId(), mPageIndex, mPageSize,
                new ApiRequestCallback(this, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The response can arrive after the screen is gone; the views are left
                        // alone then.
                        if (isDestroyed()) {
                            return;
                        }
                        List<OffLineActivityBean> list = JsonUtil.getInstance().listFromJson(
                                jsonResponse.getResultString("activityList"), OffLineActivityBean.class);
                        // Incremented on every success, even when the page is empty.
                        mPageIndex++;
                        mAdapter.isUseEmpty(true);
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.finishRefresh();
                        // A refresh replaces all rows with the page; a load-more appends only a
                        // non-empty list.
                        if (refresh) {
                            mAdapter.setNewData(list);
                        } else if (!CollectionUtils.isEmpty(list)) {
                            mAdapter.addData(list);
                        }
                        // Whether more pages remain is left to the base activity's checkLoadMore,
                        // given the total and the page size.
                        checkLoadMore(refresh, mAdapter, jsonResponse.getTotal(), mPageSize);
                    }

                    @Override
                    public void onFinish(int i) {
                        if (isDestroyed()) {
                            return;
                        }
                        // Repeats the reset from onSuccess, so a failed request also re-enables
                        // refresh and closes the header.
                        mRefreshLayout.setEnableRefresh(true);
                        mRefreshLayout.finishRefresh();
                        // Only a load-more still marked loading is failed, so the adapter can
                        // offer it again.
                        if (!refresh && mAdapter.isLoading()) {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private class ActivitiesAdapter extends BaseQuickAdapter<OffLineActivityBean, BaseViewHolder> {
        ActivitiesAdapter(@Nullable List<OffLineActivityBean> data) {
            super(R.layout.item_my_off_line_activities, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OffLineActivityBean item) {
            helper.setText(R.id.tv_activities_title, item.getTitle());
            helper.setText(R.id.tv_activities_address, item.getAddress());
            helper.setText(R.id.tv_activities_state, item.getStatusTips());
            // This row layout is shared, and its check-code icon is always hidden in this list.
            helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
            if (!StringUtils2.isEmpty(item.getStartTime())) {
                // Reformats the server's full timestamp to month, day, hour and minute, dropping
                // the year and seconds.
                helper.setText(R.id.tv_activities_start_time, StringUtils2.convertDateFormat(item.getStartTime(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));
            } else {
                // Cleared explicitly because rows are recycled; otherwise a previous row's time
                // would remain.
                helper.setText(R.id.tv_activities_start_time, "");
            }
            ImageView ivPic = helper.getView(R.id.iv_pic);
            // Loads with img_pic_none passed as the default image.
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.img_pic_none, ivPic);
        }
    }
}
