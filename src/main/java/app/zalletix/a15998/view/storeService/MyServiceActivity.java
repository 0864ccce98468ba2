/*
 * Shows the signed-in customer's services in a pull-to-refresh list that also loads further pages
 * on scroll. Refresh, scroll-to-end and any ServiceRefreshEvent all go through onDataPrepare to
 * the presenter. The presenter answers with getCustomerServiceListFinish or
 * getCustomerServiceListError. Pull-to-refresh is switched off while a next page loads and is
 * switched back on by either answer, so a pull cannot start during a page load.
 */
package app.zalletix.a15998.view.storeService;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.ServiceRefreshEvent;
import app.zalletix.a15998.model.javabean.storeService.MyServiceBean;
import app.zalletix.a15998.model.javabean.storeService.MyServiceBeanList;
import app.zalletix.utils.EmptyViewHelper;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyServiceActivity extends LdyBaseMvpActivity<MyServiceContract.View, MyServicePresenter> implements MyServiceContract.View {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.toolbar_right_layout)
    LinearLayout mToolbarRightLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in onCreateMvp and written by the presenter callbacks, so it must exist before the
     * bus is registered and the first refresh starts.
     */
    MyServiceAdapter mAdapter;

    /**
     * Pairs with the register call at the end of onCreateMvp; without it the bus would keep
     * delivering events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        // Both a manual pull and autoRefresh reach this listener and request the list with
        // isRefresh true.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        // Keeps the list in place while the header is pulled; the next call blocks touches on the
        // list until the refresh finishes.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyServiceAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        EmptyViewHelper emptyView = new EmptyViewHelper(mContext)
                .setImageRes(R.drawable.ic_wodfuwu)
                .setTitle("暂无可用服务");
        mAdapter.setEmptyView(emptyView.getView());
        // Off until the first answer arrives, so the empty image does not flash before any data is
        // loaded; getCustomerServiceListFinish turns it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turned back on in both presenter callbacks.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        // Registered only after the adapter is set up, because an event leads to callbacks that
        // write to it.
        EventBus.getDefault().register(this);
        // Starts the first load by firing the refresh listener above, with the header shown.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_service;
    }

    /**
     * The navigation icon closes the screen, and the right-hand text, made visible here, opens the
     * order list through onViewClick.
     */
    private void initTitle() {
        mToolbarTitle.setText("我的服务");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarRightLayout.setVisibility(View.VISIBLE);
        mToolbarRightTv.setVisibility(View.VISIBLE);
        mToolbarRightTv.setText("服务订单");
        mToolbarRightTv.setTextColor(Color.parseColor("#52565A"));
    }


    /**
     * Refresh, load-more and events all pass through here; the customer id from AppSession is sent
     * as its String.valueOf text.
     */
    private void onDataPrepare(boolean isRefresh) {
        getPresenter().loadCustomerServiceList(isRefresh, String.valueOf(AppSession.getCustomerId()));
    }

    /**
     * Runs on the main thread because it leads to view updates. A null event is ignored and any
     * other event reloads the list as a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceRefreshEvent event) {
        if (event != null) {
            onDataPrepare(true);
        }
    }

    @OnClick({R.id.toolbar_right_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv:
                //服务订单
                PageRouter.openServiceOrderList(this);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public MyServicePresenter createPresenter() {
        return new MyServicePresenter(this);
    }

    /**
     * Re-enables and stops the pull header first, then allows the empty view. A non-empty list
     * replaces the adapter data on a refresh and is appended on a page load.
     */
    @Override
    public void getCustomerServiceListFinish(boolean isRefresh, MyServiceBeanList customerServiceList) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (customerServiceList != null && !CollectionUtils.isEmpty(customerServiceList.getCustomerServiceList())) {
            if (isRefresh) {
                mAdapter.setNewData(customerServiceList.getCustomerServiceList());
            } else {
                mAdapter.addData(customerServiceList.getCustomerServiceList());
            }
            // Paging is decided by the total and the presenter's page size, not by the size of
            // the page.
            checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(customerServiceList.getTotal()), getPresenter().getPageSize());
        } else {
            mAdapter.setNewData(new ArrayList<MyServiceBean>());
        }
    }

    /**
     * Only restores the refresh header; the adapter data and the empty-view flag stay as they
     * were.
     */
    @Override
    public void getCustomerServiceListError() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
    }
}
