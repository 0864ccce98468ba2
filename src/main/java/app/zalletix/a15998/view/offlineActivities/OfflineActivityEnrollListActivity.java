/*
 * Lists the people enrolled in one offline activity, whose id arrives in the ActivityId intent
 * extra. Pull-to-refresh and the adapter's load-more hook both call getData, which asks the
 * presenter for a page. The presenter answers through showResultData or showResultDataFail.
 * Pull-to-refresh is switched off while a load-more request is running, and both callbacks switch
 * it back on.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineCustomBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下活动---已报名人数页面
 */

public class OfflineActivityEnrollListActivity extends LdyBaseMvpActivity<OfflineActivityEnrollListContract.View, OfflineActivityEnrollListPresenter> implements OfflineActivityEnrollListContract.View {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.enroll_recy)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private String mActivityId;
    private OfflineEnrollAdapter mAdapter;


    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_enrolllist;
    }


    /**
     * Sets up the toolbar and then calls initView, which ends by starting a refresh, so the bound
     * views must exist by this point.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "已报名人数");
        initView();
    }

    private void initView() {


        // The list stays still under the refresh header and ignores touches while a refresh is
        // running.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OfflineEnrollAdapter(R.layout.item_enroll);
        mRecyclerView.setAdapter(mAdapter);

        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) mEmptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) mEmptyView.findViewById(R.id.empty_view_tv)).setText("暂无报名人数");
        mAdapter.setEmptyView(mEmptyView);
        // The empty view is attached but stays off until showResultData turns it on, so nothing
        // empty is shown before the first response.
        mAdapter.isUseEmpty(false);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is turned off while paging so that a pull cannot start a first-page
                // request while a later page is still pending.
                mRefreshLayout.setEnableRefresh(false);
                getData(false);
            }
        }, mRecyclerView);
        // The id is read before autoRefresh below, because the refresh listener sends it to the
        // presenter.
        mActivityId = getIntent().getStringExtra("ActivityId");



        mRefreshLayout.autoRefresh();

    }

    /**
     * true asks for the first page, which replaces the list; false asks for the next page, which
     * is appended.
     */
    private void getData(boolean isRefresh) {
        getPresenter().loadEnrollList(isRefresh, mActivityId);
    }

    @Override
    public void showResultData(boolean isRefresh, List<OffLineCustomBean> list, int totalCount) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // An empty later page ends paging; an empty refresh resets the list to empty. The null
        // check on mAdapter comes after mAdapter has already been used.
        if (!isRefresh && CollectionUtils.isEmpty(list)) {
            mAdapter.loadMoreEnd();
        } else if (CollectionUtils.isEmpty(list) || mAdapter == null) {
            mAdapter.setNewData(new ArrayList<>());
        } else {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            checkLoadMore(isRefresh, mAdapter, totalCount, getPresenter().getPageSize());
        }
    }

    @Override
    public void showResultDataFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @NonNull
    @Override
    public OfflineActivityEnrollListPresenter createPresenter() {
        // The presenter is built with this activity as its view, which is how its results reach
        // showResultData and showResultDataFail.
        return new OfflineActivityEnrollListPresenter(this);
    }
}
