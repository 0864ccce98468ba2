/*
 * Shows the customer's in-store consumption orders with pull-to-refresh and load-more. A refresh
 * or a load-more request calls queryData, which asks the presenter for a page of store orders. The
 * presenter answers through showStoreOrderList, which expands each page into head, goods and foot
 * rows, replaces or appends the adapter data and decides whether more pages remain. On refresh a
 * header line names the store taken from the first order.
 */
package app.zalletix.a15998.view.order.orderList;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineListBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.presenter.order.OrderListPresenter;
import app.zalletix.a15998.presenter.order.OrdersListContract;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

/**
 * 门店消费
 */
public class OrdersOfflineFragment extends LdyBaseMvpFragment<OrdersListContract.View,OrderListPresenter> implements OrdersListContract.View {
    private View headView;
    private TextView noticeTv;
    private OrdersOfflineAdapter mAdapter;
    /**
     * This is the running sum, over the loaded pages, of expanded rows minus orders, and it is
     * reset on refresh. For example, a page of 10 orders that expands to 34 rows adds 24.
     */
    private int mExpandTotal;//展开后比原来的item多多少

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @NonNull
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        initViews();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the refresh listener, so the first load goes through queryData(true).
        mRefreshLayout.autoRefresh();
    }

    private void initViews() {
        MaterialHeader header = new MaterialHeader(mContext);
        header.setColorSchemeColors(ResourceUtils.getColor(R.color.main_color));
        header.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Content is disabled while refreshing so the list cannot be touched during a reload.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data and is filled only by showStoreOrderList.
        mAdapter = new OrdersOfflineAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        imageView.setImageResource(R.drawable.empty_image_article);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        textView.setText("您还没有门店消费记录");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first response arrives, so the "no records" image
        // does not flash before any data loads. showStoreOrderList turns it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_off_line_order, null);
        noticeTv = (TextView) headView.findViewById(R.id.activity_orders_notice_tv);
        mAdapter.addHeaderView(headView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a page is loading so the two kinds of request
                // do not overlap. showStoreOrderList enables it again.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the clicked row's index in the expanded data, so a head, goods or foot row
                // each opens the detail for the bean stored at that row.
                OrderOffLineBean orderOffLineBean = mAdapter.getData().get(i);
                PageRouter.openOffLineOrderDetail(getActivity(),orderOffLineBean);
            }
        });
    }


    private void queryData(boolean isRefresh) {
        // isRefresh is passed through so the presenter can restart from the first page or fetch
        // the next one.
        getPresenter().getCustomerStoreOrderList(isRefresh,AppSession.getCustomerId());
    }

    @Override
    public void showOrderList(boolean isRefresh, OrderListBean orderListBean) {

    }

    @Override
    public void showStoreOrderList(boolean isRefresh, OrderOffLineListBean orderListBean) {
        // The first response turns on the empty view and refresh, and stops the refresh spinner,
        // whether or not it holds data.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if(isRefresh){
            mExpandTotal = 0;
        }
        // For a null or empty result, a refresh clears the list so the empty view shows, and a
        // load-more marks the end of paging.
        if(orderListBean != null && !CollectionUtils.isEmpty(orderListBean.getStoreOrderList())){
            List<OrderOffLineBean> orderOffLineBeanList = orderListBean.expandMore();
            //加载更多后,由于展开的更多,要重新修改itemSize;
            mExpandTotal += (orderOffLineBeanList.size() - orderListBean.getStoreOrderList().size());
            if(isRefresh){
                // The header is rebuilt only on refresh, from the first order of the first page.
                initHeadView(orderListBean);
                mAdapter.setNewData(orderOffLineBeanList);
            } else {
                mAdapter.addData(orderOffLineBeanList);
            }
            // The accumulated expansion, this page's included, is added to the server total,
            // because the adapter holds expanded rows.
            checkLoadMore(isRefresh, mAdapter, orderListBean.getTotal()+mExpandTotal, getPresenter().getPageSize());
        } else {
            if(isRefresh){
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean orderPayImmediateBean) {

    }

    @Override
    public void submitOrderPayContinueResult(JsonResponse jsonResponse) {

    }

    private void initHeadView(OrderOffLineListBean orderOffLineListBean) {
        headView.setVisibility(View.VISIBLE);
        // The caller has already checked that the list is non-empty, so index 0 exists.
        String tmallShopName = orderOffLineListBean.getStoreOrderList().get(0).getTmallShopName();
        String text = "您在  “"+tmallShopName+"”  线下门店消费";
        // The text starts with two characters, two spaces and an opening quote at index 4, and the
        // name starts at 5. The end index 6 + length takes in the closing quote. For a 3-character
        // name the span runs from 4 to 9 and covers the quotes and the name.
        SpannableStringBuilder ssb = SpannableTextUtil.colorSpan(text, getResources().getColor(R.color.main_color), 4, 6 + tmallShopName.length());
        ssb = SpannableTextUtil.styleSpan(ssb, 4, 6 + tmallShopName.length());
        noticeTv.setText(ssb);
    }
}
