/*
 * Shows a paged list of refund or return-goods orders for the current customer, chosen by the data
 * type passed to newInstance. Pull-to-refresh, the first lazy load, broadcasts, load-more and
 * results from detail screens all call queryData, which asks OrderListPresenter for data. The
 * presenter answers through showOrderList, which fills RefundOrderAdapter and decides whether more
 * pages remain. Tapping a row opens the detail screen that matches the list type.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineListBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.presenter.order.OrdersListContract;
import app.zalletix.a15998.presenter.order.OrderListPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class RefundOrderFragment extends LdyBaseMvpFragment<OrdersListContract.View, OrderListPresenter> implements OrdersListContract.View {
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RefundOrderAdapter mAdapter;
    /**
     * Comes from the arguments and stays 0 if none were set. 8 selects the return-goods branch;
     * any other value takes the refund branch, and 9 gates the refund-specific reloads.
     */
    private int mDataType;
    /**
     * Counts the extra rows that expandMore produced beyond the orders the server sent. It is
     * reset on each refresh and added to the server total when deciding whether more pages remain.
     */
    private int mExpandTotal;
    private String mOrderId;

    public static RefundOrderFragment newInstance(int dataType) {
        RefundOrderFragment fragment = new RefundOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @NonNull
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        if (getArguments() != null) {
            mDataType = getArguments().getInt("dataType");
        }
        mOrderId = getActivity().getIntent().getStringExtra("order_id");
        // Runs only after mDataType is read, because the adapter is built with the type.
        initViews();
        IntentFilter filter = new IntentFilter("REFUND_ACCOUNT_UPDATE_SUCCESS");
        filter.addAction("REFRESH_RETURN_GOODS_DETAIL");
        filter.addAction("REFRESH_REFUND_DETAIL");
        setIntentFilter(filter);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // An account update reloads any list. Each detail-refresh action reloads only the list of
        // its own type (8 or 9), so a change in one list does not refetch the other.
        boolean isAccountUpdate = action.equals("REFUND_ACCOUNT_UPDATE_SUCCESS");
        boolean isReturnGoodsRefresh = action.equals("REFRESH_RETURN_GOODS_DETAIL") && mDataType == 8;
        boolean isRefundDetailRefresh = action.equals("REFRESH_REFUND_DETAIL") && mDataType == 9;
        if (isAccountUpdate || isReturnGoodsRefresh || isRefundDetailRefresh) {
            queryData(true);
        }
    }

    /**
     * 显示view后加载数据
     */
    @Override
    protected void lazyLoadData() {
        // autoRefresh starts the refresh header and fires the OnRefreshListener set in initViews,
        // so the first load goes through queryData(true) like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(ResourceUtils.getColor(R.color.main_color));
        header.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RefundOrderAdapter(null, mDataType);
        mAdapter.openLoadAnimation();

        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) view.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView) view.findViewById(R.id.empty_view_tv)).setText("您还没有相关订单");
        mAdapter.setEmptyView(view);
        // Keeps the empty view hidden until the first response; showOrderList turns it on, so "no
        // orders" is not shown while loading.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Turns pull-to-refresh off while a next page loads, so a refresh cannot reset the
                // list underneath it. showOrderList turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean orderBean = mAdapter.getItem(position);
                // Type 8 rows open the return-goods detail, keyed by goods id. Refund rows use the
                // money id, and refund page type 2 goes to the cancel detail through PageRouter.
                if (mDataType == 8) { //退货
                    Intent intent = new Intent(mContext, RefundGoodsOrderDetailsActivity.class);
                    intent.putExtra("return_goods_id", orderBean.getGoodsId());
                    startActivityForResult(intent, 9, false);
                } else {
                    //退款
                    if (orderBean.getRefundDetailPageType() == 2) {
                        PageRouter.openRefundCancelDetail(getActivity(), orderBean.getMoneyId());
                    } else {
                        Intent intent = new Intent(mContext, RefundOrderDetailActivity.class);
                        intent.putExtra("money_id", orderBean.getMoneyId());
                        intent.putExtra("from_refund_list", true);
                        startActivityForResult(intent, 1, false);
                    }
                }
            }
        });
    }

    private void queryData(boolean isRefresh) {
        // isRefresh is false only for load-more; every other caller passes true.
        getPresenter().getCustomerAllOrderList(isRefresh, AppSession.getCustomerId(), mDataType, mOrderId);
    }

    @Override
    public void showOrderList(boolean isRefresh, OrderListBean orderList) {
        // Runs for both refresh and load-more responses, so it restores the pull-to-refresh that
        // was disabled in onLoadMoreRequested and ends any refresh animation.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        //数据返回更新全部退货/退款numer
        if (orderList != null) {
            ((RefundListActivity) getActivity()).setReturnOrRefundTotal(mDataType, orderList.getReturnOrRefundTotal());
        }
        if (isRefresh) {
            mExpandTotal = 0;
        }
        if (orderList != null && !CollectionUtils.isEmpty(orderList.getOrderList())) {
            List<OrderBean> newList = orderList.expandMore();
            // Example: a page of 10 orders that expands to 13 rows adds 3, so a server total of 25
            // reaches checkLoadMore as 28. A second page of 10 orders expanding to 12 rows raises
            // the offset to 5, and 30 is passed.
            mExpandTotal += newList.size() - orderList.getOrderList().size();
            if (isRefresh) {
                mAdapter.setNewData(newList);
            } else {
                mAdapter.addData(newList);
            }
            // The accumulated expanded rows are added to the server total so the row count on
            // screen does not end paging early.
            checkLoadMore(isRefresh, mAdapter, orderList.getTotal() + mExpandTotal, getPresenter().getPageSize());
        } else if (isRefresh) {
            // A refresh with no orders clears the list, which then shows the empty view. An empty
            // load-more page leaves the adapter unchanged.
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void showStoreOrderList(boolean isRefresh, OrderOffLineListBean stores) {

    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean payCheckBean) {

    }

    @Override
    public void submitOrderPayContinueResult(JsonResponse response) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code, not the request code. Result 1 reloads the type-9 list and
        // result 9 reloads the type-8 list; any other result leaves the list alone.
        if (resultCode == 1 && mDataType == 9) {
            queryData(true);
        } else if (resultCode == 9 && mDataType == 8) {
            queryData(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
