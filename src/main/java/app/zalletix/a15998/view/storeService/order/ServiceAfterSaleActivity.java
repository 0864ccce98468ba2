/*
 * Shows the after-sale refund list for the order id taken from the launching intent, as a
 * pull-to-refresh list that loads more rows on scroll. onCreateMvp sets up the toolbar, refresh
 * layout and adapter, then autoRefresh starts the first load through the refresh listener.
 * Load-more and later resumes also call getOrderList, which hands the request to the presenter.
 * The presenter answers through showOrderListSuccess or showOrderListFail, which reset the refresh
 * state, replace or append adapter rows and keep a running count of extra rows so paging counts
 * match the adapter. Tapping a row opens the refund detail screen with that row's money id.
 */
package app.zalletix.a15998.view.storeService.order;

import android.content.Intent;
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
import app.zalletix.a15998.model.javabean.order.AfterSaleOrderListBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceAfterSaleActivity extends LdyBaseMvpActivity<ServiceAfterSaleContract.View, ServiceAfterSalePresenter> implements ServiceAfterSaleContract.View {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.service_after_sale_recy)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Stays true until the first successful response, so onResume does not start a second load
     * while the initial autoRefresh is running; a failed first load leaves it true.
     */
    private boolean isFirstIn = true;
    private String orderId = "";
    private ServiceAfterSaleNewAdapter mAdapter;


    @Override
    public void setImmersion() {
        getImmersion().titleBar(this.mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_after_sale_service;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        initTitle();
        initView();
        // Must come after initView, because the refresh listener that performs the load is
        // attached there.
        mRefreshLayout.autoRefresh();
    }

    private void initView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh is running.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getOrderList(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ServiceAfterSaleNewAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无售后数据");
        mAdapter.setEmptyView(emptyView);
        // Keeps the placeholder hidden before any response arrives, so it does not flash during
        // the first load; both response handlers turn it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //设置不能刷新
                mRefreshLayout.setEnableRefresh(false);
                // Refresh stays off until a response handler turns it back on, so a
                // pull-to-refresh cannot overlap a page load.
                getOrderList(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Any row type (head, goods or foot) opens the detail screen with that row's
                // getMoneyId value.
                ServiceOrderListBean.OrderItemBean orderItemBean = mAdapter.getItem(position);
                Intent intent = new Intent(ServiceAfterSaleActivity.this, RefundServiceDetailActivity.class);
                intent.putExtra("money_id", orderItemBean.getMoneyId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the first successful load, each return to this screen refetches the list as a
        // refresh; the first resume is skipped because autoRefresh already starts that load.
        if (!isFirstIn) {
            getOrderList(true);
        }
    }

    private void initTitle() {
        setU1cityBaseToolBar(mToolbar, "售后");
    }

    private void getOrderList(boolean pullToFreshView) {
        // true is passed for pull-to-refresh and resume, false for load-more.
        getPresenter().getCustomerServiceRefundList(pullToFreshView, orderId);
    }

    // Extra rows produced by expanding orders, added to the server total when paging
    private int mExpandTotal;

    @Override
    public void showOrderListSuccess(boolean isRefresh, AfterSaleOrderListBean data) {
        // Any successful response, even an empty one, lets onResume reload from now on.
        isFirstIn = false;
        // Turns refresh back on after the load-more listener disabled it.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);

        if (isRefresh) {
            // A refresh starts again from the first page, so extra rows counted for earlier pages
            // no longer apply.
            mExpandTotal = 0;
        }
        if (data != null && !CollectionUtils.isEmpty(data.getOrderList())) {
            List<ServiceOrderListBean.OrderItemBean> orderMoreBeanList = data.expandMore();
            // Example: a first page of 10 orders with total 25 that expands to 34 rows gives
            // expandCount 24. mExpandTotal becomes 24, and checkLoadMore gets 49 and 34. A second
            // page of 10 orders that expands to 30 rows raises mExpandTotal to 44, and
            // checkLoadMore gets 69 and 54.
            int expandCount = orderMoreBeanList.size() - data.getOrderList().size();
            mExpandTotal += expandCount;

            if (isRefresh) {
                mAdapter.setNewData(orderMoreBeanList);
            } else {
                mAdapter.addData(orderMoreBeanList);
            }
            // On every page the total and the page size are increased by
            // every extra row added so far, so they stay comparable with the adapter's row count,
            // which includes the expanded rows.
            checkLoadMore(isRefresh, mAdapter, data.getTotal() + mExpandTotal, getPresenter().getPageSize() + mExpandTotal);
        } else if (isRefresh) {
            // A null or empty refresh result clears the old rows, and the placeholder shows
            // because isUseEmpty was turned on above; an empty load-more page leaves the rows as
            // they are.
            mAdapter.setNewData(new ArrayList<ServiceOrderListBean.OrderItemBean>());
        }
    }

    @Override
    public void showOrderListFail() {
        // Resets refresh state as success does, but always clears the list, for a refresh and for
        // a page load alike, and leaves isFirstIn unchanged.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        mAdapter.setNewData(new ArrayList<ServiceOrderListBean.OrderItemBean>());
    }

    @NonNull
    @Override
    public ServiceAfterSalePresenter createPresenter() {
        return new ServiceAfterSalePresenter(this);
    }


}
